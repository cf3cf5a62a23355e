/*
 * Reports whether the requested bytes fit in the JVM's currently free heap after holding back a
 * reserve. The reserve is read from the minimumHeapRequired system property, or else the default
 * constant.
 */
package se.elnolia.cello.support.util;

/**
 * Used to check if memory is enough
 *
 */
public class MemoryChecker {
	final static String REQUIRED_FREE_MEMORY = "1000000";
	public static boolean memoryIsEnough(long requiredMemory)
	{
		if (requiredMemory > getFreeMemory() - Integer.parseInt((System.getProperty("minimumHeapRequired",REQUIRED_FREE_MEMORY)))) {
			return false;
		} else {
			return true;
		}
	}
	
	public static long getFreeMemory() {
		return Runtime.getRuntime().freeMemory();
	}
}
