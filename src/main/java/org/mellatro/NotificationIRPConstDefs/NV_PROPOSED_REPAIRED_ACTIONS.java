/*
 * Interface holding only the one-letter string constant NV_PROPOSED_REPAIRED_ACTIONS.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_PROPOSED_REPAIRED_ACTIONS {
    public static final java.lang.String value = "v";
}
