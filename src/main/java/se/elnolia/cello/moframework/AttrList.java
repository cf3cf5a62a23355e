package se.elnolia.cello.moframework;

/**
 * The AttrList class is used by the Factory class create method to
 * initialize the attributes int he newly created MO. It can also
 * be used by the get method to fetch multiple attribute values in one
 * go.
 * <p>
 * Implementing this as an interface instead of a class makes it easy to
 * replace the efficient CC sequence with a simple text parameter list.
 *
 */
public interface AttrList {

	/**
	 * Returns the number of attributes in the list.
	 */
	int size();
	
	/**
	 * Returns the attribute name of the attribute at the given index.
	 */
	String getName(int index);

	/**
	 * Returns the attribute value at the given index.
	 *
	 * @throws NotHandledAttributeTypeException 
	 * @throws MoNotFoundException 
	 */
	Object getValue(int index) throws NotHandledAttributeTypeException, MoNotFoundException;
	
	/**
	 * Removes the attribute at the given index.
	 */
	void removeElementAt(int index);

	/**
	 * Returns the index of the first value identified with the given
	 * attribute name. Returns -1 if not found.
	 */
	int indexOf(String attributeName);

	/**
	 * Return true - if any attribute in the selectionAttributeList list was found
	 * in the selection filter for the current MO.
	 *
	 * @param selectionAttributeList the attribute names to look for
	 */
	boolean contains(String[] selectionAttributeList);
}
