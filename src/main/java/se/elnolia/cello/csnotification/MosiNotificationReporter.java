/*
 * Reports MOSI events to subscribers held by the subscriber manager, which is fetched from its
 * factory on each use. MIB prefix and ORB restart events each start a new thread running a worker,
 * so the caller returns before any subscriber is called. AVC and topology changes are delivered on
 * the caller's own thread, one subscriber after another. All three entry points synchronize on the
 * single instance.
 */
package se.elnolia.cello.csnotification;

import java.util.Collection;
import java.util.Iterator;

import se.elnolia.cello.moframework.csnotifications.CSMosiSubscriber;
import se.elnolia.cello.moframework.csnotifications.CSNotificationSubscriberMgr;
import se.elnolia.cello.moframework.csnotifications.CSNotificationSubscriberMgrFactory;
import se.elnolia.cello.moframework.csnotifications.NotificationElement;
import se.elnolia.cello.moframework.csnotifications.TopologyAndAVCSubscription;
import se.elnolia.cello.support.debug.MessageLog;

/*
 * Singleton that forwards MOSI notifications (MIB prefix changes, ORB
 * restarts, AVC and topology changes) to the registered subscribers.
 */
public class MosiNotificationReporter {

    static MosiNotificationReporter theOneAndOnly = null;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static MosiNotificationReporter instance() {
        if (theOneAndOnly == null) {
            theOneAndOnly = new MosiNotificationReporter();
        }
        return theOneAndOnly;
    }

    private MosiNotificationReporter() {

    }

    public synchronized void mibPrefixValueChanged(String newMibPrefix) {
        NotificationWorker aNotifWorker = new NotificationWorker(NotificationWorker.MIBPREFIX);
        // The prefix is set before start(), and start() makes earlier writes visible to the new
        // thread, so the worker sends the new value.
        aNotifWorker.setMibPrefix(newMibPrefix);
        Thread aThread = new Thread(aNotifWorker);
        aThread.start();
    }

    public synchronized void orbRestartInitiated() {
        NotificationWorker aNotifWorker = new NotificationWorker(NotificationWorker.ORBRESTART);
        Thread aThread = new Thread(aNotifWorker);
        aThread.start();
    }

    /**
     * Runs while holding this instance's lock, so a slow subscriber also delays the other
     * synchronized calls on the reporter.
     */
    public synchronized void avcTopologyChange(NotificationElement anElementOfAChange) {
        CSNotificationSubscriberMgr aNotifSubMgr = CSNotificationSubscriberMgrFactory
                .createCSNotificationSubscriberMgr();
        Collection aSubsCollection = aNotifSubMgr.getTopologyAndAVCChangeSubscribers();
        TopologyAndAVCSubscription aSub = null;
        Iterator anIterator = aSubsCollection.iterator();
        while (anIterator.hasNext()) {
            aSub = (TopologyAndAVCSubscription) anIterator.next();
            aSub.avcTopologyChange(anElementOfAChange);

        }
    }

    // One worker per notification, each run on its own thread
    private class NotificationWorker implements Runnable {
        /**
         * Zero matches neither constant, so a worker built with any other type does nothing when
         * run.
         */
        private int notificationType = 0;
        /**
         * Used only by MIBPREFIX workers; ORB restart workers leave it empty.
         */
        private String mibPrefix = "";

        public static final int MIBPREFIX = 1;
        public static final int ORBRESTART = 2;

        protected NotificationWorker(int aType) {
            notificationType = aType;
        }

        public void run() {
            switch (notificationType) {
                case MIBPREFIX:
                    sendMOSIMibprefixNotifications();
                    break;
                case ORBRESTART:
                    sendOrbRestartNotifications();
                    break;
                default:
            }
        }

        private void sendMOSIMibprefixNotifications() {
            CSNotificationSubscriberMgr aNotifSubMgr = CSNotificationSubscriberMgrFactory
                    .createCSNotificationSubscriberMgr();
            // With no subscribers the event is only logged and nothing is sent.
            if (aNotifSubMgr.getMibPrefixSubscribers().size() > 0) {
                Collection aSubsCollection = aNotifSubMgr.getMibPrefixSubscribers();
                CSMosiSubscriber aSub = null;
                Iterator anIterator = aSubsCollection.iterator();
                while (anIterator.hasNext()) {
                    aSub = (CSMosiSubscriber) anIterator.next();
                    aSub.mibPrefixValueChanged(mibPrefix);
                }
            } else {
                MessageLog.info(MosiNotificationReporter.class, "mibPrefixValueChanged: no subscriber, "
                        + "notification will not be sent.");
            }
        }

        private void sendOrbRestartNotifications() {
            CSNotificationSubscriberMgr aNotifSubMgr = CSNotificationSubscriberMgrFactory
                    .createCSNotificationSubscriberMgr();
            // Same pattern as the prefix case: subscribers are called one at a time on this
            // worker's thread.
            if (aNotifSubMgr.getOrbRestartSubscribers().size() > 0) {
                Collection aSubsCollection = aNotifSubMgr.getOrbRestartSubscribers();
                CSMosiSubscriber aSub = null;
                Iterator anIterator = aSubsCollection.iterator();
                while (anIterator.hasNext()) {
                    aSub = (CSMosiSubscriber) anIterator.next();
                    aSub.orbRestartInitiated();
                }
            } else {
                MessageLog.info(MosiNotificationReporter.class,
                        "orbRestartNotification: no subscriber, notification will not be sent.");
            }
        }

        /**
         * Must be called before the worker's thread starts for the value to be sent.
         */
        public void setMibPrefix(String aMibPrefix) {
            mibPrefix = aMibPrefix;
        }

    }

}
