package se.elnolia.cello.moframework;

/**
 * The Struct interface enables grouping of several attributes into
 * one parameter/value.
 *
 */
public interface Struct {
  /**
   *
   * @return the size for this struct
   */
  int size ();


  /**
   * @param name the name of the element to be found in the struct
   * @return the objects value retrievable via this interface
   * @throws NotHandledAttributeTypeException if the attribute
   *         type cannot be handled in this special implementation of
   *         this interface.
   * @throws NoSuchFieldException if a field with the specified name is
   *         not found
   * @throws MoNotFoundException if the MO is not found
   */
  Object getValue(String name) throws NotHandledAttributeTypeException, NoSuchFieldException, MoNotFoundException;

  /**
   * returns the names of all the elements in this struct
   *
   * @return name string array
   */
  String[] getNames ();
  
  /**
   * returns the values of all the elements in this struct
   *
   * @return the objects values of this object retrievable via this interface
   * @throws NotHandledAttributeTypeException if the attribute
   *         type cannot be handled in this special implementation of
   *         this interface.
   * @throws MoNotFoundException if the MO is not found
   */
  Object[] getValues () throws NotHandledAttributeTypeException, MoNotFoundException;
}
