package se.elnolia.cello.moframework;

/**
 * This expection is thrown when an implicitly created MO is attempted to be
 * deleted. Implicitly created MO is an MO that has no parent LDN attribute.
 * 
 */
public class UndeletableMoException extends MoAccessException {

	/**
	 * Constructor for UndeletableMoException.
	 * 
	 * @param mo
	 *            mo that an attempt was made to delete
	 */
	public UndeletableMoException(ManagedObject mo) {
		// The MO is identified by its full distinguished name under "dName". Only the two-argument
		// constructor below also adds a "message" variable.
		super("MoUndeletable");
		this.addVariableValue("dName", mo.getFullDistinguishedName());
	}

	/**
	 * Constructor for UndeletableMoException.
	 * 
	 * @param mo
	 *            mo that an attempt was made to delete
	 * @param message
	 *            message
	 */
	public UndeletableMoException(ManagedObject mo, String message) {
		super("MoUndeletable");
		this.addVariableValue("dName", mo.getFullDistinguishedName());
		this.addVariableValue("message", message);
	}

}
