/*
 * Raises the Maximum Number of Counters Exceeded alarm on construction, with severity argument 4;
 * cease() clears it.
 */
package se.elnolia.cello.faultmanagement.notification;

public class MaxCounterLimitExceededAlarm extends AlarmNotification {

  private static final String SPECIFIC_PROBLEM =
      "Maximum Number of Counters Exceeded";

  /**
   * Initiates the alarm.
   */
  public MaxCounterLimitExceededAlarm() {
    super("x4", "334", "4", SPECIFIC_PROBLEM, null, null);
    super.send();
  }
}
