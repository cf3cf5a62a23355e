package se.elnolia.cello.moframework;

/**
 * Thrown by deregisterMo when any child is not yet marked removed; records the full DN.
 */
public class MoHasChildrenException extends MoAccessException {

  /**
   * Create MoHasChildrenException exception.
   * @param mo that has children.
   * <br>Postcondition: Exception constructed.
   */
  public MoHasChildrenException(ManagedObject mo) {
    super("MoHasChildren");
    addVariableValue("dName", mo.getFullDistinguishedName());
  }

}
