package se.elnolia.cello.persistence;

/**
 * What both kinds of table have in common. Every write names the id of a
 * transaction of the transaction service and takes effect when that transaction
 * commits; reads see committed rows only.
 */
abstract class DbTable {
    private final String tableName;

    /**
     * Opens the table; a table that does not exist yet is empty.
     *
     * @throws DbAccessException the table cannot be read.
     */
    DbTable(String tableName) throws DbAccessException {
        this.tableName = tableName;
        Database.instance().rows(tableName);
    }

    /**
     * Nothing to do: the table is open as long as this object lives.
     */
    public void connectToDatabase() throws DbAccessException {
    }

    /**
     * Nothing to do; see {@link #connectToDatabase()}.
     */
    public void disconnectFromDatabase() throws DbAccessException {
    }

    /**
     * @return the keys of all committed rows, in ascending order.
     */
    public int[] retrieveAllPrimaryKeys() throws DbAccessException {
        Object[] keys = Database.instance().rows(tableName).keySet().toArray();
        int[] result = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            result[i] = ((Integer) keys[i]).intValue();
        }
        return result;
    }

    /**
     * Deletes a row when the transaction commits.
     */
    public void deleteRow(int txId, int primaryKey) throws DbAccessException {
        Database.instance().write(txId, tableName, primaryKey, Database.DELETE, null);
    }

    Object read(int primaryKey) throws DbAccessException {
        Object row = Database.instance().rows(tableName).get(new Integer(primaryKey));
        if (row == null) {
            throw new DbAccessException("No row " + primaryKey + " in table " + tableName);
        }
        return row;
    }

    Object[] read(int fromKey, int toKey) throws DbAccessException {
        return Database.instance().rows(tableName).subMap(new Integer(fromKey), true, new Integer(toKey), true)
                .values().toArray();
    }

    void create(int txId, int primaryKey, Object data) throws DbAccessException {
        Database.instance().write(txId, tableName, primaryKey, Database.CREATE, data);
    }

    void update(int txId, int primaryKey, Object data) throws DbAccessException {
        Database.instance().write(txId, tableName, primaryKey, Database.UPDATE, data);
    }

    void drop(int txId) throws DbAccessException {
        Database.instance().write(txId, tableName, 0, Database.DROP, null);
    }
}
