package se.elnolia.cello.faultmanagement;

/**
 * Exception for duplicated Alarms.
 */
public class AlarmDuplicatedException extends Exception {

	/**
	 * Checked, so every caller of AlarmFactory.createAlarm must handle it.
	 */
	public AlarmDuplicatedException() {
		super();
	}

	/**
	 * @param message the detail message
	 */
	public AlarmDuplicatedException(String message) {
		super(message);
	}

}
