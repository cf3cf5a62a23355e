/*
 * Keeps service providers keyed by service name, and separately keeps lists of listeners keyed by
 * the service names they subscribed to. A caller reports a change through
 * updateServiceProviderState, which notifies that name's listeners according to the provider's
 * current state; the provider need not be registered for this. A process-wide instance is reached
 * through getInstance, which creates a default one unless setInstance has supplied another one
 * first.
 */
package se.elnolia.cello.support.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ServiceStateManager implements ServiceStateManagement {

	private HashMap myServices = new HashMap();

	private HashMap myServicesListeners = new HashMap();

	private static ServiceStateManagement myInstance;

	private ServiceStateManager() {

	}

	/**
	 * Only the first non-null value sticks: once getInstance has created the default or another
	 * instance was set, later calls have no effect.
	 */
	public static void setInstance(ServiceStateManagement aInstance) {
		if (myInstance == null) {
			myInstance = aInstance;
		}
	}

	public static ServiceStateManagement getInstance() {
		if (myInstance == null) {
			myInstance = new ServiceStateManager();
		}

		return myInstance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * se.elnolia.cello.support.services.ServiceStateManagement#registerService
	 * (se.elnolia.cello.support.services.ServiceProvider)
	 */
	public void registerService(ServiceProvider aServiceProvider) {

		if (aServiceProvider != null) {
			// Keyed by getServiceName, so a second provider with the same name replaces the first.
			myServices.put(aServiceProvider.getServiceName(),
					aServiceProvider);
		}
	}
	
	/* (non-Javadoc)
	 * @see se.elnolia.cello.support.services.ServiceStateManagement#getRegisteredServices()
	 */
	public Collection getRegisteredServices() {
	
		// Returns the map's live values view, so later registrations also appear in a collection
		// already handed out.
		return myServices.values();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * se.elnolia.cello.support.services.ServiceStateManagement#getState(java
	 * .lang.String)
	 */
	public int getState(String aServiceName) {
		// An unregistered name yields 0, the same value as UNKNOWN.
		int state = 0;

		if (myServices.get(aServiceName) != null) {
			state = ((ServiceProvider) myServices.get(aServiceName)).getState();
		}

		return state;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * se.elnolia.cello.support.services.ServiceStateManagement#registerServiceStateListener
	 * (se.elnolia.cello.support.services.ServiceStateListener,
	 * java.lang.String[])
	 */
	public void registerServiceStateListener(ServiceStateListener aSSL,
			String[] aServiceNames) {

		if (aServiceNames != null && aSSL != null) {

			for (int i = 0; i < aServiceNames.length; i++) {

				// The first listener for a name creates that name's list; later ones are added
				// only if absent, so duplicate names or repeated registration still notify the
				// listener once per change.
				if (getListenersForService(aServiceNames[i]) == null) {
					List listenerList = new ArrayList();

					listenerList.add(aSSL);
					myServicesListeners.put(aServiceNames[i], listenerList);
				} else {

					List listenerList = getListenersForService(aServiceNames[i]);

					if (!listenerList.contains(aSSL)) {

						listenerList.add(aSSL);

					}
				}

			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * se.elnolia.cello.support.services.ServiceStateManagement#deRegisterServiceStateListener
	 * (se.elnolia.cello.support.services.ServiceStateListener)
	 */
	public void deRegisterServiceStateListener(ServiceStateListener aServiceListener) {

		// Removes the listener from every service's list; lists left empty stay in the map.
		Iterator iterator = myServicesListeners.values().iterator();

		while (iterator.hasNext()) {
			List listenerList = (ArrayList) iterator.next();

			if (listenerList.contains(aServiceListener)) {
				listenerList.remove(aServiceListener);
			}

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * se.elnolia.cello.support.services.ServiceStateManagement#updateServiceProviderState
	 * (se.elnolia.cello.support.services.ServiceProvider)
	 */
	public void updateServiceProviderState(ServiceProvider aServiceProvider) {

		// Looked up by the provider's name only, so listeners are notified even if the provider
		// was never registered.
		List listenerList = (ArrayList) myServicesListeners.get(aServiceProvider
				.getServiceName());

		if (listenerList != null) {

			for (int i = 0; i < listenerList.size(); i++) {
				
				ServiceStateListener listener = (ServiceStateListener) listenerList.get(i);
				
				// getState is read again for each listener; any other code, such as UNKNOWN (0),
				// notifies no one.
				if(aServiceProvider.getState() == ServiceProvider.AVAILABLE) {
					
					listener.serviceAvailable(aServiceProvider);
					
				} else if(aServiceProvider.getState() == ServiceProvider.NOT_AVAILABLE) {
					
					listener.serviceNotAvailable(aServiceProvider);
					
				}
				
			}

		}

	}

	private List getListenersForService(String aServiceProviderName) {

		// Returns null when no listener has ever registered for this name.
		return (ArrayList) myServicesListeners.get(aServiceProviderName);

	}

}
