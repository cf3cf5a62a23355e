package se.elnolia.cello.mopersistence;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbWrapper;

/**
 * MoStorage class, the entrypoint to the Mo persistence package.
 * 
 */
public class MoStorage extends DbWrapper {
	private static MoStorage theInstance = null;
	private static final String TABLE_NAME = "modata";

	private MoStorage() throws DbAccessException {
		super(TABLE_NAME);
	}

	/**
	 * Creates a MoStorage instance.
	 * 
	 * @return instance of MoStorage.
	 * 
	 * @throws DbAccessException
	 *             cannot open database.
	 */
	public static synchronized MoStorage instance() throws DbAccessException {
		// Synchronized so two first callers cannot each build a wrapper. A thrown
		// DbAccessException leaves the field unset for a later retry.
		if (theInstance == null) {
			theInstance = new MoStorage();
		}
		return theInstance;
	}
}
