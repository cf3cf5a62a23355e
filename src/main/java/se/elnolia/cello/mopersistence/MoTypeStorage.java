package se.elnolia.cello.mopersistence;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;

/**
 * MoTypeStorage class.
 * 
 */
public class MoTypeStorage extends DbStringWrapper {

	private static MoTypeStorage theInstance = null;
	private static final String TABLE_NAME = "motype_r1";

	private MoTypeStorage() throws DbAccessException {
		super(TABLE_NAME);
	}

	/**
	 * Creates a MoTypeStorage instance.
	 * 
	 * @return instance of MoTypeStorage.
	 * 
	 * @throws DbAccessException
	 *             cannot open database.
	 */
	public static synchronized MoTypeStorage instance() throws DbAccessException {
		// There is no reset here, so once built the same wrapper is always returned. A thrown
		// DbAccessException leaves the field unset.
		if (theInstance == null) {
			theInstance = new MoTypeStorage();
		}
		return theInstance;
	}
}
