package se.elnolia.cello.persistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * The tables, kept in plain files (one serialized map of rows per table) in the
 * database folder: <code>/c/database</code> on the node, under
 * <code>oms.javasim.root.dir</code> when <code>SIM</code> is set, or the folder
 * named by the system property <code>oms.database.dir</code>.
 * <p>
 * The writes of a transaction are kept apart, in a write set that takes part in
 * the transaction as a resource: when it prepares, the changed tables are written to
 * files of the transaction's own, so that a failure is a "no" vote (a write made
 * while preparing registers the set again, to be prepared once more); they are put
 * in place when the transaction commits and dropped when it rolls back or times out.
 */
final class Database {
    static final int CREATE = 0;
    static final int UPDATE = 1;
    static final int DELETE = 2;
    static final int DROP = 3;

    static final String DIRECTORY_PROPERTY = "oms.database.dir";
    private static final String TARGET_PATH = "/c";
    private static final String HOST_PATH = "/host";
    private static final String DATABASE_PATH = "/database";
    private static final Object DELETED = new Object();

    private static Database theInstance = null;

    private final File directory;
    private final Map tables = new HashMap(); // name -> TreeMap of committed rows, never changed in place
    private final Map writeSets = new HashMap(); // Integer txId -> WriteSet

    private Database(File directory) {
        this.directory = directory;
    }

    static synchronized Database instance() {
        if (theInstance == null) {
            String path = System.getProperty(DIRECTORY_PROPERTY);
            if (path == null) {
                if (System.getProperty("SIM") == null) {
                    path = TARGET_PATH + DATABASE_PATH;
                } else {
                    path = System.getProperty("oms.javasim.root.dir", HOST_PATH) + DATABASE_PATH;
                }
            }
            theInstance = new Database(new File(path));
            MessageLog.info(Database.class, "Database folder " + path);
        }
        return theInstance;
    }

    boolean exists(String table) {
        return file(table).exists();
    }

    /**
     * @return the committed rows of a table, by key; the map must not be changed.
     */
    synchronized TreeMap rows(String table) throws DbAccessException {
        TreeMap rows = (TreeMap) tables.get(table);
        if (rows == null) {
            rows = new TreeMap();
            if (exists(table)) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(table)))) {
                    rows = (TreeMap) in.readObject();
                } catch (IOException | ClassNotFoundException | ClassCastException e) {
                    throw new DbAccessException("Cannot read table " + table + ": " + e);
                }
            }
            tables.put(table, rows);
        }
        return rows;
    }

    /**
     * Adds a row operation to the write set of a transaction.
     */
    synchronized void write(int txId, String table, int key, int kind, Object data) throws DbAccessException {
        WriteSet writeSet = writeSet(txId);
        if (kind == DROP) {
            writeSet.dropped.add(table);
            writeSet.changes.put(table, new TreeMap());
            return;
        }
        TreeMap changes = (TreeMap) writeSet.changes.get(table);
        if (changes == null) {
            changes = new TreeMap();
            writeSet.changes.put(table, changes);
        }
        Integer primaryKey = new Integer(key);
        boolean present = changes.containsKey(primaryKey) ? changes.get(primaryKey) != DELETED
                : !writeSet.dropped.contains(table) && rows(table).containsKey(primaryKey);
        if ((kind == CREATE) == present) {
            throw new DbAccessException("Row " + key + (present ? " exists" : " does not exist") + " in table " + table);
        }
        changes.put(primaryKey, kind == DELETE ? DELETED : data);
    }

    private WriteSet writeSet(int txId) throws DbAccessException {
        WriteSet writeSet = (WriteSet) writeSets.get(new Integer(txId));
        if (writeSet == null || writeSet.prepared) {
            Coordinator coordinator = TransactionServiceImpl.instance().getCoordinator(txId);
            if (coordinator == null) {
                throw new DbAccessException("Transaction " + txId + " is not active");
            }
            writeSet = writeSet == null ? new WriteSet(txId) : writeSet;
            try {
                coordinator.registerResource(writeSet);
                writeSet.prepared = false;
            } catch (InactiveTransactionException e) {
                throw new DbAccessException(e.reason);
            }
            writeSets.put(new Integer(txId), writeSet);
        }
        return writeSet;
    }

    /**
     * Writes each changed table, as it is to be after the commit, to a file of the transaction.
     *
     * @return false if one cannot be written.
     */
    private synchronized boolean stage(WriteSet writeSet) {
        writeSet.prepared = true;
        for (Iterator i = writeSet.changes.keySet().iterator(); i.hasNext();) {
            String table = (String) i.next();
            try {
                stage(writeSet, table);
            } catch (Exception e) {
                MessageLog.traceError(getClass(), "Cannot write table " + table + ", txId = " + writeSet.txId, e);
                return false;
            }
        }
        return true;
    }

    private void stage(WriteSet writeSet, String table) throws DbAccessException, IOException {
        TreeMap rows = writeSet.dropped.contains(table) ? new TreeMap() : new TreeMap(rows(table));
        for (Iterator j = ((TreeMap) writeSet.changes.get(table)).entrySet().iterator(); j.hasNext();) {
            Map.Entry change = (Map.Entry) j.next();
            if (change.getValue() == DELETED) {
                rows.remove(change.getKey());
            } else {
                rows.put(change.getKey(), change.getValue());
            }
        }
        writeSet.bases.put(table, tables.get(table));
        writeSet.staged.put(table, rows);
        save(temp(writeSet, table), rows);
    }

    private synchronized void apply(WriteSet writeSet) {
        if (writeSets.remove(new Integer(writeSet.txId)) == null) {
            return; // registered again by a write made while preparing, and applied already
        }
        for (Iterator i = writeSet.changes.keySet().iterator(); i.hasNext();) {
            String table = (String) i.next();
            try {
                if (writeSet.bases.get(table) != tables.get(table)) {
                    stage(writeSet, table); // another transaction has written the table since
                }
                TreeMap rows = (TreeMap) writeSet.staged.get(table);
                if (writeSet.dropped.contains(table) && rows.isEmpty()) {
                    Files.deleteIfExists(file(table).toPath());
                    Files.delete(temp(writeSet, table).toPath());
                } else {
                    Files.move(temp(writeSet, table).toPath(), file(table).toPath(),
                            StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                }
                tables.put(table, rows);
            } catch (Exception e) {
                MessageLog.traceError(getClass(), "Cannot write table " + table + ", txId = " + writeSet.txId, e);
            }
        }
    }

    private synchronized void discard(WriteSet writeSet) {
        writeSets.remove(new Integer(writeSet.txId));
        for (Iterator i = writeSet.staged.keySet().iterator(); i.hasNext();) {
            temp(writeSet, (String) i.next()).delete();
        }
    }

    private void save(File file, TreeMap rows) throws IOException {
        directory.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(rows);
        }
    }

    private File file(String table) {
        return new File(directory, table + ".db");
    }

    private File temp(WriteSet writeSet, String table) {
        return new File(directory, table + "." + writeSet.txId + ".tmp");
    }

    /**
     * The writes of one transaction.
     */
    private final class WriteSet implements Resource {
        final int txId;
        final Map changes = new HashMap(); // table name -> TreeMap of key -> row or DELETED
        final Set dropped = new HashSet();
        final Map bases = new HashMap(); // table name -> committed rows that the staged rows were made from
        final Map staged = new HashMap(); // table name -> TreeMap of rows written to the transaction's file
        boolean prepared = false;

        WriteSet(int txId) {
            this.txId = txId;
        }

        public boolean prepare() {
            return stage(this);
        }

        public void commit() {
            apply(this);
        }

        public void rollback() {
            discard(this);
        }
    }
}
