package se.elnolia.cello.transaction;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * The transaction service of the OMS, in process. It starts transactions, keeps
 * the active ones by id and rolls back those whose timeout passes.
 */
public class TransactionServiceImpl implements TransactionFactory {
    /** No limit is set on the number of resources of a transaction. */
    private static final int MAXIMUM_TRANSACTION_SIZE = Integer.MAX_VALUE;

    private static TransactionServiceImpl theInstance = null;

    private final Map transactions = new HashMap(); // Integer id -> Transaction
    private final Timer timer = new Timer("TransactionTimeout", true);
    private int lastTransactionId = 0;

    private TransactionServiceImpl() {
    }

    public static synchronized TransactionServiceImpl instance() {
        if (theInstance == null) {
            theInstance = new TransactionServiceImpl();
        }
        return theInstance;
    }

    public TransactionFactory getTransactionFactory() {
        return this;
    }

    public int getMaximumTransactionSize() {
        return MAXIMUM_TRANSACTION_SIZE;
    }

    public synchronized Control create(int timeout) throws TransactionRolledBackException {
        if (lastTransactionId == Integer.MAX_VALUE) {
            lastTransactionId = 0;
        }
        Transaction transaction = new Transaction(++lastTransactionId, this);
        transactions.put(new Integer(lastTransactionId), transaction);
        if (timeout > 0) {
            timer.schedule(transaction.getTimeoutTask(), timeout * 1000L);
        }
        MessageLog.trace(5, getClass(), "Started txId = " + lastTransactionId + ", timeout = " + timeout);
        return transaction;
    }

    /**
     * @return the coordinator of the transaction with this id, or null if it has ended.
     */
    public synchronized Coordinator getCoordinator(int transactionId) {
        return (Coordinator) transactions.get(new Integer(transactionId));
    }

    synchronized void remove(Transaction transaction) {
        transactions.remove(new Integer(transaction.getTransactionID()));
    }
}
