/*
 * Interface holding only the one-letter string constant NV_PROBABLE_CAUSE.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_PROBABLE_CAUSE {
    public static final java.lang.String value = "g";
}
