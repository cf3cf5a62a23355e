package se.elnolia.cello.moframework;

/**
 * The Class NotHandledAttributeTypeException.
 */
public class NotHandledAttributeTypeException extends MoAccessException {

	/**
	 * Constructs a new NotHandledAttributeTypeException.
	 */
	public NotHandledAttributeTypeException() {
		// Carries only the fixed key and no variable values.
		super("NotHandledAttributeType");
	}

}
