/*
 * Checked exception whose reason() returns the constructor message, kept in its own field.
 */
package se.elnolia.cello.pms.generic;

public class ParameterNotAcceptedException extends Exception {
    public ParameterNotAcceptedException() {
    }

    public ParameterNotAcceptedException(String msg) {
        super(msg);
        reason = msg;
    }

    public String reason() {
        return reason;
    }

    private String reason = "";
}
