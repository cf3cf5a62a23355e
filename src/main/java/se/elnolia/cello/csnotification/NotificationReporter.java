package se.elnolia.cello.csnotification;

import MisaLor.MIBChangeInfo;
import MisaLor.NotificationKind;
import MisaLor.NotificationProducerPackage.ToOldGenerationCount;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import se.elnolia.cello.moframework.MosiNotificationSender;
import se.elnolia.cello.moframework.SequenceDiffInfo;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Class for distribution of notifications Contains static methods. Methods in
 * this class are implemented (only) for generating their corresponding
 * notification.
 * 
 * To maintain MIB Changes
 * 
 * The below code implements cyclic buffer to maintain by default a max of 300
 * managed objects. The buffer size can be increased by setting the system
 * property se.elnolia.cello.MibDeltaBufferSize.
 * 
 * Data structure of buffer
 * 
 * Hashmap with key localDN and value generation count. SortedMap with key
 * generation count and values MIBChange Info. On every addition to the buffer
 * generation count is incremented and pushed into the hashmap on key localDN.
 * 
 * If a entry with current localDN is already present in the hashmap, replace the
 * existing registry with LDN with MIBChangeInfo Instance Else remove oldest
 * entry Insert the current value into both maps.
 */
public class NotificationReporter {

    /**
     * Change history keyed by generation count, oldest first. It holds at most one entry per
     * localDN, the latest one, and ldnMap mirrors it.
     */
    private static SortedMap /* <Integer, MIBChangeInfo> */gcMap = new TreeMap();

    /**
     * Last generation count handed out; 0 means no change has been recorded yet. Every push method
     * raises it by one before storing and forwarding.
     */
    private static int gc = 0;
    
    private static final int DEFAULT_BUFFER_SIZE = 300;
    
    private static final int BUFFER_SIZE = setBufferSize();

    /**
     * Must stay declared after BUFFER_SIZE, because static fields initialise in textual order.
     * Moved above it, the map would get a capacity of 0.
     */
    private static Map ldnMap = initLdnMap();

    /***************************************************************************
     * Static methods
     **************************************************************************/
    /**
     * Records an attribute value change and forwards it to all subscriptions.
     */
    public static synchronized void pushAVC(String localDN, String mimName,
                                            String fullDN, int mimVersion,
                                            String[] attributeNames,
                                            Object[] values, Coordinator t) {

        Enumeration en = SubscriptionMgr.getAllSubscriptions();
        gc++;
        // The change is stored before any subscription is called, so each subscriber receives a gc
        // that is already recorded.
        storeMIBChange(new MIBChangeInfo(localDN, NotificationKind.AVCType, gc));

        while (en.hasMoreElements()){
            Subscription subscr = (Subscription) en.nextElement();
            // A null entry only skips that subscription; the rest and the MOSI sender are still
            // notified.
            if ( subscr != null)
                subscr.pushAVC(localDN, mimName, fullDN, mimVersion, attributeNames, values, gc, t);
            else
                MessageLog.traceError(NotificationReporter.class, "pushAVC: subscription is null, notification will not be sent.");
        }
        
        MosiNotificationSender.moChanged(localDN, fullDN, attributeNames, values);
    }

    /**
     * Records a sequence change and forwards it to all subscriptions. Those
     * not supporting sequence delta notifications get a plain AVC with the
     * new values.
     */
    public static synchronized void pushSequenceDeltaNotification(
                                                                  String localDN, String mimName,
                                                                  String fullDN, int mimVersion,
                                                                  String[] attributeNames,
                                                                  SequenceDiffInfo[] diffInfo,
                                                                  Coordinator t) {
        Enumeration en = SubscriptionMgr.getAllSubscriptions();
        gc++;
        // Stored as AVCType, so the buffer does not tell sequence deltas apart from plain
        // attribute changes.
        storeMIBChange(new MIBChangeInfo(localDN, NotificationKind.AVCType, gc));

        while (en.hasMoreElements()){
            Subscription subscr = (Subscription) en.nextElement();
            if (subscr != null){
                // Subscriptions without sequence delta support get only the new values; the
                // old-value details are dropped.
                if ( !subscr.getSupportSDN())
                    subscr.pushAVC(localDN, mimName, fullDN, mimVersion, attributeNames, getNewValues(diffInfo), gc, t);
                else
                    subscr.pushSequenceDeltaNotification(localDN, mimName, fullDN, mimVersion, attributeNames, diffInfo, gc, t);
            }else
                MessageLog.traceError(NotificationReporter.class, "pushSequenceDeltaNotification: subscription is null, notification will not be sent.");
        }
        MosiNotificationSender.moChanged(localDN, fullDN, attributeNames, diffInfo);

    }

    /**
     * Returns the new values of attributes from an array of objects containing
     * reference to old values as well as the new values
     * 
     * @param diffInfo
     *            array of objects containing old and new values of attributes
     * @return the new values extracted from diffInfo
     */
    private static Object[] getNewValues(SequenceDiffInfo[] diffInfo) {
        Object[] newValues = new Object[diffInfo.length];
        // Positions are kept: newValues[i] always comes from diffInfo[i].
        for (int i = 0; i < diffInfo.length; i++) {
            newValues[i] = diffInfo[i].getObject();
        }
        return newValues;
    }

    /**
     * Records the creation of a managed object and forwards it to all
     * subscriptions.
     */
    public static synchronized void pushMoCreated(String localDN,
                                                  String mimName, String fullDN,
                                                  int mimVersion, Coordinator t) {
        Enumeration en = SubscriptionMgr.getAllSubscriptions();
        gc++;
        storeMIBChange(new MIBChangeInfo(localDN, NotificationKind.MOCreatedType, gc));

        while (en.hasMoreElements()){
            Subscription subscr = (Subscription) en.nextElement();
            if ( subscr != null)
                subscr.pushMoCreated(localDN, mimName, fullDN, mimVersion, gc, t);
            else
                MessageLog.traceError(NotificationReporter.class, "pushMoCreated: subscription is null, notification will not be sent.");
        }
        MosiNotificationSender.moCreated(localDN, fullDN);
   }

    /**
     * Records the deletion of a managed object and forwards it to all
     * subscriptions.
     */
    public static synchronized void pushMoDeleted(String localDN,
                                                  String mimName, String fullDN,
                                                  int mimVersion, Coordinator t) {

        Enumeration en = SubscriptionMgr.getAllSubscriptions();
        gc++;
        storeMIBChange(new MIBChangeInfo(localDN, NotificationKind.MODeletedType, gc));

        while (en.hasMoreElements()){
            Subscription subscr = (Subscription) en.nextElement();
            if ( subscr != null)
                subscr.pushMoDeleted(localDN, mimName, fullDN, mimVersion, gc, t);
            else
                MessageLog.traceError(NotificationReporter.class, "pushMoDeleted: subscription is null, notification will not be sent.");
        }
        MosiNotificationSender.moDeleted(localDN, fullDN);
    }

    /**
     * Returns the buffered changes with a generation count above fromGC, oldest first. With
     * retained keys 5, 9 and 12, fromGC 4 gives all three and fromGC 9 gives only 12. fromGC 3
     * throws, since changes may have been dropped in between.
     */
    public static synchronized MIBChangeInfo[] getMIBChanges(int fromGC)
                                                                        throws ToOldGenerationCount {

        // Negative counts and counts not yet handed out get the same exception as too-old ones.
        if ((fromGC < 0) || (fromGC > gc)) { throw new ToOldGenerationCount(); }

        // Once anything is stored the buffer never empties, so this happens only when fromGC and
        // gc are both 0.
        if (gcMap.isEmpty()) { return new MIBChangeInfo[] {}; }

        Integer fFromKey = (Integer) gcMap.firstKey();

        // fromGC must be no lower than one below the oldest retained count.
        if (fromGC < (fFromKey.intValue() - 1)) { throw new ToOldGenerationCount(); }

        // tailMap is inclusive, so fromGC + 1 leaves out the change the caller already has. fromGC
        // equal to gc yields an empty array.
        Collection res = gcMap.tailMap(new Integer(fromGC + 1)).values();
        return (MIBChangeInfo[]) res.toArray(new MIBChangeInfo[res.size()]);

    }

    public static synchronized int getGenerationCount() {
        return gc;
    }

    /**
     * Keeps gcMap and ldnMap in step. Callers must hold the class lock, as all push methods do.
     */
    private static void storeMIBChange(MIBChangeInfo newValue) {

        if (ldnMap.containsKey(newValue.localDN)) {
            // A newer change to the same localDN replaces the older one, and the ldnMap entry is
            // overwritten below, so the buffer does not grow.
            gcMap.remove(ldnMap.get(newValue.localDN));

        } else {
            // Full buffer: the oldest change by generation count is evicted from both maps before
            // adding.
            if (ldnMap.size() >= BUFFER_SIZE) {
                ldnMap.remove(((MIBChangeInfo) gcMap.get(gcMap.firstKey())).localDN);
                gcMap.remove((Integer) gcMap.firstKey());

            }
        }

        // This local shadows the static counter and holds the stored change's own count.
        Integer gc = new Integer(newValue.generationCount);
        gcMap.put(gc, newValue);
        ldnMap.put(newValue.localDN, gc);
    }

    /**
     * Set the buffersize based on the property 
     * <se.elnolia.cello.MibDeltaBufferSize>new value</se.elnolia.cello.MibDeltaBufferSize>
     * If the value of the system property is higher than the DEFAULT value of buffersize, 
     * this number is used instead.
     * @return the buffer size to use
     */
    private static int setBufferSize() {
        // Read once at class load. Values not above 300, negatives included, are ignored without a
        // log entry.
        int result = DEFAULT_BUFFER_SIZE;
        String sbufferSize = System.getProperty("se.elnolia.cello.MibDeltaBufferSize");
        if ( sbufferSize != null){
            try {
                int i = Integer.parseInt(sbufferSize);
                if ( i > DEFAULT_BUFFER_SIZE){
                    result = i;
                }                
            } catch (NumberFormatException e) {
                MessageLog.info(NotificationReporter.class, "The property se.elnolia.cello.MibDeltaBufferSize is invalid. Must be a number, now set to " + sbufferSize + ". Using default value " + DEFAULT_BUFFER_SIZE);
            }
        }
        MessageLog.trace(5, NotificationReporter.class, "Setting BUFFER_SIZE to " + result);
        return result;
    }
    
    private static HashMap initLdnMap() {
        return new HashMap(BUFFER_SIZE);
    }

}
