package se.elnolia.cello.persistence;

/**
 * A table of the database whose rows are bytes, keyed by int.
 */
public class DbWrapper extends DbTable {

    /**
     * @throws DbAccessException the table cannot be read.
     */
    public DbWrapper(String tableName) throws DbAccessException {
        super(tableName);
    }

    /**
     * @throws DbAccessException there is no committed row with this key.
     */
    public byte[] retrieveRow(int primaryKey) throws DbAccessException {
        return (byte[]) read(primaryKey);
    }

    /**
     * Creates an empty row when the transaction commits.
     */
    public void createRow(int txId, int primaryKey) throws DbAccessException {
        create(txId, primaryKey, new byte[0]);
    }

    public void updateRow(int txId, int primaryKey, byte[] data) throws DbAccessException {
        update(txId, primaryKey, data);
    }
}
