package se.elnolia.cello.pms.generic;

/**
 * The outcome of fetching the counter values of one MO.
 */
final class MeasurementStatus {

	/** All values were read. */
	static final MeasurementStatus OK = new MeasurementStatus();

	/** A value is not yet available: the MO is measured again later. */
	static final MeasurementStatus UNAVAILABLE = new MeasurementStatus();

	/** A value could not be read: the values are stored as suspect. */
	static final MeasurementStatus SUSPECT = new MeasurementStatus();

	/** The MO has no such attribute: the values are stored as suspect. */
	static final MeasurementStatus ATTRIBUTE_MISMATCH = new MeasurementStatus();

	private MeasurementStatus() {
	}
}
