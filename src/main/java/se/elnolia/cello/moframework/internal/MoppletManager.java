package se.elnolia.cello.moframework.internal;

import java.util.Vector;

import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The manager of the installed mopplets, primarily consists of mechanisms for
 * storing which mopplets have been installed.
 */
public class MoppletManager implements MoppletNameStorage {
    private DbObjectTable table;
    private int primaryKeyCounter = 0;
    private static final String MOPPLET_TABLE_NAME = "mopplet";
    private static final String CMA_BOOTSTRAPPER = "se.elnolia.cello.CmaBootStrapper";

    /**
     * Contructs a new MoppletManager given a table used for storing the
     * mopplets to be installed.
     * 
     * @param table
     *            the table to use
     */
    public MoppletManager(DbObjectTable table) {
        // Rows hold mopplet class names as serialized Strings.
        this.table = table;
    }

    /**
     * Contructs a new MoppletManager using the default table for storing the
     * mopplets to be installed.
     */
    public MoppletManager() throws DbAccessException {
        this(new RealDbObjectTable(MOPPLET_TABLE_NAME));
    }

    /**
     * Gets the storage implementation used be the MoppletManager.
     * 
     * @return the storage used by the MoppletManager.
     */
    public MoppletNameStorage getStorage() {
        return this;
    }

    /**
     * Adds a fully qualified class name to the list of mopplets that will be
     * installed when the CMA starts.
     * 
     * @param moppletName
     *            the fully qualified class name of the Mopplet
     */
    public void add(String moppletName, Coordinator current_transaction)
        throws DbAccessException {
        // Null names are ignored without error.
        if (null != moppletName) {
            table.createRow(generatePrimaryKey(), moppletName,
                    current_transaction);
        }
    }

    /**
     * This method will remove all mopplets in the list of mopplets that will be
     * installed when the CMA starts.
     */
    public void clear(Coordinator current_transaction) throws DbAccessException {
        // Does not reset primaryKeyCounter, so keys keep growing after a clear.
        int[] pks = table.getPrimaryKeys();
        for (int i = 0; i < pks.length; i++) {
            table.deleteRow(pks[i], current_transaction);
        }
    }

    /**
     * Gets a list of all mopplets previously added.
     * 
     * @return the array with all mopplet names added to the storage
     */
    public synchronized String[] getMoppletNames()
        throws DbAccessException {
        // Duplicate names are reported once, in the order the table returns its primary keys.
        int[] pks = table.getPrimaryKeys();
        Vector vec = new Vector(pks.length);
        for (int i = 0; i < pks.length; i++) {
            String row = (String) table.getRow(pks[i]);
            if (!vec.contains(row)) {
                vec.add(row);
            }
        }
        String[] result = new String[vec.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (String) vec.elementAt(i);
        }
        return result;
    }

    /**
     * Utility method to return a mopplet runner with all the mopplets stored
     * installed in the runner.
     * 
     * @return the mopplet runner with all mopplets in this storage installed
     */
    public MoppletRunner getMoppletRunner() throws DbAccessException {
        String moppletNames[] = getMoppletNames();
        MoppletRunner runner = new MoppletRunner();
        // The bootstrapper is always added first, but SortedMopplets puts dependency-aware
        // mopplets before ordinary ones, so it runs first only among ordinary mopplets.
        addMopplet(CMA_BOOTSTRAPPER, runner);
        for (int i = 0; i < moppletNames.length; ++i) {
            addMopplet(moppletNames[i], runner);
        }
        return runner;
    }

    /**
     * A class that cannot be loaded, instantiated or cast to Mopplet is logged and left out; the
     * runner is still returned with the rest.
     */
    private void addMopplet(String classname, MoppletRunner runner) {
        try {
            Class c = Class.forName(classname);
            runner.add((Mopplet) c.newInstance());
        } catch (Exception ex) {
            MessageLog.traceError(getClass(),
                    "Problem instantiating mopplet " + classname, ex);
        }
    }

    /**
     * @return a mopplet id that is higher than any used primary key
     */
    private synchronized int generatePrimaryKey() throws DbAccessException {
        // The counter is seeded once from the largest stored key. With keys {3, 7} the first call
        // returns 8 and the next 9. If the table is empty the first key is 1.
        if (primaryKeyCounter == 0) {
            int[] pks = table.getPrimaryKeys();
            for (int i = 0; i < pks.length; i++) {
                if (pks[i] > primaryKeyCounter) {
                    primaryKeyCounter = pks[i];
                }
            }
        }
        return ++primaryKeyCounter;
    }
}
