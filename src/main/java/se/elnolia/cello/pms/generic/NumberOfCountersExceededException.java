package se.elnolia.cello.pms.generic;

/**
 * The exception is thrown when activating a monitoring would exceed the
 * maximum number of counters.
 */
public class NumberOfCountersExceededException extends Exception {
} // class
