package se.elnolia.cello.pms.ne;

/**
 * Interface towards the class implementing the NE.
 */
public interface NEInfoSupplier {
	/**
	 * The NE implements this and registers itself through NESupplier.registerNE.
	 */
	public String getUserName();
	public String getSoftwareVersion();
}
