/*
 * Error raised when a managed object of a given type cannot be created. It is tagged
 * MoCanNotBeCreated, carries the type name, and can optionally carry a message.
 */
package se.elnolia.cello.moframework;

public class MoCanNotBeCreatedException extends MoAccessException {
    public MoCanNotBeCreatedException(String anMoTypeName) {
    	super("MoCanNotBeCreated");
    	addVariableValue("typeName", anMoTypeName);
    }
    
    public MoCanNotBeCreatedException(String anMoTypeName, String aMessage) {
        super("MoCanNotBeCreated");
        addVariableValue("typeName", anMoTypeName);
        addVariableValue("Message", aMessage);
    }    
}
