package se.elnolia.cello.moframework;

/**
 * This exception is thrown when an attempt is make to read
 * or set attribute values without a <code>Coordinator</code>
 *
 */
public class TransactionRequiredException extends MoAccessException {
  public TransactionRequiredException() {
    // Only the message key is set; no variable values are attached.
    super("TransactionRequired");
  }
}
