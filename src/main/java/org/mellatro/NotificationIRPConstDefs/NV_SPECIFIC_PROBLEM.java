/*
 * Interface holding only the one-letter string constant NV_SPECIFIC_PROBLEM.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface NV_SPECIFIC_PROBLEM {
    public static final java.lang.String value = "i";
}
