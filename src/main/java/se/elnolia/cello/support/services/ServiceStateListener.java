/*
 * Callbacks that the state manager calls when a watched service changes state.
 */
package se.elnolia.cello.support.services;

public interface ServiceStateListener {

	public void serviceAvailable(ServiceProvider aServProvider);
	
	public void serviceNotAvailable(ServiceProvider aServProvider);

}
