package se.elnolia.cello.moframework;

/**
 * The Class ParentAlreadyLockedException.
 */
class ParentAlreadyLockedException extends MoAccessException {

	/**
	 * Constructs a new ParentAlreadyLockedException.
	 * 
	 * @param mo
	 *            the managed object
	 */
	public ParentAlreadyLockedException(ManagedObject mo) {
		super("ParentAlreadyLocked");
		// Records the full distinguished name, not the local one; mo must not be null.
		addVariableValue("dName", mo.getFullDistinguishedName());
	}
}
