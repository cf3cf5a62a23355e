/*
 * Interface holding only the one-letter string constant NV_ACK_USER_ID.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_ACK_USER_ID {
    public static final java.lang.String value = "l";
}
