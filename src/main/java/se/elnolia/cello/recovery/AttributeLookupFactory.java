/*
 * Lazily builds and caches one shared AttributeLookupImpl; setInstance replaces it, and setting
 * null makes the next instance() call build a new one.
 */
package se.elnolia.cello.recovery;

public class AttributeLookupFactory {
    private static AttributeLookUp instance = null;
 
	
	public static AttributeLookUp instance(){
		if(instance == null){
			instance = new AttributeLookupImpl();
		}
		return instance;
	}
	
	public static void setInstance(AttributeLookUp attributeLookup){
		instance = attributeLookup;
	}
}
