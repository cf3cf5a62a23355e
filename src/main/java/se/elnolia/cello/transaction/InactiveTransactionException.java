package se.elnolia.cello.transaction;

/**
 * The transaction is no longer active: it has ended, or is ending.
 */
public class InactiveTransactionException extends Exception {
    public String reason;

    public InactiveTransactionException() {
        this("");
    }

    public InactiveTransactionException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
