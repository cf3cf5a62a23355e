/*
 * Turns the Info captured at construction into an event record: send() constructs an Event from
 * the root managed object's class and instance and the stored fields. Nothing is kept, so each
 * send() makes a new record.
 */
package se.elnolia.cello.faultmanagement.notification;

import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.faultmanagement.Event;

/**
 * EventNotification class which is used to create event records.
 */
public class EventNotification extends Notification {
  public EventNotification(String eventType, String problemCause,
      String perceivedSeverity, String specificProblem, String additionalText,
      AdditionalInfo[] additionalInfos) {
    super(eventType, problemCause, perceivedSeverity, specificProblem,
        additionalText, additionalInfos);
  }

  /**
   * Creates an event record.
   */
  public void send() {
    new Event(info.getMoClass(), info.getMoInstance(),
        info.getEventType(), null, info.getSpecificEvent(),
        info.getAdditionalText(), info.getAdditionalInfo());
  }
}
