package se.elnolia.cello.moframework;

/**
 * Indicates that it is not possible to set this attribute.
 * Thrown by the ManagedObject set method, used to inform the caller
 * of the problem.
 * 
 */
public class AttrNotSettableException extends MoAccessException {

	/**
	 * Identifies the attribute by its managed object.
	 */
    public AttrNotSettableException(ManagedObject mo, String attrName) {
        // mo must not be null, since its distinguished name is read here.
        super("AttrNotSettable");
        addVariableValue("dName", mo.getFullDistinguishedName());
        addVariableValue("attrName", attrName);
    }

	/**
	 * Identifies the attribute by its MO type.
	 */
    public AttrNotSettableException(String attrName, String moType) {
        // Use this form when only the MO type is known.
        super("AttrNotSettable");
        addVariableValue("moType", moType);
        addVariableValue("attrName", attrName);
    }
}
