package se.elnolia.cello.moframework.csnotifications;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.BlockingQueue;

/**
 * TopologyAndAVCSubscription contains subscription and filter information for a
 * specific subscriber. Also contains a queue with pending notifications and the
 * thread connected to the subscriber.
 * 
 */
public class TopologyAndAVCSubscription {
	/**
	 * This is the capacity of each subscriber's queue. When an enqueue is refused, all pending
	 * notifications are dropped.
	 */
	private final static int DEFAULT_QUEUE_SIZE = 1000;

	private BlockingQueue notificationQueue;
	private CSNotificationSubscriber subscriber;
	private SubscriptionFilter filter;
	private TopologyAndAVCDistributor consumer;

	/**
	 * Constructor
	 * 
	 * @param subscriber
	 *            An instance of a subscriber
	 */
	TopologyAndAVCSubscription(CSNotificationSubscriber subscriber) {
		this.subscriber = subscriber;
		notificationQueue = new BlockingQueue(DEFAULT_QUEUE_SIZE);
		// The thread is started here, before register sets any filter. Filtering is applied only
		// when elements are enqueued.
		consumer = new TopologyAndAVCDistributor(this, subscriber);
		consumer.start();
	}

	public CSNotificationSubscriber getSubscriber() {
		return subscriber;
	}

	/**
	 * This method takes the information about the change that has occurred and
	 * sends it to the subscriber if allowed by the filter setting.
	 * 
	 * @param element
	 *            The NotificationElement that contains information about a MO
	 *            change that is to be notified
	 */
	public void avcTopologyChange(NotificationElement element) {
		// Filtering happens before enqueue, so changes that are filtered out never reach the queue
		// or count toward its capacity.
		if (isSubscribed(element)) {
			try {
				// enqueue returns false when the queue is full. The element is then lost together
				// with everything already pending.
				if (!notificationQueue.enqueue(element)) {
					handleQueueFull();
				}
			} catch (BlockingQueue.ClosedException e) {
				MessageLog.trace(5, getClass(),
						"Failed to add element to notification queue. " + e);
			}
		}
	}

	/**
	 * This method is used to check if the notification is allowed. This in
	 * accordance with the subscription filter settings.
	 * 
	 * @param element
	 *            The NotificationElement that contains information about a MO
	 *            change that is to be notified
	 * @return boolean true if the notification is allowed otherwise false.
	 */
	public boolean isSubscribed(NotificationElement element) {
		boolean matches = false;
		// No filter, or an empty type list, matches everything. Otherwise the element's MO type
		// must equal one listed type exactly.
		if (filter == null || (filter.getMoTypes().length == 0)) {
			matches = true;
		} else {
			for (int i = 0; i < filter.getMoTypes().length; i++) {
				if (filter.getMoTypes()[i].equals(element.getMoType())) {
					matches = true;
					break;
				}
			}
		}
		if (filter == null) {
			MessageLog.trace(5, getClass(), "Filter is: null, matches = " + matches);
		} else {
			MessageLog.trace(5, getClass(), "Filter is: " + filter.toString()
					+ ", matches = " + matches);
		}
		return matches;
	}

	/**
	 * This method is used to set a filter for the NotificationElement to be
	 * sent.
	 * 
	 * @param filter
	 *            an SubscriptionFilter instance
	 */
	public void setFilter(SubscriptionFilter filter) {
		this.filter = filter;
	}

	/**
	 * This method is used by TopologyAndAVCDistributor to get the changes of
	 * this subscription that are allowed by the filter.
	 * 
	 * @return NotificationElement returns the first element of the notification
	 *         queue, or blocks until it is available.
	 * @throws BlockingQueue.ClosedException
	 *             if the queue has been closed
	 */
	NotificationElement dequeue() throws BlockingQueue.ClosedException {
		NotificationElement result;
		// This uses the same queue monitor that handleQueueFull holds while clearing.
		synchronized (notificationQueue) {
			result = (NotificationElement) notificationQueue.dequeue();
		}
		return result;
	}

	/**
	 * This method is used to terminate a TopologyAndAVCSubscription and related
	 * TopologyAndAVCDistributor.
	 */
	void stopSubscription() {
		// The stop flag is set first, then the queue is closed. After this, avcTopologyChange only
		// logs the resulting ClosedException.
		consumer.stopSubscription();
		notificationQueue.close();
	}

	/**
	 * This method is used to clear the notification queue if too many
	 * notifications are received. In such a case all the pending notifications
	 * are lost and the subscriber is notified by the queueOverflow method.
	 * 
	 * @throws BlockingQueue.ClosedException
	 *             if the queue has been closed
	 */
	private void handleQueueFull() throws BlockingQueue.ClosedException {
		MessageLog.trace(5, getClass(), "handleQueueFull()");
		synchronized (notificationQueue) {
			// queueOverflow runs on the thread that enqueued, not on the distributor thread, and
			// the queue lock is held while it runs. The cast holds because register only accepts
			// TopologyAndAVCSubscriber.
			notificationQueue.clear();
			((TopologyAndAVCSubscriber) subscriber).queueOverflow();
		}
	}

	/**
	 * Returns the filter value.
	 * 
	 * @return SubscriptionFilter the filter value
	 */
	public SubscriptionFilter getFilter() {
		return filter;
	}
}
