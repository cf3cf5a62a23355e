/*
 * Interface holding only one public string constant, read as NOTIFICATION_IRP_VERSION_1_1.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NOTIFICATION_IRP_VERSION_1_1 {
    public static final java.lang.String value = "1n1";
}
