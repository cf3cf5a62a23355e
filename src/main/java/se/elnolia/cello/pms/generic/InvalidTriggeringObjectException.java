package se.elnolia.cello.pms.generic;

/**
 * This is thrown when the given Observation Object is not supported by the software.
 */
public class InvalidTriggeringObjectException extends Exception {
  private ObservationObject obj;

  // constructor
  public InvalidTriggeringObjectException(ObservationObject obj) {
    // Holds the single rejected object, returned unchanged by the getter.
    this.obj = obj;
  }

  // methods
  public ObservationObject getObservationObject() {
    return obj;
  }

}
