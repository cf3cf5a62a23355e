package se.elnolia.cello.pms.generic;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * This is thrown when the given parameters resulted in a Failed state.
 */
public class FailedException extends MoAccessException {

    /**
     * Default constructor
     */
    public FailedException() {
	// Fixed message, with no detail about which parameters failed.
	super("Failed");
    }
}
