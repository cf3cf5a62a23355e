package se.elnolia.cello.configirpimpl;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * MO exception class: ParameterError
 */
public class ParameterErrorException extends MoAccessException {

	/**
	 * Default constructor for MO class 'ParameterError'
	 */
	public ParameterErrorException() {
		// The MO exception name given to the base class is always ParameterError.
		super("ParameterError");
	}

}
