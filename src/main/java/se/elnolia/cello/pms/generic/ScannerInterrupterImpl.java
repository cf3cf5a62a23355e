/*
 * Keeps one interrupter per granularity period in a static table that only grows, and scanners
 * register with it. When data is wanted, getMeasuredData() interrupts every registered scanner in
 * the order they were added and joins their results into one array.
 */
package se.elnolia.cello.pms.generic;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One <code>ScannerInterrupter</code> per granularity period.
 */
class ScannerInterrupterImpl implements ScannerInterrupter {

	private static Hashtable interrupters = new Hashtable();

	private Vector scanners = new Vector();

	/**
	 * Returns the interrupter of a granularity period, creating it if needed.
	 */
	static synchronized ScannerInterrupter interrupter(GranularityPeriod period) {
		// The method is synchronized on the class, so concurrent first calls for the same period
		// get the same interrupter.
		ScannerInterrupter interrupter = (ScannerInterrupter) interrupters.get(period);
		if (interrupter == null) {
			interrupter = new ScannerInterrupterImpl();
			interrupters.put(period, interrupter);
		}
		return interrupter;
	}

	public synchronized void add(Interruptable scanner) {
		// Adding a scanner that is already registered does nothing, so it is not interrupted
		// twice.
		if (!scanners.contains(scanner)) {
			scanners.add(scanner);
		}
	}

	public synchronized void remove(Interruptable scanner) {
		scanners.remove(scanner);
	}

	public synchronized MeasuredData[] getMeasuredData() {
		Vector data = new Vector();
		for (int i = 0; i < scanners.size(); i++) {
			MeasuredData[] scanned = ((Interruptable) scanners.get(i)).interrupt();
			// A scanner that returns null adds nothing.
			for (int j = 0; scanned != null && j < scanned.length; j++) {
				data.add(scanned[j]);
			}
		}
		// Returns null rather than an empty array when no scanner had data.
		if (data.size() == 0) {
			return null;
		}
		MeasuredData[] result = new MeasuredData[data.size()];
		data.copyInto(result);
		return result;
	}
}
