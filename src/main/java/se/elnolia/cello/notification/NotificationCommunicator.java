package se.elnolia.cello.notification;

import java.util.ArrayList;

import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyComm.SequencePushConsumer;
import org.mellatro.NotificationIRPSystem.DetachException;
import org.mellatro.NotificationIRPSystem.InvalidParameter;

import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Communicator for SequencePushConsumer CORBA objects. The communicator is an help-class to
 * the subscription and implements Runnable.
 *
 */
class NotificationCommunicator implements java.lang.Runnable {
	/** Queue size threshold for the alarm queue. */
	private static final int MAX_QUEUE_SIZE = 50;
	/**
	 * Max time to retry if the alarm is not sent to the consumer, in seconds (5 minutes).
	 */
	private static final int TOTAL_TIME_TO_RETRY = 300;
	/**
	 * Time interval between tries to notify subscriber, in milli seconds (10 seconds).
	 */
	private static final int TIME_INTERVAL_BETWEEN_TRIES = 10000;
	/**
	 * Number of reties is calculated by: How long to try to send alarm in seconds ( 5 minutes) /
	 * TIME_INTERVAL_BETWEEN_TRIES.
	 */
	private static final int MAX_NUMBER_OF_RETRIES = TOTAL_TIME_TO_RETRY * 1000 / TIME_INTERVAL_BETWEEN_TRIES;
	/**
	 * Constant to be multiplied with a number of minutes to calculate the corresponding number
	 * of milli seconds.
	 */
	private static final int CONVERT_TO_MILLISECONDS = 60 * 1000;

	/**
	 * Shared by all communicators. Adding and removing go through the static synchronized methods
	 * below.
	 */
	private static ArrayList<Thread> liveAlarmThreads = new ArrayList<Thread>();

	
	/**
	 * Bounded at 50 so a slow consumer leads to removal of its subscription rather than unbounded
	 * growth or a blocked producer.
	 */
	private BlockingQueue myQueue = new BlockingQueue(MAX_QUEUE_SIZE);
	private SequencePushConsumer myConsumer;
	private Watchdog myWatchdog;
	private long mySubscriptionId;
	private boolean deleted;
	private Thread thread;

	/**
	 * Constructor for a subscription to start a thread which send alarms to registered consumers.
	 *
	 * @param consumer
	 *            to which the alarm should be send to.
	 * @param subscriptionId
	 *            of the subscription.
	 * @param timeoutMinutes
	 *            time-out of subscription.
	 */
	NotificationCommunicator(SequencePushConsumer consumer, long subscriptionId, int timeoutMinutes) {
		mySubscriptionId = subscriptionId;
		// A timeout of zero or less means no watchdog. The watchdog thread starts here, before
		// start() launches the sender thread.
		if (timeoutMinutes > 0) {
			myWatchdog = new Watchdog(this, timeoutMinutes);
			new Thread(myWatchdog, "FM_SubWatch_" + mySubscriptionId).start(); 
		}
		myConsumer = consumer;
	}

	/** 
	  * Start method, this method started the thread.
	  */
	void start() {
		thread = new Thread(this, "FM_NotComm_" + mySubscriptionId);
		thread.start();
	}

	/**
	 * Method run, which executes the data the thread will work with and is called when the
	 * thread is started.
	 */
	public void run() {
		try {
			registerCommunicator();
			// deleted is set by stopSubscription from another thread, and the loop ends at its
			// next check.
			while (!deleted) // Run until the subscription is removed or queue is closed
			{
				try {
					// Checked before each dequeue. A queue that filled while the previous push was
					// retrying ends the subscription.
					if (!myQueue.isFull()) {
						Object obj = myQueue.dequeue(); // Blocks if queue is empty
						if (obj instanceof StructuredEvent) {
							StructuredEvent event = (StructuredEvent) obj;
							notifySubscriber(new StructuredEvent[] { event });
						} else {
							MessageLog.traceError(this.getClass(), "Dequeued a non StructuredEvent: " + obj, null);
						}
					} else {
						removeSubscription();
						MessageLog.info(getClass(), "Subscription " + mySubscriptionId + " removed due to full queue");
					}
				} catch (BlockingQueue.ClosedException e) {
					// This is expected if dequeue failed
					MessageLog.trace(5, this.getClass(), "Subscription " + mySubscriptionId
						+ " removed");
				} catch (RuntimeException e) {
					// Unexpected runtime failures and Errors end the subscription rather than
					// letting them escape run. The finally block still runs.
					removeSubscription();
					MessageLog.traceError(this.getClass(), "run: ", e);
				} catch (Error e) {
					removeSubscription();
					MessageLog.traceError(this.getClass(), "run: ", e);
				}
			}
		} finally {
			// Runs however the loop ends, so the consumer is released and this thread leaves
			// liveAlarmThreads.
			myConsumer._release();
			deregisterCommunicator();
		}
	}

	/**
	 * Add the current communicator thread to the list of active threads.
	 */
	private static synchronized void registerCommunicator() {
		liveAlarmThreads.add(Thread.currentThread());
	}

	/**
	 * Remove the current communicator thread from the list of active threads.
	 */
	private static synchronized void deregisterCommunicator() {
		liveAlarmThreads.remove(Thread.currentThread());
	}

	/**
	 * Get number of active CORBA thread-communicators.
	 * @return numbers of active thread-communicators.
	 */
	public static int getNumberOfActiveCommunicators() {
		return liveAlarmThreads.size();
	}

	/**
	 * Method notifySubscriber, which sends a structured event to the CORBA subscriber.
	 *
	 * @param alarmList
	 *            of StructuredEvent type.
	 */
	void notifySubscriber(StructuredEvent[] alarmList) {
		int numberOfRetries = 0;
		boolean pending = true;	// We have to retry sending the alarm

		// Retrying stops once the subscription is deleted or the queue fills, even if the push
		// never succeeded.
		while (pending && !deleted && !myQueue.isFull()) {
			try {
				myConsumer.push_structured_events(alarmList);
				pending = false;	// Successful push, no more retries
			} catch (NO_PERMISSION npe) {
				removeSubscription();
				pending = false;
				MessageLog.info(this.getClass(), "Notification could not be sent - subscription " + mySubscriptionId
					+ " is removed: " + npe);
			} catch (OBJECT_NOT_EXIST oe) {
				removeSubscription();
				pending = false;
				MessageLog.info(this.getClass(), "Notification could not be sent - subscription " + mySubscriptionId
					+ " is removed: " + oe);
			} catch (Disconnected de) {
				removeSubscription();
				pending = false;
				MessageLog.info(this.getClass(), "Notification could not be sent - subscription " + mySubscriptionId
					+ " is removed: " + de);
			} catch (SystemException e) {
				// 300 * 1000 / 10000 gives 30 retries 10 seconds apart, so about 5 minutes pass
				// before giving up.
				boolean tryToSend = numberOfRetries < MAX_NUMBER_OF_RETRIES;
				if (tryToSend) {
					numberOfRetries++;
					try {
						// An interrupt only cuts this pause short. The retry still counts against
						// the limit.
						Thread.sleep(TIME_INTERVAL_BETWEEN_TRIES); // then try again
					} catch (InterruptedException ie) {
						// ignore interrupts
					}
				} else // Failed to send alarm within maximum time
				{
					removeSubscription();
					pending = false;
					MessageLog.info(getClass(), "Subscription " + mySubscriptionId + " removed" 
						+ " due to lost contact to the subscriber");
				}
			}
		}
	}

	/**
	 * Method removeSubscription removes the subscription with ID = mySubscriptionId.
	 */
	private void removeSubscription() {
		try {
			// The subscription id is passed as its decimal string.
			NotificationIRPImpl.instance().detach(myConsumer, new Long(mySubscriptionId).toString());
		} catch (DetachException e) {
			MessageLog.traceError(this.getClass(), "Could not perform detach!", e);
		} catch (InvalidParameter e) {
			MessageLog.traceError(this.getClass(), "Could not perform detach!", e);
		}
	}

	/**
	 * Method enqueue puts a StructuredEvent in the queue. If the queue is full the
	 * subscription is removed.
	 *
	 * @param _alarm
	 *            of StructuredEvent type.
	 */
	void enqueue(StructuredEvent _alarm) {
		try {
			// false means the queue already holds MAX_QUEUE_SIZE events. This event is not queued,
			// and the subscription is torn down.
			if (!myQueue.enqueue(_alarm)) {
				MessageLog.info(this.getClass(), " not possible to add alarm to the queue, removing subscription");
				removeSubscription();
				stopSubscription();
			}
		} catch (BlockingQueue.ClosedException e) {
		}
	}

	/**
	 * Restart the watchdog timer to avoid timeout.
	 */
	void restartTimer() {
		if (myWatchdog != null)
			myWatchdog.restartTimer();
	}

	/**
	 * Stop subscription.
	 */
	void stopSubscription() {
		// deleted is set first so the run loop exits. close() then wakes a blocked dequeue with
		// ClosedException, and kill wakes the watchdog.
		deleted = true;
		myQueue.close();
		if (myWatchdog != null) {
			myWatchdog.kill();
		}
	}

	/**
	 * Watchdog to remove subscription after time-out.
	 */
	private static class Watchdog implements Runnable {
		private NotificationCommunicator myNotCom;
		private int timeout;
		private boolean clearedByActor;

		Watchdog(NotificationCommunicator thisNotCom, int timeout) {
			myNotCom = thisNotCom;
			// Minutes become milliseconds, e.g. 15 gives 900000. The product fits in an int only
			// up to 35791 minutes.
			this.timeout = timeout * CONVERT_TO_MILLISECONDS;
			clearedByActor = false;
		}

		public void run() {
			try {
				boolean thisRemoved = false;
				while (!thisRemoved) {
					synchronized (this) {
						// Reset before each wait. Only restartTimer sets it back to true, which
						// makes the loop wait a full timeout again.
						clearedByActor = false;
						try {
							// Wait for the timeout time unless the timer is restarted or killed
							wait(timeout);
						} catch (InterruptedException ie) {
							Assert.cppAssert(false, "Watchdog unexpected exception :" + ie); 
						}
					}
	
					if (!clearedByActor) {
						// remove subscription
						myNotCom.removeSubscription();
						// The reference is dropped and the loop ends, so this thread finishes
						// after a single removal.
						myNotCom = null;
						thisRemoved = true;
					}
				}
			} catch (RuntimeException e) {
				MessageLog.traceError(this.getClass(), "run: ", e);
			} catch (Error e) {
				MessageLog.traceError(this.getClass(), "run: ", e);
			}
		}

		synchronized void restartTimer() {
			clearedByActor = true;
			notifyAll();
		}

		/**
		 * Waking with clearedByActor false makes run() call removeSubscription once more before
		 * the watchdog thread ends.
		 */
		synchronized void kill() {
			clearedByActor = false;
			notifyAll();
			MessageLog.trace(5, this.getClass(), "Subscription removed, killing FM_SubscriptionWatchdogThread"); }
	}
}
