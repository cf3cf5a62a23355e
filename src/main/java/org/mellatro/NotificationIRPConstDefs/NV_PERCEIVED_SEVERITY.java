/*
 * Interface holding only the one-letter string constant NV_PERCEIVED_SEVERITY.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_PERCEIVED_SEVERITY {
    public static final java.lang.String value = "h";
}
