package se.elnolia.cello.moframework;

/**
 * AddToSequence and DeleteFromSequence can only be invoked on
 * ManagedObjects of a certain type. This exception is thrown when this
 * rule is violated.
 *
 */
public class SourceMoWrongTypeException extends MoAccessException {
  public SourceMoWrongTypeException(String moTypeName) {
    super("SourceMoWrongType");
    // The message key stays fixed; the offending type is carried as the variable value.
    addVariableValue("moTypeName", moTypeName);
  }
}
