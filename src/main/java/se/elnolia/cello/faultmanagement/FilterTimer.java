package se.elnolia.cello.faultmanagement;

import java.util.Enumeration;

import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;

/**
 * Clearing the filter flag before the loop means alarms reactivated inside it already see the
 * filter period as over.
 */
class FilterTimer implements ActionListener {

  public void actionPerformed(ActionEvent e) {
    // The filter period is over
    Alarm.setFilterPeriod(false);

    // Move each filtered alarm out of the active list and activate it again
    Enumeration list = Alarm.getFilteredAlarms();
    while (list.hasMoreElements()) {
      Alarm fa = (Alarm) list.nextElement();
      Alarm.removeActiveAlarm(fa);
      fa.activateAlarmAfterEndOfFilterPeriod();
    }
  }
}
