package se.elnolia.cello.moframework;

import java.util.HashMap;
import java.util.Map;

class MoReferenceHandler {

  private Map myAllNodes = null;
  /**
   * Static, so ids keep counting across handler instances, start at 1 and are never reused after
   * deregister.
   */
  static int myNextMoId = 1;

  /**
   * <br>Postcondition: MoReferenceHandler constructed.
   */
  public MoReferenceHandler() {
    myAllNodes = new HashMap();
  }

  /**
   * Register a MO.
   * @param node MO
   * <br>Postcondition: MO id added in repository and added to MO
   */
  void register(ManagedObject node) {
    // Registering the same node again gives it a new id, and its old id still maps to it.
    Integer key = new Integer(myNextMoId);
    myAllNodes.put(key, node);
    node.setId(key);
    myNextMoId++;
  }

  /**
   * Deregister a MO.
   * @param node MO to be deregistered
   * Precondition: Register done
   * <br>Postcondition: MO id removed in registry
   */
  void deregister(ManagedObject node) {
    myAllNodes.remove(node.getId());
  }

  /**
   * Lookup MO with an int as id.
   * @param id : MO id (int)
   * @return MO - null if MO does not exist.
   * Precondition: Register done
   */
  ManagedObject lookup(int id) {
    // Boxed so the key matches the Integer keys stored by register.
    return lookup(new Integer(id));
  }

  /**
   * Lookup MO with Integer as id.
   * @param id is the Mo id (Integer)
   * @return MO - null if nothing is found.
   * Precondition: Register done
   */
  ManagedObject lookup(Integer id) {
    return (ManagedObject) myAllNodes.get(id);
  }


}
