package se.elnolia.cello.moframework;

/**
 * This exception is thrown when a software error occurs.
 *
 */
public class SoftwareErrorException extends MoAccessException {
  public SoftwareErrorException() {
    super("SoftwareError");

  }

  public SoftwareErrorException(Throwable t) {
    super("SoftwareError");
    // Concatenation gives "null" when t is null, so no NullPointerException occurs here.
    addVariableValue("errorType", t + "");
  }
}
