package se.elnolia.cello.moframework;

import java.util.Enumeration;

/**
 * Enumeration of managed objects that also reports its size and can be rewound. MoIteratorImpl
 * walks a private copy, so later repository changes do not affect an open iterator.
 */
public interface MoIterator extends Enumeration {

  /**
   * Check if the iterator have more elements.
   * @return True if the iterator have more elements.
   * Precondition: True if the iterator have more elements.
   */
  boolean hasMoreElements();

  /**
   * Only to be used to avoid casting of the return value of nextElement().
   * @return Returns the next element of the iterator and casts it to a MO (Does not throw any exception).
   * <br>Precondition: True if the iterator have more elements
   */
  ManagedObject nextMo();

  /**
   * This might throw an exception. The supplier of MoIterator should in this case use MoIteratorExt.
   * @return Next element
   * Precondition: True if the iterator have more elements
   */
  Object nextElement();

  /**
   * Return the number of elements in the iterator.
   * @return The number of elements in the iterator.
   */
  int size();

  /**
   * Reset the iterator.
   * <br>Postcondition: Reset the iterator, it can be used again with the hasMoreElements() and nextMo() functions.
   */
  void reset();

}
