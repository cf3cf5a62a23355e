package se.elnolia.cello.support.servloc;

import se.elnolia.cello.transaction.Coordinator;

/**
 * <p>Provides registration and retrieval of services by 
 * default interface.</p>
 */
public interface ServiceRepository extends ServiceProvider {

	/** 
	 * <p>Registers a service.</p>
	 * 
	 * <p>The specified Service object should implement the 
	 * specified <b>serviceInterface</b>. If not a 
	 * runtime exception is thrown.
	 * 
	 * @param service - The service.
	 * @param serviceInterface The defined interface for the service.
	 * @param transaction - Provides support for transacted behaviour
	 */
	public void addService(
		Object service, 
		Class serviceInterface,
		Coordinator transaction) throws ServiceHasNoInterfaceException;
	
	/**
	 * <p>Unregister a registered service</p>
	 */
	public void removeService(
		Object service, 
		Class serviceInterface,
		Coordinator transaction) throws ServiceHasNoInterfaceException;
}
