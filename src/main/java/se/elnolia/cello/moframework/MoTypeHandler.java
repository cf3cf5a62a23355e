package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

class MoTypeHandler {

  // Lower-case type name as key, list of the MOs of that type as value
  private Map myAllType = new HashMap();

  /**
   * Constructs MoTypeHandler.
   * Precondition: unintialized myAllType
   * <br>Postcondition: myAllType initialized
   */
  public MoTypeHandler() {
  }

  /**
   * Register MO.
   * @param node mo
   * Precondition: MO is a token
   * <br>Postcondition: MO identification added in myAllType
   */
  void register(ManagedObject node) {
    //get the lowercase type
    String type = node.getType().toLowerCase();
    // Registering the same node twice adds it twice to its type list.
    if (myAllType.containsKey(type)) {
      ((List) myAllType.get(type)).add(node);
    }
    else {
      List list = new ArrayList();
      list.add(node);
      myAllType.put(type, list);
    }
  }

  /**
   * Deregister MO.
   * @param node mo
   * Precondition: MO is a token
   * <br>Postcondition: MO identification removed in myAllType
   */
  void deregister(ManagedObject node) {
    List list;
    String type = node.getType().toLowerCase();
    if (myAllType.containsKey(type)) {
      list = (List) myAllType.get(type);
      // An unknown node changes nothing. A list that becomes empty is removed, so that type no
      // longer has a key.
      if (list.remove(node) == false) {
        return;
      }
      if (list.isEmpty() == true) {
        myAllType.remove(type);
      }
    }
  }

  /**
   * Look up a MO identification in myAllType with a type.
   * @param type mo type
   * @return a MoIterator to list of MO identification with same type
   * Precondition: MO is a token
   * <br>Postcondition: MoInterator to list of MO identification in main repository
   */
  MoIterator lookup(String type) {
    List l = new ArrayList();
    // A leading '!' excludes the listed comma-separated types, ignoring case, and returns all the
    // others. For example, "!a,b" returns every type except a and b.
    if (type.startsWith("!")) {
      // A shallow copy, so removing the excluded types leaves the index itself unchanged.
      HashMap hashClone = (HashMap) ((HashMap) myAllType).clone();
      String typePart = type.substring(1);
      StringTokenizer st = new StringTokenizer(typePart, ",");
      while (st.hasMoreTokens()) {
        String nextTypeToRemove = st.nextToken();
        hashClone.remove(nextTypeToRemove.toLowerCase());
      }
      Iterator it = hashClone.values().iterator();
      while (it.hasNext()) {
        Collection c = (Collection) it.next();
        l.addAll(prepareListOfMosToBeReturned(c));
      }
    } else {
      // Each listed type is matched ignoring case and unknown names are skipped. Tokens are not
      // trimmed, so "a, b" looks for " b". A type listed twice returns its MOs twice.
      StringTokenizer st = new StringTokenizer(type, ",");
      while (st.hasMoreTokens()) {
        String nextType = st.nextToken().toLowerCase();
        if (myAllType.get(nextType) != null) {
          l.addAll(prepareListOfMosToBeReturned((Collection) myAllType.get(nextType)));
        }
      }
    }

    // Returns null rather than an empty iterator when no live MO matched.
    if (l.size() != 0) {
      return new MoIteratorImpl(l);
    }
    else {
      return null;
    }
  }

  /**
   * Removed MOs stay in the lists until commit, so they are filtered out here.
   */
  private List prepareListOfMosToBeReturned(Collection col) {
    List l = new ArrayList();
    MoIteratorImpl moIt = new MoIteratorImpl(col);
    while (moIt.hasMoreElements()) {
      ManagedObject mo = (ManagedObject) moIt.nextMo();
      if(!mo.isRemoved()){
        l.add(mo);
      }
    }
    return l;
  }

}
