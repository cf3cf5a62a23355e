/*
 * Declares only string constants for perceived severity, INDETERMINATE "1" through CLEARED "6",
 * and no operations.
 */
package se.elnolia.cello.ConstDefs;

public interface PerceivedSeverityValueOperations {

    public static final String INDETERMINATE = "1";
    public static final String CRITICAL = "2";
    public static final String MAJOR = "3";
    public static final String MINOR = "4";
    public static final String WARNING = "5";
    public static final String CLEARED = "6";
}
