/*
 * Error tagged MoCardinalityViolation that records the offending type name.
 */
package se.elnolia.cello.moframework;

public class MoCardinalityViolationException extends MoAccessException {
    public MoCardinalityViolationException(String anMoTypeName) {
        super("MoCardinalityViolation");
        addVariableValue("moTypeName", anMoTypeName);
    }
}
