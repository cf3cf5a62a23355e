package se.elnolia.cello.moframework;

/**
 * The Class NoSuchFieldException.
 */
public class NoSuchFieldException extends MoAccessException {

    /**
     * Constructs a new NoSuchFieldException.
     * 
     * @param FieldName
     *            the field name
     */
    public NoSuchFieldException(String FieldName) {
        super("NoSuchField");
        // Stored under "fieldName" for readers of the exception.
        addVariableValue("fieldName", FieldName);
    }

}
