package se.elnolia.cello.pms.generic;

/**
 * All classes which should be persistent should implement this interface. The
 * update() method should be called by all the method which changes 
 * persistent data.
 */
public interface Persistent {
	/**
	 * Call this after every change to this object's persistent data.
	 */
	public void update();
	
}
