/*
 * Read access to an id, value arrays of three types and a suspect flag.
 */
package se.elnolia.cello.pms.generic;

public  interface ValueContainer {

	public String getMoId();
	public Object[] getObjectValues();	
	public int[] getIntValues();
	public long[] getLongValues();
	boolean getSuspectFlag();
}
