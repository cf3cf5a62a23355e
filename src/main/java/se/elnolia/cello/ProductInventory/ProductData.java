/*
 * Read-only view of a product's name, number and RState, each fetched for a transaction
 * coordinator and able to fail with MoAccessException.
 */
package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ProductData{

    public String getProductName(Coordinator performer)throws MoAccessException;

    public String getProductNumber(Coordinator performer)throws MoAccessException;

    public String getRState(Coordinator performer) throws MoAccessException;

}
