/*
 * Interface holding only the one-letter string constant NV_TREND_INDICATION.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_TREND_INDICATION {
    public static final java.lang.String value = "s";
}
