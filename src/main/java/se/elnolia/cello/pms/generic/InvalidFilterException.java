package se.elnolia.cello.pms.generic;

/**
 * This is thrown on trying to activate trace while supplying a filter with invalid attribute names.
 * (NOT applicable while deleting trace).
 */
public class InvalidFilterException extends Exception {

  /**
   * Default constructor.
   */
  public InvalidFilterException() {
  }

}
