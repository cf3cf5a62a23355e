package se.elnolia.cello.commandlog.logcontentcontrol;

import se.elnolia.cello.moframework.AttrList;

/**
 * This is an interface for log content inspectors. Log Content Inspector is a tool for automatic content filter of sensitive 
 * data during management command log to Log1. 
 * It is responsible to mask sensitive data parameters during parameter log to Log1. 
 * Log content inspector will forbid parameters to be traced to any log entry. 
 * The parameters are replaced with a string indicating that information was removed. 
 */
public interface LogContentInspector{

	/**
     * Replaces all parameter value entries of the parameters that should not be logged to Log1.
     * @param atrs The attributes list, containing the sensitive data parameter to hide.
     */
    public Object[] hideHazardousAttributeValues ( AttrList atrs );

    /**
     * Replaces all action parameter value entries of the parameters that should not be logged out from Log1.
     * @param actionId The sensitive data action name.
     * @param parameters A list of all the parameters that will be sent to the action.
     */
     public Object[] hideHazardousActionParameters ( String actionId, Object[] parameters );
}
