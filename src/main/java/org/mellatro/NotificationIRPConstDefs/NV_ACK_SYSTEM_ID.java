/*
 * Interface holding only the one-letter string constant NV_ACK_SYSTEM_ID.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_ACK_SYSTEM_ID {
    public static final java.lang.String value = "n";
}
