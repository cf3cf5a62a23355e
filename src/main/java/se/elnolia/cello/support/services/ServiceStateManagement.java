package se.elnolia.cello.support.services;

import java.util.Collection;

/**
 * Registry of service providers keyed by service name, plus listeners that are notified when a
 * named service changes state.
 */
public interface ServiceStateManagement {

	/**
	 * Method used to register a ServiceProvider
	 */
	public void registerService(ServiceProvider aSP);
	
	/**
	 * Method to get all registered ServiceProviders
	 */
	public Collection getRegisteredServices();

	/**
	 * Method to get the state of a specific registered service
	 */
	public int getState(String aServiceName);

	/**
	 * Method used to register a Listener that will listen on some specific
	 * services
	 */
	public void registerServiceStateListener(ServiceStateListener aSSL,
			String[] aServiceNames);

	/**
	 * Methods used to deregister a registered listener
	 */
	public void deRegisterServiceStateListener(ServiceStateListener aSSL);
	
	/**
	 * Method used to inform listeners that the state of a service has changed
	 */
	public void updateServiceProviderState(ServiceProvider aSP);

}
