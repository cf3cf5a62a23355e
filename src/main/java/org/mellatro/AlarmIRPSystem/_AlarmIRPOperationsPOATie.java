/*
 * Tie servant that lets a class implementing _AlarmIRPOperationsOperations be served without
 * extending the skeleton. The inherited _invoke reads each request and calls the five operation
 * methods here. Those methods forward to the delegate unchanged, so arguments, holders and
 * exceptions pass straight through. A POA passed at construction overrides the one that
 * _default_POA would otherwise return.
 */
package org.mellatro.AlarmIRPSystem;

public class _AlarmIRPOperationsPOATie extends _AlarmIRPOperationsPOA
{
  /**
   * Receives every operation call and can be replaced through _delegate(delegate). It must be
   * non-null when a request arrives, or the forwarding methods throw NullPointerException.
   */
  private _AlarmIRPOperationsOperations _delegate;
  /**
   * Null when the one-argument constructor is used, in which case _default_POA defers to the
   * superclass.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors
  
  public _AlarmIRPOperationsPOATie (_AlarmIRPOperationsOperations delegate)
  {
    this._delegate = delegate;
  }
  
  public _AlarmIRPOperationsPOATie (_AlarmIRPOperationsOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  
  /**
   * Same narrowing as in the skeleton, so the tie also hands out a typed stub for itself.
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

  public org.mellatro.AlarmIRPSystem._AlarmIRPOperations _this(org.omg.CORBA.ORB orb)
  {
    org.omg.CORBA.Object obj = _this_object(orb);
    org.mellatro.AlarmIRPSystem._AlarmIRPOperations result = _AlarmIRPOperationsHelper.narrow(obj);
    // the narrowed stub now owns the delegate, so release it from the plain reference
    if (obj != null && obj != result)
      ((org.omg.CORBA.portable.ObjectImpl)obj)._set_delegate(null);
    return result;
  }

  public _AlarmIRPOperationsOperations _delegate()
  {
    return this._delegate;
  }

  /**
   * Requests that arrive after this call are forwarded to the new object.
   */
  public void _delegate (_AlarmIRPOperationsOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Returns the POA given at construction when there is one, so activation uses that POA instead
   * of the inherited default.
   */
  public org.omg.PortableServer.POA _default_POA()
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

  /**
   * Each forwarding method passes its holders through, so the delegate fills the same holder
   * objects that _invoke then writes into the reply.
   */
  public String[] get_alarm_IRP_version () throws GetAlarmIRPVersion
  {

			return this._delegate.get_alarm_IRP_version ();
  } // get_alarm_IRP_version

  public org.mellatro.CommonIRPConstDefs.Signal acknowledge_alarms (String alarmIds[], String ackUserId, String ackSystemId, org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder notEfectedAlarmIds) throws InvalidParameter, ParameterNotSupported, AcknowledgeAlarms
  {

			return this._delegate.acknowledge_alarms (alarmIds, ackUserId, ackSystemId, notEfectedAlarmIds);
  } // acknowledge_alarms

  public void get_alarm_count (String filter, org.omg.CORBA.IntHolder nCritical, org.omg.CORBA.IntHolder nMajor, org.omg.CORBA.IntHolder nMinor, org.omg.CORBA.IntHolder nWarning, org.omg.CORBA.IntHolder nIndeterminate, org.omg.CORBA.IntHolder nCleared) throws InvalidParameter, GetAlarmCount, ParameterNotSupported, OperationNotSupported
  {
			// Void, so only the six holders carry the result back.
			this._delegate.get_alarm_count (filter, nCritical, nMajor, nMinor, nWarning, nIndeterminate, nCleared);
  } // get_alarm_count

  public org.mellatro.CommonIRPConstDefs.Signal unacknowledge_alarms (String alarmIds[], String unAckUserId, String unAckSystemId, org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder alarmIds2) throws InvalidParameter, ParameterNotSupported, OperationNotSupported, UnacknowledgeAlarms
  {
			return this._delegate.unacknowledge_alarms (alarmIds, unAckUserId, unAckSystemId, alarmIds2);
  } // unacknowledge_alarms

  public org.omg.CosNotification.StructuredEvent[] get_alarm_list (String filter, org.omg.CORBA.BooleanHolder nHavingMoreEvents, org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder it) throws InvalidParameter, GetAlarmList, ParameterNotSupported
  {
			return this._delegate.get_alarm_list (filter, nHavingMoreEvents, it);
  } // get_alarm_list

} // class _AlarmIRPOperationsPOATie
