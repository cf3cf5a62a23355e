/*
 * Holds a single constant string, value, which code elsewhere can read through the interface.
 */
package se.elnolia.cello.FMEvent;

public interface NV_SPECIFIC_EVENT {

    String value = "z";
}
