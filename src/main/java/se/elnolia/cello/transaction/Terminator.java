package se.elnolia.cello.transaction;

/**
 * Ends a transaction. It may be called from any thread.
 */
public interface Terminator {

    /**
     * Runs the two-phase commit: prepare on every registered resource, then commit on
     * every one. A "no" vote, a failing prepare or a rollback-only mark rolls all
     * resources back instead.
     *
     * @throws TransactionRolledBackException the transaction was rolled back.
     * @throws InactiveTransactionException the transaction is no longer active.
     */
    void commit() throws TransactionRolledBackException, InactiveTransactionException;

    /**
     * Rolls back every registered resource.
     *
     * @throws InactiveTransactionException the transaction is no longer active.
     */
    void rollback() throws InactiveTransactionException;
}
