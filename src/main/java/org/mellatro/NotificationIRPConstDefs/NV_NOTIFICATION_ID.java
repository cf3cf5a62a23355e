/*
 * Interface holding only the one-letter string constant NV_NOTIFICATION_ID.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_NOTIFICATION_ID {
    public static final java.lang.String value = "a";
}
