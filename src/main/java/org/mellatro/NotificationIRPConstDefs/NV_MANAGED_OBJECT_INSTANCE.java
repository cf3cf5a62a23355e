/*
 * Interface holding only the one-letter string constant NV_MANAGED_OBJECT_INSTANCE.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_MANAGED_OBJECT_INSTANCE {
    public static final java.lang.String value = "f";
}
