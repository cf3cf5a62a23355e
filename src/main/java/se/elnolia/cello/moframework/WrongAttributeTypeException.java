package se.elnolia.cello.moframework;

/**
 * This exception indicates that the type of an attribute is not the type
 * expected when using a getter or setter.
 * <p>
 * For example, if you have an attribute named "age" and one of the following
 * getters and setters: public byte getAge() public void setAge(byte i)
 * <p>
 * Then the accessors provided by GeneralAccessor would be getLong("age") and
 * setLong("age").
 * <p>
 * If getByte(), setByte(), getInt(), setInt() are used the call will fail with
 * this exception.
 * 
 */

public class WrongAttributeTypeException extends MoAccessException {

	/**
	 * Constructor for WrongAttributeTypeException.
	 * 
	 * @param attributeName
	 *            attribute name
	 * @param moTypeName
	 *            Name of the MO type
	 */
	public WrongAttributeTypeException(String attributeName, String moTypeName) {
		// The attribute name is the first parameter and the MO type name the second. Both are
		// stored as named variables, and no free-text message is ever attached here.
		super("WrongAttributeType");
		this.addVariableValue("moTypeName", moTypeName);
		this.addVariableValue("attrName", attributeName);

	}

}
