package se.elnolia.cello.moframework;

/**
 * Exceptions thrown when an illegal parameter was given to an Mo.
 */
public class IllegalArgumentTypeException extends MoAccessException {
	/**
	 * @param mo the mo to which the parameter was sent
	 * @param paraName the name of the parameter
	 */
	public IllegalArgumentTypeException(ManagedObject mo, String paraName) {
		super("IllegalArgumentType");
		// The full name includes the MIB prefix whenever one is set.
		addVariableValue("dName", mo.getFullDistinguishedName());
		addVariableValue("paraName", paraName);
	}
}
