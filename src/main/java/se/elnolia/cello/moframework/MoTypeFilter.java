package se.elnolia.cello.moframework;

public class MoTypeFilter implements MoFilter {

  private String typeName; // Type name

  /**
   * MO type filter constructor.
   * @param typeName is the type.
   */
  public MoTypeFilter(String typeName) {
    this.typeName = typeName;
  }

  /**
   * Filter out only for a certain type.
   * @param node is the mo to apply the filter
   * @return True if the filter matches this type.
   * <br>Postcondition: True if the types match.
   */
  public boolean accept(ManagedObject node) {
    // Exact, case-sensitive match, unlike the type index, which ignores case. A null typeName
    // throws NullPointerException.
    if (typeName.equals(node.getType())) {
      return true;
    }
    return false;
  }

}
