package se.elnolia.cello.moframework;

/**
 * Every constructor uses the id MoNotFound. They differ only in whether dName and message are
 * attached.
 */
public class MoNotFoundException extends MoAccessException {

  /**
   * Create MoNotFoundException exception without details.
   */
  public MoNotFoundException() {
    super("MoNotFound");
  }

  /**
   * Create MoNotFoundException exception.
   * @param dName of the MO that was not found
   * <br>Postcondition: Exception constructed.
   */
  public MoNotFoundException(String dName) {
    super("MoNotFound");
    addVariableValue("dName",dName);
  }

  /**
   * Create MoNotFoundException exception.
   * @param dName of the MO that was not found
   * @param msg to be logged
   * <br>Postcondition: Exception constructed.
   */
  public MoNotFoundException(String dName, String msg) {
    super("MoNotFound");
    addVariableValue("dName",dName);
    addVariableValue("message",msg);
  }

}
