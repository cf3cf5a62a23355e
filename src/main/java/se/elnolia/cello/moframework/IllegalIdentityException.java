package se.elnolia.cello.moframework;

/**
 * Indicates that the provided Identity was illegal. The message to display
 *  is contained within this exception.
 */
public class IllegalIdentityException extends MoNameAlreadyTakenException {
	private String message;

	public IllegalIdentityException(String message) {
		super("IllegalIdentityException", message);
		// Kept here so getMessage returns exactly this text, whatever the superclass builds.
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

}
