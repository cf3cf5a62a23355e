/*
 * Declares the five alarm operations that a servant implements and that _AlarmIRPOperationsPOA
 * dispatches to. Results beyond the return value come back through holder arguments that the
 * implementation fills.
 */
package org.mellatro.AlarmIRPSystem;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;

public interface _AlarmIRPOperationsOperations 
{
  /**
   * The skeleton writes the holder's value into the reply right after the returned signal.
   */
  org.mellatro.CommonIRPConstDefs.Signal acknowledge_alarms (String alarmIds[], String ackUserId, String ackSystemId, org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder notEfectedAlarmIds) throws InvalidParameter, ParameterNotSupported, AcknowledgeAlarms;
  org.mellatro.CommonIRPConstDefs.Signal unacknowledge_alarms (String alarmIds[], String unAckUserId, String unAckSystemId, org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder alarmIds2) throws InvalidParameter, ParameterNotSupported, OperationNotSupported, UnacknowledgeAlarms;
  /**
   * Three results come back: the returned event batch, the more-events flag and the iterator
   * holder.
   */
  org.omg.CosNotification.StructuredEvent[] get_alarm_list (String filter, BooleanHolder nHavingMoreEvents, AlarmInformationIteratorHolder it) throws InvalidParameter, GetAlarmList, ParameterNotSupported;
  /**
   * Returns nothing directly; the six counts travel back only through the IntHolders.
   */
  void get_alarm_count (String filter, IntHolder nCritical, IntHolder nMajor, IntHolder nMinor, IntHolder nWarning, IntHolder nIndeterminate, IntHolder nCleared) throws InvalidParameter, GetAlarmCount, ParameterNotSupported, OperationNotSupported;
  String[] get_alarm_IRP_version () throws GetAlarmIRPVersion;
} // interface _AlarmIRPOperationsOperations
