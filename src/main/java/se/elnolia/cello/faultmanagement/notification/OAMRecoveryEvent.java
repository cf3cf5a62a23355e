/*
 * Describes an OAM_Recovery_Progress event; constructing it does not send it.
 */
package se.elnolia.cello.faultmanagement.notification;

public class OAMRecoveryEvent extends EventNotification {
  public OAMRecoveryEvent() {
    super("0", null, null, "OAM_Recovery_Progress", null, null);
  }
}
