package se.elnolia.cello.persistence;

/**
 * A table of the database cannot be read or written, or a row operation is not
 * possible (a missing row, a row that exists, a transaction that is not active).
 */
public class DbAccessException extends Exception {

    public DbAccessException() {
    }

    public DbAccessException(String reason) {
        super(reason);
    }
}
