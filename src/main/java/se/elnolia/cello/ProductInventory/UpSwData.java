package se.elnolia.cello.productinventory;

/**
 * This class holds the mapping relationship between an Upgrade Package and a
 * Software Product entity.
 * 
 */

public class UpSwData {

    /**
     * One software product of an upgrade package. Both fields are public and stored unchecked.
     */
    public String productNumber;

    public String revision;

    public UpSwData( String productNumber, String revision )
    {
        this.productNumber = productNumber;
        this.revision = revision;
    }
}
