package se.elnolia.cello.productinventory;

/**
 * This class contains the SWLT data which is used to identify an LKF file The
 * SWLT format version is also preserved.
 * 
 */
public class SwltData {
	/**
	 * Fields are public and mutable. The constructor stores each argument as given, without null
	 * or format checks.
	 */
	public String formatVersion;
	public String elsn;
	public String swlt;
	public String productType;
	public String customerId;
	/**
	 * Version value for the first LKF format.
	 */
	public static final String LKF_VERSION_1 = "1.0";

	/***************************************************************************
	 * Create SWLT data.
	 **************************************************************************/
	public SwltData(String formatVersion, String elsn, String swlt,
			String productType, String customerId) {
		this.formatVersion = formatVersion;
		this.elsn = elsn;
		this.swlt = swlt;
		this.productType = productType;
		this.customerId = customerId;

	}
}
