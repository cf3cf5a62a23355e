package se.elnolia.cello.pms.generic;

/**
 * This is thrown if the given granularity period is not supported.
 */
public class GranularityPeriodNotSupportedException extends Exception {

    /**
     * Default constructor.
     */
    public GranularityPeriodNotSupportedException() {
    }
}
