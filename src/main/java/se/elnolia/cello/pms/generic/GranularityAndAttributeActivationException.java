package se.elnolia.cello.pms.generic;

/**
 * 
 * This is thrown when activation of statistics failed because packager can not activate the list of observation classes corresponding to
 * the granularity period of activation.
 * 
 * 
 */
public class GranularityAndAttributeActivationException extends Exception {

  private ObservationClass[] obsClassList;

  /**
   * Package-private, and leaves the class list null.
   */
  GranularityAndAttributeActivationException() {
  }

  // constructor
  public GranularityAndAttributeActivationException(ObservationClass[] obsClassList) {
    // The array is stored as passed and returned unchanged by the getter.
    this.obsClassList = obsClassList;
  }

  // methods
  public ObservationClass[] getObservationClassList() {
    return obsClassList;
  }

}
