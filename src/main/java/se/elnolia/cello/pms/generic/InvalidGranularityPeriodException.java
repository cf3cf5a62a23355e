package se.elnolia.cello.pms.generic;

/**
 * This is thrown if the granularity period is not one of the predefined granularity periods.
 */
public class InvalidGranularityPeriodException extends Exception {

  /**
   * Package-private, so only this package can throw it.
   */
  InvalidGranularityPeriodException() {
  }

}
