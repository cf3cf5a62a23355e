/*
 * Registers a scanner process's interest in a set of MO event attributes for one resource, and
 * switches those attributes on and off as the subscription runs. create resolves the scanner's
 * process id through the OSE name server. Callers then add attributes and call start, which
 * watches the scanner service, sends the subscription to the PM distributor and turns on every
 * listed attribute in one transaction. stop reverses these steps and also releases attributes
 * removed while running. isActive makes a repeated start or stop do nothing.
 */
package se.elnolia.cello.pms.event;

import java.util.Enumeration;
import java.util.Vector;

import se.elnolia.cello.pms.event.signal.PmDistributorProxy;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SubscriptionObserver;
import se.elnolia.cello.support.sigutil.signals.NsGetServicePidReply;
import se.elnolia.cello.support.sigutil.signals.NsGetServicePidReq;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

public class EventSubscription implements SubscriptionContent {
    private String oseNsServiceTag;
    private int scannerPid;
    private long resource;
    private EventScannerObserver observer;
    private Vector eventAttributes = new Vector();
    /**
     * Attributes removed while running; they still count as active until stop switches them off
     * and releases them.
     */
    private Vector removedAttributes = new Vector();
    private boolean isActive = false;
    /**
     * Name looked up to check that the PM service is present before any subscription is made.
     */
    private static final String C_PART_SERVICE_TAG = "CelloPms";
    private static final int TRANSACTION_TIME_OUT_SECONDS = 60;

    public static EventSubscription create(String serviceTag, long resource)
            throws ServiceNotCompleteException, SubscriptionFailureException {
        if (serviceTag == null) {
            throw new IllegalArgumentException();
        }

        // The PM service check comes before the pid request, so a missing service gives
        // ServiceNotCompleteException rather than SubscriptionFailureException.
        if (OseNameServer.lookup(C_PART_SERVICE_TAG) == null) {
            // Not subscribable
            throw new ServiceNotCompleteException();
        }

        return new EventSubscription(serviceTag, getServicePid(serviceTag), resource);
    }

    public synchronized void start() throws SubscriptionFailureException {
        if (isActive == false) {
            // The observer registers with the name server on construction, so from here on removal
            // of the scanner service can stop this subscription.
            observer = new EventScannerObserver();
            PmDistributorProxy.instance().sendAddSubscription(this);
            // Attributes are switched on only after the distributor has been sent the
            // subscription, and isActive is set last.
            setAttributesOn();
            isActive = true;
        }
    }

    public synchronized void stop() {
        if (isActive == true) {
            // The observer is unregistered first, so a service-removed callback no longer triggers
            // another stop.
            observer.destroy();
            PmDistributorProxy.instance().sendDeleteSubscription(this);
            setAttributesOff();
            isActive = false;
        }
    }

    public long addEventAttribute(String moDName, String moAttribute) {
        // Each call raises the shared record's subscription count, even when this subscription
        // already lists the attribute; the list still keeps one entry.
        EventAttribute o = EventAttribute.create(moDName, moAttribute);

        if (!eventAttributes.contains(o)) {
            eventAttributes.addElement(o);
        }

        return o.getId();
    }

    public void removeEventAttribute(long attributeId) {

        // Unknown ids, and ids of attributes this subscription does not list, are ignored.
        EventAttribute o = EventAttribute.lookup(attributeId);

        if (o == null) {
            return;
        }

        if (eventAttributes.contains(o)) {

            if (isActive == true) {
                // Postpone the attribute removal until the subscription is stopped
                eventAttributes.removeElement(o);
                // The attribute was switched on at start, so keeping it here lets setAttributesOff
                // balance its active count before releasing it.
                removedAttributes.addElement(o);
            } else {
                eventAttributes.removeElement(o);
                // While not running the attribute is off for this subscription, so it is released
                // at once.
                EventAttribute.remove(o);
            }
        }
    }

    public int getScannerPid() {
        return scannerPid;
    }

    public long getResourceId() {
        return resource;
    }

    public long[] getAttributes() {
        return getEventAttributeIdList();
    }

    private EventSubscription(String oseNsServiceTag, int scannerPid, long resource) {
        this.oseNsServiceTag = oseNsServiceTag;
        this.scannerPid = scannerPid;
        this.resource = resource;
    }

    private long[] getEventAttributeIdList() {
        int i = 0;
        long[] attributeIdList;
        EventAttribute o;

        // Listed and pending-removal attributes are returned together, listed ones first; e.g. two
        // listed and one pending give an array of three.
        attributeIdList = new long[eventAttributes.size() + removedAttributes.size()];

        Enumeration e = eventAttributes.elements();

        while (e.hasMoreElements()) {
            o = (EventAttribute) e.nextElement();
            attributeIdList[i++] = o.getId();
        }

        e = removedAttributes.elements();

        while (e.hasMoreElements()) {
            o = (EventAttribute) e.nextElement();
            attributeIdList[i++] = o.getId();
        }

        return attributeIdList;
    }

    private static int getServicePid(String serviceTag) throws SubscriptionFailureException {
        NsGetServicePidReq req = new NsGetServicePidReq(serviceTag);
        // Waits for an NsGetServicePidReply from the OSE name server; a null reply becomes
        // SubscriptionFailureException.
        NsGetServicePidReply reply = (NsGetServicePidReply) SignalHelper.sendAndReceive(
                OseNameServer.getOseNs(), req, NsGetServicePidReply.class);

        if (reply != null) {
            return reply.getServicePid();
        } else {
            throw new SubscriptionFailureException();
        }
    }

    private void setAttributesOn() {
        Control control = createTransaction();
        Enumeration e = eventAttributes.elements();

        while (e.hasMoreElements()) {
            EventAttribute o = (EventAttribute) e.nextElement();
            // All attributes share one transaction, so their MO writes are committed together.
            o.setOn(control.getCoordinator());
        }
        commitTransaction(control);
    }

    private void setAttributesOff() {
        Control control = createTransaction();
        EventAttribute o;
        Enumeration e = eventAttributes.elements();

        while (e.hasMoreElements()) {
            o = (EventAttribute) e.nextElement();
            o.setOff(control.getCoordinator());
        }

        e = removedAttributes.elements();

        while (e.hasMoreElements()) {
            o = (EventAttribute) e.nextElement();
            o.setOff(control.getCoordinator());
            EventAttribute.remove(o);
        }

        // Pending removals have now been switched off and released, so the list is cleared for the
        // next run.
        removedAttributes = new Vector();

        commitTransaction(control);
    }

    private Control createTransaction() {
        Control control = null;
        try {
            // The int constant 60 fits in a short, so the assignment compiles without a cast.
            short timeoutSeconds = TRANSACTION_TIME_OUT_SECONDS;
            control = TransactionServiceImpl.instance().getTransactionFactory()
                    .create(timeoutSeconds);
            Coordinator coordinator = control.getCoordinator();
            MessageLog.trace(5, getClass(), "Cello_OMS txId = "
                    + coordinator.getTransactionID() + ", timeout = " + timeoutSeconds);
        } catch (TransactionRolledBackException e) {
            MessageLog.traceError(getClass(), "Transaction", e);
            // Creation failure becomes an unchecked exception, which leaves start or stop before
            // isActive changes.
            throw new RuntimeException("Failed create transaction when setting event attributes.");
        }
        return control;
    }

    private void commitTransaction(Control control) {
        try {
            // Commit failures are only traced, so callers carry on as if the attribute writes
            // succeeded.
            control.getTerminator().commit();
        } catch (TransactionRolledBackException e) {
            MessageLog.traceError(getClass(), "commit failed - rollback", e);
        } catch (InactiveTransactionException e) {
            MessageLog.traceError(getClass(), "commit failed - inactive", e);
        }
    }

    private void serviceAdded(String serviceName) {
    }

    private void serviceRemoved(String serviceName) {
        if (serviceName.equals(oseNsServiceTag)) {
            // stop runs on its own thread, so the name server callback returns without waiting for
            // this object's lock.
            new Thread(new Stopper(), "Oms_scanner_proc_observer").start();
        }
    }

    private class Stopper implements Runnable {
        public void run() {
            stop();
        }
    }

    /**
     * Forwards name server service events for the scanner's service tag to this subscription.
     */
    private class EventScannerObserver implements SubscriptionObserver {
        EventScannerObserver() {
            OseNameServer.addSubscriptionObserver(oseNsServiceTag, this);
        }

        void destroy() {
            OseNameServer.removeSubscriptionObserver(oseNsServiceTag, this);
        }

        public void serviceAdded(String serviceName) {
            EventSubscription.this.serviceAdded(serviceName);
        }

        public void serviceRemoved(String serviceName) {
            EventSubscription.this.serviceRemoved(serviceName);
        }
    }
}
