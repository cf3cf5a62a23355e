/*
 * Tests DbWrapper and DbStringWrapper through real transactions: each test opens one with
 * create(), writes under its id, then commits or rolls back through the terminator and checks what
 * the table shows afterwards. Keys come from nextKey, past the largest stored key, so runs against
 * table files left by earlier runs do not collide.
 */
package se.elnolia.cello.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Writes take effect when their transaction commits, are stored, and are dropped on rollback.
 */
public class DbWrapperTest {

    @BeforeClass
    public static void useTestFolder() {
        // A folder given on the command line is kept, else target/test-db is used;
        // Database.instance() reads this property only on its first call and keeps that folder.
        System.setProperty(Database.DIRECTORY_PROPERTY, System.getProperty(Database.DIRECTORY_PROPERTY, "target/test-db"));
    }

    static Control create() throws Exception {
        return TransactionServiceImpl.instance().getTransactionFactory().create(20);
    }

    static int nextKey(DbTable table) throws DbAccessException {
        int[] keys = table.retrieveAllPrimaryKeys();
        // The last key is taken as the largest, so stored keys 1, 2, 5 give 6, and an empty table
        // starts at 1.
        return keys.length == 0 ? 1 : keys[keys.length - 1] + 1;
    }

    @Test
    public void committedWriteIsReadBack() throws Exception {
        DbWrapper table = new DbWrapper("test_bytes");
        int key = nextKey(table);
        Control tx = create();
        int txId = tx.getCoordinator().getTransactionID();
        table.createRow(txId, key);
        table.updateRow(txId, key, new byte[] {1, 2});
        assertEquals(key, nextKey(table)); // not visible before commit

        tx.getTerminator().commit();

        // A second wrapper on the same table name must see the row, so the value is held by
        // Database and not only by the wrapper that wrote it.
        DbWrapper reopened = new DbWrapper("test_bytes");
        assertArrayEquals(new byte[] {1, 2}, reopened.retrieveRow(key));
        assertEquals(key + 1, nextKey(reopened));
        assertTrue(DbStringWrapper.tableExists("test_bytes"));
    }

    @Test
    public void rolledBackWriteIsDropped() throws Exception {
        DbStringWrapper table = new DbStringWrapper("test_strings");
        int key = nextKey(table);
        Control tx = create();
        int txId = tx.getCoordinator().getTransactionID();
        table.createRow(txId, key, "row");

        tx.getTerminator().rollback();

        assertFalse(Arrays.asList(new DbStringWrapper("test_strings").retrieveRows(key, key)).contains("row"));
        try {
            // Database.writeSet throws DbAccessException when the transaction has no coordinator
            // any more or refuses the registration.
            table.updateRow(txId, key, "late");
            fail("wrote in an ended transaction");
        } catch (DbAccessException e) {
            // expected
        }
    }

    @Test
    public void writeThatCannotBeStoredIsRolledBack() throws Exception {
        DbStringWrapper table = new DbStringWrapper("test_full");
        int key = nextKey(table);
        Control tx = create();
        int txId = tx.getCoordinator().getTransactionID();
        table.createRow(txId, key, "row");
        // the file that the transaction writes the table to cannot be written
        File blocked = new File(System.getProperty(Database.DIRECTORY_PROPERTY), "test_full." + txId + ".tmp");
        // A folder at the transaction's temporary file path makes save fail while preparing, so
        // the write set votes no and the commit becomes a rollback.
        blocked.mkdirs();
        try {
            tx.getTerminator().commit();
            fail("a write that was not stored was committed");
        } catch (TransactionRolledBackException e) {
            // expected
        } finally {
            // Removed so that later runs can write this transaction's temporary file again.
            blocked.delete();
        }
        // The rejected row was never put in place, so the next free key is unchanged.
        assertEquals(key, nextKey(table));
    }

    @Test
    public void deletedTableNoLongerExists() throws Exception {
        DbStringWrapper table = new DbStringWrapper("test_drop");
        Control tx = create();
        table.createRow(tx.getCoordinator().getTransactionID(), nextKey(table), "row");
        tx.getTerminator().commit();
        assertTrue(DbStringWrapper.tableExists("test_drop"));

        tx = create();
        table.deleteTable(tx.getCoordinator().getTransactionID());
        // A dropped table left with no rows has its file deleted on commit instead of being
        // replaced, which is what tableExists then reports.
        tx.getTerminator().commit();

        assertFalse(DbStringWrapper.tableExists("test_drop"));
        assertEquals(0, table.retrieveAllPrimaryKeys().length);
    }
}
