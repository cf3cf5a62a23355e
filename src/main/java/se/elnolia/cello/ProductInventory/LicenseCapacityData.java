/*
 * Holds one license capacity entry as six public strings, copied as given by the constructor.
 */
package se.elnolia.cello.productinventory;

/**
 * Union that holds license capacity data.
 */
public class LicenseCapacityData {
    
    public String capacityKeyId;
    public String description; 
    public String startDate;  
    public String stopDate;      
    public String capacity;      
    public String hardLimit;     
    
    /**
     * The arguments are stored in order: key id, description, start date, stop date (sdate),
     * capacity and hard limit.
     */
    public LicenseCapacityData(String cKeyId, String des, 
                               String sDate, String sdate, String cap, 
                               String hLimit) {
        
        capacityKeyId = cKeyId;
        description = des;
        startDate = sDate;
        stopDate = sdate;
        capacity = cap;
        hardLimit = hLimit;
    }
}
