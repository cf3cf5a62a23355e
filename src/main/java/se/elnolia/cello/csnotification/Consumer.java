/*
 * Runs one delivery thread per subscription. In a loop it takes batches of wrapped notifications
 * from the subscription and adds up their sizes. It multiplies that total by a marshalling factor
 * and pushes the batch to the remote consumer directly when the product is under a threshold.
 * Above the threshold it first checks free memory, and replaces the batch with a single overflow
 * notification if memory is short. Closing the queue ends the thread quietly. Any other failure
 * terminates the subscription. Every running consumer registers itself in a shared static list so
 * the number of live threads can be counted.
 */
package se.elnolia.cello.csnotification;

import MisaLor.ConfigNotification;
import MisaLor.NotificationConsumer;

import java.util.ArrayList;

import org.omg.CORBA.SystemException;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.BlockingQueue;
import se.elnolia.cello.support.util.MemoryChecker;

class Consumer extends Thread {
        /**
         * Default for the heapMarshallingFactor system property, which scales raw notification
         * size into estimated memory use.
         */
        private static final String HEAP_MARSHALLING_FACTOR =  "5";
        /**
         * Default for the notificationSizeThreshold system property; scaled sizes below it skip
         * the memory check.
         */
        private static final String NOTIFICATION_SIZE_THRESHOLD =  "2000000";

        private NotificationConsumer subscriber;
	private Subscription subscription;
        /**
         * Shared by all consumers and changed only inside the two synchronized static methods, one
         * call from each thread's run.
         */
        private static ArrayList liveCMThreads = new ArrayList();
        
        private final static int TRACE_GROUP = 5;
	public Consumer(Subscription s, NotificationConsumer sr) {
		// The thread name carries the subscription id so log lines can be traced to a
		// subscription.
		super("CM_Consumer_" + s.getId());
		this.subscriber = sr;
		this.subscription = s;
	}

	public void run() {
            int sizeNotificationThreshold;
            int marshallingFactor;
            long notificationSize;
            try {
              // Registration happens before the try body can fail, and the finally block always
              // deregisters, so the count covers exactly the threads inside run.
              registerConsumer();
              while (true) {
                // Blocks until notifications are queued; a closed queue throws ClosedException,
                // which ends the loop.
                ConfigNotificationWrapper[] notificationWrappers = subscription.dequeue();
                ConfigNotification[] notifications = new ConfigNotification[notificationWrappers.length];
                notificationSize = 0;
                for (int i=0; i<notificationWrappers.length; i++) {
                    notificationSize = notificationSize + notificationWrappers[i].getNotificationSize();
                    notifications[i] = notificationWrappers[i].getNotification();
                }
                // Both properties are reread for every batch, so changes apply from the next
                // batch; a non-numeric value throws NumberFormatException, caught below as
                // Exception, which terminates the subscription.
                sizeNotificationThreshold = Integer.parseInt(System.getProperty("notificationSizeThreshold", NOTIFICATION_SIZE_THRESHOLD));
                marshallingFactor = Integer.parseInt(System.getProperty("heapMarshallingFactor", HEAP_MARSHALLING_FACTOR));
                
                // Add some margin, i.e. if the limit is 2 MB we want some margin so
                // if ( 2 MB + marshalling + OS overhead ) > x => we have out of memory
                long sizeNotificationLimit = marshallingFactor*notificationSize; 
                // With the defaults, a 300000-byte batch gives 5 * 300000 = 1500000, under
                // 2000000, so it is pushed unchecked; a 500000-byte batch gives 2500000 and must
                // pass the memory check first.
                if (sizeNotificationLimit < sizeNotificationThreshold) {
                    MessageLog.trace(TRACE_GROUP, getClass(), "Size of notification < " + sizeNotificationThreshold + ". No memory check performed." );
                    MessageLog.trace(TRACE_GROUP, getClass(), "The heapMarshallingFactor property has value " +
                    marshallingFactor);
                    MessageLog.trace(TRACE_GROUP, getClass(), "The total size for the notifications to push is " + notificationSize);
                    subscriber.push(notifications);    
                    
                } else if (MemoryChecker.memoryIsEnough(sizeNotificationLimit)) {
                    MessageLog.trace(TRACE_GROUP, getClass(), "Size of notification exceeds " + sizeNotificationThreshold);
                    MessageLog.trace(TRACE_GROUP, getClass(), "The heapMarshallingFactor property has value " +
                    marshallingFactor);
                    MessageLog.trace(TRACE_GROUP, getClass(), "The total size for the notifications to push is " + notificationSize);
                    subscriber.push(notifications); 
                    
                } else {
                    MessageLog.trace(TRACE_GROUP, getClass(), "Out of memory. Dropping notifications and pushing overflow notification instead"); 
                    ConfigNotification[] overflowNotification = new ConfigNotification[1];
                    ConfigNotification notification = new ConfigNotification();
                    // The whole batch is discarded; the subscriber gets only this marker.
                    notification.overflow(SubscriptionMgr.createOverflowNotification("NOTIFICATION_SIZE_LIMIT_REACHED"));
                    overflowNotification[0] = notification; 
                    subscriber.push(overflowNotification); 
                }
                
            }
            } catch (BlockingQueue.ClosedException e) {
                // Subscriber terminated - end this thread normally
            } catch (SystemException e) {                  
                // A CORBA SystemException from push means the remote consumer is unreachable, so
                // the subscription is dropped; the return still runs the finally block.
                SubscriptionMgr.terminateSubscription(subscription);
                // Subscriber unavailable - remove the subscription
                MessageLog.info(getClass(), "CM notification couldn't be sent - subscription " + subscription.getId() + " is removed: " + e);
                return;
                
            } catch (Exception e) {
                SubscriptionMgr.terminateSubscription(subscription);
                // Error when sending notification - remove the subscription
                MessageLog.traceError(getClass(), "CM notification couldn't be sent - subscription " + subscription.getId() + " is removed", e);
                return;
            } catch (Error  e) {
                // Errors are logged and not rethrown, so the thread ends normally after the
                // finally block.
                SubscriptionMgr.terminateSubscription(subscription);
                MessageLog.traceError(getClass(), "run: ", e);
            } finally {
                // Releases the remote consumer reference on every exit path, before this thread
                // leaves the live list.
                subscriber._release();
                deregisterConsumer();
	    }
	}
        
        private static synchronized void registerConsumer() {
            liveCMThreads.add(Thread.currentThread());    
        }
        
        private static synchronized void deregisterConsumer() {
            liveCMThreads.remove(Thread.currentThread());    
        }
        
        public static int getNumberOfActiveConsumers() {
            return (liveCMThreads.size());
        }
}
