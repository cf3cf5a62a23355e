/*
 * Checked failure whose message is kept in its own field, which getMessage returns instead of the
 * inherited one.
 */
package se.elnolia.cello.pms.generic;

public class OperationFailedException extends Exception {
    public OperationFailedException() {
    }

    public OperationFailedException(String msg) {
        super(msg);
        message = msg;
    }

    public String getMessage() {
        return message;
    }

    private String message = "";
}
