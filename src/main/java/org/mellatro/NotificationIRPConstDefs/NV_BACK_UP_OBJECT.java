/*
 * Interface holding only the one-letter string constant NV_BACK_UP_OBJECT.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_BACK_UP_OBJECT {
    public static final java.lang.String value = "q";
}
