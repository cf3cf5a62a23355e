/*
 * Server-side skeleton that receives requests for the alarm IRP extension and dispatches them to
 * the abstract operations that a subclass implements. _invoke maps the operation name through a
 * static table to a case index, then unmarshals the in-arguments in IDL order. It calls the
 * operation and marshals the result and out-values into the reply. Each declared user exception an
 * operation raises becomes an exception reply written by that exception's helper; any other
 * exception leaves _invoke. _this narrows the servant's activated reference to the extension
 * interface, and _all_interfaces reports the repository ids the servant supports.
 */
package FenbeFen;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosNotification.EventBatchHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHelper;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder;
import org.mellatro.AlarmIRPSystem.AcknowledgeAlarms;
import org.mellatro.AlarmIRPSystem.AcknowledgeAlarmsHelper;
import org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHelper;
import org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder;
import org.mellatro.AlarmIRPSystem.GetAlarmCount;
import org.mellatro.AlarmIRPSystem.GetAlarmCountHelper;
import org.mellatro.AlarmIRPSystem.GetAlarmIRPVersion;
import org.mellatro.AlarmIRPSystem.GetAlarmIRPVersionHelper;
import org.mellatro.AlarmIRPSystem.GetAlarmList;
import org.mellatro.AlarmIRPSystem.GetAlarmListHelper;
import org.mellatro.AlarmIRPSystem.InvalidParameter;
import org.mellatro.AlarmIRPSystem.InvalidParameterHelper;
import org.mellatro.AlarmIRPSystem.OperationNotSupported;
import org.mellatro.AlarmIRPSystem.OperationNotSupportedHelper;
import org.mellatro.AlarmIRPSystem.ParameterNotSupported;
import org.mellatro.AlarmIRPSystem.ParameterNotSupportedHelper;
import org.mellatro.AlarmIRPSystem.UnacknowledgeAlarms;
import org.mellatro.AlarmIRPSystem.UnacknowledgeAlarmsHelper;
import org.mellatro.CommonIRPConstDefs.SignalHelper;
import org.mellatro.CommonIRPConstDefs.VersionNumberSetHelper;

public abstract class AlarmIRPExtensionPOA extends Servant implements InvokeHandler, AlarmIRPExtensionOperations
{

	/**
	 * Maps each of the ten operation names a client may send to the case index used by the switch
	 * in _invoke. Names must match exactly, so a new operation needs both an entry here and a
	 * matching case.
	 */
	private static final HashMap m_opsHash = new HashMap();

	static
	{
		m_opsHash.put("acknowledge_alarms", new Integer(0));
		m_opsHash.put("get_alarm_list", new Integer(1));
		m_opsHash.put("get_alarm_count_ext", new Integer(2));
		m_opsHash.put("remove_severity_configuration", new Integer(3));
		m_opsHash.put("unacknowledge_alarms", new Integer(4));
		m_opsHash.put("get_all_modified_severity", new Integer(5));
		m_opsHash.put("get_alarm_count", new Integer(6));
		m_opsHash.put("set_severity", new Integer(7));
		m_opsHash.put("get_alarm_list_ext", new Integer(8));
		m_opsHash.put("get_alarm_IRP_version", new Integer(9));
	} // static initializer

	/**
	 * Repository ids returned by _all_interfaces: the extension's own id first, then the base
	 * alarm IRP operations id.
	 */
	private String[] ids =
	{
		"IDL:FenbeFen/AlarmIRPExtension:1.0", "IDL:3gppsa5.org/AlarmIRPSystem/AlarmIRPOperations:1.0"
	};

	public AlarmIRPExtension _this()
	{
		// The activated reference is narrowed; when narrowing builds a new stub, the original
		// reference's delegate is cleared so only the returned stub stays bound.
		org.omg.CORBA.Object object = _this_object();
		AlarmIRPExtension alarmirpextension = AlarmIRPExtensionHelper.narrow(object);
		if (object != null && object != alarmirpextension)
		{
			ObjectImpl objectImpl = (ObjectImpl)object;
			objectImpl._set_delegate(null);
		}
		return alarmirpextension;
	} // _this

	public AlarmIRPExtension _this(ORB orb)
	{
		// Same as _this(), except the reference comes from _this_object with the given ORB.
		org.omg.CORBA.Object object = _this_object(orb);
		AlarmIRPExtension alarmirpextension = AlarmIRPExtensionHelper.narrow(object);
		if (object != null && object != alarmirpextension)
		{
			ObjectImpl objectImpl = (ObjectImpl)object;
			objectImpl._set_delegate(null);
		}
		return alarmirpextension;
	} // _this

	public OutputStream _invoke(String s, InputStream input, ResponseHandler handler) throws SystemException
	{
		OutputStream reply = null;
		// For example, "set_severity" yields 7; a name absent from the table, including one that
		// differs only in letter case, gives null.
		Integer integer = (Integer)m_opsHash.get(s);
		if(null == integer)
		{
			// An unknown operation is rejected with a CORBA system exception rather than an
			// exception reply.
			throw new BAD_OPERATION((new StringBuffer()).append(s).append(" not found").toString());
		}
		switch(integer.intValue())
		{
			case 0 :
				try
				{
					// In-arguments are read in IDL order: the id sequence, then the acknowledging
					// user id, then the system id.
					String alarmIds[] = AlarmInformationIdSeqHelper.read(input);
					String ackUserId = input.read_string();
					String ackSystemId = input.read_string();
					// The holder collects the out-parameter that the operation fills; its value is
					// written after the returned signal.
					AlarmInformationIdSeqHolder alarmIdsHolder = new AlarmInformationIdSeqHolder();
					// The normal reply is created before the call. If the call throws a listed
					// user exception, reply is reassigned to an exception reply, and only that one
					// is returned.
					reply = handler.createReply();
					// The returned Signal is marshalled first and the out sequence second,
					// matching the order in which the client reads them.
					SignalHelper.write(reply, acknowledge_alarms(alarmIds, ackUserId, ackSystemId, alarmIdsHolder));
					AlarmInformationIdSeqHelper.write(reply, alarmIdsHolder.value);
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(ParameterNotSupported parameterNotSupported)
				{
					reply = handler.createExceptionReply();
					ParameterNotSupportedHelper.write(reply, parameterNotSupported);
					break;
				}
				catch(AcknowledgeAlarms acknowledgeAlarms)
				{
					reply = handler.createExceptionReply();
					AcknowledgeAlarmsHelper.write(reply, acknowledgeAlarms);
				}
				break;
			case 1 :
				try
				{
					// The base list takes a string filter; the returned event batch, then the
					// truncation flag, then the iterator are written in that order.
					String filter = input.read_string();
					BooleanHolder truncatedAlert = new BooleanHolder();
					AlarmInformationIteratorHolder filterAlarmIterator = new AlarmInformationIteratorHolder();
					reply = handler.createReply();
					EventBatchHelper.write(reply, get_alarm_list(filter, truncatedAlert, filterAlarmIterator));
					reply.write_boolean(truncatedAlert.value);
					AlarmInformationIteratorHelper.write(reply, filterAlarmIterator.value);
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(GetAlarmList getAlarmList)
				{
					reply = handler.createExceptionReply();
					GetAlarmListHelper.write(reply, getAlarmList);
					break;
				}
				catch(ParameterNotSupported parameterNotSupported)
				{
					reply = handler.createExceptionReply();
					ParameterNotSupportedHelper.write(reply, parameterNotSupported);
					break;
				}

			case 2 :
				try
				{
					// The extended count takes a structured FilterType instead of the string
					// filter used by get_alarm_count.
					FilterType filterAlarmFilterExt = FilterTypeHelper.read(input);
					IntHolder alarmInfoReceived = new IntHolder();
					IntHolder alarmInfoReceivedACK = new IntHolder();
					IntHolder alarmInfoReceivedOPEN = new IntHolder();
					IntHolder ackStateAcknowledged = new IntHolder();
					IntHolder ackStateUnacknowledged = new IntHolder();
					IntHolder perceivedSeverityCleared = new IntHolder();
					reply = handler.createReply();
					// The operation fills the six holders. Their values are then written as IDL
					// longs in parameter order, so the client stub must read them in this same
					// order.
					get_alarm_count_ext(filterAlarmFilterExt, alarmInfoReceived, alarmInfoReceivedACK, alarmInfoReceivedOPEN, ackStateAcknowledged, ackStateUnacknowledged, perceivedSeverityCleared);
					reply.write_long(alarmInfoReceived.value);
					reply.write_long(alarmInfoReceivedACK.value);
					reply.write_long(alarmInfoReceivedOPEN.value);
					reply.write_long(ackStateAcknowledged.value);
					reply.write_long(ackStateUnacknowledged.value);
					reply.write_long(perceivedSeverityCleared.value);
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(GetAlarmCountExt getAlarmCountExt)
				{
					reply = handler.createExceptionReply();
					GetAlarmCountExtHelper.write(reply, getAlarmCountExt);
					break;
				}

			case 3 :
				try
				{
					String specificProblems[] = SpecificProblemListHelper.read(input);
					reply = handler.createReply();
					// This operation is void, so a successful reply carries no body.
					remove_severity_configuration(specificProblems);
					break;
				}
				catch(RemoveSeverityConfiguration removeSeverityConfiguration)
				{
					reply = handler.createExceptionReply();
					RemoveSeverityConfigurationHelper.write(reply, removeSeverityConfiguration);
					break;
				}

			case 4 :
				try
				{
					// Same marshalling as acknowledge_alarms, with OperationNotSupported as an
					// extra user exception.
					String alarmIds[] = AlarmInformationIdSeqHelper.read(input);
					String ackUserId = input.read_string();
					String ackSystemId = input.read_string();
					AlarmInformationIdSeqHolder alarmIdsHolder = new AlarmInformationIdSeqHolder();
					reply = handler.createReply();
					SignalHelper.write(reply, unacknowledge_alarms(alarmIds, ackUserId, ackSystemId, alarmIdsHolder));
					AlarmInformationIdSeqHelper.write(reply, alarmIdsHolder.value);
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(ParameterNotSupported parameterNotSupported)
				{
					reply = handler.createExceptionReply();
					ParameterNotSupportedHelper.write(reply, parameterNotSupported);
					break;
				}
				catch(OperationNotSupported operationNotSupported)
				{
					reply = handler.createExceptionReply();
					OperationNotSupportedHelper.write(reply, operationNotSupported);
					break;
				}
				catch(UnacknowledgeAlarms unacknowledgeAlarms)
				{
					reply = handler.createExceptionReply();
					UnacknowledgeAlarmsHelper.write(reply, unacknowledgeAlarms);
				}
				break;
			case 5 :
				try
				{
					// No in-arguments are read; the returned SeverityInfo array is the whole reply
					// body.
					reply = handler.createReply();
					SeverityInfoListHelper.write(reply, get_all_modified_severity());
					break;
				}
				catch(GetAllModifiedSeverity getAllModifiedSeverity)
				{
					reply = handler.createExceptionReply();
					GetAllModifiedSeverityHelper.write(reply, getAllModifiedSeverity);
					break;
				}

			case 6 :
				try
				{
					// The base count takes the filter as a plain string; the six out-counts are
					// marshalled exactly as in case 2.
					String filter = input.read_string();
					IntHolder alarmInfoReceived = new IntHolder();
					IntHolder alarmInfoReceivedACK = new IntHolder();
					IntHolder alarmInfoReceivedOPEN = new IntHolder();
					IntHolder ackStateAcknowledged = new IntHolder();
					IntHolder ackStateUnacknowledged = new IntHolder();
					IntHolder perceivedSeverityCleared = new IntHolder();
					reply = handler.createReply();
					get_alarm_count(filter, alarmInfoReceived, alarmInfoReceivedACK, alarmInfoReceivedOPEN, ackStateAcknowledged, ackStateUnacknowledged, perceivedSeverityCleared);
					reply.write_long(alarmInfoReceived.value);
					reply.write_long(alarmInfoReceivedACK.value);
					reply.write_long(alarmInfoReceivedOPEN.value);
					reply.write_long(ackStateAcknowledged.value);
					reply.write_long(ackStateUnacknowledged.value);
					reply.write_long(perceivedSeverityCleared.value);
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(GetAlarmCount getAlarmCount)
				{
					reply = handler.createExceptionReply();
					GetAlarmCountHelper.write(reply, getAlarmCount);
					break;
				}
				catch(ParameterNotSupported parameterNotSupported)
				{
					reply = handler.createExceptionReply();
					ParameterNotSupportedHelper.write(reply, parameterNotSupported);
					break;
				}
				catch(OperationNotSupported operationNotSupported)
				{
					reply = handler.createExceptionReply();
					OperationNotSupportedHelper.write(reply, operationNotSupported);
					break;
				}

			case 7 :
				try
				{
					String specificProblem = input.read_string();
					// The severity arrives as an IDL short and is passed through unchanged.
					short severity = input.read_short();
					reply = handler.createReply();
					// As with remove_severity_configuration, a successful reply carries no body.
					set_severity(specificProblem, severity);
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(SetSeverity setSeverity)
				{
					reply = handler.createExceptionReply();
					SetSeverityHelper.write(reply, setSeverity);
				}
				break;
			case 8 :
				try
				{
					// Only the filter is read; the result is returned as an event batch with no
					// out-parameters.
					FilterType filterAlarmFilterExt = FilterTypeHelper.read(input);
					reply = handler.createReply();
					EventBatchHelper.write(reply, get_alarm_list_ext(filterAlarmFilterExt));
					break;
				}
				catch(InvalidParameter invalidParameter)
				{
					reply = handler.createExceptionReply();
					InvalidParameterHelper.write(reply, invalidParameter);
					break;
				}
				catch(GetAlarmListExt getAlarmListExt)
				{
					reply = handler.createExceptionReply();
					GetAlarmListExtHelper.write(reply, getAlarmListExt);
					break;
				}

			case 9 :
				try
				{
					reply = handler.createReply();
					// No in-arguments are read, and the returned version set is the reply body.
					// The break after the catch ends both the success path and the exception path.
					VersionNumberSetHelper.write(reply, get_alarm_IRP_version());
				}
				catch(GetAlarmIRPVersion getAlarmIRPVersion)
				{
					reply = handler.createExceptionReply();
					GetAlarmIRPVersionHelper.write(reply, getAlarmIRPVersion);

				}
				break;

		}
		// reply is not null here, because every case assigns a normal or exception reply before
		// breaking, and the table yields only the indexes 0 to 9.
		return reply;
	} // _invoke

	public String[] _all_interfaces(POA poa, byte objectId[])
	{
		// Returns the same ids array instance, whatever POA and object id are given.
		return ids;
	} // _all_interfaces

}
