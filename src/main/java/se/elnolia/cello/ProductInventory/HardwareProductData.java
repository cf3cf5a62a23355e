/*
 * Declares reads for production date, serial number, subrack id and slot position. Each takes a
 * Coordinator and may fail with MoAccessException. Slot position comes back as an int, the others
 * as strings.
 */
package se.elnolia.cello.productinventory;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The container with the hardware product information.
 */

public interface HardwareProductData extends ProductData {
    
    String getProductionDate(Coordinator c) throws MoAccessException;
    String getSerialNumber(Coordinator c) throws MoAccessException;
    String getSubrackId(Coordinator c) throws MoAccessException;
    int getSlotPosition(Coordinator c) throws MoAccessException;
}
