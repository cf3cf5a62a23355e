/*
 * Implements each operation of the extension interface by forwarding it unchanged to a delegate
 * NotificationIRPExtensionOperations object, so the implementation need not extend the servant
 * base class. Requests reach this class through the inherited _invoke, which calls these
 * overrides. Each override passes its arguments and holders straight through, so the values the
 * delegate stores in a holder are the ones _invoke marshals back. The delegate and an optional POA
 * are set at construction, the delegate can be swapped later, and exceptions from the delegate
 * propagate untouched.
 */
package RendaVo;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPullSupplierHolder;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHolder;
import org.omg.PortableServer.POA;
import org.mellatro.NotificationIRPConstDefs.EventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHolder;
import org.mellatro.NotificationIRPSystem.AlreadySubscribed;
import org.mellatro.NotificationIRPSystem.AtLeastOneNotificationCategoryNotSupported;
import org.mellatro.NotificationIRPSystem.Attach;
import org.mellatro.NotificationIRPSystem.ChangeSubscriptionFilter;
import org.mellatro.NotificationIRPSystem.DetachException;
import org.mellatro.NotificationIRPSystem.GetNotificationCategories;
import org.mellatro.NotificationIRPSystem.GetNotificationIRPVersion;
import org.mellatro.NotificationIRPSystem.GetSubscriptionIds;
import org.mellatro.NotificationIRPSystem.GetSubscriptionStatus;
import org.mellatro.NotificationIRPSystem.InvalidParameter;
import org.mellatro.NotificationIRPSystem.OperationNotSupported;
import org.mellatro.NotificationIRPSystem.ParameterNotSupported;

/**
 * Tie servant that forwards every operation to a delegate implementation.
 */
public class NotificationIRPExtensionPOATie
    extends NotificationIRPExtensionPOA
{
    /**
     * Target of every forwarded call. It must be non-null before any request arrives, since each
     * operation dereferences it without a check and would throw NullPointerException.
     */
    private NotificationIRPExtensionOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, in which case _default_POA falls back
     * to the inherited default.
     */
    private POA _poa;

    /**
     * No POA is given here, so activation relies on whatever super._default_POA() returns.
     */
    public NotificationIRPExtensionPOATie(NotificationIRPExtensionOperations delegate)
    {
        _delegate = delegate;
    }

    public NotificationIRPExtensionPOATie(NotificationIRPExtensionOperations delegate,
            POA poa)
    {
        _delegate = delegate;
        _poa      = poa;
    }

    /**
     * Behaves exactly like the inherited _this: it narrows the reference from _this_object and
     * clears the untyped reference's delegate when narrowing returns a different object.
     */
    public NotificationIRPExtension _this()
    {
        org.omg.CORBA.Object        object = _this_object();
        NotificationIRPExtension   that   = NotificationIRPExtensionHelper.narrow(object);

        if ((object != null) && (object != that))
        {
            ((ObjectImpl) object)._set_delegate(null);
        }

        return that;
    }

    /**
     * Same as _this(), but it ties the servant to the supplied ORB through _this_object(orb).
     */
    public NotificationIRPExtension _this(ORB orb)
    {
        org.omg.CORBA.Object        object = _this_object(orb);
        NotificationIRPExtension   that   = NotificationIRPExtensionHelper.narrow(object);

        if ((object != null) && (object != that))
        {
            ((ObjectImpl) object)._set_delegate(null);
        }

        return that;
    }

    public NotificationIRPExtensionOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replacing the delegate redirects every later call; only the field changes, and the servant's
     * reference is not touched.
     */
    public void _delegate(NotificationIRPExtensionOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Returns the POA given to the two-argument constructor. For example, a Tie built with only a
     * delegate has a null _poa here and gets the superclass default.
     */
    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    public void change_subscription_filter_ext(String CelloId,
            Filter Filter)
            throws ChangeSubscriptionFilterExt, InvalidParameter
    {
        // Forwarded without validation; a ChangeSubscriptionFilterExt or InvalidParameter thrown
        // by the delegate reaches _invoke, which turns it into an exception reply.
        _delegate.change_subscription_filter_ext(CelloId, Filter);
    }

    public String[] get_notification_categories(EventTypesSetHolder Event_types_set,
            ExtendedEventTypesSetHolder Extended_event_types_set)
            throws OperationNotSupported, GetNotificationCategories
    {
        // The holders are the ones _invoke allocated, so whatever the delegate sets in them is
        // written into the reply right after this call returns.
        return _delegate.get_notification_categories(Event_types_set,
                Extended_event_types_set);
    }

    public String[] get_subscription_ids(org.omg.CORBA.Object Subscription)
            throws OperationNotSupported, GetSubscriptionIds, InvalidParameter
    {
        return _delegate.get_subscription_ids(Subscription);
    }

    public void change_subscription_filter(String Subscription_Id,
                                           String Filter)
            throws OperationNotSupported, ChangeSubscriptionFilter,
                   InvalidParameter
    {
        _delegate.change_subscription_filter(Subscription_Id, Filter);
    }

    public String attach_pull(org.omg.CORBA.Object Client, int Max_number_reports,
                              String[] Notification_categories, String Filter,
                              SequenceProxyPullSupplierHolder NotificationPullProxy)
            throws OperationNotSupported, AlreadySubscribed,
                   ParameterNotSupported, Attach,
                   AtLeastOneNotificationCategoryNotSupported,
                   InvalidParameter
    {
        // NotificationPullProxy is passed through as-is, so the proxy the delegate stores in it is
        // marshaled after the returned subscription id.
        return _delegate.attach_pull(Client, Max_number_reports,
                                     Notification_categories, Filter,
                                     NotificationPullProxy);
    }

    public String attach_push_b(org.omg.CORBA.Object Client,
                                int Max_number_reports,
                                String[] Notification_categories,
                                String Filter,
                                SequenceProxyPushSupplierHolder NotificationPushProxy)
            throws OperationNotSupported, AlreadySubscribed,
                   ParameterNotSupported, Attach,
                   AtLeastOneNotificationCategoryNotSupported,
                   InvalidParameter
    {
        return _delegate.attach_push_b(Client, Max_number_reports,
                                       Notification_categories, Filter,
                                       NotificationPushProxy);
    }

    public String[] get_notification_IRP_version()
            throws GetNotificationIRPVersion
    {
        return _delegate.get_notification_IRP_version();
    }

    public String attach_push(org.omg.CORBA.Object Client, int Max_number_reports,
                              String[] Notification_categories, String Filter)
            throws AlreadySubscribed, ParameterNotSupported, Attach,
                   AtLeastOneNotificationCategoryNotSupported,
                   InvalidParameter
    {
        // Unlike attach_pull and attach_push_b, this forwards no proxy holder and returns only the
        // subscription id.
        return _delegate.attach_push(Client, Max_number_reports,
                                     Notification_categories, Filter);
    }

    public String[] get_subscription_status_ext(String Subscription_id,
            FilterHolder Filter, SubscriptionStateHolder Subscription_state,
            IntHolder Total_number_filters)
            throws GetSubscriptionStatusExt, InvalidParameter
    {
        // Filter is a FilterHolder carrying a structured filter, unlike the StringHolder used by
        // get_subscription_status; all three holders are filled by the delegate.
        return _delegate.get_subscription_status_ext(Subscription_id, Filter,
                Subscription_state, Total_number_filters);
    }

    public void detach(org.omg.CORBA.Object Client, String Subscription_id)
            throws DetachException, InvalidParameter
    {
        _delegate.detach(Client, Subscription_id);
    }

    public String attach_push_ext(org.omg.CORBA.Object Client,
                                  int Max_number_reports,
                                  String[] Notification_categories,
                                  Filter Filter)
            throws AttachPushExt, AlreadySubscribed,
                   AtLeastOneNotificationCategoryNotSupported, InvalidParameter
    {
        return _delegate.attach_push_ext(Client, Max_number_reports,
                                         Notification_categories, Filter);
    }

    public String[] get_subscription_status(String Subscription_id,
                                            StringHolder Filter,
                                            SubscriptionStateHolder Subscription_state,
                                            IntHolder Total_number_filters)
            throws OperationNotSupported, GetSubscriptionStatus,
                   InvalidParameter
    {
        // The three holders come straight from _invoke; any holder the delegate leaves unset is
        // marshaled with its default value.
        return _delegate.get_subscription_status(Subscription_id, Filter,
                Subscription_state, Total_number_filters);
    }
}
