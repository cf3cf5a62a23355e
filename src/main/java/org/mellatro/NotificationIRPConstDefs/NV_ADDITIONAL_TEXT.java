/*
 * Interface holding only the one-letter string constant NV_ADDITIONAL_TEXT.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_ADDITIONAL_TEXT {
    public static final java.lang.String value = "j";
}
