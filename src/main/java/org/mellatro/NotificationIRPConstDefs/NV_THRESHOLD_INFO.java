/*
 * Interface holding only the one-letter string constant NV_THRESHOLD_INFO.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_THRESHOLD_INFO {
    public static final java.lang.String value = "r";
}
