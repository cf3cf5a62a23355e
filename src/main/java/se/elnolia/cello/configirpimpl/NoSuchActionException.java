package se.elnolia.cello.configirpimpl;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * Represents an action that cannot be found
 */
public class NoSuchActionException extends MoAccessException {

    /**
     * @param action provides the action description
     * @param moTypeName provides the MO description
     */
    public NoSuchActionException(String action, String moTypeName) {
        super("NoSuchAction");
        // The action name and MO type are attached as named variables of the "NoSuchAction"
        // message.
        addVariableValue("actionName", action);
        addVariableValue("moTypeName", moTypeName);
    }
}
