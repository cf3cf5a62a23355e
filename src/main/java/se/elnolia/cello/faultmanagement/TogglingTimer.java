package se.elnolia.cello.faultmanagement;

import java.util.Hashtable;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;

/**
 * A TogglingTimer object contains information on a particular alarm and it
 * contains a method which is called then the time has expired. This method will
 * at toggling end send the latest suppressed alarm, or clear the initial alarm.
 * All used data structures will be cleaned.
 */
class TogglingTimer implements ActionListener {

  // Reference to the initial alarm
  Alarm alarm;

  // Reference to toggling controller
  TogglingController theTogglingController;

  /**
   * The controller is looked up once, so all timers share the one instance returned by
   * getInstance.
   */
  private TogglingTimer() {
    theTogglingController = TogglingController.getInstance();
  }

  TogglingTimer(Alarm alarm) {
    this();

    this.alarm = alarm;
  }

  /**
   * This is the toggling end method. It is called then the timer has expired.
   */
  public void actionPerformed(ActionEvent event) {
    // With no TogglingInfo for the id, clear stays true and the initial alarm is cleared below.
    boolean clear = true;
    Alarm myAlarm = null;
    TogglingInfo ti = null;

    // The same id keys both tables, and both entries are removed before any alarm is sent or
    // cleared.
    String id = this.theTogglingController.getTogglingIdForAlarm(this.alarm);

    Hashtable activeAlarms = this.theTogglingController
        .getActiveTogglingAlarms();
    if (activeAlarms != null) {
      activeAlarms.remove(id);
    }

    Hashtable togglingAlarms = this.theTogglingController
        .getTogglingCheckedAlarms();
    if (togglingAlarms != null) {
      ti = (TogglingInfo) togglingAlarms.get(id);
      if (ti != null) {
        // The cleared state and the latest alarm are read before the entry is removed, since the
        // entry is not reachable afterwards.
        clear = ti.isAlarmCleared();

        // Get the latest suppressed alarm that should replace the initial
        // alarm
        myAlarm = ti.getLatestAlarm();
        togglingAlarms.remove(id);

        String cleared = null;
        if (clear) {
          cleared = "cleared";
        } else {
          cleared = "not cleared";
        }
        MessageLog.trace(3, this.getClass(),
            "Toggling ended for alarm = " + alarm.getAlarmId()
                + ", latest suppressed alarm = " + myAlarm.getAlarmId()
                + ", alarm is " + cleared);
      }
    }

    // Send alarm
    if (myAlarm != null && !clear) {
      // When the latest alarm is the initial one, that alarm stays raised and only its additional
      // text is replaced.
      if (alarm.equals(myAlarm)) {
        // The initial alarm was the latest alarm and since it was not cleared we
        // should send it with the new additional text. Update the additional
        // text.
        alarm.setAdditionalText(ti.getAdditionalText());
      } else {
        // The latest suppressed alarm differs from the initial one. Clear the
        // initial alarm and send the latest suppressed alarm.
        alarm.clear();
        // The initial alarm is cleared before the replacement is activated.
        myAlarm.activateAlarmAfterEndOfToggling();
      }
    } else {
      // The alarm was cleared or there is no suppressed alarm. Clear the alarm.
      alarm.clear();
    }
  }
}
