/*
 * Abstracts a table of objects keyed by int primary keys. It can list the keys and read one row,
 * and it can create or delete rows inside the transaction given by a Coordinator.
 */
package se.elnolia.cello.moframework.internal;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface DbObjectTable {
    public int[] getPrimaryKeys() throws DbAccessException;

    public Object getRow(int primaryKey) throws DbAccessException;

    public void createRow(int primaryKey, Object data,
            Coordinator current_transaction) throws DbAccessException;

    public void deleteRow(int primaryKey, Coordinator current_transaction)
            throws DbAccessException;
}
