package se.elnolia.cello.pms.generic;

/**
 * Measured data that its scanner fills again in later periods. The consumer
 * locks it when it takes it for storage.
 */
public interface MeasuredDataReusable {

	/**
	 * Marks the data as taken: the scanner must not change it any more.
	 */
	void lock();
}
