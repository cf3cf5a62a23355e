package se.elnolia.cello.transaction;

/**
 * Lets resources take part in a transaction and tells its state.
 */
public interface Coordinator {

    /**
     * @return the state of the transaction; {@link Status#NO_TRANSACTION} once it has ended.
     */
    Status getStatus();

    /**
     * @return the id of the transaction, unique and never 0; valid also after the end.
     */
    int getTransactionID();

    /**
     * @return the number of resources registered in the transaction.
     * @throws InactiveTransactionException the transaction has ended.
     */
    int getTransactionSize() throws InactiveTransactionException;

    /**
     * @return true if the other coordinator belongs to the same transaction.
     */
    boolean isSameTransaction(Coordinator other);

    /**
     * Enlists a resource: it is prepared and committed, or rolled back, when the
     * transaction ends. Resources may register while others prepare.
     *
     * @throws InactiveTransactionException the transaction is no longer active;
     *         the resource is not called.
     */
    void registerResource(Resource resource) throws InactiveTransactionException;

    /**
     * Marks the transaction so that its only possible outcome is rollback.
     *
     * @throws InactiveTransactionException the transaction is no longer active.
     */
    void rollbackOnly() throws InactiveTransactionException;
}
