/*
 * Holds a single constant string, value, which code elsewhere can read through the interface.
 */
package se.elnolia.cello.FMEvent;

public interface NOTIFY_FM_NEW_EVENT {

    String value = "z1";
}
