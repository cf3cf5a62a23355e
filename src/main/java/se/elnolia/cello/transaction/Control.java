package se.elnolia.cello.transaction;

/**
 * The handle of one transaction, as given by the {@link TransactionFactory}:
 * its coordinator (to take part in it) and its terminator (to end it).
 */
public interface Control {

    /**
     * @return the coordinator of the transaction, the same object every time.
     */
    Coordinator getCoordinator();

    /**
     * @return the terminator of the transaction.
     */
    Terminator getTerminator();
}
