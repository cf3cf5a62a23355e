/*
 * Interface holding only the one-letter string constant NV_MANAGED_OBJECT_CLASS.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_MANAGED_OBJECT_CLASS {
    public static final java.lang.String value = "e";
}
