package se.elnolia.cello.moframework.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.csnotification.NotificationReporter;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.SequenceDiffInfo;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

/**
 * Collect attribute changes for each MO during set of a single MO or multiple MO's during a "CM Transaction".
 * 
 * Each call to set the attribute value on a MO is collected by calling the collect method. 
 * During commit notifications for the collected attribute changes are pushed.
 * 
 */
public class NotificationCollector implements Resource {

    /**
     * One Attributes holder per managed object touched in this transaction.
     */
    private Map moAttributeMap = new HashMap();
    private Coordinator currentTransaction;
    private NotificationSender notificationSender;

    public NotificationCollector(Coordinator current_transaction,
            NotificationSender notificationSender) {
        this.currentTransaction = current_transaction;
        this.notificationSender = notificationSender;
        try {
            // Registering makes the transaction call prepare, commit and rollback on this
            // collector. If the transaction is inactive the failure is only logged, and those
            // callbacks never come.
            this.currentTransaction.registerResource(this);
        }
        catch (InactiveTransactionException e) {
            MessageLog.traceError(getClass(),
                    "InactiveTransactionException: ", e);
        }
    }

    /**
     * Collect the AttributeValueChangeNotification or SequenceDeltaChangeNotification 
     * data which was set on the specified MO.
     *  
     * @param mo
     *            managed object
     * @param attributeNames
     *            Name of the attributes that has been set
     * @param newValues
     *            New attribute values for attributes
     */
    public void collect(ManagedObject mo, String[] attributeNames,
            Object[] newValues) {

        // A managed object gets its holder the first time an attribute on it is set.
        Attributes attributes = (Attributes) moAttributeMap.get(mo);
        if (attributes == null) {
            attributes = new Attributes();
            moAttributeMap.put(mo, attributes);
        }
        // The runtime array type decides the notification kind; names and values are paired by
        // index, so both arrays must have the same length.
        if (newValues instanceof SequenceDiffInfo[]) {
            attributes.addSequenceDeltaAttributes(attributeNames,
                    (SequenceDiffInfo[]) newValues);
        }
        else {
            attributes.addAVCAttributes(attributeNames, newValues);
        }
    }

    /**
     * @return always true
     * @see se.elnolia.cello.transaction.Resource#prepare()
     */
    public boolean prepare() {
        // Collecting cannot fail, so the collector never vetoes the transaction.
        return true;
    }

    /**
     * Send all collected AttributeValueChangeNotification's and SequencedDeltaChangeNotification's.
     * 
     * @see se.elnolia.cello.transaction.Resource#commit()
     */
    public void commit() {
        // A failed push is logged at info level and does not fail the commit.
        try {
            pushNotification();
        }
        catch (Exception e) {
            MessageLog.info(NotificationCollector.class,
                    "No notification was pushed " + e.toString());
        }
        finally {
            moAttributeMap.clear();
            notificationSender.deregisterCollector(currentTransaction);
        }
    }

    /**
     * @see se.elnolia.cello.transaction.Resource#rollback()
     */
    public void rollback() {
        // Discards everything collected; no notification is sent for a rolled-back transaction.
        moAttributeMap.clear();
        notificationSender.deregisterCollector(currentTransaction);
    }

    /**
     * Summarize all collected attributes and send of notifications.
     * 
     */
    private void pushNotification() {

        // Objects are visited in HashMap order, so notifications for different managed objects
        // have no fixed order.
        for (Iterator iter = moAttributeMap.entrySet().iterator(); iter
                .hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();

            ManagedObject mo = (ManagedObject) entry.getKey();
            Attributes changedAttr = (Attributes) moAttributeMap.get(mo);

            // For each object, attribute value changes are pushed before sequence deltas.
            pushAVCNotification(mo, changedAttr);
            pushSequenceDeltaNotification(mo, changedAttr);
        }
    }

    private void pushSequenceDeltaNotification(ManagedObject mo,
            Attributes changedAttr) {
        Map attrNewSeqInfo = changedAttr.getSequenceDeltaAttributes();
        int seqInfoCnt = attrNewSeqInfo.size();
        // Nothing is pushed for an object whose changes were all attribute values.
        if (seqInfoCnt > 0) {
            // keySet and values of the same unmodified HashMap iterate in the same order, which
            // keeps names and infos paired by index.
            String[] names = (String[]) attrNewSeqInfo.keySet().toArray(
                    new String[seqInfoCnt]);
            SequenceDiffInfo[] seqInfos = (SequenceDiffInfo[]) attrNewSeqInfo
                    .values().toArray(new SequenceDiffInfo[seqInfoCnt]);
            // Push the Notification
            NotificationReporter.pushSequenceDeltaNotification(
                    mo.getLocalDistinguishedName(), MibMgr.instance().getMib()
                            .getMibPrefix(), mo.getType(), mo.getId(), names,
                    seqInfos, currentTransaction);
        }
    }

    private void pushAVCNotification(ManagedObject mo, Attributes changedAttr) {
        Map attrNewValues = changedAttr.getAVCAttributes();
        // Nothing is pushed for an object whose changes were all sequence deltas.
        if (attrNewValues.size() > 0) {
            String[] names = (String[]) attrNewValues.keySet().toArray(
                    new String[attrNewValues.size()]);
            Object[] newValues = attrNewValues.values().toArray(
                    new Object[attrNewValues.size()]);

            // Push the Notification
            MessageLog.trace(5, this.getClass(),
                    "AVC Notification reporting " + names.length
                            + " changed attributes for "
                            + mo.getLocalDistinguishedName());
            NotificationReporter.pushAVC(mo.getLocalDistinguishedName(),
                    MibMgr.instance().getMib().getMibPrefix(), mo.getType(),
                    mo.getId(), names, newValues, currentTransaction);
        }
    }

    /**
     * Method for retrieving attribute name vs attribute new value pairs of the specified MO
     * collected from all the set attribute operations during the transaction.
     * 
     * @param mo
     *            Managed object
     * @return HashMap<attributeName,newAttributeValue> retrieving the attribute names with their new attribute
     *         values of a MO
     */
    public Map getAVCAttributes(ManagedObject mo) {
        // Precondition: collect has already been called for mo in this transaction, otherwise no
        // holder exists.
        return ((Attributes) moAttributeMap.get(mo)).getAVCAttributes();
    }

    /**
     * Holder of collected changed attribute info per MO instance
     * 
     */
    private static class Attributes {

        private Map attributesAVCMap = new HashMap();
        private Map attributeNameSequenceDeltaInfo = new HashMap();

        public Map getSequenceDeltaAttributes() {
            return attributeNameSequenceDeltaInfo;
        }

        public void addSequenceDeltaAttributes(String[] atributeNames,
                SequenceDiffInfo[] sequenceDeltaInfos) {
            // A later value for the same attribute replaces the earlier one, so only the final
            // value in the transaction is reported.
            for (int i = 0; i < atributeNames.length; ++i) {
                attributeNameSequenceDeltaInfo.put(atributeNames[i],
                        sequenceDeltaInfos[i]);
            }
        }

        public void addAVCAttributes(String[] atributeNames,
                Object[] attributeValues) {
            for (int i = 0; i < atributeNames.length; ++i) {
                attributesAVCMap.put(atributeNames[i], attributeValues[i]);
            }
        }

        public Map getAVCAttributes() {
            return attributesAVCMap;
        }

    }

}
