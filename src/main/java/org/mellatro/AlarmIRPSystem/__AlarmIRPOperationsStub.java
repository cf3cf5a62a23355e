/*
 * Acts as the client-side proxy for a remote alarm-management interface. Each public method either
 * turns a call into a CORBA request and returns the decoded reply, or calls the servant directly
 * when the ORB reports it is in the same process. Every operation runs the same retry loop and
 * chooses the remote or local path again on each pass. On the remote path it writes in-arguments
 * in a fixed order, reads the result before any out-values, and maps server exceptions back to
 * typed exceptions by repository id. The class-level _opsClass is resolved once at class
 * initialization and tells the ORB which operations interface a local servant must implement.
 */
package org.mellatro.AlarmIRPSystem;

import java.io.IOException;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;
import org.omg.CosNotification.EventBatchHelper;
import org.omg.CosNotification.StructuredEvent;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder;
import org.mellatro.CommonIRPConstDefs.Signal;
import org.mellatro.CommonIRPConstDefs.SignalHelper;
import org.mellatro.CommonIRPConstDefs.VersionNumberSetHelper;

/**
 * Inherits request creation, invocation, locality checks and the servant pre/post-invoke hooks
 * from ObjectImpl, so each operation only supplies its own argument marshalling, reply decoding
 * and exception mapping.
 */
public class __AlarmIRPOperationsStub
    extends ObjectImpl
    implements _AlarmIRPOperations
{

    /**
     * Repository ids this proxy reports to the ORB; the single entry is the interface id, and the
     * exception ids checked below share its module prefix.
     */
    private String[] ids =
    {
        "IDL:3gppsa5.org/AlarmIRPSystem/AlarmIRPOperations:1.0"
    };

    /**
     * Returns the field itself rather than a copy, so a caller that writes into the array changes
     * the ids seen by every later call on this instance.
     */
    public String[] _ids ()
    {
        return ids;
    }

    // Operations

    /**
     * Provides Get Version
     */

    public String[] get_alarm_IRP_version()
        throws GetAlarmIRPVersion
    {
        // Loops until a pass yields a result or an exception; a pass that ends in a remarshal
        // request or a null servant from the ORB tries again and re-checks locality each time.
        while(true) {
            // Remote path, taken when the ORB reports that no servant in this process can serve
            // the object.
            if(!_is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    // The true flag asks for a reply; the operation has no in-arguments, so the
                    // request stream goes straight to _invoke.
                    _output = _request("get_alarm_IRP_version", true);
                    _input = _invoke(_output);
                    // The version set is the whole reply body, so nothing else is read from
                    // _input.
                    String result[] = VersionNumberSetHelper.read(_input);
                    return result;
                }

                catch(ApplicationException _exception) {
                    // The ORB raises ApplicationException when the server replies with a user
                    // exception; its id names the IDL exception and its stream holds the
                    // exception's fields.
                    String _exception_id = _exception.getId();
                    try {
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/GetAlarmIRPVersion:1.0")) {
                            // The helper decodes the exception body from the reply, and that typed
                            // exception is thrown to the caller in place of the
                            // ApplicationException.
                            throw GetAlarmIRPVersionHelper.read(_exception.getInputStream());
                        } else {
                            // An id this operation does not declare has no helper to decode it, so
                            // it surfaces unchecked, with the id in the message.
                            throw new RuntimeException("Unexpected exception " + _exception_id);
                        }
                    } finally {
                        // Runs whether or not decoding succeeded, so the exception's reply stream
                        // is closed before the exception leaves the method.
                        try
                        {
                            _exception.getInputStream().close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    }
                }

                catch(RemarshalException _exception) { }

                finally {
                    // A RemarshalException, where the ORB asks for the request to be sent again,
                    // is swallowed by the empty catch above; this cleanup still closes the request
                    // stream and hands the reply back to the ORB before the loop retries.
                    if(_output != null)
                        try
                        {
                            _output.close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    // Called on every exit, success included, so the ORB can reclaim the reply; if
                    // _invoke failed, _input is still null here.
                    _releaseReply(_input);
                }

                // Reached only after a remarshal, because success returns and application errors
                // throw from inside the try.
                continue;
            }
            // Local path: the ORB returns a holder for a servant of type _opsClass, or null when
            // it cannot serve this call locally, in which case the loop starts over and may take
            // the remote path.
            ServantObject _so = _servant_preinvoke("get_alarm_IRP_version", _opsClass);
            if(_so == null)
                continue;
            // The cast relies on the servant implementing the interface that was passed as
            // _opsClass.
            _AlarmIRPOperationsOperations _self = (_AlarmIRPOperationsOperations)_so.servant;
            try
            {
                // The servant receives the call directly, so no marshalling happens on this path.
                String versions[] = _self.get_alarm_IRP_version();
                // ORBs that supply the extended holder are told the outcome so their interceptors
                // can run; a plain ServantObject is skipped.
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).normalCompletion();
                return versions;
            } catch(Throwable _ex) {
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).exceptionalCompletion(_ex);
                // Rethrows the declared checked exception with its own type; anything else is
                // treated as unchecked.
                if(_ex instanceof GetAlarmIRPVersion)
                    throw (GetAlarmIRPVersion)_ex;
                else
                if(_ex instanceof RuntimeException)
                    throw (RuntimeException)_ex;
                else
                    throw (Error)_ex;
            } finally {
                // Paired with the successful _servant_preinvoke above, whatever the outcome of the
                // servant call.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Operations interface a local servant must implement; assigned once in the static block at
     * the end of the class.
     */
    public static final Class _opsClass;

    /**
     * Acknowledge a set of alarms.
     *
     * @param alarmList identifiers of the alarms to be acknowledged
     * @param ackUserId the name of the user who performs the acknowledge
     * @param ackSystemId the name of the system who performs the acknowledge
     * @param ackedUids receives the alarm identifier list returned by the operation
     * @return the signal returned by the operation
     */

    public Signal acknowledge_alarms(String alarmList[], String ackUserId, String ackSystemId, AlarmInformationIdSeqHolder ackedUids)
        throws InvalidParameter, ParameterNotSupported, AcknowledgeAlarms
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    // Arguments go onto the wire in IDL order: id sequence, then user id, then
                    // system id. The server reads them in that order, so reordering these writes
                    // corrupts the request.
                    _output = _request("acknowledge_alarms", true);
                    AlarmInformationIdSeqHelper.write(_output, alarmList);
                    _output.write_string(ackUserId);
                    _output.write_string(ackSystemId);
                    _input = _invoke(_output);
                    // The return value precedes the out-parameter in the reply, so the signal is
                    // read first and the acknowledged ids then go into the caller's holder.
                    Signal _result = SignalHelper.read(_input);
                    ackedUids.value = AlarmInformationIdSeqHelper.read(_input);
                    return _result;
                }

                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    try {
                        // Ids are checked in the same order as the throws clause, and each branch
                        // reads only from the exception's own stream.
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_exception.getInputStream());
                        } else                        
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_exception.getInputStream());
                        } else                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/AcknowledgeAlarms:1.0")) {
                            throw AcknowledgeAlarmsHelper.read(_exception.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _exception_id);
                        }
                    } finally {
                        try
                        {
                            _exception.getInputStream().close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    }
                }

                catch(RemarshalException _exception) { }

                finally {
                    // Same cleanup as in get_alarm_IRP_version: close the request stream and
                    // release the reply before returning, throwing or retrying.
                    if(_output != null)
                        try
                        {
                            _output.close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    _releaseReply(_input);
                }

                // Reached only after a remarshal; the next pass builds a new request from the same
                // arguments.
                continue;
            }
            ServantObject _so = _servant_preinvoke("acknowledge_alarms", _opsClass);
            if(_so == null)
                continue;
            _AlarmIRPOperationsOperations _self = (_AlarmIRPOperationsOperations)_so.servant;
            try
            {
                // The holder is passed through unchanged, so on this path the servant itself sets
                // ackedUids.value.
                Signal signal = _self.acknowledge_alarms(alarmList, ackUserId, ackSystemId, ackedUids);
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).normalCompletion();
                return signal;
            } catch(Throwable _ex) {
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).exceptionalCompletion(_ex);
                // Each of the three declared exceptions is rethrown as itself, so local and remote
                // callers see the same types.
                if(_ex instanceof InvalidParameter)
                    throw (InvalidParameter)_ex;
                else
                if(_ex instanceof ParameterNotSupported)
                    throw (ParameterNotSupported)_ex;
                else
                if(_ex instanceof AcknowledgeAlarms)
                    throw (AcknowledgeAlarms)_ex;
                else
                if(_ex instanceof RuntimeException)
                    throw (RuntimeException)_ex;
                else
                    throw (Error)_ex;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Get the number of alarms currently active.
     *
     * @param filter the filter used to determine which alarms to count
     * @param crit the number of critical alarms
     * @param  maj the number of alarms at the major level
     * @param min the number of alarms at the minor level
     * @param warn the number of alarms at the warning level
     * @param ind the number of alarms at the indeterminate level
     * @param clear the number of alarms at the cleared level
     */

    public void get_alarm_count(String filter, IntHolder crit, IntHolder maj, IntHolder min, IntHolder warn, IntHolder ind, IntHolder clear)
        throws InvalidParameter, GetAlarmCount, ParameterNotSupported, OperationNotSupported
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    _output = _request("get_alarm_count", true);
                    // filter is the only in-argument; everything else comes back through the
                    // holders.
                    _output.write_string(filter);
                    _input = _invoke(_output);
                    // Six 32-bit counts follow in a fixed order: critical, major, minor, warning,
                    // indeterminate, cleared. For example, a reply carrying 2, 5, 0, 1, 0, 3
                    // leaves crit.value at 2, warn.value at 1 and clear.value at 3.
                    crit.value = _input.read_long();
                    maj.value = _input.read_long();
                    min.value = _input.read_long();
                    warn.value = _input.read_long();
                    ind.value = _input.read_long();
                    clear.value = _input.read_long();
                }

                catch(ApplicationException _exception) {
                    // Four user exceptions are declared here, including OperationNotSupported,
                    // which the acknowledge operation does not raise.
                    String _exception_id = _exception.getId();
                    try {
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_exception.getInputStream());
                        } else                        
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/GetAlarmCount:1.0")) {
                            throw GetAlarmCountHelper.read(_exception.getInputStream());
                        } else                        
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_exception.getInputStream());
                        } else                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_exception.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _exception_id);
                        }
                    } finally {
                        try
                        {
                            _exception.getInputStream().close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    }
                }

                catch(RemarshalException _exception) {
                    // Unlike the other operations, this one retries from inside the catch; the
                    // finally still runs first, closing the request stream and releasing the
                    // reply.
                    continue;
                }

                finally {
                    if(_output != null)
                        try
                        {
                            _output.close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    _releaseReply(_input);
                }

                // Success falls through to here rather than returning, because the operation has
                // no result; break leaves the loop with the holders already filled.
                break;
            }
            ServantObject _so = _servant_preinvoke("get_alarm_count", _opsClass);
            if(_so == null)
                continue;
            _AlarmIRPOperationsOperations _self = (_AlarmIRPOperationsOperations)_so.servant;
            try
            {
                // The holders are handed straight to the servant, which sets the six counts
                // itself.
                _self.get_alarm_count(filter, crit, maj, min, warn, ind, clear);
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).normalCompletion();
                return;
            } catch(Throwable _ex) {
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).exceptionalCompletion(_ex);
                // The four declared exceptions keep their types; other throwables fall through to
                // the unchecked cases.
                if(_ex instanceof InvalidParameter)
                    throw (InvalidParameter)_ex;
                else
                if(_ex instanceof GetAlarmCount)
                    throw (GetAlarmCount)_ex;
                else
                if(_ex instanceof ParameterNotSupported)
                    throw (ParameterNotSupported)_ex;
                else
                if(_ex instanceof OperationNotSupported)
                    throw (OperationNotSupported)_ex;
                else
                if(_ex instanceof RuntimeException)
                    throw (RuntimeException)_ex;
                else
                    throw (Error)_ex;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Provides the option to unacknowledge alarms
     *
     * @param alarmList identifiers of the alarms to be unacknowledged
     * @param ackSystemId first string argument sent with the request
     * @param extendedParameters second string argument sent with the request
     * @param unAckedUids receives the alarm identifier list returned by the operation
     * @return the signal returned by the operation
     */

    public Signal unacknowledge_alarms(String alarmList[], String ackSystemId, String extendedParameters, AlarmInformationIdSeqHolder unAckedUids)
        throws InvalidParameter, ParameterNotSupported, OperationNotSupported, UnacknowledgeAlarms
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    // Same write-order rule as acknowledge_alarms: id sequence, then ackSystemId,
                    // then extendedParameters.
                    _output = _request("unacknowledge_alarms", true);
                    AlarmInformationIdSeqHelper.write(_output, alarmList);
                    _output.write_string(ackSystemId);
                    _output.write_string(extendedParameters);
                    _input = _invoke(_output);
                    // Signal first, then the unacknowledged ids into the caller's holder, matching
                    // the server's reply layout.
                    Signal _result = SignalHelper.read(_input);
                    unAckedUids.value = AlarmInformationIdSeqHelper.read(_input);
                    return _result;
                }

                catch(ApplicationException _exception) {
                    // Four user exception ids are recognised; any other id becomes a
                    // RuntimeException.
                    String _exception_id = _exception.getId();
                    try {
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_exception.getInputStream());
                        } else                        
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_exception.getInputStream());
                        } else                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/OperationNotSupported:1.0")) {
                            throw OperationNotSupportedHelper.read(_exception.getInputStream());
                        } else                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/UnacknowledgeAlarms:1.0")) {
                            throw UnacknowledgeAlarmsHelper.read(_exception.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _exception_id);
                        }
                    } finally {
                        try
                        {
                            _exception.getInputStream().close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    }
                }

                catch(RemarshalException _exception) { }

                finally {
                    if(_output != null)
                        try
                        {
                            _output.close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    _releaseReply(_input);
                }

                // Reached only after a remarshal, as in the other operations.
                continue;
            }
            ServantObject _so = _servant_preinvoke("unacknowledge_alarms", _opsClass);
            if(_so == null)
                continue;
            _AlarmIRPOperationsOperations _self = (_AlarmIRPOperationsOperations)_so.servant;
            try
            {
                // Both strings and the holder go to the servant as given; it fills
                // unAckedUids.value.
                Signal signal = _self.unacknowledge_alarms(alarmList, ackSystemId, extendedParameters, unAckedUids);
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).normalCompletion();
                return signal;
            } catch(Throwable _ex) {
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).exceptionalCompletion(_ex);
                if(_ex instanceof InvalidParameter)
                    throw (InvalidParameter)_ex;
                else
                if(_ex instanceof ParameterNotSupported)
                    throw (ParameterNotSupported)_ex;
                else
                if(_ex instanceof OperationNotSupported)
                    throw (OperationNotSupported)_ex;
                else
                if(_ex instanceof UnacknowledgeAlarms)
                    throw (UnacknowledgeAlarms)_ex;
                else
                if(_ex instanceof RuntimeException)
                    throw (RuntimeException)_ex;
                else
                    throw (Error)_ex;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Retrieves the current alarm list.
     *
     * @param filter the filter used to select the alarms
     * @param moreToCome receives whether more alarms are available
     * @param iterHolder will have an iterator
     * @return the first batch of alarms
     */

    public StructuredEvent[] get_alarm_list(String filter, BooleanHolder moreToCome, AlarmInformationIteratorHolder iterHolder)
        throws InvalidParameter, GetAlarmList, ParameterNotSupported
    {
        while(true) {
            if(!_is_local()) {
                InputStream _input = null;
                OutputStream _output = null;
                try {
                    _output = _request("get_alarm_list", true);
                    _output.write_string(filter);
                    _input = _invoke(_output);
                    // Reply layout: a batch of structured events, then the more-to-come flag, then
                    // an iterator object reference. Each out-value is stored in its holder after
                    // the batch is read.
                    StructuredEvent _result[] = EventBatchHelper.read(_input);
                    moreToCome.value = _input.read_boolean();
                    // The helper reads an object reference from the reply, so iterHolder.value
                    // receives a proxy for the iterator rather than alarm data.
                    iterHolder.value = AlarmInformationIteratorHelper.read(_input);
                    return _result;
                }

                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    try {
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0")) {
                            throw InvalidParameterHelper.read(_exception.getInputStream());
                        } else                        
                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/GetAlarmList:1.0")) {
                            throw GetAlarmListHelper.read(_exception.getInputStream());
                        } else                        if(_exception_id.equals("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0")) {
                            throw ParameterNotSupportedHelper.read(_exception.getInputStream());
                        } else {
                            // Any id other than the three declared here is reported unchecked,
                            // with the id in the message.
                            throw new RuntimeException("Unexpected exception " + _exception_id);
                        }
                    } finally {
                        try
                        {
                            _exception.getInputStream().close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    }
                }

                catch(RemarshalException _exception) { }

                finally {
                    if(_output != null)
                        try
                        {
                            _output.close();
                        } catch(IOException e) {
                            throw new RuntimeException("Unexpected exception " + e.toString());
                        }
                    _releaseReply(_input);
                }

                continue;
            }
            ServantObject _so = _servant_preinvoke("get_alarm_list", _opsClass);
            if(_so == null)
                continue;
            _AlarmIRPOperationsOperations _self = (_AlarmIRPOperationsOperations)_so.servant;
            try
            {
                // The servant fills moreToCome and iterHolder directly and returns the event
                // batch.
                StructuredEvent events[] = _self.get_alarm_list(filter, moreToCome, iterHolder);
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).normalCompletion();
                return events;
            } catch(Throwable _ex) {
                if(_so instanceof ServantObjectExt)
                    ((ServantObjectExt)_so).exceptionalCompletion(_ex);
                if(_ex instanceof InvalidParameter)
                    throw (InvalidParameter)_ex;
                else
                if(_ex instanceof GetAlarmList)
                    throw (GetAlarmList)_ex;
                else
                if(_ex instanceof ParameterNotSupported)
                    throw (ParameterNotSupported)_ex;
                else
                if(_ex instanceof RuntimeException)
                    throw (RuntimeException)_ex;
                else
                    throw (Error)_ex;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Resolves a class by name through Class.forName. A missing class becomes a
     * NoClassDefFoundError that keeps the ClassNotFoundException as its cause, so the static
     * initializer can raise it without declaring a checked exception.
     */
    private static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

    /**
     * Cache for the resolved operations class; package-visible and set by the static block as a
     * side effect of initializing _opsClass.
     */
    static Class opsOperationsClass;

    static 
    {
        // This field has no initializer, so opsOperationsClass is still null when this block runs;
        // the name is looked up once and stored in both fields. If the class cannot be found,
        // initialization of this stub fails with NoClassDefFoundError.
        _opsClass = (opsOperationsClass != null ? opsOperationsClass : (opsOperationsClass = loadClass("org.mellatro.AlarmIRPSystem._AlarmIRPOperationsOperations")));
    }
}
