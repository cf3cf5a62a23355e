/*
 * Declares one string constant, read as ALARM_IRP_VERSION_1_1.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface ALARM_IRP_VERSION_1_1 {
   final public static String value = "1f1";
}
