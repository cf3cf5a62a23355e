/*
 * Interface holding only the one-letter string constant NV_EVENT_TIME.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_EVENT_TIME {
    public static final java.lang.String value = "c";
}
