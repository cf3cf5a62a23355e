/*
 * Client-side proxy for a remote notification-subscription interface: each public method either
 * marshals its arguments into a request over the ORB or, when the target servant lives in the same
 * ORB, calls that servant directly. Every method runs the same loop: check _is_local(), then take
 * the remote path (_request, write in-arguments, _invoke, read the return value and then the
 * out-holders, close and release streams) or the colocated path (_servant_preinvoke, call the
 * servant cast to the operations type, report completion, _servant_postinvoke). Remote user
 * exceptions arrive as ApplicationException and are turned back into the declared Java exceptions
 * by matching their repository ID. A RemarshalException sends the loop round to build and send the
 * request again. The only state is the repository ID array and the operations class used to vet
 * colocated servants.
 */
package org.mellatro.NotificationIRPSystem;

import java.io.IOException;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPullSupplierHelper;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPullSupplierHolder;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHelper;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHolder;
import org.mellatro.CommonIRPConstDefs.VersionNumberSetHelper;
import org.mellatro.NotificationIRPConstDefs.EventTypesSetHelper;
import org.mellatro.NotificationIRPConstDefs.EventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHelper;
import org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.NotificationCategorySetHelper;
import org.mellatro.NotificationIRPConstDefs.SubscriptionIdSetHelper;
import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHelper;
import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHolder;

/**
 * Extends ObjectImpl so the ORB-supplied delegate handles request creation, invocation and
 * colocation checks; this class adds only the per-operation marshalling, result decoding and
 * exception mapping.
 */
public class __NotificationIRPOperationsStub extends ObjectImpl implements _NotificationIRPOperations {
    /**
     * Repository ID this proxy reports through _ids(); the exception IDs compared in the methods
     * below share its module prefix, so both are tied to the same IDL module path.
     */
    private String[] ids = {"IDL:3gppsa5.org/NotificationIRPSystem/NotificationIRPOperations:1.0"};
    /**
     * Expected servant type for colocated calls: each method passes this class to
     * _servant_preinvoke, and the later cast of _so.servant relies on the servant implementing it.
     */
    public static final Class _opsClass = _NotificationIRPOperationsOperations.class;

    /**
     * Returns the field array itself, holding the single repository ID this stub claims to
     * support.
     */
    @Override
    public String[] _ids() {
        return ids;
    }

    /**
     * Takes no in-arguments. The reply carries the category array as the return value followed by
     * two out-parameters, which are decoded into the caller's holders; for example, a reply
     * encoding three categories yields a length-3 _result, then eventTypesSet.value and
     * extendedEventTypesSet.value come from the next two values in the stream.
     */
    @Override
    public String[] get_notification_categories(EventTypesSetHolder eventTypesSet, ExtendedEventTypesSetHolder extendedEventTypesSet) throws OperationNotSupported, GetNotificationCategories {
        String[] _result;
        // The loop exists for retries: a RemarshalException leaves the try without reaching break
        // and the loop goes round again, and a null ServantObject makes the colocated branch
        // continue, so _is_local() is asked afresh on each pass.
        while (true) {
            // _is_local() is answered by the delegate and is true when the target servant runs in
            // this ORB; false means the call must be marshalled and sent.
            if (!_is_local()) {
                // Both streams start as null outside the try so the finally block can tell whether
                // a request stream was ever obtained and release whatever reply exists.
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    // The true argument requests a two-way call; the reply is needed both for the
                    // results and to learn of server-side exceptions.
                    _out = _request("get_notification_categories", true);
                    // _invoke sends the request and waits for the reply; a server user exception
                    // surfaces as ApplicationException and an ORB request to resend as
                    // RemarshalException, and in both cases no result reading happens.
                    _in = _invoke(_out);
                    // Read order must match wire order: return value first, then out-parameters in
                    // declaration order; swapping these lines would decode the wrong bytes into
                    // each value.
                    _result = NotificationCategorySetHelper.read(_in);
                    eventTypesSet.value = EventTypesSetHelper.read(_in);
                    // If this read fails, eventTypesSet has already been overwritten, so a caller
                    // can see one holder updated after an exception.
                    extendedEventTypesSet.value = ExtendedEventTypesSetHelper.read(_in);
                    // Leaves the loop only after every reply value is decoded; the outer finally
                    // still runs before control reaches the return after the loop.
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    // Reached for a user exception raised by the server. The repository ID selects
                    // which helper decodes the exception body; an ID not declared for this
                    // operation becomes a RuntimeException carrying that ID.
                    String _id = _ex.getId();
                    try {
                        // The helper consumes the exception members from the reply body and the
                        // resulting object is thrown as the declared checked exception.
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/GetNotificationCategories:1.0")) {
                            throw GetNotificationCategoriesHelper.read(_ex.getInputStream());
                        }
                        // Fallback for IDs outside this operation's throws list, so callers never
                        // receive an undeclared checked exception.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    // Runs on success, on retry and on any exception; _out stays null only if
                    // _request itself threw, so the check keeps close from being called on a
                    // missing stream.
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    // Reached with _in still null when _invoke threw before returning a reply.
                    _releaseReply(_in);
                }
            } else {
                // Colocated path: asks the delegate for the servant, passing _opsClass so that
                // only a servant of that type is handed back. A null result means the call cannot
                // be made in-process on this pass, and the loop starts over.
                ServantObject _so = _servant_preinvoke("get_notification_categories", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    // The cast is backed by the type given through _opsClass. Holders are passed
                    // through as they are, so the servant fills the caller's own holder objects
                    // and nothing is decoded.
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        _result = _self.get_notification_categories(eventTypesSet, extendedEventTypesSet);
                        // ServantObjectExt lets the ORB run its completion processing for an
                        // in-process call, such as interceptor points; a plain ServantObject skips
                        // this step.
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (OperationNotSupported _ex2) {
                        // Each declared exception, and any RuntimeException or Error, is reported
                        // as exceptional completion and then rethrown unchanged to the caller.
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (GetNotificationCategories _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (RuntimeException _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (Error _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } finally {
                        // Paired with every successful _servant_preinvoke above, whether the
                        // servant returned or threw.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only through the break at the end of the remote path, after _result and both
        // holders were set; the colocated path returns from inside the loop.
        return _result;
    }

    /**
     * Sends one object reference as the only in-argument and returns the subscription ID array;
     * three exception IDs are recognised here, including InvalidParameter.
     */
    @Override
    public String[] get_subscription_ids(org.omg.CORBA.Object filter) throws OperationNotSupported, GetSubscriptionIds, InvalidParameter {
        String[] _result;
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    _out = _request("get_subscription_ids", true);
                    // write_Object marshals an object reference; in-arguments go into the request
                    // stream after _request and before _invoke sends it.
                    _out.write_Object(filter);
                    _in = _invoke(_out);
                    // Single return value and no out-parameters, so nothing else is read from this
                    // reply.
                    _result = SubscriptionIdSetHelper.read(_in);
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    // Three IDs are mapped here; each branch throws, so the order of the
                    // comparisons does not change which exception the caller gets.
                    String _id = _ex.getId();
                    try {
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/GetSubscriptionIds:1.0")) {
                            throw GetSubscriptionIdsHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        // Any other ID ends as a RuntimeException, never as one of the three
                        // checked types.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            // Closes the exception body stream whichever branch above threw.
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    // A retry after RemarshalException also passes through here, so each pass
                    // closes its own request stream before the next _request builds a new one.
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    // Releases this pass's reply before the loop either exits or repeats.
                    _releaseReply(_in);
                }
            } else {
                // Colocated dispatch uses the same operation name string as the remote request on
                // the other path.
                ServantObject _so = _servant_preinvoke("get_subscription_ids", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // The filter reference is handed to the servant as the same Java object,
                        // with no marshalling by this stub.
                        _result = _self.get_subscription_ids(filter);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (OperationNotSupported _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (GetSubscriptionIds _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (InvalidParameter _ex4) {
                        // Each declared exception has its own catch only so it can be rethrown
                        // with its static type; all branches do the same reporting.
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (RuntimeException _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } catch (Error _ex6) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex6);
                        }
                        throw _ex6;
                    } finally {
                        // Ends the colocated call whatever the servant did.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only after the break, once _result has been decoded from the reply.
        return _result;
    }

    /**
     * Void operation taking two strings; the reply carries no values, but waiting for it is still
     * how server failures reach the caller as OperationNotSupported, ChangeSubscriptionFilter or
     * InvalidParameter.
     */
    @Override
    public void change_subscription_filter(String subId, String filter) throws OperationNotSupported, ChangeSubscriptionFilter, InvalidParameter {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    _out = _request("change_subscription_filter", true);
                    // subId is written before filter; the receiving side decodes by position, so
                    // the write order follows the parameter list.
                    _out.write_string(subId);
                    _out.write_string(filter);
                    // The reply stream is kept only so the finally block can release it; nothing
                    // is read from it.
                    _in = _invoke(_out);
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    // Same ID dispatch as above, mapping this operation's three declared
                    // exceptions.
                    String _id = _ex.getId();
                    try {
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/ChangeSubscriptionFilter:1.0")) {
                            throw ChangeSubscriptionFilterHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // Colocated path for the same operation name; a null ServantObject sends control
                // back to the top of the loop.
                ServantObject _so = _servant_preinvoke("change_subscription_filter", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // No return value; success is signalled only by the servant returning
                        // without throwing.
                        _self.change_subscription_filter(subId, filter);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                            // The branch with ServantObjectExt and the one without both return the
                            // same way; normalCompletion is the only difference.
                            return;
                        }
                        return;
                    } catch (OperationNotSupported _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (ChangeSubscriptionFilter _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (InvalidParameter _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (RuntimeException _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } catch (Error _ex6) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex6);
                        }
                        throw _ex6;
                    } finally {
                        // Closes the in-process call on every exit from the try block above.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Sends four in-arguments (receiver reference, category int, type array, filter string); the
     * reply holds a string result followed by a SequenceProxyPullSupplier reference written into
     * pull_supplier_ref. Six exception IDs are mapped back, as many as in attach_push_b.
     */
    @Override
    public String attach_pull(org.omg.CORBA.Object notification_receiver, int subscr_category, String[] notification_types, String initial_filter, SequenceProxyPullSupplierHolder pull_supplier_ref) throws OperationNotSupported, AlreadySubscribed, ParameterNotSupported, Attach, AtLeastOneNotificationCategoryNotSupported, InvalidParameter {
        String _result;
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    _out = _request("attach_pull", true);
                    _out.write_Object(notification_receiver);
                    // subscr_category is written as an IDL long, a 32-bit value, so any Java int
                    // passes unchanged; for example 7 goes out as a four-byte 7 in the stream's
                    // byte order.
                    _out.write_long(subscr_category);
                    // The notification_types array is written through the same category-set helper
                    // that decodes category arrays in replies.
                    NotificationCategorySetHelper.write(_out, notification_types);
                    // This stub does no checks on any argument; whatever the caller passes,
                    // including null, goes straight to the stream methods.
                    _out.write_string(initial_filter);
                    _in = _invoke(_out);
                    // The result string comes first in the reply, ahead of the out-parameter.
                    _result = _in.read_string();
                    // The holder is set only here, after the string decoded; if the remote call
                    // throws before this point the holder keeps its earlier value.
                    pull_supplier_ref.value = SequenceProxyPullSupplierHelper.read(_in);
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    try {
                        // Checked in the order of the throws clause; the first matching ID ends
                        // the block by throwing.
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/AlreadySubscribed:1.0")) {
                            throw AlreadySubscribedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/Attach:1.0")) {
                            throw AttachHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/AtLeastOneNotificationCategoryNotSupported:1.0")) {
                            throw AtLeastOneNotificationCategoryNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        // An ID outside the six listed becomes a RuntimeException.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    // Request stream cleanup for every exit from the remote attempt, including
                    // retries.
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // In-process variant of attach_pull, used only when the delegate returns a
                // matching servant.
                ServantObject _so = _servant_preinvoke("attach_pull", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // The servant receives the caller's pull_supplier_ref directly, so any
                        // value it stores there is visible to the caller without decoding.
                        _result = _self.attach_pull(notification_receiver, subscr_category, notification_types, initial_filter, pull_supplier_ref);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (OperationNotSupported _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (AlreadySubscribed _ex3) {
                        // Reports the failure before rethrowing; the same pattern repeats for all
                        // six declared exceptions and for RuntimeException and Error.
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (ParameterNotSupported _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (Attach _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } catch (AtLeastOneNotificationCategoryNotSupported _ex6) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex6);
                        }
                        throw _ex6;
                    } catch (InvalidParameter _ex7) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex7);
                        }
                        throw _ex7;
                    } catch (RuntimeException _ex8) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex8);
                        }
                        throw _ex8;
                    } catch (Error _ex9) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex9);
                        }
                        throw _ex9;
                    } finally {
                        // Runs after every outcome of the servant call, after the completion
                        // report.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only via the break after both the string and the supplier reference were read.
        return _result;
    }

    /**
     * Same in-arguments and exception set as attach_pull, but the operation name sent is
     * attach_push_b and the second reply value is decoded as a SequenceProxyPushSupplier into
     * push_supplier_ref.
     */
    @Override
    public String attach_push_b(org.omg.CORBA.Object notification_receiver, int subscr_category, String[] notification_types, String initial_filter, SequenceProxyPushSupplierHolder push_supplier_ref) throws OperationNotSupported, AlreadySubscribed, ParameterNotSupported, Attach, AtLeastOneNotificationCategoryNotSupported, InvalidParameter {
        String _result;
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    // The operation name here selects the server operation; it must match the name
                    // used for colocated dispatch below.
                    _out = _request("attach_push_b", true);
                    _out.write_Object(notification_receiver);
                    _out.write_long(subscr_category);
                    // Category types are marshalled with the same helper and position as in
                    // attach_pull.
                    NotificationCategorySetHelper.write(_out, notification_types);
                    _out.write_string(initial_filter);
                    _in = _invoke(_out);
                    _result = _in.read_string();
                    // push_supplier_ref is filled from the reply only after the result string; on
                    // any exception before this line it keeps its earlier value.
                    push_supplier_ref.value = SequenceProxyPushSupplierHelper.read(_in);
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    // Maps the same six IDs as attach_pull, each to its helper.
                    String _id = _ex.getId();
                    try {
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/AlreadySubscribed:1.0")) {
                            throw AlreadySubscribedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/Attach:1.0")) {
                            throw AttachHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/AtLeastOneNotificationCategoryNotSupported:1.0")) {
                            throw AtLeastOneNotificationCategoryNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // Colocated dispatch for attach_push_b; a servant of the wrong type yields null
                // and another pass.
                ServantObject _so = _servant_preinvoke("attach_push_b", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // The holder goes to the servant as the caller's own object.
                        _result = _self.attach_push_b(notification_receiver, subscr_category, notification_types, initial_filter, push_supplier_ref);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (OperationNotSupported _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (AlreadySubscribed _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (ParameterNotSupported _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (Attach _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } catch (AtLeastOneNotificationCategoryNotSupported _ex6) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex6);
                        }
                        throw _ex6;
                    } catch (InvalidParameter _ex7) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex7);
                        }
                        throw _ex7;
                    } catch (RuntimeException _ex8) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex8);
                        }
                        throw _ex8;
                    } catch (Error _ex9) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex9);
                        }
                        throw _ex9;
                    } finally {
                        // Ends the in-process call whichever catch ran.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only after the remote reply decoded fully.
        return _result;
    }

    /**
     * No in-arguments; returns a version-number array decoded by a helper from another module, and
     * GetNotificationIRPVersion is the only declared exception, so any other server ID becomes a
     * RuntimeException.
     */
    @Override
    public String[] get_notification_IRP_version() throws GetNotificationIRPVersion {
        String[] _result;
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    _out = _request("get_notification_IRP_version", true);
                    _in = _invoke(_out);
                    // The whole reply is this one array; no holders are involved.
                    _result = VersionNumberSetHelper.read(_in);
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    try {
                        // The single user exception this operation maps back.
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/GetNotificationIRPVersion:1.0")) {
                            throw GetNotificationIRPVersionHelper.read(_ex.getInputStream());
                        }
                        // Every other ID, including the operation-not-supported one used elsewhere
                        // in this class, ends here.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // Colocated path with no arguments to hand over.
                ServantObject _so = _servant_preinvoke("get_notification_IRP_version", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // The servant's array is returned as the same object, with no copy made by
                        // this stub.
                        _result = _self.get_notification_IRP_version();
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (GetNotificationIRPVersion _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (RuntimeException _ex3) {
                        // With one declared exception, the colocated catches are that one plus
                        // RuntimeException and Error.
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (Error _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } finally {
                        // Releases the servant after the call in every case.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only via the break after the version array was read.
        return _result;
    }

    /**
     * Sends the same four in-arguments as the other attach operations but returns only the string,
     * with no supplier holder. Its throws list omits OperationNotSupported, so a server reply with
     * that ID falls into the RuntimeException fallback here.
     */
    @Override
    public String attach_push(org.omg.CORBA.Object notification_receiver, int subscr_category, String[] notification_types, String initial_filter) throws AlreadySubscribed, ParameterNotSupported, Attach, AtLeastOneNotificationCategoryNotSupported, InvalidParameter {
        String _result;
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    // Operation name attach_push, distinct from attach_push_b above.
                    _out = _request("attach_push", true);
                    _out.write_Object(notification_receiver);
                    _out.write_long(subscr_category);
                    // Categories are written with the same helper as in the other attach
                    // operations, after the category int and before the filter.
                    NotificationCategorySetHelper.write(_out, notification_types);
                    _out.write_string(initial_filter);
                    _in = _invoke(_out);
                    // The string is the whole reply; there are no out-parameters to decode.
                    _result = _in.read_string();
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    try {
                        // Five IDs are checked, in the order of the throws clause.
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/AlreadySubscribed:1.0")) {
                            throw AlreadySubscribedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/Attach:1.0")) {
                            throw AttachHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/AtLeastOneNotificationCategoryNotSupported:1.0")) {
                            throw AtLeastOneNotificationCategoryNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        // Any unlisted ID, including OperationNotSupported, becomes a
                        // RuntimeException carrying that ID.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    // Runs whether the attempt succeeded, is being retried or threw.
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // In-process call keyed by the attach_push name; null means another pass through
                // the loop.
                ServantObject _so = _servant_preinvoke("attach_push", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // The servant gets the same four argument objects the caller passed.
                        _result = _self.attach_push(notification_receiver, subscr_category, notification_types, initial_filter);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (AlreadySubscribed _ex2) {
                        // Each of the five declared exceptions is reported and rethrown with its
                        // own type.
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (ParameterNotSupported _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (Attach _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (AtLeastOneNotificationCategoryNotSupported _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } catch (InvalidParameter _ex6) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex6);
                        }
                        throw _ex6;
                    } catch (RuntimeException _ex7) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex7);
                        }
                        throw _ex7;
                    } catch (Error _ex8) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex8);
                        }
                        throw _ex8;
                    } finally {
                        // Always runs after the servant call on this path.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only via the break once the result string was read.
        return _result;
    }

    /**
     * Sends a receiver reference and a subscription ID string; nothing is returned, and
     * DetachException and InvalidParameter are the only server exceptions mapped back.
     */
    @Override
    public void detach(org.omg.CORBA.Object notification_receiver, String subid) throws DetachException, InvalidParameter {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    _out = _request("detach", true);
                    // The reference is written first, then subid, following the parameter order
                    // the receiving side decodes.
                    _out.write_Object(notification_receiver);
                    _out.write_string(subid);
                    // The reply carries no data; a normal return from _invoke is the success
                    // signal.
                    _in = _invoke(_out);
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    try {
                        // Two IDs are recognised; anything else becomes a RuntimeException.
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/DetachException:1.0")) {
                            throw DetachExceptionHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        // Closes the exception body stream after the chosen exception is thrown.
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // Colocated path for detach; the servant type check again relies on _opsClass.
                ServantObject _so = _servant_preinvoke("detach", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // Success is the servant returning without an exception.
                        _self.detach(notification_receiver, subid);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                            // Same return as the line after the if; the branch adds only the
                            // completion report.
                            return;
                        }
                        return;
                    } catch (DetachException _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (InvalidParameter _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (RuntimeException _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (Error _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } finally {
                        // Paired with the _servant_preinvoke that produced _so.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Sends one subscription ID and receives four values: the category array as the return value,
     * then a filter string, a subscription state and an int category, each stored into the
     * matching holder.
     */
    @Override
    public String[] get_subscription_status(String subid, StringHolder filter, SubscriptionStateHolder subscription_state, IntHolder subscr_category) throws OperationNotSupported, GetSubscriptionStatus, InvalidParameter {
        String[] _result;
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                try {
                    _out = _request("get_subscription_status", true);
                    // subid is the only in-argument.
                    _out.write_string(subid);
                    _in = _invoke(_out);
                    // Decoding order mirrors the out-parameter order: return value, filter,
                    // subscription_state, subscr_category. Example: a reply holding a one-element
                    // category array, a filter string, a state and the long 3 gives _result length
                    // 1 and sets subscr_category.value to 3.
                    _result = NotificationCategorySetHelper.read(_in);
                    filter.value = _in.read_string();
                    subscription_state.value = SubscriptionStateHelper.read(_in);
                    // read_long returns a Java int, so the IDL long fits subscr_category.value
                    // without conversion.
                    subscr_category.value = _in.read_long();
                    break;
                } catch (RemarshalException e) {
                } catch (ApplicationException _ex) {
                    // Three IDs are mapped; each helper reads that exception's body from the
                    // reply.
                    String _id = _ex.getId();
                    try {
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/GetSubscriptionStatus:1.0")) {
                            throw GetSubscriptionStatusHelper.read(_ex.getInputStream());
                        }
                        if (_id.equals("IDL:3gppsa5.org/NotificationIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_ex.getInputStream());
                        }
                        throw new RuntimeException("Unexpected exception " + _id);
                    } finally {
                        try {
                            _ex.getInputStream().close();
                        } catch (IOException e2) {
                            throw new RuntimeException("Unexpected exception " + e2.toString());
                        }
                    }
                } finally {
                    // Request stream cleanup for each pass, including retries.
                    if (_out != null) {
                        try {
                            _out.close();
                        } catch (IOException e3) {
                            throw new RuntimeException("Unexpected exception " + e3.toString());
                        }
                    }
                    _releaseReply(_in);
                }
            } else {
                // Colocated path; the three holders will be passed straight to the servant.
                ServantObject _so = _servant_preinvoke("get_subscription_status", _opsClass);
                if (_so == null) {
                    continue;
                } else {
                    _NotificationIRPOperationsOperations _self = (_NotificationIRPOperationsOperations) _so.servant;
                    try {
                        // The holders are the caller's own objects, so anything the servant writes
                        // into them stays visible even if it then throws.
                        _result = _self.get_subscription_status(subid, filter, subscription_state, subscr_category);
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).normalCompletion();
                        }
                        return _result;
                    } catch (OperationNotSupported _ex2) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex2);
                        }
                        throw _ex2;
                    } catch (GetSubscriptionStatus _ex3) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex3);
                        }
                        throw _ex3;
                    } catch (InvalidParameter _ex4) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex4);
                        }
                        throw _ex4;
                    } catch (RuntimeException _ex5) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex5);
                        }
                        throw _ex5;
                    } catch (Error _ex6) {
                        if (_so instanceof ServantObjectExt) {
                            ((ServantObjectExt) _so).exceptionalCompletion(_ex6);
                        }
                        throw _ex6;
                    } finally {
                        // Runs on every exit from the colocated try block.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        // Reached only via the break after all four reply values were decoded.
        return _result;
    }
}
