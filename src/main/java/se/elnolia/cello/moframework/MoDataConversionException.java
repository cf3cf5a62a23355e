/*
 * Checked error carrying only a message, thrown by MoDataConverter implementations.
 */
package se.elnolia.cello.moframework;

public class MoDataConversionException extends Exception {
	public MoDataConversionException(String aMessage){
		super(aMessage);
	}
}
