package se.elnolia.cello.pms.generic;

import org.omg.CORBA.IntHolder;

import PerformanceIRPConstDefs.FilterHolder;
import PerformanceIRPConstDefs.ObservationObjectHolder;
import PerformanceIRPConstDefs.ObservationObjectListHolder;
import PerformanceIRPConstDefs.RecordingTypeHolder;
import PerformanceIRPConstDefs.TimeWindowHolder;

/**
 * A scanner that a node application registers in the
 * <code>ScannerRepository</code> itself; the performance monitoring
 * operations reach it through this interface.
 */
public interface ScannerAccess {

	public ScannerInfo getScannerInfo();

	/**
	 * Suspends or resumes the scanner.
	 */
	public void setScannerState(PerformanceIRPConstDefs.PerformanceMonitoringState state)
			throws FailedException;

	/**
	 * Sets the recording filter of the scanner.
	 */
	public void setFilter(PerformanceIRPConstDefs.RecordingType recordingType,
			PerformanceIRPConstDefs.ObservationObject triggeringObject,
			PerformanceIRPConstDefs.ObservationObject[] objectList, PerformanceIRPConstDefs.Filter filter,
			int[] timeWindow, int samplingRate) throws FailedException;

	/**
	 * Returns the recording filter of the scanner in the holders.
	 */
	public void lookupFilter(RecordingTypeHolder recordingType, ObservationObjectHolder triggeringObject,
			ObservationObjectListHolder objectList, FilterHolder filter, TimeWindowHolder timeWindow,
			IntHolder samplingRate) throws FailedException;
}
