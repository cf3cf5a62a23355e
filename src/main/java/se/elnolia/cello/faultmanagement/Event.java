/*
 * Builds one fault-management notification for each constructor call. The inputs, with nulls
 * turned into empty strings, are packed into a CORBA StructuredEvent whose filterable data holds
 * seven fixed properties, then one property per additional-info entry, and the event is pushed
 * through AlarmIRP_1Impl. The same values are then joined with semicolons into one line, which is
 * queued on a shared event-log helper unless Alarm reports silent FM mode. The static
 * createEventLog resolves that helper's log reference, and both it and the constructor report
 * failures against a lazily loaded Class object.
 */
package se.elnolia.cello.faultmanagement;

import java.util.Date;
import java.util.GregorianCalendar;

import org.omg.CORBA.Any;
import org.omg.CosNotification.EventHeader;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.FixedEventHeader;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;
import org.omg.TimeBase.UtcT;
import org.omg.TimeBase.UtcTHelper;

import se.elnolia.cello.genericlog.LogInternalErrorException;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.notification.NotificationIRPImpl;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Event handling. Each event is created through this class, pushed to the AlarmIRP and written
 * to the event log.
 */

public class Event {
  /**
   * Loaded on first use by classForName and shared by the constructor and createEventLog as the
   * class given to MessageLog.
   */
  static Class eventClass; // class

  private StructuredEvent event;

  /**
   * Count of fixed properties written before any additional info; it must match the seven
   * assignments in the constructor or the array index overruns or leaves null slots.
   */
  private static final int NR_OF_DEFAULT_PROPERTIES = 7;

  /**
   * Multiplier from milliseconds to 100-nanosecond units, the unit of UtcT.time.
   */
  private static final int CONVERT_MS_TO_100NS = 10000;

  private final static int EVENT_LOG_SIZE = 500000;

  /**
   * MILLISEC times SEC is 60000, the milliseconds in one minute, used to turn the zone offset into
   * minutes.
   */
  private final static int MILLISEC = 1000;
  private final static int SEC = 60;

  private static final String SEPARATOR = ";";
  private static final String EMPTY_STRING = "";
  private static final String EVENT_LOG = "EVENT_LOG";
  private static final String EVENT_LOG_PATH = "alarm_event";

  /**
   * One helper shared by every Event, so all log lines go to the same queue.
   */
  private static AlarmEventLogHelper logHelper = new AlarmEventLogHelper(EVENT_LOG,
      EVENT_LOG_SIZE, EVENT_LOG_PATH);

  /**
   * Inputs may be null; each is replaced by an empty string before use, and an empty or unparsable
   * AlarmTime falls back to the current time.
   */
  public Event(String MOInstanceString, String EventIdString, String probableCause,
      String AlarmTime, String SpProblem, String ProblemNo, AdditionalInfo[] AdditionalInfoArray) {
    String sourceIndicator = MibMgr.instance().getMib().getMibPrefix();

    // Next free slot in filterable_data, advanced after each property is stored.
    int actualPosition = 0;
    int inaccuracyHigh = 0;

    StringBuffer buf = new StringBuffer();
    // The log line starts with the same text that is later used as the event type's domain.
    buf.append("1z1");

    String moInstanceString = checkAndReplaceNullString(MOInstanceString);
    String eventIdString = checkAndReplaceNullString(EventIdString);
    String probableCauseString = checkAndReplaceNullString(probableCause);
    String alarmTimeString = checkAndReplaceNullString(AlarmTime);
    String specificProblemString = checkAndReplaceNullString(SpProblem);
    String problemNumberString = checkAndReplaceNullString(ProblemNo);

    GregorianCalendar alarmTime;
    // If no AlarmTime is set in input use the current time, otherwise parse "yyyyMMddHHmmss"
    if (alarmTimeString == null || alarmTimeString.length() == 0) {
      alarmTime = new GregorianCalendar();
    } else {

      try {
        // Fixed-width slices of "yyyyMMddHHmmss": characters 0-3 give the year, 4-5 the month, 6-7
        // the day, 8-9 the hour, 10-11 the minute and 12-13 the second.
        int year = Integer.parseInt(alarmTimeString.substring(0,
            2 + 2));
        int month = Integer.parseInt(alarmTimeString.substring(2 + 2,
            2 + 4));
        int day = Integer.parseInt(alarmTimeString.substring(2 + 4,
            2 + 6));
        int hour = Integer.parseInt(alarmTimeString.substring(2 + 6,
            2 + 8));
        int minute = Integer.parseInt(alarmTimeString.substring(2 + 8,
            2 + 10));
        int sec = Integer.parseInt(alarmTimeString.substring(2 + 10,
            2 + 12));
        // GregorianCalendar months are zero-based, so a parsed month 1 becomes 0.
        alarmTime = new GregorianCalendar(year, month - 1, day, hour,
            minute, sec);
      } catch (NumberFormatException ex) {
        if (eventClass == null) {
          eventClass = classForName("se.elnolia.cello.faultmanagement.Event");
        }
        MessageLog.traceError(eventClass, "Invalid Event Time parameters in Event", ex);
        alarmTime = new GregorianCalendar();
      }
    }

    // The time zone offset in minutes
    short tdf = (short) (alarmTime.get(GregorianCalendar.ZONE_OFFSET) / (SEC * MILLISEC));

    // Fetched once, so the pushed property and the log line carry the same id.
    int notificationId = NotificationIRPImpl.instance().getNotificationId();
    // first get Date and get the time from that
    Date currentDate = alarmTime.getTime();
    long timeInMilliSec = currentDate.getTime();
    // get the starting date for the Gregorian calendar
    Date startingDate = alarmTime.getGregorianChange();

    // Milliseconds since the calendar's Gregorian change date rather than the Java epoch; the 100
    // ns count is measured from that base.
    long timeInMilliSecFromLipre = timeInMilliSec - startingDate.getTime();
    // For example, a difference of 5 ms becomes 50000 units.
    long timeInHundredNanoSec = CONVERT_MS_TO_100NS * timeInMilliSecFromLipre;

    // The low inaccuracy is 0 and inaccuracyHigh stays 0, so the time is given as exact.
    UtcT nowTime = new UtcT(timeInHundredNanoSec, 0, (short) inaccuracyHigh, tdf);

    // For example, two additional-info entries give an array of 9 properties, and those entries
    // land at indices 7 and 8.
    int propertyLength = NR_OF_DEFAULT_PROPERTIES
        + (AdditionalInfoArray != null ? AdditionalInfoArray.length : 0);

    // Create the StructuredEvent
    this.event = new StructuredEvent();

    this.event.filterable_data = new Property[propertyLength];

    // Set the Managed Object Instance
    Any moAny = CelloOrb.instance().create_any();
    moAny.insert_string(moInstanceString);
    Property moProperty = new Property("e", moAny);
    this.event.filterable_data[actualPosition++] = moProperty;

    // Set the event id
    Any eventIdAny = CelloOrb.instance().create_any();
    eventIdAny.insert_string(eventIdString);
    Property eventIdProperty = new Property("f", eventIdAny);
    this.event.filterable_data[actualPosition++] = eventIdProperty;

    // Set the notification id
    Any notificationIdAny = CelloOrb.instance().create_any();
    notificationIdAny.insert_long(notificationId);
    Property notificationIdProperty = new Property("a", notificationIdAny);
    this.event.filterable_data[actualPosition++] = notificationIdProperty;

    // Set the Time
    Any timeProcessingAny = CelloOrb.instance().create_any();
    UtcTHelper.insert(timeProcessingAny, nowTime);
    Property eventTimeProperty = new Property("c", timeProcessingAny);
    this.event.filterable_data[actualPosition++] = eventTimeProperty;

    // Insert source_indicator
    Any sourceIndicatorAny = CelloOrb.instance().create_any();
    sourceIndicatorAny.insert_string(sourceIndicator);
    Property sourceIndicatorProperty = new Property("d", sourceIndicatorAny);
    this.event.filterable_data[actualPosition++] = sourceIndicatorProperty;

    // Set the SpecificProblem
    Any specificProblemAny = CelloOrb.instance().create_any();
    specificProblemAny.insert_string(specificProblemString);
    Property specificProblemProperty = new Property("z", specificProblemAny);
    this.event.filterable_data[actualPosition++] = specificProblemProperty;

    // Set the problem number
    Any problemNumberAny = CelloOrb.instance().create_any();
    problemNumberAny.insert_string(problemNumberString);
    Property problemProperty = new Property("j", problemNumberAny);
    this.event.filterable_data[actualPosition++] = problemProperty;

    // Set the AdditionalInfoArray
    if (AdditionalInfoArray != null) {
      Any[] AdditionalInfoStructArray = new Any[AdditionalInfoArray.length];
      for (int index = 0; index < AdditionalInfoArray.length; index++) {
        AdditionalInfoStructArray[index] = CelloOrb.instance().create_any();
        AdditionalInfoStructArray[index].insert_string(AdditionalInfoArray[index].getValue());
        this.event.filterable_data[actualPosition++] = new Property(AdditionalInfoArray[index]
            .getName(), AdditionalInfoStructArray[index]);
      }
    }

    // Set the event Type
    EventType Type = new EventType("1z1", probableCauseString);

    // Set the Name
    FixedEventHeader FixedHeader = new FixedEventHeader(Type, "z1");

    // Set the Header
    EventHeader NotHeader = new EventHeader(FixedHeader, new Property[] {});
    this.event.header = NotHeader;

    // Create and set the remainderOfBody !!!
    Any remainder_of_body = CelloOrb.instance().create_any();
    // An empty Any is set so that the remainder_of_body field is not null when the event is sent.
    this.event.remainder_of_body = remainder_of_body;

    // push the Event!!!
    AlarmIRP_1Impl.instance().notifyAlarm(this.event);

    // create and add the line for the event log
    // 1z1;<EVENT_TYPE>;z1;<MO_INSTANCE>;<EVENT_ID>;<NOTIFICATION_ID>;<TIME>;<SOURCE_INDICATOR>;
    // <SPECIFIC_PROBLEM>;<PROBLEM_NO>;<TIME_ZONE>;<ADD_INFO_NR>;[<ADD_INFO_NAME>;<ADD_INFO_VALUE>;]...
    buf.append(SEPARATOR);
    // Fields follow the order shown in the format comment above, so a reader can split the line on
    // semicolons by position.
    buf.append(probableCauseString);
    buf.append(SEPARATOR);
    buf.append("z1");

    buf.append(SEPARATOR);
    buf.append(moInstanceString);
    buf.append(SEPARATOR);
    buf.append(eventIdString);
    buf.append(SEPARATOR);
    buf.append(notificationId);
    buf.append(SEPARATOR);
    // The same 100 ns value sent in the event, not the original AlarmTime text.
    buf.append(nowTime.time);
    buf.append(SEPARATOR);
    buf.append(sourceIndicator);
    buf.append(SEPARATOR);
    buf.append(specificProblemString);
    buf.append(SEPARATOR);
    buf.append(problemNumberString);
    buf.append(SEPARATOR);
    // Zone offset in minutes; ZONE_OFFSET excludes daylight saving, so the value is the standard
    // offset.
    buf.append(nowTime.tdf);
    buf.append(SEPARATOR);
    if (AdditionalInfoArray != null) {
      // The entry count comes before the name/value pairs, so a reader knows how many pairs
      // follow.
      buf.append(AdditionalInfoArray.length);
      buf.append(SEPARATOR);
      for (int k = 0; k < AdditionalInfoArray.length; k++) {
        buf.append(AdditionalInfoArray[k].getName());
        buf.append(SEPARATOR);
        buf.append(AdditionalInfoArray[k].getValue());
        buf.append(SEPARATOR);
      }
    } else {
      // A null array is logged as a count of 0, keeping the count field present in every line.
      buf.append("0");
      buf.append(SEPARATOR);
    }
    // Write the Event log ONLY if silent FM mode is NOT on
    if (!Alarm.getSilentFmMode()) {
      // The event has already been pushed at this point; silent mode suppresses only the log line.
      logHelper.enqueue(buf.toString());
    }

  }

  /*
   * looks up or creates the event log
   */
  static void createEventLog() {

    // Any failure is logged rather than thrown, so callers can invoke this repeatedly until the
    // lookup succeeds.
    try {
      logHelper.lookupLogRef();
    } catch (LogInternalErrorException ex) {
      if (eventClass == null) {
        eventClass = classForName("se.elnolia.cello.faultmanagement.Event");
      }
      // This case is reported only at info level, as a condition expected to be retried.
      MessageLog.info(eventClass, "Failed to create/find the event log due to "
          + ex.getMessage() + ", another try is done later. ");
    } catch (Exception ex) {
      if (eventClass == null) {
        eventClass = classForName("se.elnolia.cello.faultmanagement.Event");
      }
      MessageLog.traceError(eventClass, "Creating/finding the event log failed.", ex);
    }
  }

  /*
   * Check input string and replace null with empty string
   */

  private String checkAndReplaceNullString(String checkString) {
    if (checkString == null) {
      checkString = EMPTY_STRING;
    }
    return checkString;
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException attached
   * as its cause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException x) {
      NoClassDefFoundError y = new NoClassDefFoundError();

      y.initCause(x);
      throw y;
    }
  }

}
