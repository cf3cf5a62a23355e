package se.elnolia.cello.faultmanagement;

import java.util.GregorianCalendar;
import java.util.Hashtable;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * Detects alarms with the same MO instance and specific problem that keep being raised within
 * busyTime. While such an alarm is toggling, further changes are suppressed until its quiet timer
 * expires. All methods lock on the single instance.
 */
class TogglingController {

  static final int TRACE_GROUP = 3;

  /**
   * Upper limit on quiet-time timers running at once. When it is reached, no new toggling is
   * started.
   */
  private static final int MAX_NUMBER_OF_TOGGLING_THREADS = 5;

  /**
   * In milliseconds, since it is compared with differences of Date timestamps.
   */
  private static final int DEFAULT_BUSY_TIME = 60000;

  private static final int DEFAULT_QUIET_TIME = 180000;

  private static TogglingController instance = new TogglingController();

  private Hashtable togglingCheckedAlarms;

  private Hashtable activeTogglingAlarms;

  private int busyTime;

  private int quietTime;

  private TogglingController() {
    this.togglingCheckedAlarms = new Hashtable();
    this.activeTogglingAlarms = new Hashtable(MAX_NUMBER_OF_TOGGLING_THREADS);
    this.busyTime = DEFAULT_BUSY_TIME;
    this.quietTime = DEFAULT_QUIET_TIME;
  }

  static TogglingController getInstance() {
    return instance;
  }

  synchronized int getBusyTime() {
    return busyTime;
  }

  synchronized void setBusyTime(int timeInput) {
    busyTime = timeInput;
  }

  /**
   * Returns the live table, so changes made by a caller affect this controller.
   */
  synchronized Hashtable getActiveTogglingAlarms() {
    return activeTogglingAlarms;
  }

  synchronized int getQuietTime() {
    return quietTime;
  }

  synchronized void setQuietTime(int timeInput) {
    quietTime = timeInput;
  }

  synchronized Hashtable getTogglingCheckedAlarms() {
    return togglingCheckedAlarms;
  }

  synchronized boolean isAlarmSuppressedAtChange(Alarm alarm) {
    String togglingId = null;
    boolean functionDecision = false;
    togglingId = getTogglingIdForAlarm(alarm);
    if (togglingId == null) {
      return functionDecision;
    }

    // check if id already exists in SLL
    TogglingInfo togglingInfoElem = (TogglingInfo) this.togglingCheckedAlarms.get(togglingId);

    // suppress change if toggling is active
    if (togglingInfoElem != null && togglingInfoElem.isToggling()) {
      functionDecision = true;
      MessageLog.trace(TRACE_GROUP, getClass(), "Suppression at change for alarm = "
          + alarm.getAlarmId() + ", toggling alarm = " + togglingInfoElem.getTogglingAlarmId());
    }

    return functionDecision;
  }

  /**
   * The toggling id is the MO instance followed directly by the specific problem, with no
   * separator.
   */
  synchronized String getTogglingIdForAlarm(Alarm alarm) {
    StringBuffer buf = new StringBuffer();
    buf.append(alarm.getManagedObjectInstance());
    buf.append(alarm.getSpecificProblem());
    return buf.toString();
  }

  /**
   * Alarms are counted per toggling id. Each alarm is compared with up to two earlier registered
   * alarms. An alarm that arrives more than busyTime after the last registered one restarts the
   * count. With busyTime 60000 and alarms at 0, 20000 and 50000 ms, the third alarm is within
   * busyTime of the first, so toggling starts. If the third arrived at 70000 instead, the window
   * slides to 20000 and 70000.
   */
  synchronized boolean isAlarmSuppressedAtCreate(Alarm alarm) {
    boolean functionDecision = false;
    GregorianCalendar nowTime = new GregorianCalendar();
    String togglingId = null;
    long zeroTimestamp = 0;
    long currentTimestamp = nowTime.getTime().getTime();
    TogglingInfo togglingInfoElem;
    String currentAdditionalText = null;
    long timestamp1 = 0;
    long timestamp2 = 0;
    int timerInterval = 0;
    se.elnolia.cello.support.thread.Alarm timerAlarm = null;
    String alarmId1 = null;
    String alarmId2 = null;

    // get the toggling id to check for toggling
    togglingId = getTogglingIdForAlarm(alarm);
    if (togglingId == null) {
      return functionDecision;
    }

    // check if id already exists in toggling pattern list SLL
    togglingInfoElem = (TogglingInfo) this.togglingCheckedAlarms.get(togglingId);

    // get timestamps and alarm id:s
    if (togglingInfoElem == null) {
      togglingInfoElem = new TogglingInfo(currentTimestamp);
      // always register first time
      togglingInfoElem.setAlarmId1(alarm.getAlarmId());
      this.togglingCheckedAlarms.put(togglingId, togglingInfoElem);
    } else {
      timestamp1 = togglingInfoElem.getTimestamp1();
      timestamp2 = togglingInfoElem.getTimestamp2();
      int numberOfAlarms = togglingInfoElem.getNumberOfAlarms();
      alarmId1 = togglingInfoElem.getAlarmId1();
      alarmId2 = togglingInfoElem.getAlarmId2();

      // alarm is already masked
      if (numberOfAlarms >= 3) {
        MessageLog.trace(TRACE_GROUP, getClass(), "Suppression at create for alarm = "
            + alarm.getAlarmId() + ", toggling alarm = " + togglingInfoElem.getTogglingAlarmId());
        togglingInfoElem.setTimestamp1(currentTimestamp);
        togglingInfoElem.setLatestAlarm(alarm);
        togglingInfoElem.setAlarmCleared(false);
        // restart the timer if there is one
        timerAlarm = (se.elnolia.cello.support.thread.Alarm) this.activeTogglingAlarms
            .get(togglingId);
        if (timerAlarm != null) {
          timerAlarm.start();
        }

      } // first or second time, register the alarm
      else if (numberOfAlarms < 2) {
        // count the alarm only if the time between alarms is within the busytime
        if ((Math.abs(currentTimestamp - timestamp1)) > this.busyTime) {
          // not busy: restart counting from this alarm
          togglingInfoElem.setTimestamp1(currentTimestamp);
          togglingInfoElem.setAlarmId1(alarm.getAlarmId());
        } else {
          // busy: register the second alarm
          togglingInfoElem.setTimestamp2(currentTimestamp);
          togglingInfoElem.setAlarmId2(alarm.getAlarmId());
          togglingInfoElem.incrementNumberOfAlarms();
        }
        // third and following times, check for start or continue or remove
      } else {
        // count the alarm only if the time between alarms is within the busytime
        if ((Math.abs(currentTimestamp - timestamp2)) > this.busyTime) {
          // not busy really: reset numberOfAlarms
          // and not set timer
          togglingInfoElem.setTimestamp1(currentTimestamp);
          togglingInfoElem.setTimestamp2(zeroTimestamp);
          togglingInfoElem.setAlarmId1(alarm.getAlarmId());
          togglingInfoElem.setNumberOfAlarms(1);
        } // busy: consider start
        else if ((Math.abs(currentTimestamp - timestamp1)) > this.busyTime) {
          // shift the registered alarms
          togglingInfoElem.setTimestamp1(timestamp2);
          togglingInfoElem.setTimestamp2(currentTimestamp);
          togglingInfoElem.setAlarmId1(alarmId2);
          togglingInfoElem.setAlarmId2(alarm.getAlarmId());
        } else // start masking alarms and timer
        {
          // check if there is room for a new timer
          if (this.activeTogglingAlarms.size() < MAX_NUMBER_OF_TOGGLING_THREADS) {
            // mark the alarm text as toggling
            currentAdditionalText = alarm.getAdditionalText();
            String temporaryText = "The alarm is currently toggling.";
            alarm.setAdditionalTextByTogglingController(currentAdditionalText + " " + temporaryText);
            MessageLog.trace(TRACE_GROUP, getClass(), "Toggling started for alarm = "
                + alarm.getAlarmId() + ", first initiating alarm = " + alarmId1 + ", second = "
                + alarmId2);
            // take care of counters for restart of
            // toggle and for starting new one
            togglingInfoElem.incrementNumberOfAlarms();
            togglingInfoElem.setToggling(true);
            togglingInfoElem.setTimestamp1(currentTimestamp);
            // then save some alarm info for the toggling timer
            togglingInfoElem.setAdditionalText(currentAdditionalText);
            // set the alarm
            togglingInfoElem.setLatestAlarm(alarm);
            // timer id
            togglingInfoElem.setTogglingAlarmId(alarm.getAlarmId());
            // alarm cleared status to be able to send the correct one
            togglingInfoElem.setAlarmCleared(false);
            // set a one shot timer for the quiet time
            timerInterval = getQuietTime();
            timerAlarm = new se.elnolia.cello.support.thread.Alarm(timerInterval,
                se.elnolia.cello.support.thread.Alarm.ONE_SHOT);

            // register the new timer
            this.activeTogglingAlarms.put(togglingId, timerAlarm);
            timerAlarm.addActionListener(new TogglingTimer(alarm));
            // start timer immediately since all info is
            // available/set
            timerAlarm.start();
          } // no room for new timer thread, replace timers
          else {

            MessageLog.trace(TRACE_GROUP, getClass(), "Toggling timers list is full for alarm = "
                + alarm.getAlarmId());
            // shift counters and replace to get
            // updated counting
            togglingInfoElem.setTimestamp1(timestamp2);
            togglingInfoElem.setTimestamp2(currentTimestamp);
            togglingInfoElem.setAlarmId1(alarmId2);
            togglingInfoElem.setAlarmId2(alarm.getAlarmId());
            togglingInfoElem.setNumberOfAlarms(2);
          }
          // the alarm that starts toggling is not suppressed
          return false;
        }
      }
    }
    // suppress while toggling is active
    if (togglingInfoElem.isToggling()) {
      functionDecision = true;
    }

    return functionDecision;
  }

  /**
   * A clear is suppressed while its id is toggling. It is recorded as cleared with a fresh
   * timestamp so the toggling timer can send the final state.
   */
  synchronized boolean isAlarmSuppressedAtClear(Alarm alarm) {
    boolean functionDecision = false;
    GregorianCalendar nowTime = new GregorianCalendar();
    String togglingId = null;
    TogglingInfo togglingInfoElem;
    long currentTimestamp = nowTime.getTime().getTime();

    // get the toggling id to check for toggling
    togglingId = getTogglingIdForAlarm(alarm);
    if (togglingId == null) {
      return functionDecision;
    }

    // check if id already exists in SLL
    togglingInfoElem = (TogglingInfo) this.togglingCheckedAlarms.get(togglingId);

    // suppress clear if toggling is active, update timestamp before
    // decision to let the timer take care of the clear...
    if (togglingInfoElem != null && togglingInfoElem.isToggling()) {
      functionDecision = true;
      MessageLog.trace(TRACE_GROUP, getClass(), "Suppression at clear for alarm = "
          + alarm.getAlarmId() + ", toggling alarm = " + togglingInfoElem.getTogglingAlarmId());

      togglingInfoElem.setTimestamp1(currentTimestamp);
      togglingInfoElem.setAlarmCleared(true);
    }

    return functionDecision;
  }
}
