/*
 * Creates an alarm record on send() from the Info built at construction, and clears it on cease();
 * the created Alarm is kept so that cease() clears exactly that record.
 */
package se.elnolia.cello.faultmanagement.notification;

import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.faultmanagement.Alarm;
import se.elnolia.cello.faultmanagement.AlarmDuplicatedException;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * AlarmNotification class which is used to create and cease alarm records.
 */
public class AlarmNotification extends Notification {
  /**
   * Holds the record from the last successful send(); null before it and after cease().
   */
  private Alarm alarm = null;

  public AlarmNotification(String eventType, String problemCause,
      String perceivedSeverity, String specificProblem, String additionalText,
      AdditionalInfo[] additionalInfos) {
    super(eventType, problemCause, perceivedSeverity, specificProblem,
        additionalText, additionalInfos);
  }

  /**
   * Creates an alarm record.
   */
  public void send() {
    try {
      alarm = Alarm.create(info.getMoClass(), info.getMoInstance(),
          info.getEventType(), "", info.getProbableCause(),
          info.getSeverity(), info.getSpecificEvent(),
          info.getAdditionalText(), info.getAdditionalInfo(), new int[0], false);
    } catch (AlarmDuplicatedException e) {
      // A duplicate is logged rather than rethrown, so the field keeps its previous value.
      MessageLog.traceError(getClass(),
          "unexpected failure when creating a new alarm", e);
    }
  }

  /**
   * This method clears the alarm created by send().
   */
  public void cease() {
    if (alarm != null) {
      alarm.clear();
    }
    // Resetting makes a repeated cease() do nothing.
    alarm = null;
  }
}
