/*
 * Interface holding only the one-letter string constant NV_STATE_CHANGE_DEFINITIONS.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_STATE_CHANGE_DEFINITIONS {
    public static final java.lang.String value = "t";
}
