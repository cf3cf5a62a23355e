/*
 * Declares a single factory method that builds a BasicScanner from observation classes and
 * objects, a granularity period, an initial state, a data consumer, a name and a transaction
 * coordinator.
 */
package se.elnolia.cello.pms.generic;

import se.elnolia.cello.transaction.Coordinator;

public interface BasicScannerFactory {

	public BasicScanner create(ObservationClass[] observationClasses,
			ObservationObject[] observationObjects,
			GranularityPeriod granularityPeriod,
			PerformanceMonitoringState state, DataConsumer dataBuffer,
			String name, Coordinator coordinator)
			throws GranularityPeriodNotSupportedException,
			NumberOfCountersExceededException,
			GranularityAndAttributeActivationException, OverloadException,
			ParameterNotAcceptedException;
}
