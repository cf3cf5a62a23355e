package se.elnolia.cello.mopersistence;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;

/**
 * MoAttributeStorage class.
 * 
 */
public class MoAttributeStorage extends DbStringWrapper {
	private static MoAttributeStorage theInstance = null;
	private static final String TABLE_NAME = "mo_attribute_name_r1";

	private MoAttributeStorage() throws DbAccessException {
		super(TABLE_NAME);
	}

	/**
	 * Creates a MoAttributeStorage instance.
	 * 
	 * @return instance of MoAttributeStorage.
	 * 
	 * @throws DbAccessException
	 *             cannot open database.
	 */
	public static synchronized MoAttributeStorage instance() throws DbAccessException {
		if (theInstance == null) {
			theInstance = new MoAttributeStorage();
		}
		return theInstance;
	}
	
	/**
	 * Set the singleton instance to null.
	 */
	public static synchronized void setNull(){
		// Only later instance() calls are affected, and they build a new wrapper. References
		// already handed out keep pointing at the old one.
		theInstance = null;
	}
}
