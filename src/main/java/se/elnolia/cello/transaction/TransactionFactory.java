package se.elnolia.cello.transaction;

/**
 * Starts transactions.
 */
public interface TransactionFactory {

    /**
     * Starts a transaction that is rolled back if it has not ended after
     * <code>timeout</code> seconds (0 or less: no timeout).
     *
     * @throws TransactionRolledBackException the transaction could not be started.
     */
    Control create(int timeout) throws TransactionRolledBackException;
}
