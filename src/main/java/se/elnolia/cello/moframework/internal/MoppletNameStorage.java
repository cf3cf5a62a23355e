package se.elnolia.cello.moframework.internal;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Plugin interface used for storing the fully qualified names of all mopplets
 * that should be installed.
 */
public interface MoppletNameStorage {
    public void add(String moppletName, Coordinator current_transaction)
        throws DbAccessException;

    public void clear(Coordinator current_transaction) throws DbAccessException;

    public String[] getMoppletNames() throws DbAccessException;
}
