/*
 * Client-side proxy for the AlarmIRPExtension operations that turns each Java call into either a
 * remote request or a direct call on a servant in the same process. Each operation loops: when
 * _is_local() is false it writes the arguments in signature order into a stream from _request,
 * sends it with _invoke, reads the return value and then any out parameters, and maps user
 * exceptions by repository id. Otherwise it fetches the servant with _servant_preinvoke, calls it,
 * reports completion and releases it with _servant_postinvoke. The shared _opsClass constant is
 * the type the local path expects of the servant.
 */
package FenbeFen;

/**
 * Extending ObjectImpl means the remote-or-local choice, the request and reply streams and the
 * servant lookup all come from the delegate attached to this object. Implementing
 * AlarmIRPExtension lets callers use the stub wherever that interface is expected.
 */
public class _AlarmIRPExtensionStub extends org.omg.CORBA.portable.ObjectImpl implements FenbeFen.AlarmIRPExtension
{

    /**
     * Leaves the stub without a delegate. ObjectImpl's methods used by every operation below need
     * one, so _set_delegate must be called on this object before any operation is invoked.
     */
    public _AlarmIRPExtensionStub ()
    {
        super ();
    }

  /**
   * Repository ids this stub reports, the extension interface first and then the
   * AlarmIRPOperations interface. The strings must match the IDL ids exactly, including the
   * version suffix, because they are compared as plain strings.
   */
  private String[] ids = {"IDL:FenbeFen/AlarmIRPExtension:1.0", "IDL:3gppsa5.org/AlarmIRPSystem/AlarmIRPOperations:1.0"};

    /**
     *Returns an array of RepositoryIds that represent
     * all the IDL interfaces that this object supports.
     * @return an array of RepositoryIds
     */
    public String[] _ids () {
        // Returns the field itself rather than a new array, so every caller shares the one array
        // held by this stub.
        return this.ids;
    }

    /**
     * Sends one specific problem string and a short severity. On the local path it passes them
     * straight to the servant. InvalidParameter and SetSeverity are the only user exceptions
     * mapped back; any other user exception id becomes a RuntimeException.
     */
    public void set_severity (String specific_problem, short severity) throws org.mellatro.AlarmIRPSystem.InvalidParameter, FenbeFen.SetSeverity
    {
        // Retry loop used by every operation in this class. Each pass decides afresh between the
        // remote and the local path, and only a return or a thrown exception leaves the loop. A
        // RemarshalException or a null servant object sends control back here for another pass.
        while (true)
        {
            // This test is inside the loop because the retry paths below restart from the top
            // rather than repeating only the step that failed.
            if (!_is_local ())
            {
                // Both streams start as null so the finally block can tell how far the call got.
                // out stays null if _request threw, and in stays null unless _invoke returned.
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // The second argument, true, asks for a reply. Without it the call would be
                    // one-way, and neither results nor exceptions could come back to this method.
                    out  = _request ("set_severity", true);


                    // write out the input parameters
                    out.write_string (specific_problem);
                    // The short is written after the string because the server reads the arguments
                    // in IDL parameter order. Swapping these two writes would misalign every field
                    // of the request.
                    out.write_short (severity);
                    in  = _invoke (out);

                    // A void operation has nothing to read from the reply, so reaching this line
                    // means _invoke returned without an exception.
                    return;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    // The ORB asks for the request to be built again, for instance after the call
                    // was redirected. continue restarts the whole call with fresh streams, after
                    // the finally block below has closed out and released the old reply.
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    // The repository id of the user exception raised by the server decides which
                    // helper decodes the exception body waiting in the exception's input stream.
                    String exId = applicationEx.getId ();

                    // Every branch of this try ends in a throw. The finally below therefore always
                    // runs with an exception already on its way out, and its only job is to close
                    // the exception stream.
                    try
                    {
                        // check the exception is FenbeFen/SetSeverity
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            // The helper reads the exception's fields from the same stream that
                            // carried its id. The result is thrown as the checked exception this
                            // method declares, so callers catch the same type as on the local
                            // path.
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:FenbeFen/SetSeverity:1.0"))
                        {
                            // SetSeverity belongs to the FenbeFen package, unlike
                            // InvalidParameter, which is shared with the AlarmIRPSystem
                            // operations. Its id therefore carries no AlarmIRPSystem prefix.
                            throw FenbeFen.SetSeverityHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            // The exception stream is closed whether or not a helper above managed
                            // to decode it, so a failed read does not leave it open.
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            // close is declared to throw the checked IOException, which this
                            // method cannot declare, so the error is wrapped in an unchecked
                            // RuntimeException.
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    // out is null only when _request itself threw, so only a stream that was
                    // actually created gets closed.
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    // Runs after success, retry and failure alike, so the reply is handed back to
                    // the ORB before the method returns or loops again. in is still null here
                    // whenever _invoke did not return normally.
                    _releaseReply (in);
                }
            }
            else
            {
                // Local path: asks the ORB for a servant that can run set_severity and is of the
                // type given by _opsClass. Each non-null result must be matched by the
                // _servant_postinvoke call in the finally block below.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("set_severity", _opsClass);

                // A null result means the call cannot be made directly on a servant this time.
                // Nothing has been acquired that needs releasing, so the loop simply goes round
                // and tests _is_local again.
                if (so == null) continue;

                // The cast relies on the servant having the type that was passed to
                // _servant_preinvoke as _opsClass.
                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    // The servant receives the caller's own Java objects, with no marshalling and
                    // no copying by this stub.
                    servant.set_severity  (specific_problem, severity);

                    // Only a ServantObjectExt gets completion callbacks. A plain ServantObject is
                    // just released in the finally block.
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    // Each declared exception is reported through exceptionalCompletion and then
                    // rethrown unchanged, so the caller gets the same exception object the servant
                    // threw.
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (FenbeFen.SetSeverity ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    // RuntimeException and Error are caught too, so every failure is reported to
                    // the ORB before it propagates, not only the declared ones.
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    // Runs after a normal return, after each catch above and after any other
                    // throwable, pairing with the successful _servant_preinvoke.
                    _servant_postinvoke (so);
                }

                // Reached only when the servant call returned normally, because each catch above
                // rethrows.
                return;
            }
        }
    }

    /**
     * Fetches an array of SeverityInfo records. The request carries no arguments, and
     * GetAllModifiedSeverity is the only user exception mapped back.
     */
    public FenbeFen.SeverityInfo[] get_all_modified_severity () throws FenbeFen.GetAllModifiedSeverity
    {
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // There are no input parameters, so the request goes out with nothing written
                    // after the operation header.
                    out  = _request ("get_all_modified_severity", true);
                    in  = _invoke (out);

                    // copy out the output parameters
                    FenbeFen.SeverityInfo retVal[] = FenbeFen.SeverityInfoListHelper.read (in);

                    // The array is fully decoded before this return, because the finally block
                    // releases the reply stream as the method leaves.
                    return retVal;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    // Same retry as set_severity: the request is rebuilt and resent from the top
                    // of the loop.
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    // With only one declared exception, any id other than GetAllModifiedSeverity
                    // falls through to the RuntimeException below.
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is FenbeFen/GetAllModifiedSeverity
                        if  (exId.equals ("IDL:FenbeFen/GetAllModifiedSeverity:1.0"))
                        {
                            throw FenbeFen.GetAllModifiedSeverityHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    // The reply is released only after SeverityInfoListHelper has finished
                    // reading, since the return value is taken inside the try.
                    _releaseReply (in);
                }
            }
            else
            {
                // Same local dispatch as set_severity. The difference is that the result is
                // returned from inside the try, so normalCompletion is reported before the value
                // leaves and the finally still releases the servant afterwards.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("get_all_modified_severity", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    // Set to null first and overwritten at once by the servant's result, which is
                    // returned as it stands, even when it is null.
                    FenbeFen.SeverityInfo $result[] = null;
                    $result  = servant.get_all_modified_severity ();

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();

                    // The finally block with _servant_postinvoke runs after this value has been
                    // computed and before the caller receives it.
                    return $result;
                }

                catch (FenbeFen.GetAllModifiedSeverity ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }
            }
        }
    }

    /**
     * Sends a list of specific problem strings in one request. Only RemoveSeverityConfiguration is
     * mapped back as a user exception.
     */
    public void remove_severity_configuration (String[] specific_problems) throws FenbeFen.RemoveSeverityConfiguration
    {
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // The request is created first; the whole string array then follows it as a
                    // single IDL sequence written by SpecificProblemListHelper.
                    out  = _request ("remove_severity_configuration", true);


                    // write out the input parameters
                    FenbeFen.SpecificProblemListHelper.write  (out, specific_problems);
                    in  = _invoke (out);

                    // Nothing comes back but success, so the empty reply is only released in the
                    // finally block.
                    return;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is FenbeFen/RemoveSeverityConfiguration
                        if  (exId.equals ("IDL:FenbeFen/RemoveSeverityConfiguration:1.0"))
                        {
                            // The helper decodes RemoveSeverityConfiguration from the body that
                            // follows the id in the exception stream.
                            throw FenbeFen.RemoveSeverityConfigurationHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for remove_severity_configuration, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke as the other operations.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("remove_severity_configuration", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    // The caller's array is passed by reference. Any change the servant makes to
                    // its elements is therefore seen by the caller, which cannot happen on the
                    // remote path.
                    servant.remove_severity_configuration  (specific_problems);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();
                }

                catch (FenbeFen.RemoveSeverityConfiguration ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }

                // As in set_severity, this line is reached only after a normal return from the
                // servant.
                return;
            }
        }
    }

    /**
     *Get AlarmIRP Version 
     */
    public String[] get_alarm_IRP_version () throws org.mellatro.AlarmIRPSystem.GetAlarmIRPVersion
    {
        // Asks for the supported version strings. The request has no arguments, and the reply body
        // is a single VersionNumberSet decoded into a String array.
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // The operation name must match the IDL name exactly, because the server picks
                    // its handler by this string.
                    out  = _request ("get_alarm_IRP_version", true);
                    in  = _invoke (out);

                    // copy out the output parameters
                    String retVal[] = org.mellatro.CommonIRPConstDefs.VersionNumberSetHelper.read (in);

                    // Returned only after the whole set has been read, since the finally block
                    // releases the reply stream on the way out.
                    return retVal;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    // The id here carries the AlarmIRPSystem prefix, matching the
                    // AlarmIRPOperations interface listed second in ids.
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is AlarmIRPSystem/GetAlarmIRPVersion
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/GetAlarmIRPVersion:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.GetAlarmIRPVersionHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Same local dispatch as the other operations that return a value. The servant's
                // array is handed back without copying.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("get_alarm_IRP_version", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    String $result[] = null;
                    $result  = servant.get_alarm_IRP_version ();

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();

                    // The servant is released in the finally block after this result has been
                    // taken and before the caller receives it.
                    return $result;
                }

                catch (org.mellatro.AlarmIRPSystem.GetAlarmIRPVersion ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }
            }
        }
    }

    /**
     *This operation allows an alarm system to acknowledge a set of alarms.
     * @param alarm_list
     * @param ack_user_id
     * @param ack_system_id
     * @param ack_info_list
     */
    public org.mellatro.CommonIRPConstDefs.Signal acknowledge_alarms (String[] alarm_list, String ack_user_id, String ack_system_id, org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder ack_info_list) throws org.mellatro.AlarmIRPSystem.InvalidParameter, org.mellatro.AlarmIRPSystem.ParameterNotSupported, org.mellatro.AlarmIRPSystem.AcknowledgeAlarms
    {
        // Acknowledges the alarms named in alarm_list for the given user and system ids.
        // ack_info_list is used only as an out parameter on the remote path: its value is never
        // sent, and it is replaced by the list read from the reply.
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // Opens a request that expects a reply, because both the Signal result and the
                    // out list arrive in that reply.
                    out  = _request ("acknowledge_alarms", true);


                    // write out the input parameters
                    org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.write  (out, alarm_list);
                    // The inputs are written in the order list, user id, system id. ack_info_list
                    // is not written, because only its reply value is used.
                    out.write_string (ack_user_id);
                    out.write_string (ack_system_id);
                    in  = _invoke (out);

                    // copy out the output parameters
                    org.mellatro.CommonIRPConstDefs.Signal retVal = org.mellatro.CommonIRPConstDefs.SignalHelper.read (in);
                    // The Signal result is read before the out parameter, matching the reply
                    // layout where the return value comes first. If decoding the Signal fails, the
                    // holder keeps whatever value it had on entry.
                    ack_info_list.value = org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.read (in);

                    // Both parts of the reply have been read by now, so releasing it in the
                    // finally block loses nothing.
                    return retVal;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    // Three user exceptions are possible here, each matched by its exact
                    // repository id.
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is AlarmIRPSystem/AcknowledgeAlarms
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            // The ids are distinct, so the order of these tests does not change
                            // which helper runs.
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/AcknowledgeAlarms:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.AcknowledgeAlarmsHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for acknowledge_alarms, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke as the other operations.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("acknowledge_alarms", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    org.mellatro.CommonIRPConstDefs.Signal $result = null;
                    // The caller's holder object itself goes to the servant, which sets its value
                    // directly. Nothing is copied back by this stub.
                    $result  = servant.acknowledge_alarms  (alarm_list, ack_user_id, ack_system_id, ack_info_list);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();

                    // The finally block still runs _servant_postinvoke after this return value is
                    // computed.
                    return $result;
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.AcknowledgeAlarms ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    // Unchecked failures are reported through exceptionalCompletion just like the
                    // three declared ones, then rethrown.
                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }
            }
        }
    }

    /**
     *This operation allows an alarm system to unacknowledge a set of alarms.
     * @param alarm_list
     * @param ack_user_id
     * @param ack_system_id
     * @param ack_info_list
     */
    public org.mellatro.CommonIRPConstDefs.Signal unacknowledge_alarms (String[] alarm_list, String ack_user_id, String ack_system_id, org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder ack_info_list) throws org.mellatro.AlarmIRPSystem.InvalidParameter, org.mellatro.AlarmIRPSystem.ParameterNotSupported, org.mellatro.AlarmIRPSystem.OperationNotSupported, org.mellatro.AlarmIRPSystem.UnacknowledgeAlarms
    {
        // Has the same argument and reply layout as acknowledge_alarms, so the same write and read
        // order applies. It declares one more user exception, OperationNotSupported, which has its
        // own id test and catch block.
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // A reply is expected, because it carries the Signal result and the
                    // replacement list for ack_info_list.
                    out  = _request ("unacknowledge_alarms", true);


                    // write out the input parameters
                    org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.write  (out, alarm_list);
                    // The user id and then the system id follow the alarm list in parameter order,
                    // and the server reads them in that same order.
                    out.write_string (ack_user_id);
                    out.write_string (ack_system_id);
                    in  = _invoke (out);

                    // copy out the output parameters
                    org.mellatro.CommonIRPConstDefs.Signal retVal = org.mellatro.CommonIRPConstDefs.SignalHelper.read (in);
                    // The holder is assigned only after the Signal has been decoded. On any
                    // earlier failure it keeps the caller's value.
                    ack_info_list.value = org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.read (in);

                    return retVal;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is AlarmIRPSystem/UnacknowledgeAlarms
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/OperationNotSupported:1.0"))
                        {
                            // OperationNotSupported is the extra id compared with
                            // acknowledge_alarms. Without this branch, that exception would reach
                            // the caller as a RuntimeException.
                            throw org.mellatro.AlarmIRPSystem.OperationNotSupportedHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/UnacknowledgeAlarms:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.UnacknowledgeAlarmsHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for unacknowledge_alarms, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("unacknowledge_alarms", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    org.mellatro.CommonIRPConstDefs.Signal $result = null;
                    // The servant fills the caller's holder itself, as in acknowledge_alarms.
                    $result  = servant.unacknowledge_alarms  (alarm_list, ack_user_id, ack_system_id, ack_info_list);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();

                    return $result;
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.OperationNotSupported ex)
                {
                    // Each of the four declared exceptions is reported the same way before it is
                    // rethrown.
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.UnacknowledgeAlarms ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }
            }
        }
    }

    /**
     *This operation requests the alarm list for alarms matching the filter specified (if any).
     * @param iterator
     * @param met_more_result
     * @param filter
     */
    public org.omg.CosNotification.StructuredEvent[] get_alarm_list (String filter, org.omg.CORBA.BooleanHolder met_more_result, org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder iterator) throws org.mellatro.AlarmIRPSystem.InvalidParameter, org.mellatro.AlarmIRPSystem.GetAlarmList, org.mellatro.AlarmIRPSystem.ParameterNotSupported
    {
        // Sends a filter string and returns a batch of structured events. Two further results come
        // back through holders: a boolean in met_more_result and an iterator reference in
        // iterator.
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // The request holds the filter string alone. The two holders are not sent,
                    // because only their reply values are used.
                    out  = _request ("get_alarm_list", true);


                    // write out the input parameters
                    out.write_string (filter);
                    in  = _invoke (out);

                    // copy out the output parameters
                    org.omg.CosNotification.StructuredEvent retVal[] = org.omg.CosNotification.EventBatchHelper.read (in);
                    // The out values are read in declaration order after the event batch: the
                    // boolean first, then the iterator. Reading them in any other order would
                    // misread the reply.
                    met_more_result.value = in.read_boolean ();
                    // Assigned last. If decoding the iterator fails, met_more_result has already
                    // been updated while iterator keeps the caller's value.
                    iterator.value = org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHelper.read (in);

                    // The event array and both holder values are complete at this point.
                    return retVal;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    // Three user exceptions can come back from get_alarm_list, each matched by its
                    // exact id.
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is AlarmIRPSystem/GetAlarmList
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/GetAlarmList:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.GetAlarmListHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for get_alarm_list, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("get_alarm_list", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    org.omg.CosNotification.StructuredEvent $result[] = null;
                    // The servant receives both holders and sets them itself, so on this path the
                    // two out values are whatever the servant leaves in them.
                    $result  = servant.get_alarm_list  (filter, met_more_result, iterator);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();

                    // The finally block releases the servant after this result has been taken.
                    return $result;
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.GetAlarmList ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }
            }
        }
    }

    /**
     * Fills six counters for the alarms selected by a FilterType structure rather than a filter
     * string. Results come back only through the IntHolder arguments, and the method has no return
     * value.
     */
    public void get_alarm_count_ext (FenbeFen.FilterType thre_filter, org.omg.CORBA.IntHolder total_cnt, org.omg.CORBA.IntHolder alert_events_cnt, org.omg.CORBA.IntHolder clear_events_cnt, org.omg.CORBA.IntHolder pendding_cnt, org.omg.CORBA.IntHolder acknowledged_cnt, org.omg.CORBA.IntHolder unacknowledged_cnt) throws org.mellatro.AlarmIRPSystem.InvalidParameter, FenbeFen.GetAlarmCountExt
    {
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // The request holds one FilterType value, written through FilterTypeHelper.
                    out  = _request ("get_alarm_count_ext", true);


                    // write out the input parameters
                    FenbeFen.FilterTypeHelper.write  (out, thre_filter);
                    in  = _invoke (out);

                    // copy out the output parameters
                    total_cnt.value = in.read_long ();
                    // Each count is an IDL long, which maps to a Java int and therefore to
                    // IntHolder. The reads follow the reply order total, alert, clear, pendding,
                    // acknowledged, unacknowledged.
                    alert_events_cnt.value = in.read_long ();
                    clear_events_cnt.value = in.read_long ();
                    pendding_cnt.value = in.read_long ();
                    acknowledged_cnt.value = in.read_long ();
                    // If a read fails partway, the holders already assigned keep their new values
                    // and the rest keep whatever the caller put in them.
                    unacknowledged_cnt.value = in.read_long ();

                    // All six holders are filled by now, so the void method returns with nothing
                    // else to read.
                    return;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is FenbeFen/GetAlarmCountExt
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:FenbeFen/GetAlarmCountExt:1.0"))
                        {
                            // GetAlarmCountExt belongs to the FenbeFen package, while
                            // InvalidParameter above is shared with the AlarmIRPSystem operations.
                            throw FenbeFen.GetAlarmCountExtHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for get_alarm_count_ext, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("get_alarm_count_ext", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    // The servant writes into the caller's six holders directly, so no reads are
                    // needed on this path.
                    servant.get_alarm_count_ext  (thre_filter, total_cnt, alert_events_cnt, clear_events_cnt, pendding_cnt, acknowledged_cnt, unacknowledged_cnt);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (FenbeFen.GetAlarmCountExt ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }

                // Reached only after the servant returned normally and has been released.
                return;
            }
        }
    }

    /**
     * Returns the same six counters as get_alarm_count_ext, but the alarms are selected by a plain
     * filter string. It declares four user exceptions, all from the AlarmIRPSystem package.
     */
    public void get_alarm_count (String filter, org.omg.CORBA.IntHolder total_cnt, org.omg.CORBA.IntHolder alert_events_cnt, org.omg.CORBA.IntHolder clear_events_cnt, org.omg.CORBA.IntHolder pendding_cnt, org.omg.CORBA.IntHolder acknowledged_cnt, org.omg.CORBA.IntHolder unacknowledged_cnt) throws org.mellatro.AlarmIRPSystem.InvalidParameter, org.mellatro.AlarmIRPSystem.GetAlarmCount, org.mellatro.AlarmIRPSystem.ParameterNotSupported, org.mellatro.AlarmIRPSystem.OperationNotSupported
    {
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // A reply is required, because all six counts arrive in it.
                    out  = _request ("get_alarm_count", true);


                    // write out the input parameters
                    out.write_string (filter);
                    in  = _invoke (out);

                    // copy out the output parameters
                    total_cnt.value = in.read_long ();
                    // The counts are read in the same order as in get_alarm_count_ext, so both
                    // operations fill their holders identically.
                    alert_events_cnt.value = in.read_long ();
                    clear_events_cnt.value = in.read_long ();
                    pendding_cnt.value = in.read_long ();
                    acknowledged_cnt.value = in.read_long ();
                    // The last of the six reads. The method returns as soon as this holder is
                    // filled.
                    unacknowledged_cnt.value = in.read_long ();

                    return;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is AlarmIRPSystem/GetAlarmCount
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/GetAlarmCount:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.GetAlarmCountHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/ParameterNotSupported:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/OperationNotSupported:1.0"))
                        {
                            // OperationNotSupported is the fourth id checked. Any id not matched
                            // by these four tests becomes a RuntimeException.
                            throw org.mellatro.AlarmIRPSystem.OperationNotSupportedHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for get_alarm_count, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("get_alarm_count", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    // The filter string and the caller's holders are handed over unchanged, and
                    // the servant sets the counts itself.
                    servant.get_alarm_count  (filter, total_cnt, alert_events_cnt, clear_events_cnt, pendding_cnt, acknowledged_cnt, unacknowledged_cnt);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.GetAlarmCount ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (org.mellatro.AlarmIRPSystem.OperationNotSupported ex)
                {
                    // Like the other three declared exceptions, it is reported before being
                    // rethrown, so the servant is released with the failure recorded.
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                finally
                {
                    _servant_postinvoke (so);
                }

                // Reached only after a normal servant return, once _servant_postinvoke has already
                // run.
                return;
            }
        }
    }

    /**
     * Returns the alarm events selected by a FilterType. Unlike get_alarm_list there is no
     * met_more_result flag and no iterator, so the array is the only result.
     */
    public org.omg.CosNotification.StructuredEvent[] get_alarm_list_ext (FenbeFen.FilterType thre_filter) throws org.mellatro.AlarmIRPSystem.InvalidParameter, FenbeFen.GetAlarmListExt
    {
        while (true)
        {
            if (!_is_local ())
            {
                org.omg.CORBA.portable.InputStream in   = null;
                org.omg.CORBA.portable.OutputStream out  = null;

                try
                {
                    // The request holds only the FilterType, written with the same helper as in
                    // get_alarm_count_ext.
                    out  = _request ("get_alarm_list_ext", true);


                    // write out the input parameters
                    FenbeFen.FilterTypeHelper.write  (out, thre_filter);
                    in  = _invoke (out);

                    // copy out the output parameters
                    org.omg.CosNotification.StructuredEvent retVal[] = org.omg.CosNotification.EventBatchHelper.read (in);

                    // The whole event batch has been decoded before the finally block releases the
                    // reply.
                    return retVal;
                }
                catch  ( org.omg.CORBA.portable.RemarshalException remarshalEx )
                {
                    continue;
                }
                catch  ( org.omg.CORBA.portable.ApplicationException applicationEx )
                {
                    String exId = applicationEx.getId ();

                    try
                    {
                        // check the exception is FenbeFen/GetAlarmListExt
                        if  (exId.equals ("IDL:3gppsa5.org/AlarmIRPSystem/InvalidParameter:1.0"))
                        {
                            throw org.mellatro.AlarmIRPSystem.InvalidParameterHelper.read  (applicationEx.getInputStream ());
                        }
                        else  if (exId.equals ("IDL:FenbeFen/GetAlarmListExt:1.0"))
                        {
                            // GetAlarmListExt is the FenbeFen-specific failure for this operation.
                            // InvalidParameter above is the shared one.
                            throw FenbeFen.GetAlarmListExtHelper.read  (applicationEx.getInputStream ());
                        }

                        // unexpected exception
                        throw  new RuntimeException ("Unexpected exception " + exId);
                    }
                    finally
                    {
                        try
                        {
                            applicationEx.getInputStream ().close ();
                        }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }
                }
                finally
                {
                    if  (out != null)
                    {
                        try { out.close (); }

                        catch (java.io.IOException ex)
                        {
                            throw  new RuntimeException ("Unexpected exception " + ex.toString ());
                        }
                    }

                    _releaseReply (in);
                }
            }
            else
            {
                // Local dispatch for get_alarm_list_ext, with the same pairing rule for
                // _servant_preinvoke and _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("get_alarm_list_ext", _opsClass);

                if (so == null) continue;

                FenbeFen.AlarmIRPExtensionOperations servant = (FenbeFen.AlarmIRPExtensionOperations)so.servant;

                try
                {
                    org.omg.CosNotification.StructuredEvent $result[] = null;
                    // The servant's array is returned to the caller as it stands, whether or not
                    // it is null.
                    $result  = servant.get_alarm_list_ext  (thre_filter);

                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).normalCompletion ();

                    // _servant_postinvoke still runs in the finally block after this return value
                    // is taken.
                    return $result;
                }

                catch (org.mellatro.AlarmIRPSystem.InvalidParameter ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (FenbeFen.GetAlarmListExt ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (RuntimeException ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    throw ex;
                }

                catch (Error ex)
                {
                    if (so instanceof org.omg.CORBA.portable.ServantObjectExt)
                        ( (org.omg.CORBA.portable.ServantObjectExt) so).exceptionalCompletion (ex);

                    // An Error is reported through exceptionalCompletion before it propagates,
                    // just like an exception.
                    throw ex;
                }

                finally
                {
                    // Releases the servant on every exit from the try, including the rethrows
                    // above.
                    _servant_postinvoke (so);
                }
            }
        }
    }

    /**
     * Every _servant_preinvoke call in this class passes this type, and the local path casts the
     * returned servant to the same interface, so the two must stay in step.
     */
    public static final java.lang.Class _opsClass = FenbeFen.AlarmIRPExtensionOperations.class;
} // class _AlarmIRPExtensionStub
