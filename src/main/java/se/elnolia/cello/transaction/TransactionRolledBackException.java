package se.elnolia.cello.transaction;

/**
 * The transaction has been rolled back, or could not be started.
 */
public class TransactionRolledBackException extends Exception {
    public String reason;

    /**
     * The reason is then the empty string, never null.
     */
    public TransactionRolledBackException() {
        this("");
    }

    public TransactionRolledBackException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
