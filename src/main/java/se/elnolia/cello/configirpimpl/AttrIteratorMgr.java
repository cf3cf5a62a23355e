/*
 * Keeps a process-wide table that maps integer ids to AttrIterator objects, so a client holds only
 * the AttrIterRef id between calls. createIter registers an iterator and hands out its id, lookup
 * resolves an id and remove drops it. All three synchronize on the class, so the counter and the
 * table change together.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.AttrIterRef;
import BasicConfig.MOAttrValue;
import BasicConfig.NotDefined;

import java.util.Hashtable;

public class AttrIteratorMgr {
  /**
   * The counter is raised before each use, so the first id handed out is 1.
   */
  private static int nextId = 0;
  private static Hashtable allIterators = new Hashtable();
  
  public synchronized static AttrIterRef createIter(MOAttrValue[] attrList , String[] attrNames) {
    nextId ++;
    AttrIterator iter = new AttrIterator(attrList,attrNames); 
    allIterators.put(new Integer(nextId),iter);
    return new AttrIterRef(nextId);
  }

  public synchronized static void remove(AttrIterRef iterRef) {
    allIterators.remove(new Integer(iterRef.id));
  }
  
  public synchronized static AttrIterator lookup(AttrIterRef iterRef) throws NotDefined {
    // An id that was never created, or was already removed, raises NotDefined instead of returning
    // null.
    AttrIterator iter = (AttrIterator) allIterators.get(new Integer(iterRef.id));
    if (iter == null)
        throw new NotDefined("Iterator not found " + iterRef.id);
    return iter;
  }
}
