package se.elnolia.cello.configirpimpl;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * MO exception class: ParentNotFound
 */
public class ParentNotFoundException extends MoAccessException {

	/**
	 * Default constructor for MO class 'ParentNotFound'
	 */
	public ParentNotFoundException() {
		// The MO exception name given to the base class is always ParentNotFound.
		super("ParentNotFound");
	}

}
