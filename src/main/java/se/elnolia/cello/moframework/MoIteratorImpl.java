package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class MoIteratorImpl implements MoIterator {


  private Iterator iter;
  private Collection elements;

  /**
   * Copies the given collection and positions the iterator at its start.
   */
  public MoIteratorImpl (Collection els) {
    // Copied so that later changes to the caller's collection do not disturb iteration or size.
    elements = new ArrayList(els);
    reset();
  }

  /**
   * Check if the iterator have more elements.
   * @return True if the iterator have more elements.
   * Precondition: True if the iterator have more elements.
   */
  public boolean hasMoreElements()
  {
    return iter.hasNext();
  }

  /**
   * Only to be used to avoid casting of the return value of nextElement().
   * @return Returns the next element of the iterator and casts it to a MO (Does not throw any exception).
   * <br>Precondition: True if the iterator have more elements
   */
  public ManagedObject nextMo()
  {
    // Returns null when exhausted instead of throwing. An element that is not a ManagedObject
    // throws ClassCastException.
    return iter.hasNext() ? (ManagedObject)iter.next() : null;
  }

  /**
   * This might throw an exception. The supplier of MoIterator should in this case use MoIteratorExt.
   * @return Next element
   * Precondition: True if the iterator have more elements
   */
  public Object nextElement()
  {
    // Throws NoSuchElementException when exhausted, unlike nextMo.
    return iter.next();
  }

  /**
   * Return the number of elements.
   * @return Return the number of elements in the iterator.
   */
  public int size() {
    // Size of the whole copy, however far iteration has advanced.
    return elements.size();
  }

  /**
   * Reset the iterator. can be used again
   * <br>Postcondition: Reset the iterator, it can be used again with the hasMoreElements() and nextMo() functions
   */
  public void reset() {
    // Restarts from the first element; the copy is never changed, so reset can be called any
    // number of times.
    iter = elements.iterator();
  }

}
