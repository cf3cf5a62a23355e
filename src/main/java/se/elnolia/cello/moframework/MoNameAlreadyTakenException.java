package se.elnolia.cello.moframework;

public class MoNameAlreadyTakenException extends MoAccessException {

  /**
   * For subclasses: they supply their own id and put the reason under Reason instead of dName.
   */
  protected MoNameAlreadyTakenException (String id, String type) {
    super(id);
    addVariableValue("Reason", type);
  }

  /**
   * Constructs the MoNameAlreadyTaken exception.
   * @param dName that was taken.
   */
  public MoNameAlreadyTakenException (String dName) {
    super("MoNameAlreadyTaken");
    addVariableValue("dName", dName);
  }

}
