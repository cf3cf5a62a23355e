package se.elnolia.cello.faultmanagement;

/**
 * Interface - used to access the AlarmRecord.
 */
public interface UpdatableAlarm extends AlarmInfo {
  /**
   * method to set the additional text.
   *
   * @param additionalText
   *          the additional text to set
   */
  void setAdditionalText(String additionalText);

  /**
   * Set the additional info.
   *
   * @param additionalInfo
   *          the additionalInfo to set
   */
  void setAdditionalInfo(AdditionalInfo[] additionalInfo);

  /**
   * Set the perceived severity.
   *
   * @param perceivedSeverity
   *          the perceivedSeverity to set
   */
  void setPerceivedSeverity(String perceivedSeverity);

  /**
   * Clear this update-able alarm.
   */
  public void clear();
}
