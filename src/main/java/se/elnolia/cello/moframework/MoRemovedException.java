package se.elnolia.cello.moframework;

public class MoRemovedException extends MoAccessException {

  /**
   * Create an MoRemoved exception.
   * @param name of removed MO.
   * <br>Postcondition: Exception created.
   */
  public MoRemovedException (String name) {
    // Records the name of the removed MO under dName.
    super("MoRemoved");
    addVariableValue("dName", name);
  }

}
