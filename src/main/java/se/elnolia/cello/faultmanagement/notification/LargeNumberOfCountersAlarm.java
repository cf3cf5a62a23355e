/*
 * Raises the Large Number of Counters alarm as soon as it is constructed; cease() clears it.
 */
package se.elnolia.cello.faultmanagement.notification;

public class LargeNumberOfCountersAlarm extends AlarmNotification {

  private static final String SPECIFIC_PROBLEM =
      "Large Number of Counters";

  /**
   * Initiates the alarm.
   */
  public LargeNumberOfCountersAlarm(){
    super("x4", "334", "5", SPECIFIC_PROBLEM, null, null);
    super.send();
  }
}
