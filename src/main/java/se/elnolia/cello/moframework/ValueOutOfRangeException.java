/*
 * Reports an attribute value outside its allowed range by passing the "ValueOutOfRange" key to
 * MoAccessException and recording the MO type and attribute name as variable values.
 */
package se.elnolia.cello.moframework;

public class ValueOutOfRangeException extends MoAccessException {

	public ValueOutOfRangeException(String attrName, String moType) {
		super("ValueOutOfRange");
		this.addVariableValue("moTypeName", moType);
		this.addVariableValue("attrName", attrName);
	}

	/**
	 * Records the same two values as the two-argument constructor, then adds the caller's text
	 * under "message".
	 */
	public ValueOutOfRangeException(String attrName, String moType, String message) {
		super("ValueOutOfRange");
		this.addVariableValue("moTypeName", moType);
		this.addVariableValue("attrName", attrName);
		this.addVariableValue("message", message);
	}
}
