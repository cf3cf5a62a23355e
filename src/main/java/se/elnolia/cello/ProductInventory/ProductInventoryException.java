/*
 * Inventory-specific MoAccessException with a fixed message, carrying the caller's detail text as
 * the variable named Exception.
 */
package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;

final class ProductInventoryException extends MoAccessException{

	public ProductInventoryException(String errorInfo)
	{
		super("Product Inventory Error");
		addVariableValue("Exception",errorInfo);
	}

}
