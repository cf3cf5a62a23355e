/*
 * Exposes one constant string, value, as an implicitly public static final interface field.
 */
package se.elnolia.cello.FMEvent;

public interface ET_FM_EVENT {

    String value = "0";
}
