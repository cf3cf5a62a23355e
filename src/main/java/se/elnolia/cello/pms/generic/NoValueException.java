/*
 * MoAccessException subtype carrying the fixed message "NoValueException".
 */
package se.elnolia.cello.pms.generic;

import se.elnolia.cello.moframework.MoAccessException;

public class NoValueException extends MoAccessException {
	public NoValueException() {
		super("NoValueException");
	}
} // class
