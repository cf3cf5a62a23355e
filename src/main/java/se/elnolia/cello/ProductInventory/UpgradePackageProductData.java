package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * <code>UpgradePackageProductData</code> defines the operations needed for UP
 * specific mapping of product data.
 */

public interface UpgradePackageProductData {
	/**
	 * Get documents id.
	 */

	public String getDocumentNumber(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * Get documents revision.
	 * 
	 */

	public String getDocumentRevision(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * Get product's production date.
	 */

	public String getProductionDate(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * Get product's file path.
	 */

	public String getFilePath(Coordinator coordinator) throws MoAccessException;

	/**
	 * Get the software products of the upgrade package.
	 */

	public UpSwData[] getUpSwList(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * This data type defines the status of an upgrade package.
	 */

	public class UpStatus {

		private String name;

		/**
		 * The constructor is package-private, so outside this package only the five constants
		 * below exist. equals is not overridden, so statuses compare by identity.
		 */
		UpStatus(String name) {
			this.name = name;
		}

		/**
		 * Returns the status name, for example "SystemUsed" for SYSTEMUSED.
		 */
		public String toString() {
			return name;
		}
	}

	/**
	 * Get the status of the upgrade package.
	 */
	public UpStatus getUpStatus(Coordinator coordinator)
			throws MoAccessException;

	/**
	 * Get the based on data.
	 */
	public BasedOnData getBasedOnData(Coordinator coordinator)
			throws MoAccessException;


	/**
	 * <code>PARTIALLY_INSTALLED</code> indicates that a upgrade package has
	 * been partially installed.
	 */

	public static final UpStatus PARTIALLY_INSTALLED = new UpStatus(
			"PartiallyInstalled");

	/**
	 * <code>INSTALLED</code> indicates that a upgrade package has been
	 * installed.
	 */

	public static final UpStatus INSTALLED = new UpStatus("Installed");

	/**
	 * <code>SYSTEMUSED</code> indicates that a upgrade package is system used.
	 */

	public static final UpStatus SYSTEMUSED = new UpStatus("SystemUsed");

	/**
	 * <code>EXECUTING</code> indicates that a upgrade package is executing.
	 */

	public static final UpStatus EXECUTING = new UpStatus("Executing");

	/**
	 * <code>ONLYDELETABLE</code> indicates that a upgrade package is only in
	 * deletable state.
	 */

	public static final UpStatus ONLYDELETABLE = new UpStatus("OnlyDeletable");

}
