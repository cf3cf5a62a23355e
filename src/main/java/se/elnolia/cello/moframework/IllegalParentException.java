package se.elnolia.cello.moframework;

/**
 * The parent to an MO was wrong.
 */
public class IllegalParentException extends MoAccessException {
	/**
	 * @param type the type of the expected type
	 */
    public IllegalParentException(String type) {
		super("IllegalParent");
		// The expected parent type is recorded under the key "type".
		addVariableValue("type", type);
    }
}
