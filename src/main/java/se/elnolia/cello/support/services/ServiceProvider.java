/*
 * Describes a named service and reports its state as an int code, such as those below.
 */
package se.elnolia.cello.support.services;

public interface ServiceProvider {
	
	public static final int UNKNOWN = 0;
	
	public static final int AVAILABLE = 1;
	
	public static final int NOT_AVAILABLE = 2;
	
	public String getServiceName();
	
	public int getState();
	
}
