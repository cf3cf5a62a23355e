/*
 * Read-only view of one alarm: its ids, managed object, severity, event time and type, cause and
 * problem, acknowledgement data, text, additional info and correlated notifications, with times as
 * UtcT values and severity, cause and acknowledgement state as shorts.
 */
package se.elnolia.cello.faultmanagement;

import org.omg.TimeBase.UtcT;
import org.mellatro.NotificationIRPConstDefs.CorrelatedNotification;

public interface AlarmInfo {

    String getAlarmId();

    String getSystemDN();

    public int getNotificationId();

    public short getPerceivedSeverity();

    public String getManagedObjectClass();

    public String getManagedObjectInstance();

    public UtcT getEventTime();

    public String getEventType();

    public short getProbableCause();

    public String getSpecificProblem();

    public String getAckUserId();

    public UtcT getAckTime();

    public short getAckState();

    public String getAdditionalText();

    public AdditionalInfo[] getAdditionalInfoList();

    public CorrelatedNotification[] getCorrelatedNotifications();

}
