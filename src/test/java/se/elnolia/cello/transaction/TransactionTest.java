/*
 * Tests how a transaction ends: a commit with two phases, a "no" vote or a failing prepare,
 * rollback-only, an explicit rollback, and a timeout. Each test creates transactions through the
 * service singleton and registers Recorder resources with the coordinator. Every Recorder appends
 * its calls to one shared list, so an assertion on the list's text checks both which calls were
 * made and their order. After a transaction ends, a further call on it must throw
 * InactiveTransactionException.
 */
package se.elnolia.cello.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * How transactions end: two-phase commit, a "no" vote, rollback and timeout.
 */
public class TransactionTest {
    /**
     * Each Recorder appends to this list, and the tests compare its toString, for example
     * "[prepare a, rollback a]". Only the second test clears it between transactions.
     */
    private final List calls = new ArrayList();

    /** Records its calls; votes as told; may run code while preparing. */
    private class Recorder implements Resource {
        private final String name;
        private final boolean vote;
        /**
         * This field is not final, so a test can set it after construction. While it is null,
         * prepare only records the call and returns the vote.
         */
        private Runnable onPrepare;

        Recorder(String name, boolean vote) {
            this.name = name;
            this.vote = vote;
        }

        public boolean prepare() {
            calls.add("prepare " + name);
            if (onPrepare != null) {
                onPrepare.run();
            }
            return vote;
        }

        public void commit() {
            calls.add("commit " + name);
        }

        public void rollback() {
            calls.add("rollback " + name);
        }
    }

    /**
     * Each call gives a new transaction from the singleton's factory. The tests pass 20, except
     * the timeout test, which passes 1.
     */
    private static Control create(int timeout) throws TransactionRolledBackException {
        return TransactionServiceImpl.instance().getTransactionFactory().create(timeout);
    }

    @Test
    public void commitPreparesAllThenCommitsAll() throws Exception {
        final Control tx = create(20);
        Recorder a = new Recorder("a", true);
        final Recorder late = new Recorder("late", true);
        // This runs inside a's prepare, during tx's commit. It registers "late" with tx, and then
        // creates and commits a separate transaction from start to end.
        a.onPrepare = new Runnable() {
            public void run() {
                try {
                    tx.getCoordinator().registerResource(late);
                    Control other = create(20); // a separate transaction inside a callback
                    other.getCoordinator().registerResource(new Recorder("other", true));
                    other.getTerminator().commit();
                    assertNotEquals(tx.getCoordinator().getTransactionID(), other.getCoordinator().getTransactionID());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        tx.getCoordinator().registerResource(a);
        tx.getCoordinator().registerResource(new Recorder("b", true));
        assertNotEquals(0, tx.getCoordinator().getTransactionID());

        tx.getTerminator().commit();

        // The list shows that "other" prepares and commits inside a's prepare, before b. It also
        // shows that "late", registered during the prepare phase, is still prepared after b and
        // committed last.
        assertEquals("[prepare a, prepare other, commit other, prepare b, prepare late, commit a, commit b, commit late]",
                calls.toString());
        assertSame(Status.NO_TRANSACTION, tx.getCoordinator().getStatus());
        try {
            tx.getCoordinator().registerResource(new Recorder("after", true));
            fail("registered in an ended transaction");
        } catch (InactiveTransactionException e) {
            // expected
        }
    }

    @Test
    public void noVoteOrFailingPrepareRollsAllBack() throws Exception {
        Control tx = create(20);
        tx.getCoordinator().registerResource(new Recorder("a", true));
        // b votes no. c is never prepared, but every registered resource, c included, is rolled
        // back.
        tx.getCoordinator().registerResource(new Recorder("b", false));
        tx.getCoordinator().registerResource(new Recorder("c", true));
        try {
            tx.getTerminator().commit();
            fail("committed despite a no vote");
        } catch (TransactionRolledBackException e) {
            // expected
        }
        assertEquals("[prepare a, prepare b, rollback a, rollback b, rollback c]", calls.toString());

        calls.clear();
        tx = create(20);
        Recorder failing = new Recorder("f", true);
        // A prepare that throws acts like a "no" vote: commit throws
        // TransactionRolledBackException, and the resource is rolled back.
        failing.onPrepare = new Runnable() {
            public void run() {
                throw new IllegalStateException("prepare fails");
            }
        };
        tx.getCoordinator().registerResource(failing);
        try {
            tx.getTerminator().commit();
            fail("committed despite a failing prepare");
        } catch (TransactionRolledBackException e) {
            // expected
        }
        assertEquals("[prepare f, rollback f]", calls.toString());
    }

    @Test
    public void rollbackOnlyAndRollback() throws Exception {
        Control tx = create(20);
        tx.getCoordinator().registerResource(new Recorder("a", true));
        // After this call the status is no longer ACTIVE. Commit then rolls back without
        // preparing, which is why the list has no "prepare a".
        tx.getCoordinator().rollbackOnly();
        assertNotEquals(Status.ACTIVE, tx.getCoordinator().getStatus());
        try {
            tx.getTerminator().commit();
            fail("a rollback-only transaction committed");
        } catch (TransactionRolledBackException e) {
            // expected
        }

        tx = create(20);
        tx.getCoordinator().registerResource(new Recorder("b", true));
        tx.getTerminator().rollback();
        assertEquals("[rollback a, rollback b]", calls.toString());
        try {
            // The first rollback has already ended the transaction, so a second one throws
            // InactiveTransactionException.
            tx.getTerminator().rollback();
            fail("rolled back twice");
        } catch (InactiveTransactionException e) {
            // expected
        }
    }

    @Test
    public void timeoutRollsBack() throws Exception {
        Control tx = create(1);
        tx.getCoordinator().registerResource(new Recorder("a", true));
        // The loop polls every 100 ms, at most 40 times (about 4 s), until the transaction has
        // ended. The loop itself never fails; the check below does.
        for (int i = 0; i < 40 && tx.getCoordinator().getStatus() != Status.NO_TRANSACTION; i++) {
            Thread.sleep(100);
        }
        assertEquals("[rollback a]", calls.toString());
        try {
            tx.getTerminator().commit();
            fail("committed after the timeout");
        } catch (InactiveTransactionException e) {
            // expected
        }
    }
}
