package se.elnolia.cello.pms.generic;

/**
 * Collects the data buffered by the scanners of one granularity period when
 * the period must be closed before they have pushed it.
 */
interface ScannerInterrupter {

	/**
	 * Adds an active scanner.
	 */
	void add(Interruptable scanner);

	/**
	 * Removes a suspended or deleted scanner.
	 */
	void remove(Interruptable scanner);

	/**
	 * Interrupts the scanners and returns the data they have measured so far.
	 * 
	 * @return the measured data, or null if no scanner had any
	 */
	MeasuredData[] getMeasuredData();
}
