package se.elnolia.cello.moframework;

import se.elnolia.cello.support.debug.Assert;

/**
 * The implementation of the Struct interface enables grouping of several attributes into
 * one parameter/value.
 *
 */
public class StructImpl implements Struct{
  private String[] names;
  private Object[] values;

  /**
   * The constructor.
   *
   * @param names the names of the elements in the struct
   * @param values the values of the elements of the struct
   */
  public StructImpl(String[] names, Object[] values) {
    // The lengths must match, because names[i] labels values[i]. Both arrays are kept by
    // reference, not copied.
    Assert.cppAssert(names.length == values.length,
        "Length of elementNames must be equal to length of elementValues");
    this.names = names;
    this.values = values;
  }


  /**
   * gets the value for this element
   *
   *
   * @param name the name of the element
   * @return the value for this element
   */
  public Object getValue(String name) throws NotHandledAttributeTypeException, NoSuchFieldException, MoNotFoundException {
    // An unknown name throws NoSuchFieldException. With duplicate names the first one wins.
    return values[indexOf(name)];
  }


  /**
   * finds the index of a field based on its name	
   *
   * @param name the name of the element for which the index is to be found
   * @return the index of the element with the specified name
   */
  private int indexOf(String name) throws NoSuchFieldException {
    for (int i = 0; i < names.length; i++) {
      // Throws NullPointerException if a stored name is null.
      if (names[i].equals(name)) {
        return i;
      }
    }
    throw new NoSuchFieldException(name);
  }
  
  /**
   * returns the size of this struct
   *
   * @return the size
   */
  public int size () {
    return this.names.length;
  }

  
  /**
   * returns the names of all the elements in this struct
   *
   * @return the name of all the elements
   */
  public String[] getNames () {
    // Returns the internal array; changes by the caller show through.
    return this.names;
  }

  
  /**
   * returns the values of all the elements in this struct
   *
   * @return the values of all the elements
   */
  public Object[] getValues () {
    // Returns the internal array; changes by the caller show through.
    return this.values;
  }
}
