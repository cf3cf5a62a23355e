/*
 * Receives named remote requests for a notification subscription interface, unmarshals their
 * arguments, calls the matching abstract operation and marshals the reply. The static table maps
 * each of the twelve operation names to an index that _invoke switches on, and subclasses supply
 * the operations through NotificationIRPExtensionOperations. Every case follows the same order:
 * read the in-arguments from the request stream, create a normal reply, call the operation, then
 * write the result and any holder out-values. If the operation throws a listed user exception, the
 * reply is replaced with an exception reply. _this narrows the servant's activated reference, and
 * _all_interfaces reports the repository ids held in ids.
 */
package RendaVo;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPullSupplierHelper;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPullSupplierHolder;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHelper;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHolder;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.mellatro.CommonIRPConstDefs.VersionNumberSetHelper;
import org.mellatro.NotificationIRPConstDefs.EventTypesSetHelper;
import org.mellatro.NotificationIRPConstDefs.EventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHelper;
import org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.NotificationCategorySetHelper;
import org.mellatro.NotificationIRPConstDefs.SubscriptionIdSetHelper;
import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHelper;
import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHolder;
import org.mellatro.NotificationIRPSystem.AlreadySubscribed;
import org.mellatro.NotificationIRPSystem.AlreadySubscribedHelper;
import org.mellatro.NotificationIRPSystem.AtLeastOneNotificationCategoryNotSupported;
import org.mellatro.NotificationIRPSystem.AtLeastOneNotificationCategoryNotSupportedHelper;
import org.mellatro.NotificationIRPSystem.Attach;
import org.mellatro.NotificationIRPSystem.AttachHelper;
import org.mellatro.NotificationIRPSystem.ChangeSubscriptionFilter;
import org.mellatro.NotificationIRPSystem.ChangeSubscriptionFilterHelper;
import org.mellatro.NotificationIRPSystem.DetachException;
import org.mellatro.NotificationIRPSystem.DetachExceptionHelper;
import org.mellatro.NotificationIRPSystem.GetNotificationCategories;
import org.mellatro.NotificationIRPSystem.GetNotificationCategoriesHelper;
import org.mellatro.NotificationIRPSystem.GetNotificationIRPVersion;
import org.mellatro.NotificationIRPSystem.GetNotificationIRPVersionHelper;
import org.mellatro.NotificationIRPSystem.GetSubscriptionIds;
import org.mellatro.NotificationIRPSystem.GetSubscriptionIdsHelper;
import org.mellatro.NotificationIRPSystem.GetSubscriptionStatus;
import org.mellatro.NotificationIRPSystem.GetSubscriptionStatusHelper;
import org.mellatro.NotificationIRPSystem.InvalidParameter;
import org.mellatro.NotificationIRPSystem.InvalidParameterHelper;
import org.mellatro.NotificationIRPSystem.OperationNotSupported;
import org.mellatro.NotificationIRPSystem.OperationNotSupportedHelper;
import org.mellatro.NotificationIRPSystem.ParameterNotSupported;
import org.mellatro.NotificationIRPSystem.ParameterNotSupportedHelper;

public abstract class NotificationIRPExtensionPOA
    extends Servant
    implements InvokeHandler, NotificationIRPExtensionOperations
{
    /** Maps operation names to their dispatch index in _invoke. */
    private static final HashMap m_opsHash = new HashMap();

    /**
     * Repository ids this servant claims, returned unchanged by _all_interfaces for every object.
     */
    private String[] ids = {
        "IDL:RendaVo/NotificationIRPExtension:1.0",
        "IDL:3gppsa5.org/NotificationIRPSystem/NotificationIRPOperations:1.0"
    };

    static
    {
        // Indices need not follow any order, but each must match a case label in _invoke. An entry
        // here without a matching case makes the switch do nothing, so _invoke returns a null
        // reply.
        m_opsHash.put("change_subscription_filter_ext", new Integer(0));
        m_opsHash.put("get_notification_categories", new Integer(1));
        m_opsHash.put("get_subscription_ids", new Integer(2));
        m_opsHash.put("change_subscription_filter", new Integer(3));
        m_opsHash.put("attach_pull", new Integer(4));
        m_opsHash.put("attach_push_b", new Integer(5));
        m_opsHash.put("get_notification_IRP_version", new Integer(6));
        m_opsHash.put("attach_push", new Integer(7));
        m_opsHash.put("get_subscription_status_ext", new Integer(8));
        m_opsHash.put("detach", new Integer(9));
        m_opsHash.put("attach_push_ext", new Integer(10));
        m_opsHash.put("get_subscription_status", new Integer(11));
    }

    /**
     * Gets the reference for this servant through _this_object and narrows it to the typed
     * interface. When narrowing yields a different object than the one obtained, the untyped
     * reference's delegate is cleared. The null test keeps the cast and reset off a missing
     * reference.
     */
    public NotificationIRPExtension _this()
    {
        org.omg.CORBA.Object        object = _this_object();
        NotificationIRPExtension    that   = NotificationIRPExtensionHelper.narrow(object);

        if ((object != null) && (object != that))
        {
            ((ObjectImpl) object)._set_delegate(null);
        }

        return that;
    }

    /**
     * Works the same as _this(), except that _this_object(orb) ties the servant to the ORB the
     * caller supplies.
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

    /**
     * Unmarshals the request arguments, dispatches to the named operation
     * and marshals either the reply or the raised user exception.
     */
    public OutputStream _invoke(String operationName, InputStream in, ResponseHandler handler)
            throws SystemException
    {
        // Stays null only if the switch matches no case; every case assigns it through createReply
        // or createExceptionReply before breaking.
        OutputStream        out         = null;
        // A missing key yields null, including a null operationName, since HashMap accepts a null
        // lookup; for example "attach_pull" yields 4 and selects the case that reads four
        // arguments.
        Integer             operation   = (Integer) m_opsHash.get(operationName);

        if (null == operation)
        {
            // Sends a system exception to the caller instead of a reply; an unknown name such as
            // "detach_all" produces the message "detach_all not found".
            throw new BAD_OPERATION(operationName + " not found");
        }

        switch (operation.intValue())
        {
            case 0 :
            {

                try
                {
                    // Arguments must be read in exactly the order the caller wrote them; reading
                    // the Filter before the string would misparse the stream.
                    String arg1_in = in.read_string();
                    Filter arg2_in = FilterHelper.read(in);

                    // The normal reply is created before the call so the result and out-values can
                    // be written to it afterward; a caught user exception reassigns out to a fresh
                    // exception reply.
                    out = handler.createReply();
                    change_subscription_filter_ext(arg1_in, arg2_in);
                }
                catch (ChangeSubscriptionFilterExt ex)
                {
                    // Only the user exceptions declared for the operation are caught; any other
                    // exception, system exceptions included, leaves _invoke and is left to its
                    // caller.
                    out = handler.createExceptionReply();
                    ChangeSubscriptionFilterExtHelper.write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 1 :
            {

                try
                {
                    // Holders start with default values and are handed to the operation, and
                    // whatever value they hold after the call is what gets marshaled.
                    EventTypesSetHolder arg1_out = new EventTypesSetHolder();
                    ExtendedEventTypesSetHolder arg2_out = new ExtendedEventTypesSetHolder();

                    out = handler.createReply();

                    String[] ___result =
                        get_notification_categories(arg1_out, arg2_out);

                    // The reply layout is the return value first, then the out-parameters in
                    // declaration order; the caller must unmarshal in that same sequence.
                    NotificationCategorySetHelper.write(out, ___result);
                    EventTypesSetHelper.write(out, arg1_out.value);
                    ExtendedEventTypesSetHelper.write(out, arg2_out.value);
                }
                catch (OperationNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    OperationNotSupportedHelper.write(out, ex);
                }
                catch (GetNotificationCategories ex)
                {
                    out = handler.createExceptionReply();
                    GetNotificationCategoriesHelper.write(out, ex);
                }

                break;
            }

            case 2 :
            {

                try
                {
                    // This operation identifies the subscriber by an object reference rather than
                    // by a subscription id.
                    org.omg.CORBA.Object arg1_in = in.read_Object();

                    out = handler.createReply();

                    String[] ___result2 = get_subscription_ids(arg1_in);

                    SubscriptionIdSetHelper.write(out, ___result2);
                }
                catch (OperationNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    OperationNotSupportedHelper.write(out, ex);
                }
                catch (GetSubscriptionIds ex)
                {
                    out = handler.createExceptionReply();
                    GetSubscriptionIdsHelper.write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 3 :
            {

                try
                {
                    String arg1_in = in.read_string();
                    String arg2_in = in.read_string();

                    out = handler.createReply();
                    change_subscription_filter(arg1_in, arg2_in);
                }
                catch (OperationNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    OperationNotSupportedHelper.write(out, ex);
                }
                catch (ChangeSubscriptionFilter ex)
                {
                    out = handler.createExceptionReply();
                    ChangeSubscriptionFilterHelper.write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 4 :
            {

                try
                {
                    org.omg.CORBA.Object arg1_in = in.read_Object();
                    // An IDL long is 32 bits and maps to a Java int, hence read_long rather than
                    // read_longlong.
                    int arg2_in = in.read_long();
                    String[] arg3_in = NotificationCategorySetHelper.read(in);
                    String arg4_in = in.read_string();
                    // The pull proxy comes back through this holder and is written after the
                    // returned subscription id string.
                    SequenceProxyPullSupplierHolder arg5_out =
                        new SequenceProxyPullSupplierHolder();

                    out = handler.createReply();

                    String ___result3 =
                        attach_pull(arg1_in, arg2_in, arg3_in, arg4_in, arg5_out);

                    out.write_string(___result3);
                    SequenceProxyPullSupplierHelper.write(out, arg5_out.value);
                }
                catch (OperationNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    OperationNotSupportedHelper.write(out, ex);
                }
                catch (AlreadySubscribed ex)
                {
                    out = handler.createExceptionReply();
                    AlreadySubscribedHelper.write(out, ex);
                }
                catch (ParameterNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    ParameterNotSupportedHelper.write(out, ex);
                }
                catch (Attach ex)
                {
                    out = handler.createExceptionReply();
                    AttachHelper.write(out, ex);
                }
                catch (AtLeastOneNotificationCategoryNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    AtLeastOneNotificationCategoryNotSupportedHelper
                        .write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 5 :
            {

                try
                {
                    // Uses the same argument layout and exception list as attach_pull, but its
                    // out-value is a push supplier proxy.
                    org.omg.CORBA.Object arg1_in = in.read_Object();
                    int arg2_in = in.read_long();
                    String[] arg3_in = NotificationCategorySetHelper.read(in);
                    String arg4_in = in.read_string();
                    SequenceProxyPushSupplierHolder arg5_out =
                        new SequenceProxyPushSupplierHolder();

                    out = handler.createReply();

                    String ___result4 =
                        attach_push_b(arg1_in, arg2_in, arg3_in, arg4_in, arg5_out);

                    out.write_string(___result4);
                    SequenceProxyPushSupplierHelper.write(out, arg5_out.value);
                }
                catch (OperationNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    OperationNotSupportedHelper.write(out, ex);
                }
                catch (AlreadySubscribed ex)
                {
                    out = handler.createExceptionReply();
                    AlreadySubscribedHelper.write(out, ex);
                }
                catch (ParameterNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    ParameterNotSupportedHelper.write(out, ex);
                }
                catch (Attach ex)
                {
                    out = handler.createExceptionReply();
                    AttachHelper.write(out, ex);
                }
                catch (AtLeastOneNotificationCategoryNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    AtLeastOneNotificationCategoryNotSupportedHelper
                        .write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 6 :
            {

                try
                {
                    // There are no arguments to read, so the reply is created straight away.
                    out = handler.createReply();

                    String[] ___result5 = get_notification_IRP_version();

                    VersionNumberSetHelper.write(out, ___result5);
                }
                catch (GetNotificationIRPVersion ex)
                {
                    out = handler.createExceptionReply();
                    GetNotificationIRPVersionHelper.write(out, ex);
                }

                break;
            }

            case 7 :
            {

                try
                {
                    // Unlike attach_pull and attach_push_b, there is no proxy holder here, and
                    // OperationNotSupported is not among the declared exceptions, so the reply
                    // carries only the subscription id.
                    org.omg.CORBA.Object arg1_in = in.read_Object();
                    int arg2_in = in.read_long();
                    String[] arg3_in = NotificationCategorySetHelper.read(in);
                    String arg4_in = in.read_string();

                    out = handler.createReply();

                    String ___result6 =
                        attach_push(arg1_in, arg2_in, arg3_in, arg4_in);

                    out.write_string(___result6);
                }
                catch (AlreadySubscribed ex)
                {
                    out = handler.createExceptionReply();
                    AlreadySubscribedHelper.write(out, ex);
                }
                catch (ParameterNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    ParameterNotSupportedHelper.write(out, ex);
                }
                catch (Attach ex)
                {
                    out = handler.createExceptionReply();
                    AttachHelper.write(out, ex);
                }
                catch (AtLeastOneNotificationCategoryNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    AtLeastOneNotificationCategoryNotSupportedHelper
                        .write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 8 :
            {

                try
                {
                    // The extended status returns the filter as a structured Filter through
                    // FilterHolder, while get_subscription_status in case 11 returns it as a plain
                    // string.
                    String arg1_in = in.read_string();
                    FilterHolder filter = new FilterHolder();
                    SubscriptionStateHolder state = new SubscriptionStateHolder();
                    IntHolder totalFilters = new IntHolder();

                    out = handler.createReply();

                    String[] ___result7 =
                        get_subscription_status_ext(arg1_in, filter, state,
                            totalFilters);

                    NotificationCategorySetHelper.write(out, ___result7);
                    FilterHelper.write(out, filter.value);
                    SubscriptionStateHelper.write(out, state.value);
                    // Written last as a 32-bit long; if the operation never sets the IntHolder,
                    // its default 0 is sent.
                    out.write_long(totalFilters.value);
                }
                catch (GetSubscriptionStatusExt ex)
                {
                    out = handler.createExceptionReply();
                    GetSubscriptionStatusExtHelper.write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 9 :
            {

                try
                {
                    // Both the client reference and the subscription id are read before the reply
                    // is created; detach has no result, so a normal reply carries no body.
                    org.omg.CORBA.Object arg1_in = in.read_Object();
                    String arg2_in = in.read_string();

                    out = handler.createReply();
                    detach(arg1_in, arg2_in);
                }
                catch (DetachException ex)
                {
                    out = handler.createExceptionReply();
                    DetachExceptionHelper.write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 10 :
            {

                try
                {
                    org.omg.CORBA.Object arg1_in = in.read_Object();
                    int arg2_in = in.read_long();
                    String[] arg3_in = NotificationCategorySetHelper.read(in);
                    // Takes a structured Filter in place of attach_push's filter string and, like
                    // attach_push, returns no proxy.
                    Filter arg4_in = FilterHelper.read(in);

                    out = handler.createReply();

                    String ___result8 =
                        attach_push_ext(arg1_in, arg2_in, arg3_in, arg4_in);

                    out.write_string(___result8);
                }
                catch (AttachPushExt ex)
                {
                    // AttachPushExt stands in for the Attach and ParameterNotSupported exceptions
                    // that attach_push declares.
                    out = handler.createExceptionReply();
                    AttachPushExtHelper.write(out, ex);
                }
                catch (AlreadySubscribed ex)
                {
                    out = handler.createExceptionReply();
                    AlreadySubscribedHelper.write(out, ex);
                }
                catch (AtLeastOneNotificationCategoryNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    AtLeastOneNotificationCategoryNotSupportedHelper
                        .write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }

            case 11 :
            {

                try
                {
                    String arg1_in = in.read_string();
                    // The filter comes back as a string through StringHolder, and its value is
                    // null until the operation sets it.
                    StringHolder filter = new StringHolder();
                    SubscriptionStateHolder state = new SubscriptionStateHolder();
                    IntHolder totalFilters = new IntHolder();

                    out = handler.createReply();

                    String[] ___result9 =
                        get_subscription_status(arg1_in, filter, state,
                            totalFilters);

                    NotificationCategorySetHelper.write(out, ___result9);
                    out.write_string(filter.value);
                    SubscriptionStateHelper.write(out, state.value);
                    out.write_long(totalFilters.value);
                }
                catch (OperationNotSupported ex)
                {
                    out = handler.createExceptionReply();
                    OperationNotSupportedHelper.write(out, ex);
                }
                catch (GetSubscriptionStatus ex)
                {
                    out = handler.createExceptionReply();
                    GetSubscriptionStatusHelper.write(out, ex);
                }
                catch (InvalidParameter ex)
                {
                    out = handler.createExceptionReply();
                    InvalidParameterHelper.write(out, ex);
                }

                break;
            }
        }

        // The ORB sends this stream as the reply; it is null only when the operation index has no
        // matching case.
        return out;
    }

    /**
     * Ignores poa and objectId and returns the same ids array instance for every object, without
     * copying it.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids;
    }
}
