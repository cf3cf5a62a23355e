package se.elnolia.cello.moframework;

/**
 * The Class NoPermissionException.
 */
public class NoPermissionException extends MoAccessException {
    
    /**
     * Constructs a new NoPermissionException.
     */
    public NoPermissionException() {
        // "NoPermission" is the default key; the other constructor puts the caller's detail in its
        // place.
        super("NoPermission");
    }

    /**
     * Constructs a new NoPermissionException.
     *
     * @param detail
     *            the detail
     */
    public NoPermissionException(String detail) {
        super(detail);
    }
}
