package se.elnolia.cello.moframework;

/**
 * Indicates that the given attribute is not allowed as a parameter
 * in a create sequence. Thrown by the create procedure, used to inform
 * the caller if the problem.
 * 
 */
public class AttrNotSettableAtCreateException extends MoAccessException {

	public AttrNotSettableAtCreateException(String attrName, String moType) {
		// Identifies the attribute by MO type, as for other create-time errors.
		super("AttrNotSettableAtCreate");
		addVariableValue("moType", moType);
		addVariableValue("attrName", attrName);
	}
}
