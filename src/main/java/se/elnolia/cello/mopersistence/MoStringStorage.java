package se.elnolia.cello.mopersistence;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;

/**
 * MoStringStorage class.
 * 
 */
public class MoStringStorage extends DbStringWrapper {

	private static MoStringStorage theInstance = null;
	private static final String TABLE_NAME = "modata_r1";

	private MoStringStorage() throws DbAccessException {
		super(TABLE_NAME);
	}

	/**
	 * Creates a MoStringStorage instance.
	 * 
	 * @return instance of MoStringStorage.
	 * 
	 * @throws DbAccessException
	 *             cannot open database.
	 */
	public static synchronized MoStringStorage instance() throws DbAccessException {
		// One shared wrapper for its table, created lazily under the class lock. A failed
		// constructor leaves it null, so it is retried.
		if (theInstance == null) {
			theInstance = new MoStringStorage();
		}
		return theInstance;
	}
}
