/*
 * Interface holding only the one-letter string constant NV_CORRELATED_NOTIFICATIONS.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_CORRELATED_NOTIFICATIONS {
    public static final java.lang.String value = "b";
}
