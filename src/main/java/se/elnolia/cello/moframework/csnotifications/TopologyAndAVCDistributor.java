package se.elnolia.cello.moframework.csnotifications;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.BlockingQueue;

/**
 * The TopologyAndAVCDistributor handles callback methods to the subscription
 * interface. All Callbacks regarding attribute and topology
 * changes are made from the TopologyAndAVCDistributor-thread connected to the
 * subscriber for in order to guarantee that callbacks occurs in the order in
 * which the changes were made.
 * 
 */
public class TopologyAndAVCDistributor extends Thread {

	private TopologyAndAVCSubscription subscription;
	private CSNotificationSubscriber subscriber;
	/**
	 * This counter is shared by all distributors and only gives each thread a distinct name, such
	 * as TopologyAndAVCDistributor_1, then _2.
	 */
	private static int counter = 1;
	private boolean deleted;

	/**
	 * Constructor
	 * 
	 * @param subscription
	 *            The TopologyAndAVCSubscription containing the notifications
	 * @param subscriber
	 *            The subscriber used in calls to the callback methods
	 */
	public TopologyAndAVCDistributor(TopologyAndAVCSubscription subscription,
			CSNotificationSubscriber subscriber) {
		this.subscription = subscription;
		this.subscriber = subscriber;
		setName("TopologyAndAVCDistributor_" + counter++);
	}

	/**
	 * The loop ends when stopSubscription sets deleted, or when dequeue throws ClosedException
	 * after the queue is closed. The subscription's stopSubscription does both.
	 */
	public void run() {
		try {
			while (!deleted) {
				pushToSubscriber(subscription.dequeue());
			}
		} catch (BlockingQueue.ClosedException e) {
			MessageLog.trace(5, getClass(), "The subscription is terminated, "
					+ "and can not be notified");
		}
	}

	/**
	 * This method sends a change notification to the subscriber.
	 * 
	 * @param element
	 *            The NotificationElement that contains information about a MO
	 *            change that is to be notified
	 */
	private void pushToSubscriber(NotificationElement element) {

		// Subscribers that are not a TopologyAndAVCSubscriber receive nothing. Callbacks run on
		// this thread, and an exception thrown by one is not caught here, so it ends this thread.
		if (subscriber instanceof TopologyAndAVCSubscriber) {
			TopologyAndAVCSubscriber changeSubscriber = (TopologyAndAVCSubscriber) subscriber;
			MessageLog.trace(5, getClass(), "Notifies Subscriber");
			// There is no default branch, so an unknown type code produces no callback.
			switch (element.getNotificationType()) {
			case NotificationElement.MODELETED:
				changeSubscriber.moDeleted(element.getLdn());
				break;
			case NotificationElement.MOCREATED:
				changeSubscriber.moCreated(element.getLdn());
				break;
			case NotificationElement.ATTRIBUTEVALUE_CHANGED:
				changeSubscriber.moChanged(element.getLdn(), element.getAttributeValues());
				break;
			case NotificationElement.SEQUENCE_DELTA_NOTIFICATION:
				// Sequence deltas are only delivered to version 2 subscribers
				if (changeSubscriber instanceof TopologyAndAVCSubscriber_v2) {
					TopologyAndAVCSubscriber_v2 changeSubscriber_v2 = (TopologyAndAVCSubscriber_v2) changeSubscriber;
					changeSubscriber_v2.moChanged(element.getLdn(), element.getAttributes(), element.getDiff());
				}
				break;
			}
		}
	}

	/**
	 * This method specifies that the subscription should be deleted and will
	 * break the infinite loop.
	 */
	public void stopSubscription() {
		deleted = true;
	}
}
