/*
 * Interface holding only the one-letter string constant NV_ALARM_ID.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_ALARM_ID {
    public static final java.lang.String value = "k";
}
