package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The container with the node product information data.
 */
public interface NodeProductData extends ProductData {
    
    /**
     * Both getters take the collection's coordinator and may throw MoAccessException.
     */
    String getSite(Coordinator c) throws MoAccessException;
    String getLogicalName(Coordinator c) throws MoAccessException;
}
