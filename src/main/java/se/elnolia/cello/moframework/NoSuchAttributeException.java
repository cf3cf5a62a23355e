package se.elnolia.cello.moframework;

/**
 * The Class NoSuchAttributeException.
 */
public class NoSuchAttributeException extends MoAccessException {

    /**
     * Constructs a new NoSuchAttributeException.
     * 
     * @param AttributeName
     *            the attribute name
     * @param MoTypeName
     *            the mo type name
     */
    public NoSuchAttributeException(String AttributeName, String MoTypeName) {
        super("NoSuchAttribute");
        // These variable names are the keys under which the exception carries its details;
        // renaming them changes what readers of the exception find.
        addVariableValue("attrName", AttributeName);
        addVariableValue("moTypeName", MoTypeName);
    }
}
