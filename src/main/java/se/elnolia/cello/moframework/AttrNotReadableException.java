package se.elnolia.cello.moframework;

/**
 * Indicates that it is not possible to get this attribute.
 * Thrown by the ManagedObject get method, used to inform the caller
 * of the problem.
 * 
 */
public class AttrNotReadableException extends MoAccessException {

    public AttrNotReadableException(ManagedObject mo, String attrName) {
        super("AttrNotReadable");
        // mo must not be null, since its distinguished name is read here.
        addVariableValue("dName", mo.getFullDistinguishedName());
        addVariableValue("attrName", attrName);
    }
}
