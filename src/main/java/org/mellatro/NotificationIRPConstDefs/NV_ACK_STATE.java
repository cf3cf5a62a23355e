/*
 * Interface holding only the one-letter string constant NV_ACK_STATE.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_ACK_STATE {
    public static final java.lang.String value = "o";
}
