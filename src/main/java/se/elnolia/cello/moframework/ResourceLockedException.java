package se.elnolia.cello.moframework;

/**
 * The Class ResourceLockedException.
 */
public class ResourceLockedException extends MoAccessException {

	/**
	 * Constructs a new ResourceLockedException.
	 * 
	 * @param key
	 *            the distinguished name of the locked resource
	 */
	public ResourceLockedException(String key) {
		super("ResourceLocked");
		// Stored under "dName", the same key ParentAlreadyLockedException uses.
		addVariableValue("dName", key);
	}
}
