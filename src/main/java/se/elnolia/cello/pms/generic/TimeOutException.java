package se.elnolia.cello.pms.generic;

/**
 * Thrown when a wait would pass its deadline.
 */

public class TimeOutException extends Exception {

	public TimeOutException(String text) {
		super(text);
	}

	/**
	 * Time.sleep uses this form, throwing it before any sleep starts.
	 */
	public TimeOutException() {
	}
}
