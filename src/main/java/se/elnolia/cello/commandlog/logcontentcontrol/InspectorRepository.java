package se.elnolia.cello.commandlog.logcontentcontrol;

/**
 * All inspectors in the system should be stored in a common repository to be accessed from the entire system.
 * The InspectorRepository is used by logcontent inspector clients to register its inspectors to the system.
 * 
 */
public interface InspectorRepository {

	/**
     *  Add an inspector object .
     * @param insp The object to add to the repository.
     * @param name      The name identifier for the inspector
     */
	public void register(LogContentInspector insp, String name);
}
