package se.elnolia.cello.persistence;

/**
 * A table of the database whose rows are strings, keyed by int.
 */
public class DbStringWrapper extends DbTable {

    /**
     * @throws DbAccessException the table cannot be read.
     */
    public DbStringWrapper(String tableName) throws DbAccessException {
        super(tableName);
    }

    /**
     * @return true if the table has been stored (and not deleted).
     */
    public static boolean tableExists(String tableName) {
        return Database.instance().exists(tableName);
    }

    /**
     * @throws DbAccessException there is no committed row with this key.
     */
    public String retrieveRow(int primaryKey) throws DbAccessException {
        return (String) read(primaryKey);
    }

    /**
     * @return the committed rows with <code>fromKey &lt;= key &lt;= toKey</code>, in key order.
     */
    public String[] retrieveRows(int fromKey, int toKey) throws DbAccessException {
        Object[] rows = read(fromKey, toKey);
        String[] result = new String[rows.length];
        System.arraycopy(rows, 0, result, 0, rows.length);
        return result;
    }

    /**
     * Creates an empty row when the transaction commits.
     */
    public void createRow(int txId, int primaryKey) throws DbAccessException {
        create(txId, primaryKey, "");
    }

    public void createRow(int txId, int primaryKey, String data) throws DbAccessException {
        create(txId, primaryKey, data);
    }

    public void updateRow(int txId, int primaryKey, String data) throws DbAccessException {
        update(txId, primaryKey, data);
    }

    /**
     * Deletes the whole table when the transaction commits.
     */
    public void deleteTable(int txId) throws DbAccessException {
        drop(txId);
    }
}
