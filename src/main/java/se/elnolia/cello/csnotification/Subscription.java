/*
 * Keeps one subscriber's filter, a bounded notification queue and a list of excluded transactions.
 * The push methods drop events from excluded transactions, apply the scope, type and attribute
 * filter, wrap the result in a ConfigNotification with a size estimate, and enqueue it. dequeue
 * hands queued items out in batches. A Watchdog thread ends the subscription through
 * SubscriptionMgr unless restartTimer is called within the timeout. excludeTx registers a
 * TxResource, which lifts the exclusion on rollback or 60 seconds after commit. A full queue is
 * cleared and replaced by a single overflow notification, and a closed queue ends the
 * subscription.
 */
package se.elnolia.cello.csnotification;

import MisaLor.AVCNotification;
import MisaLor.AttributeNotificationInfo;
import MisaLor.ConfigNotification;
import MisaLor.DeltaNotificationInfo;
import MisaLor.MOInfo;
import MisaLor.NotificationConsumer;
import MisaLor.NotificationProducerPackage.MOTypeAndAttributes;
import MisaLor.NotificationProducerPackage.NoTransactionException;
import MisaLor.NotificationProducerPackage.NotificationFilterExt;
import MisaLor.SequenceChangeInfo;
import MisaLor.SequenceDeltaNotification;
import MisaLor.SequenceElementChangeType;
import MisaLor.TopologyNotification;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.omg.CORBA.SystemException;

import se.elnolia.cello.configirpimpl.AnyMapping;
import se.elnolia.cello.moframework.SequenceDiffInfo;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.BlockingQueue;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

/**
    A notification subscription.
    It contains a filter with allowed types and a list of transactions
    that not shall receive notifications.
*/
class Subscription {
    /**
     * Used when the constructor gets a timeout of zero or less. Positive timeouts arrive in
     * seconds and are converted to milliseconds.
     */
    private static final int DEFAULT_TIMEOUT = 10000; //10 seconds
    /**
     * The system property can only raise this limit: values at or below 1000 are ignored without
     * any log message.
     */
    private static final int DEFAULT_QUEUE_SIZE = 1000; //Default queue size is set to 1000. Can be configured by means of a system property.
    private static final int TRACE_GROUP = 5;

    private int subscriptionId;
    private NotificationConsumer subscriber;
    private int timeout; // in miliseconds
    private Watchdog myWatchdog;
    private Thread watchdogThread=null;
    private BlockingQueue notificationQueue;
    private SubscriptionFilter subFilter;
    /**
     * Holds Coordinator objects whose changes this subscriber must not be told about. excludeTx
     * and isSubscriberInterested compare entries with isSameTransaction, while removeTx removes
     * them by Vector equality.
     */
    private Vector excludedTxList;
    /**
     * Only stored and exposed through the getter and setter; nothing else in this class reads it.
     */
    private boolean supportSDN;

    Subscription(NotificationConsumer incSubscriber, NotificationFilterExt incFilter, int incSubscriptionId, int incTimeout,boolean isSDNSupported) {

        // Examples: property "500" gives 1000, "5000" gives 5000, and "abc" is logged and gives
        // 1000.
        int queueSize=DEFAULT_QUEUE_SIZE;
        String sys=System.getProperty("se.elnolia.cello.CsNotificationQueueSize");
        if(sys!=null) {
            try {
                int num=Integer.parseInt(sys);
                if(num>DEFAULT_QUEUE_SIZE) queueSize=num;
            } catch (NumberFormatException e) {
                MessageLog.info(getClass(),"The property se.elnolia.cello.CsNotificationQueueSize is invalid. " +
                                                    "Must be a number, now set to "+sys+". "+"Using default value.");
            }
        }

        subscriber = incSubscriber;
        notificationQueue = new BlockingQueue(queueSize);
        subFilter = new SubscriptionFilter(incFilter);
        subscriptionId = incSubscriptionId;
        excludedTxList = new Vector();
        supportSDN=isSDNSupported;
        // Example: incTimeout 30 gives 30000 ms, while 0 or -5 gives the 10000 ms default.
        if (incTimeout > 0) {
            timeout = incTimeout * 1000;
        } else {
            timeout = DEFAULT_TIMEOUT;
        }
        // The watchdog starts counting at once, so the subscriber must trigger restartTimer within
        // the first timeout period or be terminated.
        myWatchdog = new Watchdog(this, timeout);
        watchdogThread = new Thread(myWatchdog,"CM_NotWatch_"+subscriptionId);
        watchdogThread.start();

        //Start the Consumer thread
        Consumer consumer=new Consumer(this, incSubscriber);
        // Started last, after the queue, filter and watchdog have been set up.
        consumer.start();
    }

    synchronized NotificationConsumer getNotConsumer() {
        return subscriber;
    }

    /**
     * Each call grants the subscription another full timeout period, counted from this call.
     */
    synchronized void restartTimer() {
        myWatchdog.restartTimer();
    }

    int getId() {
        return subscriptionId;
    }

    /**
     * A transaction already present, judged by isSameTransaction, is not added again, so it gets
     * only one entry and one TxResource.
     */
    void excludeTx(Coordinator txCoord) throws NoTransactionException {
        if (txCoord == null) {
            throw new NoTransactionException();
        }

        boolean isinstalled = false;

        for (Enumeration e1 = excludedTxList.elements(); e1.hasMoreElements() && isinstalled == false; ) {
            Coordinator c1 = (Coordinator) e1.nextElement();
            if (c1.isSameTransaction(txCoord))
                isinstalled = true;
        }

        if (!isinstalled) {
            excludedTxList.addElement(txCoord);
            // Registers itself with the transaction
            new TxResource(this, txCoord);
        }
    }

    /**
     * Called from TxResource, either on rollback or from the delayed Fixer after commit.
     */
    void removeTx(Coordinator txCoord) {
        excludedTxList.removeElement(txCoord);
    }

    /**
     * Only wanted attributes are sent, in the order they appear in attributeNameSeq. Example:
     * names [a, b, c] with a filter listing c and a give indexes [0, 2], so the notification
     * carries a then c.
     */
    void pushAVC(String moName, String parentName, String moType,
                 int moVersion, String[] attributeNameSeq, Object[] attributeValueSeq, int incNotId, Coordinator txCoord) {
        int[] indexOfWantedAttributes = wantedAttributes(moName, moType, attributeNameSeq, txCoord);

        // An empty result covers an excluded transaction, AVC events switched off, an MO out of
        // scope, an unwanted type, or no matching attribute.
        if (indexOfWantedAttributes.length == 0)
            return;

        // Create the MOInfo struct
        MOInfo moInfo = new MOInfo(moVersion, moType, moName, parentName);

        // Create a atributeValueChange array long enough to hold all attribute values.
        AttributeNotificationInfo[] attributeValueChange = new AttributeNotificationInfo[indexOfWantedAttributes.length];
        // Fill The array with all attribute values


        long filterSize=0;
        // If any single value cannot be converted to a CORBA Any, the whole notification is
        // dropped after logging.
        for (int i = 0; i < indexOfWantedAttributes.length; i++) {
            try {
                attributeValueChange[i] =
                        new AttributeNotificationInfo(attributeNameSeq[indexOfWantedAttributes[i]],
                                AnyMapping.object2any(attributeValueSeq[indexOfWantedAttributes[i]]));
            } catch (SystemException e) {
                MessageLog.info(getClass()," pushAVC: Notification could not be sent " + e);
                return;
            }
            // The size estimate sums only the wanted values and is passed to the wrapper together
            // with the notification.
            filterSize+=NotificationSizeCalculator.calculateSize(attributeValueSeq[indexOfWantedAttributes[i]]);
        }
        AVCNotification an = new AVCNotification(moInfo,
                attributeValueChange,
                incNotId);
        ConfigNotification notif = new ConfigNotification();
        notif.updatedMO(an);
        ConfigNotificationWrapper cnNotification = new ConfigNotificationWrapper(filterSize,notif);
        try {
            // A false return is treated as a full queue: pending items are discarded and replaced
            // by an overflow marker.
            boolean success = notificationQueue.enqueue(cnNotification);
            if(success==false) {
                handleQueFull();
            }
        } catch (BlockingQueue.ClosedException e) {
            // A closed queue means the subscription is over, so SubscriptionMgr is asked to remove
            // it.
            SubscriptionMgr.terminateSubscription(this);
        }
    }

    /**
     * Test which attributes that shall be shipped in a notification.
     * @return 	An int[] containing the list of attributes to be included in a notification.
     * If an empty array is returned the notification shall be discarded.
     */
    private int[] wantedAttributes(String moName, String moType, String[] allAttributes, Coordinator txCoord) {

        // The transaction check runs first, so excluded transactions are dropped before any filter
        // work is done.
        if (isSubscriberInterested(txCoord) == false) {
            return new int[0];
        }

        if (subFilter.sendAVC() && subFilter.inScope(moName) && subFilter.wantedType(moType)) {
            int[] indexOfWantedAttributes = subFilter.getAttrOfInterest(moType, allAttributes);
            if (indexOfWantedAttributes.length == 0) {
                return new int[0];
            } else {
                return indexOfWantedAttributes;
            }
        }

        return new int[0];
    }


    /**
     * Method to call when a sequence has been updated. It sends all removed and added elements
     * of the wanted sequence attributes.
     */
    void pushSequenceDeltaNotification(String moName, String parentName, String moType, int moVersion,
                                       String[] attributeNameSeq, SequenceDiffInfo[] attributeValueSeq, int incNotId, Coordinator txCoord) {
        // Perform filtering of attributes to send.
        int[] indexOfWantedAttributes = wantedAttributes(moName, moType, attributeNameSeq, txCoord);
        if (indexOfWantedAttributes.length == 0)
            return;

        // For every DeltaNotificationInfo create the SequenceChangeInfo.
        DeltaNotificationInfo[] dNI = new DeltaNotificationInfo[indexOfWantedAttributes.length];

        // Compacts names and diffs so that index i lines up with dNI[i].
        String[] wantedAttributeNameSeq = new String[indexOfWantedAttributes.length];
        SequenceDiffInfo[] wantedAttributeValueSeq = new SequenceDiffInfo[indexOfWantedAttributes.length];
        for (int i = 0; i < indexOfWantedAttributes.length; i++) {
            wantedAttributeNameSeq[i] = attributeNameSeq[indexOfWantedAttributes[i]];
            wantedAttributeValueSeq[i] = attributeValueSeq[indexOfWantedAttributes[i]];
        }

        long filterSize=0;
        Iterator listIter;
        int j;

        for (int i = 0; i < wantedAttributeNameSeq.length; i++) {
            List removedElements = wantedAttributeValueSeq[i].getRemoved();    // Get the removed objects.
            List addedElements = wantedAttributeValueSeq[i].getAdded();        // Get the added objects.
            String attributeName = wantedAttributeNameSeq[i];             // Get the attribute name

            // Crate a SequenceChangeInfo array long enough to hold all sequence items.
            // This info includes objectValue and changeType for every single change in the sequence
            SequenceChangeInfo[] scI = new SequenceChangeInfo[removedElements.size() + addedElements.size()];
            listIter = removedElements.iterator();
            int index = 0;
            while (listIter.hasNext()) {
                Object obj = listIter.next();

                // Sizes are summed over every changed element of every wanted attribute, removed
                // and added alike.
                filterSize+=NotificationSizeCalculator.calculateSize(obj);

                try {
                    scI[index++] = new SequenceChangeInfo(AnyMapping.object2any(obj), SequenceElementChangeType.DELETE);
                } catch (SystemException e) {
                    MessageLog.info(getClass(), " pushSequenceDeltaNotification: Notification could not be sent " + e);
                    // A conversion failure drops the entire sequence delta notification, not just
                    // this element.
                    return;
                }
            }
            listIter = addedElements.iterator();
            while (listIter.hasNext()) {
                Object obj = listIter.next();

                filterSize+=NotificationSizeCalculator.calculateSize(obj);

                try {
                    scI[index++] = new SequenceChangeInfo(AnyMapping.object2any(obj), SequenceElementChangeType.ADD);
                } catch (SystemException e) {
                    MessageLog.info(getClass(), " pushSequenceDeltaNotification: Notification could not be sent " + e);
                    return;
                }
            }
            dNI[i] = new DeltaNotificationInfo(attributeName, scI);
        }

        // Create the MOInfo struct
        MOInfo moInfo = new MOInfo(moVersion, moType, moName, parentName);

        SequenceDeltaNotification sDN = new SequenceDeltaNotification(moInfo, dNI, incNotId);
        ConfigNotification notif = new ConfigNotification();
        notif.sequenceAttributeChanged(sDN);
        ConfigNotificationWrapper cnNotification = new ConfigNotificationWrapper(filterSize,notif);
        try {
            boolean success = notificationQueue.enqueue(cnNotification);
            if(success==false) {
                handleQueFull();
            }
        } catch (BlockingQueue.ClosedException e) {
            SubscriptionMgr.terminateSubscription(this);
        }
    }

    /**
     * Topology events use no attribute filter and carry a size of 0. Only the topology flag, scope
     * and type are checked.
     */
    void pushMoCreated(String moName, String parentName, String moType, int moVersion, int incNotId, Coordinator txCoord) {
        if (isSubscriberInterested(txCoord) == false) {
            return;
        }

        if (subFilter.sendTopology() && subFilter.inScope(moName) && subFilter.wantedType(moType)) {
            // Create the MOInfo struct
            MOInfo moInfo = new MOInfo(moVersion, moType, moName, parentName);
            TopologyNotification cn = new TopologyNotification(moInfo, incNotId);
            ConfigNotification notif = new ConfigNotification();
            notif.createdMO(cn);
            ConfigNotificationWrapper cnNotification = new ConfigNotificationWrapper(0,notif);
            try {
                boolean success = notificationQueue.enqueue(cnNotification);
                if(success==false) {
                    handleQueFull();
                }
            } catch (BlockingQueue.ClosedException e) {
                SubscriptionMgr.terminateSubscription(this);
            }
        }
    }

    /**
     * Same filtering as pushMoCreated, but the notification is marked as a deletion.
     */
    void pushMoDeleted(String moName, String parentName, String moType, int moVersion, int incNotId, Coordinator txCoord) {
        if (isSubscriberInterested(txCoord) == false) {
            return;
        }

        if (subFilter.sendTopology() && subFilter.inScope(moName) && subFilter.wantedType(moType)) {

            MOInfo moInfo = new MOInfo(moVersion, moType, moName, parentName);
            TopologyNotification cn = new TopologyNotification(moInfo, incNotId);
            ConfigNotification notif = new ConfigNotification();
            notif.deletedMO(cn);
            ConfigNotificationWrapper cnNotification = new ConfigNotificationWrapper(0,notif);
            try {
                boolean success = notificationQueue.enqueue(cnNotification);
                if(success==false) {
                    handleQueFull();
                }
            } catch (BlockingQueue.ClosedException e) {
                SubscriptionMgr.terminateSubscription(this);
            }
        }
    }

    /**
     * When items are waiting, returns all of them as one batch. Otherwise it blocks until a single
     * item arrives and returns an array of length 1.
     */
    ConfigNotificationWrapper[] dequeue() throws BlockingQueue.ClosedException {
        // Lock monitor object to avoid two consumer threads working on same queue concurrently
        ConfigNotificationWrapper[] tmpNotification;
        // Held so handleQueFull's clear-and-enqueue cannot interleave with taking the batch.
        synchronized (notificationQueue) {
            if (!notificationQueue.isEmpty()) {
                Object[] tmpArray = notificationQueue.dequeueAll();
                tmpNotification = new ConfigNotificationWrapper[tmpArray.length];
                for (int i = 0; i < tmpArray.length; i++) {
                    tmpNotification[i] = (ConfigNotificationWrapper) tmpArray[i];
                }
                return tmpNotification;
            } else {
                // dequeue blocks until queue is filled.
                tmpNotification = new ConfigNotificationWrapper[1];
                tmpNotification[0] = (ConfigNotificationWrapper) notificationQueue.dequeue();
                return tmpNotification;
            }
        }
    }

    /**
     * After the queue is closed, further enqueues throw ClosedException. Interrupting the watchdog
     * makes its run return without calling terminateSubscription.
     */
    void close() {
        notificationQueue.close();
        try{
            if (watchdogThread != null)
                watchdogThread.interrupt();
        }catch(SecurityException ignored){
            // A SecurityException from interrupt is only logged, and close still completes.
            MessageLog.traceError(getClass(), "close(): ", ignored);
        }

    }

    /**
     * Discards every pending notification, including the one that failed to fit, and leaves only
     * an overflow notification of size 0 with reason QUEUE_LIMIT_REACHED. The lock keeps dequeue
     * from seeing the queue between the clear and the enqueue.
     */
    private void handleQueFull() throws BlockingQueue.ClosedException {
        synchronized(notificationQueue) {
            notificationQueue.clear();
            ConfigNotification notif = new ConfigNotification();
            notif.overflow(SubscriptionMgr.createOverflowNotification("QUEUE_LIMIT_REACHED"));
            notificationQueue.enqueue(new ConfigNotificationWrapper(0,notif));
        }
    }

    /**
     * A null coordinator is always of interest. Otherwise the result is false if any excluded
     * entry is the same transaction.
     */
    private boolean isSubscriberInterested(Coordinator incTxCoord) {
        boolean isInterested = true;
        if (incTxCoord != null) {

            for (Enumeration e1 = excludedTxList.elements(); e1.hasMoreElements(); ) {
                Coordinator c1 = (Coordinator) e1.nextElement();
                if (c1.isSameTransaction(incTxCoord)) {
                    isInterested = false;
                }
            }
        }
        return isInterested;
    }

    /**
     * Only clears the flag; once cleared, it cannot be set back to true.
     */
    public void setSupportSDN(){
        supportSDN=false;
    }

    public boolean getSupportSDN(){
        return supportSDN;
    }

    /**
     * Each pass clears clearedByActor and waits up to timeout. If restartTimer sets the flag
     * during the wait, the loop starts a fresh full wait. A wait that ends with the flag still
     * false terminates the subscription. Example: with a timeout of 10000 and one restart at 4 s,
     * termination comes no earlier than 14 s. An interrupt, as sent by close, returns without
     * terminating.
     */
    private static class Watchdog implements Runnable {

        private Subscription mySubscription;
        private int timeout;
        private boolean clearedByActor;

        Watchdog(Subscription mySubscription, int timeout) {
            this.mySubscription = mySubscription;
            this.timeout = timeout;
            clearedByActor = false;
        }

        public void run() {
            try {
                do {
                    synchronized (this) {
                        clearedByActor = false;
                        try {
                            wait(timeout);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                } while (clearedByActor);
                SubscriptionMgr.terminateSubscription(mySubscription);
                mySubscription = null; //Release the reference in order to allow for garbage collection
            } catch (RuntimeException r) {
                MessageLog.traceError(getClass(), "run: ", r);
            } catch (Error e) {
                MessageLog.traceError(getClass(), "run: ", e);
            }
        }

        /**
         * Sets the flag before notify so the woken run loop sees it and waits again rather than
         * terminating.
         */
        public synchronized void restartTimer() {
            clearedByActor = true;
            notify();
        }
    }

    /**
     * Takes part in the excluded transaction. It always votes yes in prepare, lifts the exclusion
     * immediately on rollback, and lifts it 60 seconds after commit through a Fixer thread.
     */
    private static class TxResource implements Resource {
        private Subscription mySubscription;
        private Coordinator c;

        public TxResource(Subscription s, Coordinator txCoord) {
            Assert.cppAssert(s);
            Assert.cppAssert(txCoord);
            mySubscription = s;
            c = txCoord;
            try {
                txCoord.registerResource(this);
            } catch (InactiveTransactionException e) {
                rollback();
            }
        }

        public void commit() {
            Fixer fixer = new Fixer(mySubscription, c);
            // The thread name carries the subscription id. commit returns at once while the
            // removal happens later on this thread.
            new Thread(fixer, "CM_TxRemover_" + mySubscription.getId()).start();
            mySubscription = null; //Release the reference in order to allow for garbage collection
        }

        /**
         * Never blocks the transaction; the subscription has nothing to check before commit.
         */
        public boolean prepare() {
            return true;
        }

        public void rollback() {
            mySubscription.removeTx(c);
            mySubscription = null; //Release the reference in order to allow for garbage collection
        }

        private static class Fixer implements Runnable {

            private Subscription s;
            private Coordinator c;

            Fixer(Subscription s, Coordinator c) {
                this.s = s;
                this.c = c;
            }

            public void run() {
                try {
                    // The exclusion stays in force for 60 seconds after commit before removeTx is
                    // called.
                    Thread.sleep(60 * 1000);
                    s.removeTx(c);
                    s = null; //Release the reference in order to allow for garbage collection
                } catch (InterruptedException e) {
                    // If interrupted, an assertion failure is reported and the exclusion is never
                    // removed.
                    Assert.cppAssert(null, "InterruptedException" + e.toString());
                } catch (RuntimeException r) {
                    MessageLog.traceError(getClass(), "run: ", r);
                } catch (Error e) {
                    MessageLog.traceError(getClass(), "run: ", e);
                }
            }
        }
    }

    /**
     * Copies the filter fields once at construction, so later changes to the NotificationFilterExt
     * object's fields are not picked up.
     */
    private static class SubscriptionFilter {

        private MOTypeAndAttributes[] typesAndAttributes;
        private boolean sendTopology;
        private boolean sendAVC;
        private String baseMO;
        private int scope;

        public SubscriptionFilter(NotificationFilterExt filter) {
            typesAndAttributes = filter.typesAndAttributes;
            sendTopology = filter.topologyEvents;
            sendAVC = filter.avcEvents;
            baseMO = filter.baseMO;
            scope = filter.scope;
        }

        public boolean sendAVC() {
            return sendAVC;
        }

        public boolean sendTopology() {
            return sendTopology;
        }

        /**
         * Test whether this MO is part of the subscription's base MO and scope or not
         * @param moName (String)
         * @return true if the given MO shall be reported, otherwise 'false'
         */
        public boolean inScope(String moName) {
            // Example with baseMO "ManagedElement=1" and name
            // "ManagedElement=1,Equipment=1,Slot=2". The prefix matches, the next character is a
            // comma, and the remainder holds one comma, so numOfComma is 2. Scope 2 accepts the
            // name, and scope 1 rejects it.
            if (moName.startsWith(baseMO) == false) {
                return false;
            }

            if (moName.length() == baseMO.length()) {
                return true;
            }
            // The character after the prefix must be a comma, so "ManagedElement=10" is not
            // treated as a child of "ManagedElement=1".
            if (moName.charAt(this.baseMO.length()) != ',') {
                return false; //return false as this means that base MO is too long in name (i.e ManagedElement=1 is not parent to ManagedElement=10)
            }

            // A negative scope accepts every descendant. Zero accepts only the base MO itself,
            // which was already handled above.
            if (scope < 0) {
                return true;
            } else if (scope == 0) {
                return false;
            } else {
                char[] ch = moName.substring(this.baseMO.length() + 1).toCharArray();
                int numOfComma = 1;
                for (int i = 0; i < ch.length; i++) {
                    if (ch[i] == ',') numOfComma++;
                }
                if (numOfComma <= scope) {
                    return true;
                }
            }
            return false;
        }

        /**
         * An empty type list accepts every type. Otherwise the type must match one entry, ignoring
         * case.
         */
        public boolean wantedType(String moType) {
            if (typesAndAttributes.length == 0) {
                return true;
            } else {
                for (int i = 0; i < typesAndAttributes.length; i++) {

                    if (moType.equalsIgnoreCase(typesAndAttributes[i].typeOfMO)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * return the indexes that have been wanted.
         */
        public int[] getAttrOfInterest(String moType, String[] attributeNameSeq) {
            // Returns every index when the filter lists no types, or when the matching type lists
            // no attributes. Otherwise it returns the matched indexes in input order. It returns
            // an empty array when moType is not listed.
            int[] attributeOfInterest = new int[0];
            if (typesAndAttributes.length == 0) {
                attributeOfInterest = new int[attributeNameSeq.length];
                for (int i = 0; i < attributeNameSeq.length; i++) {
                    attributeOfInterest[i] = i;
                }
                return attributeOfInterest;
            }

            for (int i = 0; i < typesAndAttributes.length; i++) {

                if (typesAndAttributes[i].typeOfMO.equalsIgnoreCase(moType)) {

                    if (typesAndAttributes[i].attributes.length == 0) {
                        attributeOfInterest = new int[attributeNameSeq.length];
                        for (int k = 0; k < attributeNameSeq.length; k++) {
                            attributeOfInterest[k] = k;
                        }
                        return attributeOfInterest;
                    }
                    // Sized for the worst case, with every name matching, then trimmed to count.
                    // The inner break keeps an attribute listed twice in the filter from being
                    // counted twice.
                    int[] tempAttributeList = new int[attributeNameSeq.length];
                    int count = 0;
                    for (int j = 0; j < attributeNameSeq.length; j++) {
                        for (int k = 0; k < typesAndAttributes[i].attributes.length; k++) {
                            if (attributeNameSeq[j].equalsIgnoreCase(typesAndAttributes[i].attributes[k])) {
                                tempAttributeList[count] = j;
                                count++;
                                break;
                            }
                        }
                    }
                    attributeOfInterest = new int[count];
                    for (int j = 0; j < count; j++) {
                        attributeOfInterest[j] = tempAttributeList[j];
                    }

                    return attributeOfInterest;
                }
            }
            return attributeOfInterest;
        }


    } //End of class SubscriptionFilter
}
