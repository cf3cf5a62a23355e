/*
 * Adds setters for the three value arrays and the suspect flag. Each array setter may reject its
 * argument with IllegalArgumentException.
 */
package se.elnolia.cello.pms.generic;

public  interface ValueContainerUpdatable extends ValueContainer {

	void setObjectValues(Object[] cv) throws java.lang.IllegalArgumentException;	
	void setIntValues(int[] cv) throws java.lang.IllegalArgumentException;	
	void setLongValues(long[] cv) throws java.lang.IllegalArgumentException;	
	void setSuspectFlag(boolean isSuspect);
	
}
