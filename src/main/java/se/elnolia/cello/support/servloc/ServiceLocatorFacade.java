package se.elnolia.cello.support.servloc;

/**
 * <p>ServiceLocatorFacade is containing methods for initializing, resetting and finding ServiceRepository instances.</p>
 * <p>If no repository is set to singleton by the setRepository method, the repository from the first call of getRepository 
 * is set to singleton.</p>
 *   
 * ServiceRepository instances from the getRepository method is shared/singleton and use by all components that 
 * ask for a repository. Repository instances from the createRepository is private and not shared between the components. 
 *
 */
public class ServiceLocatorFacade {
    
    private static ServiceRepository theSingletonRepository;
    
    
    /* Prevent Instances
     */
    private ServiceLocatorFacade() {
        
    }

    /**
     * <p>returns the singleton ServieFrovider which is of type ServiceRepository.</p>
     * 
     * @return ServiceRepository
     */
    public static synchronized ServiceRepository getRepository() {
        // Created lazily on the first call. The method is synchronized so that concurrent first
        // callers all get the same instance.
        if (theSingletonRepository == null)
            theSingletonRepository = new TransactionalServiceMgr();
        
        return theSingletonRepository;
    }
    
    /**
     * Sets the single instance SingleServiceMgr 
     * @param serviceRepository
     * @exception throws IllegalArgumentException if null is used.
     */
    public static synchronized void setRepository(ServiceRepository serviceRepository) {
        if (serviceRepository == null) {            
            throw new IllegalArgumentException("serviceRepository is null");
        }
        // Replaces any existing singleton. Components that already fetched the old repository keep
        // their reference to it.
        theSingletonRepository = serviceRepository;
        
        return;
    }
    
    /**
     * Not in service repository interface!
     * resets the singleton ServiceRepository
     */
    static synchronized void resetRepository() {
        // Package-private, so only code in this package can clear the singleton. The next
        // getRepository call then builds a fresh TransactionalServiceMgr.
        theSingletonRepository = null;
    }
    
    /**
     * Creates non-singleton instance of a ServiceRepository. That can be used locally in a thread.
     * @return This method creates a new instance of ServiceRepository.
     */
    public static synchronized ServiceRepository createRepository() {
        // Never stored, so services registered here are not visible through getRepository.
        ServiceRepository serviceRepository = new TransactionalServiceMgr();
        return serviceRepository; 
    }

}
