/*
 * Declares three operations added on top of the base notification IRP operations: attaching a push
 * consumer with a Filter and returning a subscription id, reading a subscription's status back,
 * and replacing a subscription's filter. Each may throw its own failure exception carrying a
 * reason, plus InvalidParameter. get_subscription_status_ext returns a String array and reports
 * the filter, state and category mask through holder out parameters.
 */
package RendaVo;

import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHolder;

/**
 * Implementers also take on every base operation through the inherited operations interface.
 */
public interface NotificationIRPExtensionOperations  extends org.mellatro.NotificationIRPSystem._NotificationIRPOperationsOperations
{

  /**
   * Version identifier of the Notification IRP extension
   */
  static final String NOTIFICATION_IRP_EXTENSION_VERSION_1_1 = "1nx1";	

  /**
	 * Extension to attach operation
	 */
	String attach_push_ext(org.omg.CORBA.Object consumerReference, 
			int supportedNotificationCategoriesMask, 
			String[] supportedExtraProblemTypes, 
			Filter filter)
	throws AttachPushExt, org.mellatro.NotificationIRPSystem.AlreadySubscribed, 
			org.mellatro.NotificationIRPSystem.AtLeastOneNotificationCategoryNotSupported, 
			org.mellatro.NotificationIRPSystem.InvalidParameter;
	

	
	/**
	 * Corresponding get status operation.
	 */
	String[] get_subscription_status_ext(String subscriptionId, FilterHolder filter, 
			SubscriptionStateHolder subscriptionState, 
			org.omg.CORBA.IntHolder supportedNotificationCategoriesMask)
	throws GetSubscriptionStatusExt, org.mellatro.NotificationIRPSystem.InvalidParameter;
	

	
	/**
	 * Changes the filter of an existing subscription.
	 */
	void change_subscription_filter_ext(String subscriptionId, 
			Filter filter) 
	throws ChangeSubscriptionFilterExt,
			org.mellatro.NotificationIRPSystem.InvalidParameter;
} // interface NotificationIRPExtensionOperations
