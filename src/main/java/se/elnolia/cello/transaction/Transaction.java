/*
 * Tracks one transaction's status and registered resources and drives its two-phase end. Every
 * status change and every access to the resource list happens under the object's monitor, while
 * prepare, commit and rollback on the resources run outside it. A commit moves the status from
 * ACTIVE or MARKED_ROLLBACK to PREPARING, and next then picks COMMITTING or ROLLING_BACK. After
 * that, end calls every resource, sets NO_TRANSACTION, cancels the timeout task and removes the
 * transaction from the service.
 */
package se.elnolia.cello.transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * One transaction: its own control, coordinator and terminator. The resources are
 * called without holding any lock, so a callback may register resources or run a
 * transaction of its own.
 */
final class Transaction implements Control, Coordinator, Terminator {
    private final int id;
    private final TransactionServiceImpl service;
    private final List resources = new ArrayList();
    private Status status = Status.ACTIVE;
    /**
     * Set by rollbackOnly, also while PREPARING, when the status itself is left as it is; next
     * reads it before each prepare, so such a mark stops the loop and makes the outcome
     * ROLLING_BACK.
     */
    private volatile boolean rollbackOnly = false;
    /**
     * Scheduled by the service when a timeout is given; if a commit or rollback has already
     * started, start throws InactiveTransactionException and the task does nothing more.
     */
    private final TimerTask timeoutTask = new TimerTask() {
        public void run() {
            try {
                rollback();
                MessageLog.info(Transaction.class, "Transaction " + id + " timed out and was rolled back");
            } catch (InactiveTransactionException e) {
                // it ended meanwhile
            }
        }
    };

    Transaction(int id, TransactionServiceImpl service) {
        this.id = id;
        this.service = service;
    }

    TimerTask getTimeoutTask() {
        return timeoutTask;
    }

    public Coordinator getCoordinator() {
        return this;
    }

    public Terminator getTerminator() {
        return this;
    }

    public synchronized Status getStatus() {
        return status;
    }

    public int getTransactionID() {
        return id;
    }

    public synchronized int getTransactionSize() throws InactiveTransactionException {
        if (status == Status.NO_TRANSACTION) {
            throw inactive();
        }
        return resources.size();
    }

    public boolean isSameTransaction(Coordinator other) {
        return other == this;
    }

    public synchronized void registerResource(Resource resource) throws InactiveTransactionException {
        // PREPARING is allowed so that a resource's prepare can register more resources; next
        // checks the list size on each step, so such a resource is prepared too. Once COMMITTING
        // or ROLLING_BACK is set, registration fails, which keeps the list fixed for end.
        if (status != Status.ACTIVE && status != Status.MARKED_ROLLBACK && status != Status.PREPARING) {
            throw inactive();
        }
        resources.add(resource);
    }

    public synchronized void rollbackOnly() throws InactiveTransactionException {
        if (status == Status.ACTIVE) {
            status = Status.MARKED_ROLLBACK;
        } else if (status != Status.MARKED_ROLLBACK && status != Status.PREPARING) {
            throw inactive();
        }
        rollbackOnly = true;
    }

    public void commit() throws TransactionRolledBackException, InactiveTransactionException {
        start(Status.PREPARING);
        boolean vote = true;
        Resource resource;
        // next hands out the resources in order and, when it returns null, records the decision; a
        // false vote ends the loop without preparing the rest.
        for (int i = 0; (resource = next(i, vote)) != null; i++) {
            try {
                vote = resource.prepare();
            } catch (Throwable e) {
                MessageLog.traceError(getClass(), "prepare failed, txId = " + id, e);
                vote = false;
            }
        }
        // The status set by next is the decision, and it also covers a rollback-only mark seen
        // there. Example: commit on a MARKED_ROLLBACK transaction sets PREPARING, next sees
        // rollbackOnly at index 0 and sets ROLLING_BACK, so every resource is rolled back and
        // TransactionRolledBackException is thrown.
        vote = getStatus() == Status.COMMITTING;
        end(vote);
        if (!vote) {
            throw new TransactionRolledBackException("Transaction " + id + " was rolled back");
        }
    }

    public void rollback() throws InactiveTransactionException {
        start(Status.ROLLING_BACK);
        end(false);
    }

    /**
     * Only one commit or rollback can succeed: a second caller, or the timeout task, finds a later
     * status and gets InactiveTransactionException.
     */
    private synchronized void start(Status next) throws InactiveTransactionException {
        if (status != Status.ACTIVE && status != Status.MARKED_ROLLBACK) {
            throw inactive();
        }
        status = next;
    }

    /**
     * The resource to prepare at the index, or null once the vote is decided: the status is then set
     * under the same lock, so that no resource registered meanwhile is committed unprepared.
     */
    private synchronized Resource next(int index, boolean vote) {
        if (vote && !rollbackOnly && index < resources.size()) {
            return (Resource) resources.get(index);
        }
        status = vote && !rollbackOnly ? Status.COMMITTING : Status.ROLLING_BACK;
        return null;
    }

    /**
     * Commits or rolls back every resource, then ends the transaction.
     */
    private void end(boolean commit) {
        Object[] all;
        synchronized (this) {
            // The copy is taken under the lock, and the resources are then called without it, so a
            // callback can reenter this transaction or start another; a failing resource is logged
            // and the rest still run.
            all = resources.toArray();
        }
        for (int i = 0; i < all.length; i++) {
            try {
                if (commit) {
                    ((Resource) all[i]).commit();
                } else {
                    ((Resource) all[i]).rollback();
                }
            } catch (Throwable e) {
                MessageLog.traceError(getClass(), (commit ? "commit" : "rollback") + " failed, txId = " + id, e);
            }
        }
        synchronized (this) {
            // NO_TRANSACTION is set before the timer task is cancelled and the service drops the
            // id, after which the service's getCoordinator returns null for it.
            status = Status.NO_TRANSACTION;
        }
        timeoutTask.cancel();
        service.remove(this);
        MessageLog.trace(5, getClass(), "Ended txId = " + id + (commit ? ", committed" : ", rolled back"));
    }

    private InactiveTransactionException inactive() {
        return new InactiveTransactionException("Transaction " + id + " is not active (" + status + ")");
    }
}
