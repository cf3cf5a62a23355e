/*
 * Interface holding only the one-letter string constant NV_ACK_TIME.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_ACK_TIME {
    public static final java.lang.String value = "m";
}
