package se.elnolia.cello.productinventory;

/**
 * Plain holder; both fields are public and keep exactly what the constructor is given, null
 * included.
 */
public class BasedOnData {
    
    public String documentNumber;
    public String revision;

    /** 
     * The content of the basedOn struct shared between the
     * various product data classes.
     * @param dn document number
     * @param r revision
     */
    public BasedOnData(String dn, String r) {
        
        documentNumber = dn;
        revision = r;
    }
    
}
