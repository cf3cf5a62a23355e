package se.elnolia.cello.pms.generic;

import se.elnolia.cello.moframework.MoAccessException;

public class ValueNotYetAvailableException extends MoAccessException {

    /**
     * Constructs the exception with the reason "ValueNotYetAvailable".
     * 
     */
    public ValueNotYetAvailableException() {
        // Fixed reason text. Callers can catch this as a MoAccessException.
        super("ValueNotYetAvailable");
    }

}
