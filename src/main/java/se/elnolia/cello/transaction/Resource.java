package se.elnolia.cello.transaction;

/**
 * A participant of a transaction, called by the transaction service when the
 * transaction ends.
 */
public interface Resource {

    /**
     * First phase of commit.
     *
     * @return the vote: true if the resource can commit.
     */
    boolean prepare();

    /**
     * Second phase of commit: makes the changes take effect.
     */
    void commit();

    /**
     * Undoes the changes.
     */
    void rollback();
}
