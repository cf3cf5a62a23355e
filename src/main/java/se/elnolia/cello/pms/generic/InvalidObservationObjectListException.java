package se.elnolia.cello.pms.generic;

/**
 * This is thrown when one or more of the given Observation Objects passed for triggering measurement of Observation Classes is not supported by the
 * software.
 */
public class InvalidObservationObjectListException extends Exception {
  private ObservationObject[] obsObjList;

  // constructor
  public InvalidObservationObjectListException(ObservationObject[] obsObjList) {
    // The array is stored as passed, and the getter returns that same array.
    this.obsObjList = obsObjList;
  }

  // methods
  public ObservationObject[] getObservationObjectList() {
    return obsObjList;
  }

}
