package se.elnolia.cello.pms.generic;

/**
 * Carries the id that could not be found.
 */
public class NoSuchIdException extends Exception {
	private int id;

	/**
	 * Any int is accepted; no range check is made.
	 */
	public NoSuchIdException(int suppliedId) {
		this.id = suppliedId;
	}

	public int getScannerId() {
		return id;
	}
} // class
