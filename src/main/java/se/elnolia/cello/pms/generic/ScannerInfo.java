/*
 * Holds a snapshot of one performance monitoring. Every value is set once in the constructor and
 * read through getters; there are no setters.
 */
package se.elnolia.cello.pms.generic;

/**
 * What a scanner behind a <code>ScannerAccess</code> reports when performance
 * monitorings are looked up or listed.
 */
public class ScannerInfo {

	/**
	 * Its getKey() gives the key under which the scanner is kept in the ScannerRepository.
	 */
	private ScannerId pmId;

	private String measurementName;

	private PerformanceIRPConstDefs.PerformanceMonitoringState scannerState;

	private PerformanceIRPConstDefs.ObservationClass[] observationClassList;

	private PerformanceIRPConstDefs.ObservationObject[] observationObjectList;

	private int granularityPeriod;

	public ScannerInfo(ScannerId pmId, String measurementName,
			PerformanceIRPConstDefs.PerformanceMonitoringState scannerState,
			PerformanceIRPConstDefs.ObservationClass[] observationClassList,
			PerformanceIRPConstDefs.ObservationObject[] observationObjectList, int granularityPeriod) {
		// The state and the arrays are stored as passed, not copied.
		this.pmId = pmId;
		this.measurementName = measurementName;
		this.scannerState = scannerState;
		this.observationClassList = observationClassList;
		this.observationObjectList = observationObjectList;
		this.granularityPeriod = granularityPeriod;
	}

	public ScannerId getPmId() {
		return pmId;
	}

	public String getMeasurementName() {
		return measurementName;
	}

	public PerformanceIRPConstDefs.PerformanceMonitoringState getScannerState() {
		return scannerState;
	}

	/**
	 * The array is returned as stored, so a caller that changes its elements changes this object
	 * too.
	 */
	public PerformanceIRPConstDefs.ObservationClass[] getObservationClassList() {
		return observationClassList;
	}

	public PerformanceIRPConstDefs.ObservationObject[] getObservationObjectList() {
		return observationObjectList;
	}

	/**
	 * @return the granularity period in seconds
	 */
	public int getGranularityPeriod() {
		return granularityPeriod;
	}
}
