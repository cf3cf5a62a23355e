package FenbeFen;

import org.omg.CosNotification.StructuredEvent;
import org.mellatro.AlarmIRPSystem.InvalidParameter;

/**
 * Adds filter-typed queries and per-specific-problem severity configuration to the base
 * operations. get_alarm_count_ext fills six holders, which the servant writes back in parameter
 * order. get_alarm_list_ext returns one batch, with no truncation flag or iterator.
 */
public interface AlarmIRPExtensionOperations extends org.mellatro.AlarmIRPSystem._AlarmIRPOperationsOperations
{

	/**
	 * Version tag of this extension; it is not one of the repository ids the servant reports.
	 */
	public static final String ALARM_IRP_EXTENSION_VERSION_1_1 = "1fx1";

	/**
	 * Returns the alarms that match the given filter.
	 * @param alarmFilter
	 */
	public StructuredEvent[] get_alarm_list_ext(FilterType alarmFilter) throws InvalidParameter, GetAlarmListExt; 
	
	/**
	 * Counts the alarms that match the given filter; the counts are returned in the holders.
	 * @param filterAlarmFilter
	 * @param alarmInfoReceived
	 * @param alarmInfoReceivedACK
	 * @param alarmInfoReceivedOPEN
	 * @param ackStateAcknowledged
	 * @param ackStateUnacknowledged
	 * @param perceivedSeverityCleared
	 */
	public void get_alarm_count_ext(FilterType filterAlarmFilter, org.omg.CORBA.IntHolder alarmInfoReceived,org.omg.CORBA.IntHolder alarmInfoReceivedACK,org.omg.CORBA.IntHolder alarmInfoReceivedOPEN,org.omg.CORBA.IntHolder ackStateAcknowledged,org.omg.CORBA.IntHolder ackStateUnacknowledged,org.omg.CORBA.IntHolder perceivedSeverityCleared) throws InvalidParameter, GetAlarmCountExt;

	/**
	 * Sets the severity used for the given specific problem.
	 * @param specificProblem
	 * @param severity
	 */
	public abstract void set_severity(String specificProblem, short severity) throws InvalidParameter, SetSeverity;

	/**
	 * Returns all severities that have been modified.
	 */
	public abstract SeverityInfo[] get_all_modified_severity() throws GetAllModifiedSeverity;

	/**
	 * Removes the severity configuration of the given specific problems.
	 */
	public abstract void remove_severity_configuration(String[] specificProblemList) throws RemoveSeverityConfiguration;

}
