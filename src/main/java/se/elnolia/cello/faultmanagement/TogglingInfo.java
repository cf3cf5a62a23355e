package se.elnolia.cello.faultmanagement;

/**
 * The TogglingInfo class serves as a container of information that is relevant
 * when an alarm is considered as a toggling.
 */
class TogglingInfo {

  // Time stamp of the first alarm
  private long timestamp1;
  // Time stamp of the second alarm
  private long timestamp2;
  // Time stamp of the cleared alarm that can be a part of toggling alarms
  private long cleartimestamp;

  // Toggling flag
  private boolean toggling = false;
  // Indicates if one of toggling alarms has a severity cleared
  private boolean alarmCleared = false;

  // Reference to a toggling alarm
  private Alarm latestAlarm;
  // Additional text of the toggling alarm to be send at the end of toggling
  private String addText;

  // Ids of the alarms taking part in the toggling
  private String alarmId1;
  private String alarmId2;
  private String togglingAlarmId;

  // Contains the toggling counter
  private int numberOfAlarms;

  /**
   * The constructor.
   *
   * @param timestamp
   *          The time stamp of a new triggered alarm.
   */
  TogglingInfo(long timestamp) {
    // Only the first time stamp is known at construction; timestamp2 and cleartimestamp stay 0
    // until their setters are called, and the alarm ids stay null.
    this.timestamp1 = timestamp;

    // The initial alarm is the first one in the toggling
    this.numberOfAlarms = 1;
  }

  void setAdditionalText(String addText) {
    this.addText = addText;
  }

  String getAdditionalText() {
    return addText;
  }

  void setLatestAlarm(Alarm alarm) {
    latestAlarm = alarm;
  }

  Alarm getLatestAlarm() {
    return latestAlarm;
  }

  boolean isAlarmCleared() {
    return alarmCleared;
  }

  void setAlarmCleared(boolean alarmCleared) {
    this.alarmCleared = alarmCleared;
  }

  int getNumberOfAlarms() {
    return numberOfAlarms;
  }

  /**
   * Resets the number of alarms
   *
   * @param n
   *          New number
   */
  void setNumberOfAlarms(int n) {
    // No range check: zero or negative counts are stored as given.
    numberOfAlarms = n;
  }

  /**
   * Increment the number of alarms
   */
  void incrementNumberOfAlarms() {
    // There is no overflow guard, so past Integer.MAX_VALUE the counter wraps to a negative value.
    numberOfAlarms++;
  }

  long getTimestamp1() {
    return timestamp1;
  }

  /**
   * Resets first time stamp
   *
   * @param ts
   *          New time stamp value
   */
  void setTimestamp1(long ts) {
    timestamp1 = ts;
  }

  long getTimestamp2() {
    return timestamp2;
  }

  /**
   * Sets second time stamp
   *
   * @param ts
   *          New time stamp value
   */
  void setTimestamp2(long ts) {
    timestamp2 = ts;
  }

  long getCleartimestamp() {
    return cleartimestamp;
  }

  /**
   * Sets time stamp of cleared alarm
   *
   * @param ts
   *          New time stamp value
   */
  void setCleartimestamp(long ts) {
    cleartimestamp = ts;
  }

  /**
   * Returns true if toggling is in progress
   */
  boolean isToggling() {
    return toggling;
  }

  /**
   * Sets toggling flag
   */
  void setToggling(boolean toggling) {
    // Only the flag changes here; time stamps, counter and cleared state must be reset separately.
    this.toggling = toggling;
  }

  void setAlarmId1(String alarmid1) {
    this.alarmId1 = alarmid1;
  }

  String getAlarmId1() {
    return alarmId1;
  }

  void setAlarmId2(String alarmid2) {
    this.alarmId2 = alarmid2;
  }

  String getAlarmId2() {
    return alarmId2;
  }

  void setTogglingAlarmId(String id) {
    this.togglingAlarmId = id;
  }

  String getTogglingAlarmId() {
    return togglingAlarmId;
  }
}
