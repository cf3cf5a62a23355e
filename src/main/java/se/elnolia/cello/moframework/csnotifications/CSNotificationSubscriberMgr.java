package se.elnolia.cello.moframework.csnotifications;

import java.util.List;

/**
 * The CSNotificationSubscriberManager manages subscriptions on different types
 * of change notifications from the CS.
 */
public interface CSNotificationSubscriberMgr {

	/**
	 * This method is used to subscribe to other notifications then changes in
	 * topology and attribute value changes, e.g. changes in mibPrefix values.
	 * 
	 * @param subscriber
	 *            A CSNotificationSubscriber to be registered.
	 */
	public void register(CSNotificationSubscriber subscriber);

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
	public void register(TopologyAndAVCSubscriber subscriber, SubscriptionFilter filter);

	/**
	 * This method is used to deregister CSNotificationSubscribers.
	 * 
	 * @param subscriber
	 *            A CSNotificationSubscriber to be deregistered.
	 */
	public void deregister(CSNotificationSubscriber subscriber);

	/**
	 * This method returns a list of all the MibPrefixChangedSubscriber that are
	 * registered.
	 * 
	 * @return List a list of all the MibPrefixChangedSubscriber that are
	 *         registered.
	 */
	public List getMibPrefixSubscribers();

	/**
	 * This method returns a list of all the TopologyAndAVCSubscription that are
	 * registered.
	 * 
	 * @return List a list of all the TopologyAndAVCSubscription that are
	 *         registered.
	 */
	public List getTopologyAndAVCChangeSubscribers();

	/**
	 * This method returns a list of all the OrbRestartSubscriber that are
	 * registered.
	 * 
	 * @return List a list of all the OrbRestartSubscriber that are registered.
	 */
	public List getOrbRestartSubscribers();
}
