/*
 * Exposes one constant string, value, as an implicitly public static final interface field.
 */
package se.elnolia.cello.FMEvent;

public interface FM_EVENT_VERSION_1_1 {

    String value = "1z1";
}
