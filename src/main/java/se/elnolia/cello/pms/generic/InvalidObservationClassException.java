package se.elnolia.cello.pms.generic;

/**
 * This is thrown if one or more of the given Observation Classes to be activated is not supported by the software.
 */
public class InvalidObservationClassException extends Exception {
  private ObservationClass[] obsClassList;

  // constructor
  public InvalidObservationClassException(ObservationClass[] obsClassList) {
    this.obsClassList = obsClassList;    
  }

  /**
   * Leaves the class list null, so the getter may return null.
   */
  public InvalidObservationClassException() {
  }

  // methods
  public ObservationClass[] getObservationClassList() {
    return obsClassList;
  }

}
