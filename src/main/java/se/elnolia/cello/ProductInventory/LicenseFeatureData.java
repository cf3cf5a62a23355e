/*
 * Holds one license feature entry as four public strings: feature id, description, start date and
 * stop date.
 */
package se.elnolia.cello.productinventory;

/**
 * Union that holds license feature data.
 */
public class LicenseFeatureData {
    
    public String featureId; 
    public String description;
    public String startDate; 
    public String stopDate;  
    
    /**
     * sDate is stored as the start date and sdate as the stop date.
     */
    public LicenseFeatureData(String fId, String des, String sDate, String sdate) {
        
        featureId = fId;
        description = des;
        startDate = sDate;
        stopDate = sdate;
    }
}
