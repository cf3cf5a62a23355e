package se.elnolia.cello.moframework;

/**
 * Indicates that the given attribute was missing in the attribute value sequence of
 * a create MO command. Thrown by the create procedure, used to inform the caller
 * if the problem.
 * 
 */
public class AttrMissingAtCreateException extends MoAccessException {

	public AttrMissingAtCreateException(String attrName, String moType) {
		// Takes an MO type rather than an instance, since the check applies while an MO is being
		// created.
		super("AttrMissingAtCreate");
		addVariableValue("moType", moType);
		addVariableValue("attrName", attrName);

	}
}
