package se.elnolia.cello.faultmanagement;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CosNotification.EventHeader;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.FixedEventHeader;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;
import org.omg.TimeBase.UtcT;
import org.omg.TimeBase.UtcTHelper;
import org.mellatro.NotificationIRPConstDefs.CorrelatedNotification;
import org.mellatro.NotificationIRPConstDefs.CorrelatedNotificationSetTypeHelper;

import se.elnolia.cello.genericlog.LogInternalErrorException;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.notification.Filter;
import se.elnolia.cello.notification.NotificationIRPImpl;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.XmlHelper;

/**
 * This class contains one alarm and all necessary information about this alarm.
 * 
 */
public final class Alarm implements UpdatableAlarm {
	static final int TRACE_GROUP = 2;
	private static AlarmInterceptor myAlarmInterceptor;
	/**
	 * Incremented only inside the class-locked createAlarm.
	 */
	private static long nrOfAlarms = 0;
	private static final int SIZE_OF_PRIMARY_ALARM = 13;
	private static final int SIZE_OF_SECONDARY_ALARM = 14;
	private String managedObjectClass = "";
	private String ldn = "";
	private int notificationId;
	private CorrelatedNotification[] correlatedNotifications;
	private UtcT eventTime;
	private String eventType = ""; // Received from the MOs
	private short probableCause; // Received from the MOs, dependent on
	// eventType
	private short perceivedSeverity; // Received from the MOs
	private short tempPerceivedSeverity;
	private String specificProblem = ""; // Received from the MOs
	String additionalText = "";
	private String updateAdditionalText = "";
	private AdditionalInfo additionalInfoList[];
	private AdditionalInfo updateAdditionalInfoList[];
	private String alarmId = ""; // Internal id for separating alarms,
	// assigned outside
	private UtcT ackTime;
	private String ackUserId = "";
	/**
	 * 2 is the reset state that setAckStatus writes back with an empty user and zero time.
	 */
	private short ackState = 2;
	private int eventId = 0;
	private boolean secondaryAlarm;
	/**
	 * Holds only alarms between processNew and processCleared, keyed by the internal id.
	 */
	private static Hashtable alarmList = new Hashtable(); // All alarms
	private static Hashtable eventIdList = new Hashtable(); // All possible
	// correlations
	private static Vector activeAlarms = new Vector(); // Contains
	// ldn+specificProblem
	// for duplicate
	// detection
	private static Vector filteredAlarms = new Vector(); // All alarms
	// currently in the
	// filter period
	@SuppressWarnings("unused")
	static final String RDN_SEPARATOR = ",";
	private boolean isActive;
	private boolean changeOfSeverityInProgress;
	private boolean changeOfAdditionalInfo;
	private static boolean isSilentFmMode = false;

	
	
	/** The string describing the time when the native alarm was received. */
	private String receivedEventTime = "";

	/**
	 * Starts true, so alarms created from startup are queued until setFilterPeriod(false).
	 */
	static boolean filterPeriod = true;

	/**
	 * One millisecond is 10,000 units of 100 ns.
	 */
	private static final int CONVERT_MS_TO_100NS = 10000;

	private static final boolean NO_SECONDARY_ALARM = false;

	private static final int UNSPECIFIED_EVENTID = 0;

	private static final int ALARM_LOG_SIZE = 3000000;

	private static final String ALARM_LOG = "ALARM_LOG";

	private static final String ALARM_LOG_PATH = "alarm_event";

	private static final String SEPARATOR = ";";

	private static final String EMPTY_STRING = "";

	private static final String X1 = "x1";

	private static final String X2 = "x2";

	private static final String X3 = "x3";

	private static final String X4 = "x4";

	private static final int MILLISEC = 1000;

	private static final int SEC = 60;

	private static AlarmEventLogHelper logHelper = new AlarmEventLogHelper(
			ALARM_LOG, ALARM_LOG_SIZE, ALARM_LOG_PATH);
	private Alarmable myAlarmable;

	/**
	 * Standard interface for creation of a new alarm, used for primary alarms.
	 * 
	 * @param managedObjectClass
	 *            Name of the MO that generated the alarm.
	 * @param ldn
	 *            Distinguished name of the managed object that generated the
	 *            alarm.
	 * @param eventType
	 *            Represents the alarmEventType for the alarm, based on MEF UML.
	 * @param receivedEventTime
	 *            The time reported by the native node. For ALM nodes it is the
	 *            time reported by the APZ node.
	 * @param probableCause
	 *            Alarms are described by specificProblem and probableCause
	 *            together. The probableCause is different depending on the
	 *            eventType.
	 * @param perceivedSeverity
	 *            How serious the problem is or was.
	 * @param specificProblem
	 *            A counterpart to probableCause.
	 * @param additionalText
	 *            Free text for additional information about this alarm.
	 * @param additionalInfoList
	 *            The values of additionalInfo if any.
	 * @param eventIds
	 *            Associate an event Id with a correlated alarm, 0 used if no
	 *            correlation
	 * @param secondaryAlarm
	 *            Set to true if the alarm is a secondary alarm
	 * 
	 * @return A new alarm object if the parameters are ok. If not, null.
	 */
	public static Alarm create(String managedObjectClass, String ldn,
			String eventType, String receivedEventTime, String probableCause,
			String perceivedSeverity, String specificProblem,
			String additionalText, AdditionalInfo additionalInfoList[],
			int eventIds[], boolean secondaryAlarm)
			throws AlarmDuplicatedException {
		Alarm alarm = createAlarm(managedObjectClass, ldn, eventType,
				receivedEventTime, probableCause, perceivedSeverity,
				specificProblem, additionalText, additionalInfoList, eventIds,
				secondaryAlarm, true);
		return alarm;
	}

	/**
	 * Standard interface for creation of a new alarm, used for primary alarms.
	 * Only to be used by MOs that don't have alternative eventIds
	 * 
	 * @param managedObjectClass
	 *            Name of the MO that generated the alarm.
	 * @param ldn
	 *            Distinguished name of the managed object that generated the
	 *            alarm.
	 * @param eventType
	 *            Represents the alarmEventType for the alarm, based on MEF UML.
	 * @param receivedEventTime
	 *            The time reported by the native node. For ALM nodes it is the
	 *            time reported by the APZ node.
	 * @param probableCause
	 *            Alarms are described by specificProblem and probableCause
	 *            together. The probableCause is different depending on the
	 *            eventType.
	 * @param perceivedSeverity
	 *            How serious the problem is or was.
	 * @param specificProblem
	 *            A counterpart to probableCause.
	 * @param additionalText
	 *            Free text for additional information about this alarm.
	 * @param additionalInfoList
	 *            The values of additionalInfo if any.
	 * 
	 * @return A new alarm object if the parameters are ok. If not, null.
	 */
	public static Alarm create(String managedObjectClass, String ldn,
			String eventType, String receivedEventTime, String probableCause,
			String perceivedSeverity, String specificProblem,
			String additionalText, AdditionalInfo additionalInfoList[])
			throws AlarmDuplicatedException {
		int eventIds[] = { 0 };
		Alarm alarm = createAlarm(managedObjectClass, ldn, eventType,
				receivedEventTime, probableCause, perceivedSeverity,
				specificProblem, additionalText, additionalInfoList, eventIds,
				NO_SECONDARY_ALARM, true);
		return alarm;
	}

	/**
	 * When an Alarm is cleared it is actually not removed, instead it is only
	 * marked as cleared. The intent is that all Alarm clients must call this
	 * new interface to transfer their unique information to the Alarm manager.
	 */
	public void clear() {
		this.clear(true);
	}

	/**
	 * Set by OAM commands to enable or disable Fault Management in silent mode.
	 * When Fault Management is in silent mode all alarm notifications to NBI
	 * are suppressed.
	 * 
	 * @param isSilentFmMode
	 *            true if fault management in silent mode else false.
	 */
	public static void setSilentFmMode(boolean isSilentFmMode) {

		// If in normal mode now and shall change to silent mode
		if (!Alarm.isSilentFmMode && isSilentFmMode) {
			// On entering silent mode the report is made before the flag is set. A call with the
			// current mode changes nothing.
			AlarmManager.getReporter().reportEvent(99,
					MibMgr.instance().getMib().getRootMo(), "", "", null);
			Alarm.isSilentFmMode = isSilentFmMode;
		}
		// If in silent mode now and shall change to normal mode
		if (Alarm.isSilentFmMode && !isSilentFmMode) {
			// On leaving silent mode the flag is cleared before reporting. Listeners are then told
			// the list was rebuilt, because alarms raised while silent were never notified.
			Alarm.isSilentFmMode = isSilentFmMode;
			AlarmManager.getReporter().reportEvent(100,
					MibMgr.instance().getMib().getRootMo(), "", "", null);
			AlarmIRP_1Impl.instance().notifyAlarmListRebuilt();
		}
	}

	/**
	 * Get the flag for silent surveillance mode. In silent surveillance mode no
	 * Alarms are sent out to the NBI.
	 * @return true if in silent mode false otherwise
	 */
	public static boolean getSilentFmMode() {
		return Alarm.isSilentFmMode;
	}

	/**
	 * Standard interface for modification of an alarm's perceived severity.
	 * 
	 * @param perceivedSeverity
	 *            Specifies how bad the alarm is perceived to be.
	 */
	public void setPerceivedSeverity(String perceivedSeverity) {
		this.setPerceivedSeverity(perceivedSeverity, true);
	}

	/**
	 * Standard interface for modification of an alarm's additional text.
	 * 
	 * @param additionalText
	 *            Gives additional information about this information.
	 */
	public void setAdditionalText(String additionalText) {
		this.setAdditionalText(additionalText, true);
	}

	/**
	 * Special interface for modification of an alarm
	 * by the TogglingController having to bypass
	 * the alarm interceptor or analyzing schedulers.
	 * 
	 * @param additionalText
	 *            Gives additional information about this information.
	 */
	public void setAdditionalTextByTogglingController(String additionalText) {
		// The applied text is replaced directly, with no staging, notification or log.
		// updateAdditionalText keeps its earlier value.
		this.additionalText = additionalText;
	}

	/**
	 * Standard interface for modification of an alarm's additional info.
	 * 
	 * @param updateAdditionalInfoList
	 *            The new additional info of this alarm.
	 */
	public void setAdditionalInfo(AdditionalInfo[] updateAdditionalInfoList) {

		// The list must not be null, because its length is read. The caller's array itself is
		// stored and only staged until processChanged applies it.
		if (!TogglingController.getInstance().isAlarmSuppressedAtChange(this)) {
			this.updateAdditionalInfoList = new AdditionalInfo[updateAdditionalInfoList.length];
			this.updateAdditionalInfoList = updateAdditionalInfoList;
			changeOfAdditionalInfo = true;
			if (myAlarmInterceptor == null) {
				processChanged();
			} else {
				myAlarmInterceptor.changedAlarm(this.getAlarmable());
			}
		}
	}

	static Alarm lookup(String alarmId) {
		// Alarms are looked-up on alarmId. The AlarmId string is composed of
		// SystemDN+"_"+AlarmId. Prior to lookup, we need to extract only the
		// alarmId substring for simplifying comparisons.
		int seperatorPosition = alarmId.lastIndexOf('_');
		alarmId = alarmId.substring(seperatorPosition + 1);

		return (Alarm) alarmList.get(alarmId);
	}

	static void createAlarmLog() {
		try {
			logHelper.lookupLogRef();
		} catch (LogInternalErrorException logError) {
			MessageLog
					.info(Alarm.class,
							"Failed to create/find the alarm log due to "
									+ logError.getMessage()
									+ ", another try is done later. ");
		} catch (Exception e) {
			MessageLog.traceError(
					Alarm.class,
					"Creating/finding the alarm log failed.", e);
		}
	}

	/**
	 * The alarm table is copied so the enumeration is unaffected by alarms added or cleared
	 * meanwhile. The alarms themselves are shared.
	 */
	static Enumeration lookupAll() {
		Hashtable alarmClone = (Hashtable) alarmList.clone();
		return alarmClone.elements();
	}

	static Enumeration getFilteredAlarms() {
		Vector filteredAlarmsClone = (Vector) filteredAlarms.clone();
		return filteredAlarmsClone.elements();
	}

	static void removeActiveAlarm(Alarm alarm) {
		activeAlarms.removeElement(createDuplicateId(alarm.ldn,
				alarm.specificProblem));
	}

	static Enumeration lookupAll(Filter alarmFilter) {

		// Find the alarms fulfilling the filter criteria
		if (alarmFilter == null) {
			return alarmList.elements();
		} else {
			Vector filteredAlarms = new Vector();
			Hashtable clonedAlarmList = (Hashtable) alarmList.clone();
			Enumeration en = clonedAlarmList.elements();

			while (en.hasMoreElements()) {
				Alarm a = (Alarm) en.nextElement();
				// A match means excluded, so only non-matching alarms are returned.
				if (!alarmFilter.match(a.getPerceivedSeverity(), a
						.getSpecificProblem(), a.getLDN())) {
					filteredAlarms.addElement(a);
				}
			}

			return filteredAlarms.elements();
		}
	}

	static boolean isSeverityInvalid(short anSeverity) {

		// Valid severities are 1 to 6 inclusive.
		if ((anSeverity != 1) && (anSeverity != 2) && (anSeverity != 3)
				&& (anSeverity != 4) && (anSeverity != 5) && (anSeverity != 6)) {
			return true;
		}
		return false;
	}

	static StructuredEvent[] getAlarmListAsStructuredEvents() {
		return getAlarmListAsStructuredEvents(null);
	}

	static StructuredEvent[] getAlarmListAsStructuredEvents(Filter alarmFilter) {
		Vector filteredAlarms = new Vector();
		Hashtable clonedAlarmList = (Hashtable) alarmList.clone();
		Enumeration en = clonedAlarmList.elements();
		while (en.hasMoreElements()) {
			// Every listed alarm is reported with the new-alarm type X1, whatever changed since.
			StructuredEvent myStructuredEvent = createStructuredEvent(
					(Alarm) en.nextElement(), X1, alarmFilter);
			if (myStructuredEvent != null) { // Null if it is filtered out
				filteredAlarms.addElement(myStructuredEvent);
			}
		}

		StructuredEvent[] alarmListStructuredEvents = new StructuredEvent[filteredAlarms
				.size()];

		for (int i = 0; i < filteredAlarms.size(); i++) {
			alarmListStructuredEvents[i] = (StructuredEvent) filteredAlarms
					.elementAt(i);
		}
		return alarmListStructuredEvents;
	}

	/**
	 * Package scope interface for creating a structured event.
	 * 
	 * @param anAlarm
	 *            The alarm to be converted
	 * 
	 * @param notificationType
	 * 
	 * @return The structured event
	 */
	static StructuredEvent createStructuredEvent(Alarm anAlarm,
			String notificationType) {
		return createStructuredEvent(anAlarm, notificationType, null);
	}

	/**
	 * Package scope interface for creating a structured event.
	 * 
	 * @param anAlarm
	 *            The alarm to be converted
	 * 
	 * @param notificationType
	 * 
	 * @param alarmFilter
	 *            A filter to use instead of the filter used in AlarmService
	 * 
	 * @return The structured event
	 */
	static StructuredEvent createStructuredEvent(Alarm anAlarm,
			String notificationType, Filter alarmFilter) {

		// A filter match means the alarm is excluded, so no event is built.
		if ((alarmFilter != null)
				&& alarmFilter.match(anAlarm.getPerceivedSeverity(), anAlarm
						.getSpecificProblem(), anAlarm.getLDN())) {
			return null;
		}

		AdditionalInfo[] alarmAdditionalInfo = anAlarm.getAdditionalInfoList();

		// field walks filterable_data. There are 13 fixed properties for a primary alarm, 14 with
		// "b" for a secondary one, then one per additional info entry. Adding a fixed property
		// needs the size constants raised, or the index runs past the array.
		int field = 0;

		StructuredEvent alarmStructuredEvent = new StructuredEvent();

		if (alarmAdditionalInfo != null) {
			// alarmAdditionalInfo may be empty but not null.
			if (anAlarm.secondaryAlarm) {
				alarmStructuredEvent.filterable_data = new Property[SIZE_OF_SECONDARY_ALARM
						+ alarmAdditionalInfo.length];
			} else {
				alarmStructuredEvent.filterable_data = new Property[SIZE_OF_PRIMARY_ALARM
						+ alarmAdditionalInfo.length];
			}
		} else {
			if (anAlarm.secondaryAlarm) {
				alarmStructuredEvent.filterable_data = new Property[SIZE_OF_SECONDARY_ALARM];
			} else {
				alarmStructuredEvent.filterable_data = new Property[SIZE_OF_PRIMARY_ALARM];
			}
		}
		// All standard constraints. Use the MIB mnemonics as names

		Any managedObjectClassAny = CelloOrb.instance().create_any();
		managedObjectClassAny.insert_string(anAlarm.getManagedObjectClass());
		alarmStructuredEvent.filterable_data[field++] = new Property("e",
				managedObjectClassAny);

		Any managedObjectInstanceAny = CelloOrb.instance().create_any();
		managedObjectInstanceAny.insert_string(anAlarm
				.getManagedObjectInstance());
		alarmStructuredEvent.filterable_data[field++] = new Property("f",
				managedObjectInstanceAny);

		Any notificationIdAny = CelloOrb.instance().create_any();
		notificationIdAny.insert_long(anAlarm.getNotificationId());
		alarmStructuredEvent.filterable_data[field++] = new Property("a",
				notificationIdAny);

		Any eventTimeAny = CelloOrb.instance().create_any();
		UtcTHelper.insert(eventTimeAny, anAlarm.getEventTime());
		alarmStructuredEvent.filterable_data[field++] = new Property("c",
				eventTimeAny);

		Any systemDNAny = CelloOrb.instance().create_any();
		systemDNAny.insert_string(anAlarm.getSystemDN());
		alarmStructuredEvent.filterable_data[field++] = new Property("d",
				systemDNAny);

		Any probableCauseAny = CelloOrb.instance().create_any();
		probableCauseAny.insert_short(anAlarm.getProbableCause());
		alarmStructuredEvent.filterable_data[field++] = new Property("g",
				probableCauseAny);

		Any perceivedSeverityAny = CelloOrb.instance().create_any();
		perceivedSeverityAny.insert_short(anAlarm.getPerceivedSeverity());
		alarmStructuredEvent.filterable_data[field++] = new Property("h",
				perceivedSeverityAny);

		Any specificProblemAny = CelloOrb.instance().create_any();
		specificProblemAny.insert_string(anAlarm.getSpecificProblem());
		alarmStructuredEvent.filterable_data[field++] = new Property("i",
				specificProblemAny);

		Any additionalTextAny = CelloOrb.instance().create_any();
		additionalTextAny.insert_string(anAlarm.getAdditionalText());
		alarmStructuredEvent.filterable_data[field++] = new Property("j",
				additionalTextAny);

		Any alarmIdAny = CelloOrb.instance().create_any();
		alarmIdAny.insert_string(anAlarm.getAlarmId());
		alarmStructuredEvent.filterable_data[field++] = new Property("k",
				alarmIdAny);

		Any ackTimeAny = CelloOrb.instance().create_any();
		UtcTHelper.insert(ackTimeAny, anAlarm.getAckTime());
		alarmStructuredEvent.filterable_data[field++] = new Property("m",
				ackTimeAny);

		Any ackUserIdAny = CelloOrb.instance().create_any();
		ackUserIdAny.insert_string(anAlarm.getAckUserId());
		alarmStructuredEvent.filterable_data[field++] = new Property("l",
				ackUserIdAny);

		Any ackStateAny = CelloOrb.instance().create_any();
		ackStateAny.insert_short(anAlarm.getAckState());
		alarmStructuredEvent.filterable_data[field++] = new Property("o",
				ackStateAny);

		if (anAlarm.secondaryAlarm) // Extra correlated notification for
		// secondary alarms
		{
			// Set the pointer to primary events
			Any correlatedNotificationAny = CelloOrb.instance().create_any();
			// A secondary alarm whose event ids matched no primary carries an empty set here.
			CorrelatedNotificationSetTypeHelper.insert(correlatedNotificationAny, 
					anAlarm.getCorrelatedNotifications());
			alarmStructuredEvent.filterable_data[field++] = new Property("b",
					correlatedNotificationAny);
		}

		if (alarmAdditionalInfo != null) {

			Any[] alarmAdditionalInfoAny = new Any[alarmAdditionalInfo.length];

			for (int i = 0; i < alarmAdditionalInfo.length; i++) {
				alarmAdditionalInfoAny[i] = CelloOrb.instance().create_any();
				alarmAdditionalInfoAny[i].insert_string(alarmAdditionalInfo[i]
						.getValue());
				// Additional info names are used directly as property names.
				alarmStructuredEvent.filterable_data[field++] = new Property(
						alarmAdditionalInfo[i].getName(),
						alarmAdditionalInfoAny[i]);
			}
		}

		EventType eventType = new EventType("1f1", anAlarm.getEventType());
		FixedEventHeader eventHeader = new FixedEventHeader(eventType,
				notificationType);

		alarmStructuredEvent.header = new EventHeader(eventHeader,
				new Property[0]);

		alarmStructuredEvent.remainder_of_body = CelloOrb.instance().create_any(); // Void

		return alarmStructuredEvent;
	}

	/**
	 * Use this method to update alarm acknUserInfo.
	 * @param anAlarm
	 * @param ackOwnerId
	 * @param ackOwnerInfo
	 * @param ackState
	 */
	static void setAckStatus(Alarm anAlarm, String ackOwnerId,
			String ackOwnerInfo, short ackState) {

		// Get current time
		long timeStamp = 0;
		int inacc = 0;
		GregorianCalendar cal = new GregorianCalendar();
		short timeOffset = (short) (cal.get(Calendar.ZONE_OFFSET)
				/ MILLISEC / SEC);

		UtcT newAckTime = null;

		// If the new state is 2 the acknUserId and acknTime are reset,
		// otherwise they are set to the owner and the current system time
		if (ackState == 2) {
			anAlarm.setAckUserId(EMPTY_STRING);
			newAckTime = new UtcT(timeStamp, inacc, (short) inacc, timeOffset);
		} else {
			anAlarm.setAckUserId(ackOwnerId);
			timeStamp = (cal.getTime().getTime() - cal.getGregorianChange()
					.getTime())
					* CONVERT_MS_TO_100NS;
			newAckTime = new UtcT(timeStamp, inacc, (short) inacc, timeOffset);
		}

		anAlarm.setAckTime(newAckTime);
		anAlarm.setAckState(ackState);
		// The ack change is logged even in silent mode; only the notification is skipped.
		if (!isSilentFmMode) {
			// send a notification
			StructuredEvent alarmStructuredEvent = createStructuredEvent(
					anAlarm, X3);
			AlarmIRP_1Impl.instance().notifyAlarm(alarmStructuredEvent,
					anAlarm.getPerceivedSeverity(),
					anAlarm.getSpecificProblem(),
					anAlarm.getLDN());
		}

		// Log the ack status
		anAlarm.logAlarm(X3);
	}

	/**
	 * Format and log an alarm.
	 * 
	 * @param event
	 *            A text string describing the alarm event, e.g. x1 = new alarm,
	 *            x2 = new severity, x3 = new acknowledgement state, x4 =
	 *            cleared.
	 */
	private void logAlarm(String event) {

		AdditionalInfo[] addInfo = this.getAdditionalInfoList();
		CorrelatedNotification[] corNot = this.getCorrelatedNotifications();

		StringBuffer myStr = new StringBuffer();

		// The trailing numbers are the positions of the fields in the semicolon-separated record.
		myStr.append("1f1"); // 0
		myStr.append(SEPARATOR);

		myStr.append(this.getEventType()); // 1
		myStr.append(SEPARATOR);

		myStr.append(event); // 2
		myStr.append(SEPARATOR);

		myStr.append(this.getManagedObjectClass()); // 3
		myStr.append(SEPARATOR);

		myStr.append(this.getManagedObjectInstance()); // 4
		myStr.append(SEPARATOR);

		myStr.append(this.getNotificationId()); // 5
		myStr.append(SEPARATOR);

		myStr.append(eventTime.time); // 6
		myStr.append(SEPARATOR);

		myStr.append(this.getSystemDN()); // 7
		myStr.append(SEPARATOR);

		myStr.append(this.getProbableCause()); // 8
		myStr.append(SEPARATOR);

		myStr.append(this.getPerceivedSeverity()); // 9
		myStr.append(SEPARATOR);

		myStr.append(this.getSpecificProblem()); // 10
		myStr.append(SEPARATOR);

		// createAlarm always sets at least an empty array, so field 11 is always written, as 0
		// when there is no correlation. Each entry logs only its first notification id;
		// createAlarm builds single-element sets.
		myStr.append(this.getCorrelatedNotifications().length); // 11
		myStr.append(SEPARATOR);

		if (corNot != null) {
			for (int i = 0; i < corNot.length; i++) {
				myStr.append(corNot[i].source);
				myStr.append(SEPARATOR);
				myStr.append(corNot[i].notifIDSet[0]);
				myStr.append(SEPARATOR);
			}
		}

		myStr.append(this.getAdditionalText());
		myStr.append(SEPARATOR);

		myStr.append(this.getAlarmId());
		myStr.append(SEPARATOR);

		myStr.append(this.getAckUserId());
		myStr.append(SEPARATOR);

		myStr.append(ackTime.time);
		myStr.append(SEPARATOR);

		myStr.append(this.getAckState());
		myStr.append(SEPARATOR);

		myStr.append(eventTime.tdf);
		myStr.append(SEPARATOR);

		// A null list logs a count of 0, so the record ends the same way as for an empty list.
		if (addInfo != null) {

			myStr.append(addInfo.length);
			myStr.append(SEPARATOR);

			for (int i = 0; i < addInfo.length; i++) {
				myStr.append(addInfo[i].getName());
				myStr.append(SEPARATOR);
				// Values are XML-encoded before being written to the record.
				myStr.append(XmlHelper.encodeXml(addInfo[i].getValue()));
				myStr.append(SEPARATOR);
			}
		} else {
			myStr.append("0");
			myStr.append(SEPARATOR);
		}

		// Put the new event to the queue
		logHelper.enqueue(myStr.toString());
	}

	//
	// ---------------------- Private methods
	// ----------------------------------------------------------------------------------
	//

	/**
	 * Constructor.
	 */
	private Alarm(String classMetaInformation, String ldn,
			int aNotificationId, CorrelatedNotification[] corrNotifications,
			String receivedEventTime, String eventType, short probableCause,
			short perceivedSeverity, String specificProblem,
			String additionalText, AdditionalInfo aAdditionalInfoList[],
			String alarmId, int eventId, boolean secondaryAlarm) {

		GregorianCalendar cal = null;

		if ((receivedEventTime != null) && (receivedEventTime.length() != 0)) {
			this.receivedEventTime = receivedEventTime;
			try {
				// The received time is read as fixed-width digits: year at 0-3, month 4-5, day
				// 6-7, hour 8-9, minute 10-11, second 12-13. Calendar months start at 0, hence
				// month - 1. Non-numeric digits fall back to the current time.
				int year = Integer.parseInt(receivedEventTime.substring(0, 4));
				int month = Integer.parseInt(receivedEventTime.substring(4, 6));
				int day = Integer.parseInt(receivedEventTime.substring(6, 8));

				int hour = Integer.parseInt(receivedEventTime.substring(8, 10));
				int minute = Integer.parseInt(receivedEventTime.substring(10,
						12));
				int second = Integer.parseInt(receivedEventTime.substring(12,
						14));
				cal = new GregorianCalendar(year, month - 1, day, hour, minute,
						second);
			} catch (NumberFormatException e) {
				MessageLog.traceError(
						Alarm.class,
						"Invalid Event Time parameters in Alarm", e);
				cal = new GregorianCalendar();
			}
		} else {
			cal = new GregorianCalendar();
		}

		// ZONE_OFFSET is in milliseconds and leaves out daylight saving. Dividing by 1000 and then
		// by 60 gives minutes; for example, 3,600,000 gives 60.
		short timeOffset = (short) (cal.get(Calendar.ZONE_OFFSET)
				/ MILLISEC / SEC);

		this.managedObjectClass = classMetaInformation;

		this.ldn = ldn;

		this.correlatedNotifications = corrNotifications;

		this.notificationId = aNotificationId;

		// Milliseconds since the calendar's Gregorian change instant, times 10,000, gives 100 ns
		// units. Example: 1,500 ms after that instant gives 15,000,000.
		long timeStamp = (cal.getTime().getTime() - cal.getGregorianChange()
				.getTime())
				* CONVERT_MS_TO_100NS;

		eventTime = new UtcT(timeStamp, 0, (short) 0, timeOffset);
		// The ack time starts at zero with the same offset, the same value setAckStatus writes on
		// reset.
		ackTime = new UtcT(0, 0, (short) 0, timeOffset);

		this.eventType = eventType;
		this.probableCause = probableCause;
		// Use the configured severity if one exists
		this.perceivedSeverity = checkAndReplaceSeverityConfiguration(
				perceivedSeverity, specificProblem);
		// Both staged copies start equal to the applied values, so AlarmableImpl reports the
		// applied values until a change is staged.
		this.tempPerceivedSeverity = this.perceivedSeverity;
		this.specificProblem = specificProblem;

		this.additionalText = additionalText;
		this.updateAdditionalText = additionalText;

		this.eventId = eventId;

		this.secondaryAlarm = secondaryAlarm;

		if (aAdditionalInfoList != null) {
			this.additionalInfoList = new AdditionalInfo[aAdditionalInfoList.length];
			this.additionalInfoList = aAdditionalInfoList;
			this.updateAdditionalInfoList = new AdditionalInfo[aAdditionalInfoList.length];
			this.updateAdditionalInfoList = aAdditionalInfoList;
		}

		this.alarmId = alarmId;
	}

	//
	// GETTERS (local, not part of the IOR)
	//

	public String getAlarmId() {
		return this.getSystemDN() + "_" + this.alarmId;
	}

	public String getSystemDN() {
		return MibMgr.instance().getMib().getMibPrefix();
	}

	public int getNotificationId() {
		return notificationId;
	}

	//
	// GETTERS (IOR)
	//

	public short getAckState() {
		return ackState;
	}

	public short getPerceivedSeverity() {
		return perceivedSeverity;
	}

	public String getManagedObjectClass() {
		return managedObjectClass;
	}

	public String getManagedObjectInstance() {
		String prefix = MibMgr.instance().getMib().getMibPrefix();
		if (prefix.length() == 0) {
			return ldn;
		} else {
			return prefix + RDN_SEPARATOR + ldn;
		}
	}

	public org.omg.TimeBase.UtcT getEventTime() {
		return eventTime;
	}

	public String getEventType() {
		return eventType;
	}

	public short getProbableCause() {
		return probableCause;
	}

	public String getSpecificProblem() {
		return specificProblem;
	}

	public String getAckUserId() {
		return ackUserId;
	}

	public org.omg.TimeBase.UtcT getAckTime() {
		return ackTime;
	}

	public String getAdditionalText() {
		return additionalText;
	}

	public AdditionalInfo[] getAdditionalInfoList() {
		return additionalInfoList;
	}

	public CorrelatedNotification[] getCorrelatedNotifications() {
		return correlatedNotifications;
	}

	//
	// GETTERS (LOCAL)
	//

	String getLDN() {
		return this.ldn;
	}

	//
	// MISC
	//

	private boolean isSeverityMoreUrgent(short newSeverity) {
		boolean bigger = false;

		// If the new severity is 'Critical!' we always display it to the EMS.
		if ((newSeverity == 1) && (perceivedSeverity != 1)) {
			bigger = true;
		}
		if (newSeverity == 5 && // Warning
				(perceivedSeverity == 4 || perceivedSeverity == 3 || perceivedSeverity == 2))
			bigger = true;

		if (newSeverity == 4 /* major */
				&& (perceivedSeverity == 3 || perceivedSeverity == 2)) /*
				 * minor
				 * and
				 * indeterminate
				 */
			bigger = true;

		if (newSeverity == 3 /* minor */
				&& perceivedSeverity == 2) /* indeterminate */
			bigger = true;

		return bigger;
	}

	/**
	 * Method to change the input String: mnemotopTDEA\mnemotopOwn=0,... to:
	 * mnemotopOwn=0,... The substring "mnemotopOwn=0" is defined by the
	 * variable rootMOString, found from MibMgr. If rootMOString isn't found in
	 * the filterable-data: Nothing is done. The input string is returned
	 * 
	 * @param inputString
	 *            A String to be "trimmed".
	 * @return The trimmed string, or the same string if rootMOString isn't
	 *         found.
	 */
	private static String removeMibPrefix(String inputString) {
		// Everything before the first occurrence of the root MO's name is cut off. If the name is
		// absent, the string is returned unchanged and the miss is logged.
		String rootMOString = MibMgr.instance().getMib().getRootMo()
				.getLocalDistinguishedName();
		String retval = inputString;
		int index = inputString.indexOf(rootMOString);
		if (index != -1) {
			retval = inputString.substring(index);
		} else {
			MessageLog.traceError(
					Alarm.class,
					"removeMibPrefix: Could not remove MIB prefix from: "
							+ inputString);
		}
		return retval;
	}

	private static AdditionalInfo[] checkadditionalInfoList(
			AdditionalInfo[] anAdditionalInfoList, String managedObjectClass) {
		// A null list stays null. Null elements are dropped and logged. The result is always a new
		// array of the remaining entries.
		if (anAdditionalInfoList == null) {
			return anAdditionalInfoList;
		}

		AdditionalInfo[] newAdditionalInfoList;
		LinkedList adInfoList = new LinkedList();
		Boolean foundNull = null;
		for (int i = 0; i < anAdditionalInfoList.length; i++) {
			if (anAdditionalInfoList[i] != null) {
				adInfoList.add(anAdditionalInfoList[i]);
			} else {
				MessageLog
						.info(Alarm.class,
								"checkadditionalInfoList:Null element from MO type "
										+ managedObjectClass);
			}
		}
		newAdditionalInfoList = new AdditionalInfo[adInfoList.size()];
		adInfoList.toArray(newAdditionalInfoList);
		return newAdditionalInfoList;
	}

	private static String checkAndReplaceNullString(String checkedString) {
		if (checkedString == null) {
			checkedString = EMPTY_STRING;
		}
		return checkedString;
	}

	/**
	 * The severity can be specified by the NF or reconfigured.
	 * The reconfigured value will always be used. If it is
	 * 0=SEVERITY_NOT_SPECIFIED no reconfigured value has been set.
	 * 
	 * @param inperceivedSeverity
	 *            the perceivedSeverity set by the NF.
	 * @param aSpecificProblem
	 *            the specificProblem of the Alarm.
	 * 
	 * @return The Severity that should be used. Either the inData or the
	 *         reconfigured value.
	 */
	private short checkAndReplaceSeverityConfiguration(
			short inperceivedSeverity, String aSpecificProblem) {
		short perceivedSeverityFromConfiguration = SeverityConfiguration
				.instance().getSeverity(aSpecificProblem);

		// 0 means no severity has been configured for this specific problem.
		if (perceivedSeverityFromConfiguration != 0) {
			return perceivedSeverityFromConfiguration;
		} else {
			return inperceivedSeverity;
		}
	}

	/**
	 * Synchronized so concurrent callers get the same instance. The once-only guards in
	 * AlarmableImpl hold only within one instance.
	 */
	private synchronized Alarmable getAlarmable() {
		if (this.myAlarmable == null) {
			this.myAlarmable = this.new AlarmableImpl();
		}
		return this.myAlarmable;
	}

	/**
	 * Synchronized on the class so the alarm counter, the notification id and the shared tables
	 * change for one alarm at a time. Every null string argument is treated as empty. Returns
	 * null, without throwing, when probable cause or severity is not a number or the severity is 6
	 * (cleared).
	 */
	private static synchronized Alarm createAlarm(
			String managedObjectClass, String ldn, String eventType,
			String receivedEventTime, String probableCause,
			String perceivedSeverity, String specificProblem,
			String additionalText, AdditionalInfo[] additionalInfoList,
			int[] eventIds, boolean secondaryAlarm,
			boolean supportInterceptors) throws AlarmDuplicatedException {
		Alarm alarmToCreate = null;
		CorrelatedNotification correlatedNotifications[] = new CorrelatedNotification[0];

		managedObjectClass = checkAndReplaceNullString(managedObjectClass);
		ldn = checkAndReplaceNullString(ldn);
		eventType = checkAndReplaceNullString(eventType);
		receivedEventTime = checkAndReplaceNullString(receivedEventTime);
		probableCause = checkAndReplaceNullString(probableCause);
		perceivedSeverity = checkAndReplaceNullString(perceivedSeverity);
		specificProblem = checkAndReplaceNullString(specificProblem);
		additionalText = checkAndReplaceNullString(additionalText);
		AdditionalInfo[] newAdditionalInfoList = checkadditionalInfoList(
				additionalInfoList, managedObjectClass);

		// Remove the rootMOString from the LDN, and store the result locally.
		ldn = removeMibPrefix(ldn);

		short probableCauseShort = (short) 0;
		short perceivedSeverityShort = (short) 0;

		try {
			probableCauseShort = Short.parseShort(probableCause);
			perceivedSeverityShort = Short.parseShort(perceivedSeverity);
		} catch (NumberFormatException exception) {
			MessageLog.traceError(
					Alarm.class,
					"Invalid parameters in Alarm", exception);
			return null;
		}
		// A new alarm may not be created with severity cleared
		if (perceivedSeverity.equals("6")) {
			MessageLog
					.traceError(
							Alarm.class,
							"Invalid parameters in Alarm, severity cleared");
			return null;
		}

		// Without an interceptor an already active alarm is a duplicate
		if ((myAlarmInterceptor == null)
				&& Alarm.activeAlarms.contains(ldn + specificProblem)) {
			throw new AlarmDuplicatedException();
		}

		// A semicolon would split the semicolon-separated log record, so each one becomes a colon.
		additionalText = additionalText.replace(';', ':');
		// Internal ids are a running count in decimal text: "1", "2", and so on. The count is
		// never reset.
		String aAlarmId = (new Long(++nrOfAlarms)).toString();

		int notificationId = NotificationIRPImpl.instance()
				.getNotificationId();

		// Each event id of a secondary alarm is resolved to the primary alarm registered under it.
		// Ids with no registered primary are skipped, so the result may be shorter than eventIds
		// or empty. Each entry carries exactly one notification id.
		if (secondaryAlarm && (eventIds != null) && (eventIds.length != 0)) {
			Vector list = new Vector();
			for (int i = 0; i < eventIds.length; i++) {
				Alarm correlatedAlarm = (Alarm) eventIdList
						.get(new Integer(eventIds[i]));
				if (correlatedAlarm != null) {
					int[] notiIDSet = { correlatedAlarm.getNotificationId() };
					list.addElement(new CorrelatedNotification(
							correlatedAlarm.getManagedObjectInstance(),
							notiIDSet));
				}
			}
			correlatedNotifications = new CorrelatedNotification[list.size()];
			Enumeration en = list.elements();
			int i = 0;
			while (en.hasMoreElements()) {
				correlatedNotifications[i++] = (CorrelatedNotification) en
						.nextElement();
			}
		}
		// A null or empty list becomes a single 0, so eventIds[0] is always readable below. Only
		// the first id is kept on the alarm.
		if ((eventIds == null) || (eventIds.length == 0)) {
			eventIds = new int[1];
			eventIds[0] = UNSPECIFIED_EVENTID;
		}
		alarmToCreate = new Alarm(managedObjectClass, ldn, notificationId,
				correlatedNotifications, receivedEventTime, eventType,
				probableCauseShort, perceivedSeverityShort,
				specificProblem, additionalText, newAdditionalInfoList,
				aAlarmId, eventIds[0], secondaryAlarm);

		/*
		 * Register the temporary Id. If the eventId does exist the identity
		 * of the last known alarm will change from now on.
		 */
		if (!secondaryAlarm && (eventIds[0] != UNSPECIFIED_EVENTID)) {
			eventIdList.put(new Integer(eventIds[0]), alarmToCreate);
		}

		/*
		 * If we are in in the filter period then add the alarm to the
		 * activeAlarms so that it can be Activated when the filter period
		 * ends and This alarm will be added to the filterAlarms list.
		 */
		if (filterPeriod) {
			activeAlarms.addElement(createDuplicateId(ldn,
					specificProblem));
			filteredAlarms.add(alarmToCreate);
		} else {

			// Send new and cleared alarms in a storm are filtered
			if (!TogglingController.getInstance()
					.isAlarmSuppressedAtCreate(alarmToCreate)) {
				if (myAlarmInterceptor == null) {
					alarmToCreate.processNew();
				} else if (supportInterceptors) {
					MessageLog.trace(TRACE_GROUP, alarmToCreate.getClass(),
							"New alarm, id = "
									+ alarmToCreate.getAlarmId()
									+ ", SpecificProblem = "
									+ alarmToCreate.getSpecificProblem()
									+ ", ManagedObjectInstance = "
									+ alarmToCreate
											.getManagedObjectInstance()
									+ "Alarm sent to interceptor");

					myAlarmInterceptor.newAlarm(alarmToCreate
							.getAlarmable());

				}
			} else {
				// A suppressed alarm still holds its duplicate id, so a repeat of it counts as a
				// duplicate.
				activeAlarms.addElement(createDuplicateId(
						ldn, specificProblem));
			}
		}
		return alarmToCreate;
	}

	/**
	 * When the toggling period ends this method send out the new alarm created
	 * during the toggling period to the registered interceptor or to the
	 * AlarmService
	 */
	public synchronized void activateAlarmAfterEndOfToggling() {
		try {
			if (myAlarmInterceptor == null) {
				processNew();
			} else {
				MessageLog.trace(
						TRACE_GROUP,
						this.getClass(),
						"New alarm, id = "
								+ this.getAlarmId()
								+ ", SpecificProblem = "
								+ this.getSpecificProblem()
								+ ", ManagedObjectInstance = "
								+ this.getManagedObjectInstance()
								+ ", Alarm sent to interceptor after end of toggling");
				myAlarmInterceptor.newAlarm(this.getAlarmable());
			}
		} catch (AlarmDuplicatedException alarmDuplicatedException) {
			// Duplicates are ignored
		}
	}

	/**
	 * This method is called when we change from the filter period and are ready
	 * to send out the alarms that have been filtered
	 */
	public synchronized void activateAlarmAfterEndOfFilterPeriod() {
		try {
			// Only alarms still queued are raised. One cleared during the filter period has
			// already left the queue.
			if (Alarm.filteredAlarms.contains(this)) {
				Alarm.filteredAlarms.remove(this);
				if (myAlarmInterceptor == null) {
					processNew();
				} else {
					MessageLog.trace(TRACE_GROUP, this.getClass(),
							"New alarm, id = " + this.getAlarmId()
									+ ", SpecificProblem = "
									+ this.getSpecificProblem()
									+ ", ManagedObjectInstance = "
									+ this.getManagedObjectInstance()
									+ ", Alarm sent to interceptor after end of filter period");
					myAlarmInterceptor.newAlarm(this.getAlarmable());
				}
			}
		} catch (AlarmDuplicatedException alarmDuplicatedException) {
			// Duplicates are ignored
		}
	}

	/**
	 * When an alarm is triggered it shall be sent to the NBI directly to ensure
	 * that the montid value will not be changed from the time it was decided to
	 * send until it was actually sent. Note that the parameters to this method
	 * are only used if the system is running WITHOUT an alarm interceptor
	 * 
	 * @param managedObjectClass
	 *            Name of the MO that generated the alarm.
	 * @param ldn
	 *            Distinguished name of the managed object (module instance) that
	 *            generated the alarm.
	 * 
	 * @return The alarmable of the new alarm.
	 */
	public static Alarmable createNoInterceptorCallback(
			String managedObjectClass, String ldn, String eventType,
			String receivedEventTime, String probableCause,
			String perceivedSeverity, String specificProblem,
			String additionalText, AdditionalInfo additionalInfoList[],
			int eventIds[], boolean secondaryAlarm)
			throws AlarmDuplicatedException {
		Alarm alarm = createAlarm(managedObjectClass, ldn, eventType,
				receivedEventTime, probableCause, perceivedSeverity,
				specificProblem, additionalText, additionalInfoList, eventIds,
				secondaryAlarm, false);
		// Null when createAlarm rejects the parameters.
		return (alarm == null) ? null : alarm.getAlarmable();
	}

	/**
	 * When an alarm is triggered it shall be sent to the NBI directly to ensure
	 * that the montid value will not be changed from the time it was decided to
	 * send until it was actually sent.Note that the parameters to this method
	 * are only used if the system is running WITHOUT an alarm interceptor
	 * Method has nothing to do with Correlation.
	 * 
	 * @param managedObjectClass
	 *            Name of the MO that generated the alarm.
	 * @param ldn
	 *            Distinguished name of the managed object that generated the
	 *            alarm.
	 * @return The alarmable of the new alarm.
	 */
	public static Alarmable createNoInterceptorCallback(
			String managedObjectClass, String ldn, String eventType,
			String receivedEventTime, String probableCause,
			String perceivedSeverity, String specificProblem,
			String additionalText, AdditionalInfo additionalInfoList[])
			throws AlarmDuplicatedException {
		int eventIds[] = { 0 };
		Alarm alarm = createAlarm(managedObjectClass, ldn, eventType,
				receivedEventTime, probableCause, perceivedSeverity,
				specificProblem, additionalText, additionalInfoList, eventIds,
				NO_SECONDARY_ALARM, false);
		return (alarm == null) ? null : alarm.getAlarmable();
	}

	/**
	 * When an alarm is cleared it shall be sent to the NBI directly to ensure
	 * that the montid value will not be changed from the time it was decided to
	 * send until it was actually sent. Note that the parameters to this method
	 * are only used if the system is running WITHOUT an alarm interceptor.
	 * 
	 */
	public Alarmable clearNoInterceptorCallback() {
		this.clear(false);
		return getAlarmable();
	}

	private synchronized void clear(boolean supportInterceptors) {
		// The duplicate id is released first. The same ldn and specific problem can then be raised
		// again even when this clear is never notified.
		activeAlarms.removeElement(createDuplicateId(this.ldn,
				this.specificProblem));
		// An alarm still waiting in the filter queue was never notified. It is dropped without a
		// clear notification and never raised afterwards.
		if (filterPeriod || filteredAlarms.contains(this)) {
			/*
			 * During the filter period or if the alarm has been filtered by an
			 * underlining bounce check the clear should be ignored!
			 */
			filteredAlarms.remove(this);
		} else {
			// After this, new secondary alarms can no longer correlate to this primary through its
			// event id.
			if (!this.secondaryAlarm
					&& (this.eventId != UNSPECIFIED_EVENTID)) {
				eventIdList.remove(new Integer(this.eventId));
			}

			// Send new and cleared alarms in a storm are filtered
			if (!TogglingController.getInstance()
					.isAlarmSuppressedAtClear(this)) {
				if (myAlarmInterceptor == null) {
					processCleared();
				} else {
					// Without supportInterceptors nothing is sent here; clearNoInterceptorCallback
					// returns the Alarmable instead.
					if (supportInterceptors) {
						MessageLog
								.trace(TRACE_GROUP, this.getClass(),
										"Cleared alarm, id = "
												+ this.getAlarmId()
												+ ", SpecificProblem = "
												+ this.getSpecificProblem()
												+ ", ManagedObjectInstance = "
												+ this
														.getManagedObjectInstance()
												+ ", Cleared sent to interceptor");
						myAlarmInterceptor.clearedAlarm(this.getAlarmable());
					}
				}
			}
		}
	}

	/**
	 * When an alarm's perceived severity is changed it shall be sent to the NBI
	 * directly to ensure that the montid value will not be changed from the
	 * time it was decided to send until it was actually sent. Note that the
	 * parameters to this method are only used if the system is running WITHOUT
	 * an alarm interceptor.
	 * 
	 */
	public Alarmable setPerceivedSeverityNoInterceptorCallback(
			String perceivedSeverity) {
		this.setPerceivedSeverity(perceivedSeverity, false);
		return getAlarmable();
	}

	/**
	 * A null severity becomes "", which parseShort rejects with NumberFormatException. Values
	 * outside 1 to 6 throw IllegalArgumentException. Both are IllegalArgumentExceptions. Unlike
	 * creation, 6 is accepted here. The value is only staged; perceivedSeverity changes when
	 * processChanged runs on an active alarm.
	 */
	private void setPerceivedSeverity(String perceivedSeverity,
			boolean supportInterceptors) {

		if (!TogglingController.getInstance()
				.isAlarmSuppressedAtChange(this)) {
			perceivedSeverity = checkAndReplaceNullString(perceivedSeverity);
			if (isSeverityInvalid(Short.parseShort(perceivedSeverity))) {
				throw new IllegalArgumentException();
			}

			this.tempPerceivedSeverity = Short.parseShort(perceivedSeverity);
			this.changeOfSeverityInProgress = true;
			if (myAlarmInterceptor == null) {
				processChanged();
			} else {
				if (supportInterceptors) {
					myAlarmInterceptor.changedAlarm(this.getAlarmable());
				}
			}
		}
	}

	/**
	 * When an alarm's additional text is changed it shall be sent to the NBI
	 * directly to ensure that the montid value will not be changed from the
	 * time it was decided to send until it was actually sent. Note that the
	 * parameters to this method are only used if the system is running WITHOUT
	 * an alarm interceptor.
	 * 
	 */
	public Alarmable setAdditionalTextNoInterceptorCallback(
			String additionalText) {
		this.setAdditionalText(additionalText, false);
		return getAlarmable();
	}

	private void setAdditionalText(String additionalText,
			boolean supportInterceptors) {

		if (!TogglingController.getInstance()
				.isAlarmSuppressedAtChange(this)) {

			this.updateAdditionalText = checkAndReplaceNullString(additionalText);
			if (myAlarmInterceptor == null) {
				processChanged();
			} else {
				if (supportInterceptors) {
					myAlarmInterceptor.changedAlarm(this.getAlarmable());
				}
			}
		}
	}

	/* Only one Alarm Interceptor is held */
	public static void registerAlarmInterceptor(
			AlarmInterceptor alarmInterceptor) {
		// Replaces any earlier interceptor; only one is held.
		myAlarmInterceptor = alarmInterceptor;
		/*
		 * The active alarms are not sent out to the interceptor when it is
		 * registered.
		 */
	}

	public static void deregisterAlarmInterceptor() {
		myAlarmInterceptor = null;
	}

	//
	// PROCESSORS
	//

	private Alarm processNew() throws AlarmDuplicatedException {
		MessageLog
				.trace(TRACE_GROUP, this.getClass(),
						"New alarm, id = " + this.getAlarmId()
								+ ", SpecificProblem = "
								+ this.getSpecificProblem()
								+ ", ManagedObjectInstance = "
								+ this.getManagedObjectInstance()
								+ ", receivedEventTime = "
								+ this.receivedEventTime);

		MessageLog.trace(TRACE_GROUP, this.getClass(),
				"Using system parameter 50, FilterAlarmTimer = "
						+ AlarmService.getFilterTime() + "s");

		// An alarm whose ldn plus specific problem is already in activeAlarms is rejected and not
		// listed.
		if (activeAlarms.contains(this.ldn + this.specificProblem)) {
			throw new AlarmDuplicatedException();
		}

		// Keyed by the internal id without the system DN, which is the form lookup strips down to.
		alarmList.put(this.alarmId, this);

		activeAlarms.addElement(createDuplicateId(this.ldn,
				this.specificProblem));

		// Silent mode suppresses only the notification. The alarm is still listed, logged and
		// marked active, so it is in the list reported after silent mode ends.
		if (!isSilentFmMode) {
			// send a notification
			StructuredEvent alarmStructuredEvent = createStructuredEvent(this,
					X1);
			AlarmIRP_1Impl.instance().notifyAlarm(alarmStructuredEvent,
					this.perceivedSeverity, this.specificProblem, this.ldn);
		}

		// Log the new alarm
		this.logAlarm(X1);

		// isActive gates processCleared and processChanged. It is set only after the alarm is
		// listed.
		this.isActive = true;
		return this;
	}

	/**
	 * If the alarm is active it is marked as cleared, i.e. the severity is
	 * changed to cleared, it is removed from the alarm list, and the cleared
	 * alarm is notified and logged. If this method is called for an already
	 * cleared alarm it is ignored, i.e. it becomes a no-operation.
	 * 
	 */
	private Alarm processCleared() {
		MessageLog.trace(TRACE_GROUP, this.getClass(), "Cleared alarm, id = "
				+ this.getAlarmId() + ", SpecificProblem = "
				+ this.getSpecificProblem() + ", ManagedObjectInstance = "
				+ this.getManagedObjectInstance());
		;

		// Get current time
		long timeStamp = 0;
		int inacc = 0;
		GregorianCalendar cal = new GregorianCalendar();
		short timeOffset = (short) (cal.get(Calendar.ZONE_OFFSET)
				/ MILLISEC / SEC);

		// If the alarm is active the corresponding cleared alarm shall be sent
		// out.
		if (isActive) {
			// The clear time replaces the event time, and severity 6 marks the alarm cleared. The
			// object itself remains; it is only taken out of alarmList.
			timeStamp = (cal.getTime().getTime() - cal.getGregorianChange()
					.getTime())
					* CONVERT_MS_TO_100NS;
			this.eventTime = new UtcT(timeStamp, inacc, (short) inacc,
					timeOffset);
			this.perceivedSeverity = 6;

			alarmList.remove(this.alarmId);

			isActive = false;

			if (!isSilentFmMode) {
				// send a notification
				StructuredEvent alarmStructuredEvent = createStructuredEvent(
						this, X4);
				AlarmIRP_1Impl.instance().notifyAlarm(alarmStructuredEvent,
						this.perceivedSeverity, this.specificProblem, this.ldn);
			}

			// Log the cleared alarm
			this.logAlarm(X4);
		}

		return this;
	}

	private Alarm processChanged() {
		MessageLog.trace(TRACE_GROUP, this.getClass(), "Changed alarm, id = "
				+ this.getAlarmId() + ", SpecificProblem = "
				+ this.getSpecificProblem() + ", ManagedObjectInstance = "
				+ this.getManagedObjectInstance());;

		// Get current time
		long timeStamp = 0;
		int inacc = 0;
		short newPerceivedSeverity;
		GregorianCalendar cal = new GregorianCalendar();
		short timeOffset = (short) (cal.get(Calendar.ZONE_OFFSET)
				/ MILLISEC / SEC);

		// If the alarm is active the changed alarm shall be sent out.
		if (isActive) {
			// Only one kind of staged change is applied per call, in this order: severity, then
			// additional info, then text. A text change staged together with a severity or info
			// change stays staged until a later call.
			if (this.changeOfSeverityInProgress) {
				newPerceivedSeverity = this.perceivedSeverity;
				this.changeOfSeverityInProgress = false;
				this.perceivedSeverity = this.tempPerceivedSeverity;

				// The event time moves only on a severity change; info and text changes keep the
				// earlier time.
				timeStamp = (cal.getTime().getTime() - cal.getGregorianChange()
						.getTime())
						* CONVERT_MS_TO_100NS;
				this.eventTime = new UtcT(timeStamp, inacc, (short) inacc,
						timeOffset);
			} else if (this.changeOfAdditionalInfo) {
				this.changeOfAdditionalInfo = false;
				this.additionalInfoList = new AdditionalInfo[this.updateAdditionalInfoList.length];
				this.additionalInfoList = this.updateAdditionalInfoList;

			} else {
				this.additionalText = this.updateAdditionalText;
			}

			if (!isSilentFmMode) {
				// Alarm x2 shall use the new UtcT of this alarm
				StructuredEvent alarmStructuredEvent = createStructuredEvent(
						this, X2);

				AlarmIRP_1Impl.instance().notifyAlarm(alarmStructuredEvent,
						this.perceivedSeverity, this.specificProblem, this.ldn);
			}
			// Log the changed alarm
			this.logAlarm(X2);
		}

		return this;
	}

	private void setAckUserId(String ackUserId) {
		this.ackUserId = ackUserId;
	}

	private void setAckState(short ackState) {
		this.ackState = ackState;
	}

	private void setAckTime(UtcT ackTime) {
		this.ackTime = ackTime;
	}

	/**
	 * Duplication Handling
	 */
	static String createDuplicateId(String ldn, String specificProblem) {
		// A plain concatenation with no separator. processNew and createAlarm build the same
		// string inline.
		return ldn + specificProblem;
	}

	static void setFilterPeriod(boolean newFilterSetting) {
		Alarm.filterPeriod = newFilterSetting;
	}

	/* Inner class implementing the Alarmable interface. */
	class AlarmableImpl implements Alarmable {

		/**
		 * to secure that no other thread is unwilling processing this
		 * alarmableImpl
		 */
		private boolean processNewHasBeenCalled = false;
		private boolean processClearedHasBeenCalled = false;

		public UtcT getAckTime() {
			return Alarm.this.getAckTime();
		}

		public short getAckState() {
			return Alarm.this.getAckState();
		}

		public String getAckUserId() {
			return Alarm.this.getAckUserId();
		}

		public AdditionalInfo[] getAdditionalInfoList() {
			return Alarm.this.getAdditionalInfoList();
		}

		/**
		 * Reports the staged text, which equals the applied text while no change is pending.
		 */
		public String getAdditionalText() {
			return Alarm.this.updateAdditionalText;
		}

		public String getAlarmId() {
			return Alarm.this.getAlarmId();
		}

		public CorrelatedNotification[] getCorrelatedNotifications() {
			return Alarm.this.getCorrelatedNotifications();
		}

		public UtcT getEventTime() {
			return Alarm.this.getEventTime();
		}

		public String getEventType() {
			return Alarm.this.getEventType();
		}

		public String getManagedObjectClass() {
			return Alarm.this.getManagedObjectClass();
		}

		public String getManagedObjectInstance() {
			return Alarm.this.getManagedObjectInstance();
		}

		public int getNotificationId() {
			return Alarm.this.getNotificationId();
		}

		/**
		 * Reports the staged severity, which equals the applied one while no change is pending.
		 */
		public short getPerceivedSeverity() {
			return Alarm.this.tempPerceivedSeverity;
		}

		public short getProbableCause() {
			return Alarm.this.getProbableCause();
		}

		public String getSpecificProblem() {
			return Alarm.this.getSpecificProblem();
		}

		public String getSystemDN() {
			return Alarm.this.getSystemDN();
		}

		/**
		 * processNew and processCleared are forwarded at most once per Alarmable; a repeat call
		 * returns the alarm untouched. processChanged is not guarded, so every call applies the
		 * next staged change. These methods lock this Alarmable, not the alarm.
		 */
		public synchronized Alarm processCleared() {
			if (this.processClearedHasBeenCalled) {
				return Alarm.this;
			}
			this.processClearedHasBeenCalled = true;
			return Alarm.this.processCleared();
		}

		public synchronized Alarm processNew()
				throws AlarmDuplicatedException {
			if (this.processNewHasBeenCalled) {
				return Alarm.this;
			}
			this.processNewHasBeenCalled = true;
			return Alarm.this.processNew();
		}

		public synchronized Alarm processChanged() {
			return Alarm.this.processChanged();
		}
	}

}
