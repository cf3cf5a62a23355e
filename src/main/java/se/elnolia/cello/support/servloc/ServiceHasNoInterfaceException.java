package se.elnolia.cello.support.servloc;

/**
 * <p>ServiceHasNoInterfaceException thrown when a service ask to be registered
 * does not implement the specified interface.</p> 
 */
public class ServiceHasNoInterfaceException extends RuntimeException {
	
	private static final long serialVersionUID = 8372251554217648105L;

	/* constructor
	 */
	public ServiceHasNoInterfaceException(String msg) {
		// Unchecked, so callers of addService and removeService need not declare or catch it.
		super(msg);
	}
}
