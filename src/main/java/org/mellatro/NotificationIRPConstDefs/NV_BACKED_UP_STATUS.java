/*
 * Interface holding only the one-letter string constant NV_BACKED_UP_STATUS.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_BACKED_UP_STATUS {
    public static final java.lang.String value = "p";
}
