package se.elnolia.cello.faultmanagement.notification;

import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MibMgr;

/**
 * The notification class is an abstract class which will be used to generate an
 * alarm with multiple inheritance from a objects point of view (Alarm - Event)
 * instead of inherit from alarm and event from same base class. This class
 * shall not be used to instantiate a AlarmRecordInstance. If so it corrupts the
 * data within the alarm since it won't be have properly. The user shall create
 * alarms via the AlarmNotification classes.
 */
public abstract class Notification {
  /**
   * Set in the constructor, so it is never null inside subclass methods.
   */
  protected Info info;

  /**
   * The constructor of the class fills the MO moClss and moInstance with the
   * values from the MibMgr containing the root object.
   */
  public Notification(String eventType, String problemCause,
      String perceivedSeverity, String specificProblem, String additionalText,
      AdditionalInfo[] additionalInfos) {
    // Info reads the MIB root now, so the MO class and instance are fixed at construction and
    // MibMgr must already hold a MIB. Info is an inner class, so each Info also keeps a reference
    // to its Notification.
    info = new Info(eventType, problemCause, perceivedSeverity, specificProblem,
        additionalText, additionalInfos);
  }

  /**
   * This send implementation in some one of its derived classes will trigger
   * the creation of an event/alarm record.
   */
  public abstract void send();

  public void setAdditionalText(String additionalText) {
    // This only affects a later send(); a record that has already been created keeps its old text.
    info.setAdditionalText(additionalText);
  }

  public String getAdditionalText() {
    return info.getAdditionalText();
  }

  /**
   * Inner class used to extract the Alarm parameters.
   */
  public class Info {
    private String moClass;
    private String moInstance;

    private String eventType;
    private String probableCause;
    private String severity;
    private String specificEvent;
    private String additionalText;
    private AdditionalInfo[] additionalInfoList;

    /**
     * This Info will store alarm specific parameters.
     */
    Info(String eventType, String probableCause, String severity,
        String specificEvent, String additionalText,
        AdditionalInfo[] additionalInfoList) {
      // Every notification is reported against the root MO, not against the object that caused it.
      ManagedObject currentObj = MibMgr.instance().getMib().getRootMo();
      moClass = currentObj.getType();
      moInstance = currentObj.getFullDistinguishedName();
      this.eventType = eventType;
      this.probableCause = probableCause;
      this.severity = severity;
      this.specificEvent = specificEvent;
      this.additionalText = additionalText;
      // The array is stored as passed, so later changes the caller makes to it show up in the next
      // send().
      this.additionalInfoList = additionalInfoList;
    }

    protected String getMoClass() {
      return moClass;
    }

    protected String getMoInstance() {
      return moInstance;
    }

    protected String getEventType() {
      return eventType;
    }

    protected String getProbableCause() {
      return probableCause;
    }

    protected String getSeverity() {
      return severity;
    }

    protected String getSpecificEvent() {
      return specificEvent;
    }

    protected String getAdditionalText() {
      return additionalText;
    }

    protected void setAdditionalText(String additionalText) {
      this.additionalText = additionalText;
    }

    protected AdditionalInfo[] getAdditionalInfo() {
      return additionalInfoList;
    }
  }
}
