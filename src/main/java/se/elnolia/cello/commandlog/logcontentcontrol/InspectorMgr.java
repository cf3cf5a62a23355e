package se.elnolia.cello.commandlog.logcontentcontrol;

import java.util.HashMap;

import se.elnolia.cello.support.servloc.ServiceLocatorFacade;

/**
 * The InspectorMgr object is a singleton, and is responsible to keep track of all inspectors
 * that has been registered to the system. This class should have only one instance in the system,
 * and that should be accessed through the instance() method.
 */
public class InspectorMgr implements InspectorRepository {

    /**
     * The static instance operation returns the one and only instance of the InspectorMgr object.
     */
    public static synchronized InspectorMgr instance() {
        // Synchronised lazy creation. The constructor publishes the instance to the service
        // locator, so the first call also registers it.
        if (theOneAndOnly == null) {
            theOneAndOnly = new InspectorMgr();
        }
        return theOneAndOnly;
    }
    /**
     * Get the InspectorRepository interface. 
     * InspectorMgr should only be accessed through this interface.
     * @return The InspectorRepository that shall be used to access the InspectorMgr.
     */
   public static InspectorRepository getInspectorRepository(){ return theOneAndOnly; }    
    /**
     *  Add an inspector object to the system.
     * @param inpsector The object to add to the repository.
     * @param name      The name identifier for the inspector
     */
    public void register(LogContentInspector inpsector, String name) {
        // Registering an existing name replaces the earlier inspector. The map itself is not
        // synchronised.
        inspectors.put(name,inpsector);
    }
    /**
     * Get the object with the name identifier 'name'.
     * @param name The identifier name for the object.
     */
    public LogContentInspector lookup(String name) {
        // Returns null for a name that was never registered.
        return (LogContentInspector)inspectors.get(name);
    }

    /**
     * Constructor should not be called directly, use instance() method instead.
     */
    private InspectorMgr() {
        // Field initialisers run before this body, so the inspectors map already exists when this
        // is handed to the service locator.
        ServiceLocatorFacade.getRepository().addService(this,InspectorRepository.class, null);
    }

    private HashMap inspectors = new HashMap();
    private static InspectorMgr theOneAndOnly;
}
