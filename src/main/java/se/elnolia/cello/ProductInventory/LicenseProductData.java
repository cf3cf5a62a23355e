package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Interface calss for od-access to the license product data from the
 * Product Inventory.
 */
public interface LicenseProductData {
    
    
    /**
     * Unlike the other product data interfaces, this one does not extend ProductData. Every getter
     * takes the collection's coordinator.
     */
    SwltData getSwlt(Coordinator c) throws MoAccessException;
    String getFingerprint(Coordinator c) throws MoAccessException;
    String getInstallationTime(Coordinator c) throws MoAccessException; 
    String getInstallationSeqNumber(Coordinator c) throws MoAccessException; 
    
    // should be a list
    LicenseCapacityData[] getLicenseCapacityList(Coordinator c) throws MoAccessException;
    // should be a list
    LicenseFeatureData[] getLicenseFeatureList(Coordinator c) throws MoAccessException;
}
