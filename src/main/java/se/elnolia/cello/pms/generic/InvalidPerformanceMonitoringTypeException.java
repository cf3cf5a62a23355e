package se.elnolia.cello.pms.generic;

/**
 * This is thrown when the given Performance Monitoring Type is not one of the predefined
 * Performance Monitoring Types
 */
public class InvalidPerformanceMonitoringTypeException extends Exception {

  /**
   * Carries no detail beyond its type.
   */
  public InvalidPerformanceMonitoringTypeException() {
  }
}
