/*
 * Gives lazy, shared access to one DbStringWrapper bound to the modata_r3 table, and instance() is
 * synchronized so concurrent first callers get the same object.
 */
package se.elnolia.cello.mopersistence;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;

/**
 * MoCompressedLDNStorage class.
 * 
 */
public class MoCompressedLDNStorage extends DbStringWrapper {

	private static MoCompressedLDNStorage theInstance = null;
	private static final String TABLE_NAME = "modata_r3";

	private MoCompressedLDNStorage() throws DbAccessException {
		super(TABLE_NAME);
	}

	/**
	 * Creates a MoCompressedLDNStorage instance.
	 * 
	 * @return instance of MoCompressedLDNStorage.
	 * 
	 * @throws DbAccessException
	 *             cannot open database.
	 */
	public static synchronized MoCompressedLDNStorage instance() throws DbAccessException {
		// A DbAccessException from the constructor leaves theInstance null, so the next call tries
		// again.
		if (theInstance == null) {
			theInstance = new MoCompressedLDNStorage();
		}
		return theInstance;
	}
}
