/*
 * Interface holding only the one-letter string constant NV_SYSTEM_DN.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_SYSTEM_DN {
    public static final java.lang.String value = "d";
}
