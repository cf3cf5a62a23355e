package se.elnolia.cello.moframework.csnotifications;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * The CSNotificationSubscriberManager manages subscriptions on different types
 * of change notifications from the CS.
 */
public class CSNotificationSubscriberMgrImpl implements CSNotificationSubscriberMgr {
	private List mibPrefixSubscribers;

	private List orbRestartSubscribers;

	private List topologyAndAVCChangeSubscribers;

	/**
	 * Constructor, used by CSNotificationSubscriberMgrFactory.
	 */
	protected CSNotificationSubscriberMgrImpl() {
		// These are plain ArrayLists, so every access to them goes through the synchronized
		// methods of this object.
		mibPrefixSubscribers = new ArrayList();
		orbRestartSubscribers = new ArrayList();
		topologyAndAVCChangeSubscribers = new ArrayList();
	}

	/**
	 * This method is used to subscribe to other notifications then changes in
	 * topology and attribute value changes, e.g. changes in mibPrefix values.
	 * 
	 * @param subscriber
	 *            A CSNotificationSubscriber to be registered.
	 */
	public synchronized void register(CSNotificationSubscriber subscriber) {
		// Both checks run, so a subscriber that implements both interfaces is added to both lists,
		// each time with its own wrapper. A subscriber implementing neither is ignored without any
		// error.
		if (subscriber instanceof MibPrefixChangedSubscriber) {
			MessageLog.trace(5, getClass(), "register MibPrefixChangedSubscriber");
			// Duplicates are not checked, so registering the same subscriber twice leaves two
			// wrappers in the list.
			mibPrefixSubscribers.add(new CSMosiSubscriber(subscriber));
		}
		if (subscriber instanceof OrbRestartSubscriber) {
			MessageLog.trace(5, getClass(), "register OrbRestartSubscriber");
			orbRestartSubscribers.add(new CSMosiSubscriber(subscriber));
		}
	}

	/**
	 * This method is used to subscribe to topology and attribute value changes
	 * (AVC), with optional filtering on MO type.
	 * 
	 * @param subscriber
	 *            A TopologyAndAVCSubscriber to be registered.
	 * @param filter
	 *            The SubscriptionFilter used to send the change notifications
	 *            only for specific MO types. If the filter is set to null, all
	 *            change notifications are sent.
	 */
	public synchronized void register(TopologyAndAVCSubscriber subscriber, SubscriptionFilter filter) {
		MessageLog.trace(5, getClass(), "register TopologyAndAVCSubscriber");
		// Constructing the subscription starts its distributor thread, so each registration gets
		// its own thread and queue.
		TopologyAndAVCSubscription sub = new TopologyAndAVCSubscription(subscriber);
		// With a null filter every notification is accepted.
		if (filter != null) {
			sub.setFilter(filter);
			MessageLog.trace(5, getClass(), "Subscription filter: " + filter.toString());
		}
		topologyAndAVCChangeSubscribers.add(sub);
	}

	/**
	 * This method is used to deregister CSNotificationSubscribers.
	 * 
	 * @param subscriber
	 *            A CSNotificationSubscriber to be deregistered.
	 */
	public synchronized void deregister(CSNotificationSubscriber subscriber) {
		if (subscriber instanceof MibPrefixChangedSubscriber) {
			for (int i = 0; i < mibPrefixSubscribers.size(); i++) {
				CSMosiSubscriber subscription = (CSMosiSubscriber) mibPrefixSubscribers.get(i);
				// Subscribers are matched by identity (==), not by equals.
				if (subscription.getSubscriber() == subscriber) {
					MessageLog.trace(5, getClass(), "deregister MibPrefixChangedSubscriber");
					mibPrefixSubscribers.remove(i);
				}
			}
		}

		if (subscriber instanceof OrbRestartSubscriber) {
			for (int i = 0; i < orbRestartSubscribers.size(); i++) {
				CSMosiSubscriber subscription = (CSMosiSubscriber) orbRestartSubscribers.get(i);
				if (subscription.getSubscriber() == subscriber) {
					MessageLog.trace(5, getClass(), "deregister OrbRestartSubscriber");
					orbRestartSubscribers.remove(i);
				}
			}
		}

		if (subscriber instanceof TopologyAndAVCSubscriber) {
			for (int i = 0; i < topologyAndAVCChangeSubscribers.size(); i++) {
				TopologyAndAVCSubscription subscription = (TopologyAndAVCSubscription) topologyAndAVCChangeSubscribers
						.get(i);
				if (subscription.getSubscriber() == subscriber) {
					MessageLog.trace(5, getClass(), "deregister TopologyAndAVCSubscriber");
					((TopologyAndAVCSubscription) topologyAndAVCChangeSubscribers.get(i)).stopSubscription();
					topologyAndAVCChangeSubscribers.remove(i);
				}
			}
		}
	}

	/**
	 * This method returns a list of all the MibPrefixChangedSubscriber that are
	 * registered.
	 * 
	 * @return List a list of all the MibPrefixChangedSubscriber that are
	 *         registered.
	 */
	public synchronized List getMibPrefixSubscribers() {
		// A copy is returned so callers can iterate while others register or deregister.
		return new ArrayList(mibPrefixSubscribers);
	}

	/**
	 * This method returns a list of all the OrbRestartSubscriber that are
	 * registered.
	 * 
	 * @return List a list of all the OrbRestartSubscriber that are registered.
	 */
	public synchronized List getOrbRestartSubscribers() {
		return new ArrayList(orbRestartSubscribers);
	}

	/**
	 * This method returns a list of all the TopologyAndAVCSubscription that are
	 * registered.
	 * 
	 * @return List a list of all the TopologyAndAVCSubscription that are
	 *         registered.
	 */
	public synchronized List getTopologyAndAVCChangeSubscribers() {
		return new ArrayList(topologyAndAVCChangeSubscribers);
	}
}
