package se.elnolia.cello.moframework;

import java.util.Vector;

import se.elnolia.cello.transaction.Coordinator;

/**
 * Converter for MO data.
 */
public interface MoDataConverter {
	/**
	 * Converts the given MO data within the given transaction.
	 */
	boolean convertMoData(Vector aDatatypes, Coordinator aTx)throws MoDataConversionException;
	
}
