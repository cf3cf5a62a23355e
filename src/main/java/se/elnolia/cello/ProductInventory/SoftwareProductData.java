package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * <code>SoftwareProductData</code> defines the operations needed for SW specific
 * mapping of product data.
 */
public interface SoftwareProductData extends ProductData {

		/**
	 * Get the product's production date.
	 */

	public String getProductionDate( Coordinator coordinator)
		throws MoAccessException;

	/**
	 * Get product's file path.
	 */

	public String getFilePath( Coordinator coordinator)
		throws MoAccessException;


}
