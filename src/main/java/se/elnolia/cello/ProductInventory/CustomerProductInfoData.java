package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The container with the customer produc information data.
 */
public interface CustomerProductInfoData extends ProductData {
    
    /**
     * Each getter takes the coordinator of the running collection and reports failures as
     * MoAccessException.
     */
    String getProductionDate(Coordinator c) throws MoAccessException;
    String getFilePath(Coordinator c) throws MoAccessException;

}
