/*
 * Keeps an in-memory registry of service objects grouped by interface name, with each group held
 * as a set so a service appears at most once per interface. Adds and removes are first checked
 * against the interface. When a Coordinator is passed, they also register a Resource whose
 * rollback makes the opposite call with no transaction, undoing the change. Reads hand out a copy,
 * so callers can iterate while other threads change the registry.
 */
package se.elnolia.cello.support.servloc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

class TransactionalServiceMgr implements ServiceRepository {

	/* Map containing key=serviceInterfaceName value=Set of Services. 
	 */
	private Map services = new HashMap(); 

	/* Simple constructor
	 */
	TransactionalServiceMgr() {

	}

	/* These methods adds and removes transactional behaviour
	 * are synch
	 */
	public synchronized void addService(
		Object service, 
		Class serviceInterface,
		Coordinator transaction) throws ServiceHasNoInterfaceException {
			
		String interfaceName = serviceInterface.getName();	
		// The check runs before the map is touched, so a service that does not implement the
		// interface throws ServiceHasNoInterfaceException and leaves the registry unchanged.
		checkService(service, serviceInterface);
		Set serviceSet = (Set) services.get(interfaceName);
		if (serviceSet == null) { 
			serviceSet = new HashSet();
		}	
		// added is false for a service already in the set, so no rollback handler is registered; a
		// rollback must not remove a service that was there before this call.
		boolean added = serviceSet.add(service);
		try {
			if (transaction != null && added) {
				transaction.registerResource(
					new RollbackHandler(true, service, serviceInterface));
			}
		} catch (InactiveTransactionException be) { /* ignore */ }
		
		// Stores a newly created set; an existing set is simply stored again. This is still
		// reached when registerResource throws InactiveTransactionException, so the add stays
		// without rollback support.
		services.put(interfaceName, serviceSet);	
	}
	
	/* This methods adds and removes transactional behaviour
	 * are synch
	 */
	public synchronized void removeService(
		Object service, 
		Class serviceInterface,
		Coordinator transaction) {
		
		String interfaceName = serviceInterface.getName();
		checkService(service, serviceInterface);
		Set serviceSet = (Set) services.get(interfaceName);
		if (serviceSet != null) {
			// Only a service actually present gets a rollback handler, so a rollback re-adds only
			// what this call took out.
			if (serviceSet.contains(service)) {
				serviceSet.remove(service);
				try {		
					if (transaction != null) {
						transaction.registerResource(
							new RollbackHandler(false, service, serviceInterface));
					}	
				} catch (InactiveTransactionException be) { /* ignore */ }	
			}
			// Drops empty sets so the map keeps no interface entry without services.
			if (serviceSet.isEmpty()) {
				services.remove(interfaceName);
			}	
		}
	}
	
	public synchronized Iterator getServices(Class serviceInterface) {
		Set tmpSet = new HashSet();
		Set serviceSet = (Set) services.get(serviceInterface.getName());
		if (serviceSet != null) {
			tmpSet.addAll(serviceSet);
		}
		return tmpSet.iterator();
	}
	
	public Object getService(Class serviceInterface) {
		Iterator it = getServices(serviceInterface);
		// With no registered service this returns null; with several, which one comes first
		// depends on HashSet order and is not fixed.
		if (!it.hasNext()) {
			return null;
		}
		return it.next();
	}
	
	/* check the service and implementing interface
	 */
	private void checkService(Object service, Class serviceInterface) {
		if (!serviceInterface.isInstance(service)) {
			throw new ServiceHasNoInterfaceException(
				"Service " + service + " does not implement " + serviceInterface);
		}	
	}
	
	/* Undoes an add or remove when the transaction is rolled back
	 */
	private class RollbackHandler implements Resource {

		private boolean isAddService;
		private Object service;
		private Class interfaceClass;
		
		RollbackHandler(boolean isAddService, Object service, Class interfaceClass) {
			this.isAddService = isAddService;
			this.service = service;
			this.interfaceClass = interfaceClass;
		}

		public void commit() { }
		
		public boolean prepare() { return true; }
						
		public void rollback() {
			if (isAddService) {
				// Passing null as the transaction keeps the undo from registering another handler.
				removeService(service, interfaceClass, null);
			} else {
				addService(service, interfaceClass, null);
			}
		}
		
	}
}
