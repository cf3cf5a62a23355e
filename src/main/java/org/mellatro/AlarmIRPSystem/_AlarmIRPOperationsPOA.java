/*
 * Server-side skeleton that turns incoming requests into calls on the abstract
 * _AlarmIRPOperationsOperations methods. The ORB calls _invoke with an operation name, and _invoke
 * looks the name up in a static table. It then reads the arguments from the request stream in
 * declared order and calls the subclass implementation. The return value goes into a reply,
 * followed by any out arguments. Declared user exceptions are caught and written into an exception
 * reply instead. The _this methods turn the activated servant into a typed reference through the
 * helper.
 */
package org.mellatro.AlarmIRPSystem;

public abstract class _AlarmIRPOperationsPOA extends org.omg.PortableServer.Servant
 implements org.mellatro.AlarmIRPSystem._AlarmIRPOperationsOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to the case number used by the switch in _invoke, so the numbers must
   * stay in step with the cases. The table is shared by all servants and is written only in the
   * static block below.
   */
  private static java.util.HashMap m_opsHash = new java.util.HashMap ();
  static
  {
    m_opsHash.put ( "get_alarm_IRP_version", new java.lang.Integer(0));
    m_opsHash.put ( "acknowledge_alarms", new java.lang.Integer(1));
    m_opsHash.put ( "get_alarm_count", new java.lang.Integer(2));
    m_opsHash.put ( "unacknowledge_alarms", new java.lang.Integer(3));
    m_opsHash.put ( "get_alarm_list", new java.lang.Integer(4));
  }
  /**
   * The only repository id reported by _all_interfaces, the same string that the helper checks in
   * narrow.
   */
  private String[] ids = {"IDL:3gppsa5.org/AlarmIRPSystem/AlarmIRPOperations:1.0"};

  /**
   * Asks the ORB for a reference to this servant and narrows it through the helper, so the caller
   * gets a typed stub rather than a plain object.
   */
  public org.mellatro.AlarmIRPSystem._AlarmIRPOperations _this()
  {
    org.omg.CORBA.Object obj = _this_object();
    org.mellatro.AlarmIRPSystem._AlarmIRPOperations result = _AlarmIRPOperationsHelper.narrow(obj);
    // the narrowed stub now owns the delegate, so release it from the plain reference
    if (obj != null && obj != result)
      ((org.omg.CORBA.portable.ObjectImpl)obj)._set_delegate(null);
    return result;
  }

  /**
   * Variant that obtains the reference from the given ORB before the same narrowing step.
   */
  public org.mellatro.AlarmIRPSystem._AlarmIRPOperations _this(org.omg.CORBA.ORB orb)
  {
    org.omg.CORBA.Object obj = _this_object(orb);
    org.mellatro.AlarmIRPSystem._AlarmIRPOperations result = _AlarmIRPOperationsHelper.narrow(obj);
    // the narrowed stub now owns the delegate, so release it from the plain reference
    if (obj != null && obj != result)
      ((org.omg.CORBA.portable.ObjectImpl)obj)._set_delegate(null);
    return result;
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An operation name that is not in the table raises BAD_OPERATION before anything is read from
    // the stream.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch ( __method.intValue() )
    {
       case 0:  // AlarmIRPSystem/AlarmIRPOperations/get_alarm_IRP_version
       {
         try {
           String[] $result;
           // The reply is created before the call. If the implementation throws, out is replaced
           // by an exception reply, so only one of the two is returned.
           out = rh.createReply();
           $result = this.get_alarm_IRP_version ();
           org.mellatro.CommonIRPConstDefs.VersionNumberSetHelper.write (out, $result);
         } catch (org.mellatro.AlarmIRPSystem.GetAlarmIRPVersion $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.GetAlarmIRPVersionHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // AlarmIRPSystem/AlarmIRPOperations/acknowledge_alarms
       {
         try {
           // Arguments are read in the order the client wrote them: the id sequence, then the user
           // id, then the system id. Reading them in another order would misread the stream.
           String alarmIds[] = org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.read (in);
           String ackUserId = in.read_string ();
           String ackSystemId = in.read_string ();
           // Starts empty and is filled by the implementation. Its value is written after the
           // signal, so the reply holds the return value first and the out argument second.
           org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder notEfectedAlarmIds = new org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder ();
           org.mellatro.CommonIRPConstDefs.Signal $result;
           out = rh.createReply();
           $result = this.acknowledge_alarms (alarmIds, ackUserId, ackSystemId, notEfectedAlarmIds);
           org.mellatro.CommonIRPConstDefs.SignalHelper.write (out, $result);
           org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.write (out, notEfectedAlarmIds.value);
         } catch (org.mellatro.AlarmIRPSystem.InvalidParameter $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.InvalidParameterHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.AcknowledgeAlarms $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.AcknowledgeAlarmsHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // AlarmIRPSystem/AlarmIRPOperations/get_alarm_count
       {
         try {
           String filter = in.read_string ();
           // Each count starts at zero in its holder, so any count the implementation leaves unset
           // is sent as 0.
           org.omg.CORBA.IntHolder nCritical = new org.omg.CORBA.IntHolder ();
           org.omg.CORBA.IntHolder nMajor = new org.omg.CORBA.IntHolder ();
           org.omg.CORBA.IntHolder nMinor = new org.omg.CORBA.IntHolder ();
           org.omg.CORBA.IntHolder nWarning = new org.omg.CORBA.IntHolder ();
           org.omg.CORBA.IntHolder nIndeterminate = new org.omg.CORBA.IntHolder ();
           org.omg.CORBA.IntHolder nCleared = new org.omg.CORBA.IntHolder ();
           out = rh.createReply();
           this.get_alarm_count (filter, nCritical, nMajor, nMinor, nWarning, nIndeterminate, nCleared);
           // Counts go out as CORBA longs in a fixed order, critical through cleared, and the
           // client reads them back in that same order.
           out.write_long (nCritical.value);
           out.write_long (nMajor.value);
           out.write_long (nMinor.value);
           out.write_long (nWarning.value);
           out.write_long (nIndeterminate.value);
           out.write_long (nCleared.value);
         } catch (org.mellatro.AlarmIRPSystem.InvalidParameter $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.InvalidParameterHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.GetAlarmCount $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.GetAlarmCountHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.OperationNotSupported $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.OperationNotSupportedHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // AlarmIRPSystem/AlarmIRPOperations/unacknowledge_alarms
       {
         try {
           String alarmIds[] = org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.read (in);
           String unAckUserId = in.read_string ();
           String unAckSystemId = in.read_string ();
           // As in acknowledge_alarms, this out sequence is written after the returned signal.
           org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder alarmIds2 = new org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder ();
           org.mellatro.CommonIRPConstDefs.Signal $result;
           out = rh.createReply();
           $result = this.unacknowledge_alarms (alarmIds, unAckUserId, unAckSystemId, alarmIds2);
           org.mellatro.CommonIRPConstDefs.SignalHelper.write (out, $result);
           org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper.write (out, alarmIds2.value);
         } catch (org.mellatro.AlarmIRPSystem.InvalidParameter $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.InvalidParameterHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.OperationNotSupported $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.OperationNotSupportedHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.UnacknowledgeAlarms $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.UnacknowledgeAlarmsHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // AlarmIRPSystem/AlarmIRPOperations/get_alarm_list
       {
         try {
           String filter = in.read_string ();
           // nHavingMoreEvents starts false, so it is sent as false unless the implementation sets
           // it.
           org.omg.CORBA.BooleanHolder nHavingMoreEvents = new org.omg.CORBA.BooleanHolder ();
           org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder it = new org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder ();
           org.omg.CosNotification.StructuredEvent $result[];
           out = rh.createReply();
           $result = this.get_alarm_list (filter, nHavingMoreEvents, it);
           // The reply holds the event batch, then the more-events flag, then the iterator
           // reference, in that order.
           org.omg.CosNotification.EventBatchHelper.write (out, $result);
           out.write_boolean (nHavingMoreEvents.value);
           org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHelper.write (out, it.value);
         } catch (org.mellatro.AlarmIRPSystem.InvalidParameter $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.InvalidParameterHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.GetAlarmList $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.GetAlarmListHelper.write (out, $ex);
         } catch (org.mellatro.AlarmIRPSystem.ParameterNotSupported $ex) {
           out = rh.createExceptionReply ();
           org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper.write (out, $ex);
         }
         break;
       }

       // The table holds only 0 to 4 and each has its own case, so this branch is not reached; if
       // it were, out would stay null.
       default:
         break;
    }

    // Returns either the normal or the exception reply built above. Exceptions not caught in the
    // cases, such as system exceptions, leave _invoke and go back to its caller.
    return out;
  } // _invoke

  /**
   * Ignores both arguments and returns the same shared array for every object, so callers must not
   * change its contents.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class _AlarmIRPOperationsPOA
