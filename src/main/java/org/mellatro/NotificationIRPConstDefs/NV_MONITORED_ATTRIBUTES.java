/*
 * Interface holding only the one-letter string constant NV_MONITORED_ATTRIBUTES.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_MONITORED_ATTRIBUTES {
    public static final java.lang.String value = "u";
}
