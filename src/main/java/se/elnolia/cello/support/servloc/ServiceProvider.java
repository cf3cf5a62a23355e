package se.elnolia.cello.support.servloc;

import java.util.Iterator;

/**
 * <p>Provides read access to registered services
 * based on interface</p>
 */
public interface ServiceProvider {

	/**
	 * <p>Provides an ITerator of all services 
	 * implementing the specicfied interface.</p> 
	 * @param serviceInterface Application defined service interface
	 * @return Iterator
	 */
	public Iterator getServices(Class serviceInterface);

	/**
	 * <p>Provides a service implementing the specicfied interface.</p> 
	 * @param serviceInterface Application defined service interface
	 * @return a service implementing the specicfied interface
	 */
	public Object getService(Class serviceInterface);
}
