package se.elnolia.cello.moframework;

import BasicConfig.NotAccepted;
import BasicConfig.NotDefined;

import com.metamata.parse.ParseException;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.csfilter.FilterParser;
import se.elnolia.cello.csfilter.FilterPredicate;
import se.elnolia.cello.csnotification.NotificationReporter;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

/**
 * Singleton store of managed objects with three indexes: local DN (myAllNodes), numeric id
 * (myRefHandler) and lower-case type (myTypeHandler). registerMo and removeElement keep all three
 * in step. A transactional delete first only marks the MO removed; the MO leaves the indexes on
 * commit.
 */
public class MoRepository
{

  private Map myAllNodes;
  private boolean myIsResolved;
  private MoReferenceHandler myRefHandler;
  private MoTypeHandler myTypeHandler;
  /**
   * Maps a DN to the MO to restore if its pending registration is rolled back, or to an empty int
   * array when the DN was free. Only the first pending registration per DN is kept.
   */
  private Map rollbackList = new HashMap();
  private static MoRepository theOneAndOnly;
  /**
   * Maps a parent DN to the transaction that is deleting one of its children. The entry is removed
   * on commit or rollback of that delete.
   */
  private Map lockedMOs = new HashMap();
  private boolean recovery = false;

  /**
   * Get the MoRepository object and creates it if not already done.
   * @return MoRepository.
   * <br>Postcondition: Returns a MoRepository.
   */
  public synchronized static MoRepository instance() {
    if (theOneAndOnly == null) {
      theOneAndOnly = new MoRepository();
    }
    return theOneAndOnly;
  }

  /**
   * The singleton pattern.
   * <br>Postcondition: A Moframework.
   */
  private MoRepository() {
    myAllNodes = new HashMap(89);
    // An empty repository counts as resolved until resolveAllNodes finds an MO whose parent is
    // missing.
    myIsResolved = true;
    myRefHandler = new MoReferenceHandler();
    myTypeHandler = new MoTypeHandler();
  }

  /**
   * Set state of recovery.
   * In recovery phase there is no need for sending notifications.
   * @param state true means recovery on, false means recovery off.
   * <br>Postcondition: Recovery state is set.
   */
  public synchronized void setRecoveryPhase(boolean state) {
    // While true, registrations and deletions made without a transaction send no notification.
    // Transactional commits still notify.
    recovery = state;
  }

  /**
   * Register MO in a transaction.
   * @param mo MO to be registered.
   * @param tr the transaction handles of the MO.
   * Precondition: No other MO has the same DN
   * Postcondition: MO is recorded in transaction log
   */
  synchronized void registerMo(ManagedObject mo, Coordinator tr) throws MoNameAlreadyTakenException {
    // Save for rollback
    ManagedObject rollbackMo = null;
    String dn = mo.getLocalDistinguishedName();

    // lookup skips removed MOs, so a DN whose MO is pending deletion can be registered again.
    if (lookup(dn) != null) {
      throw new MoNameAlreadyTakenException(dn);
    }
    // put returns any MO that already held this DN; it is kept so that a rollback can put it back.
    rollbackMo = (ManagedObject) myAllNodes.put(dn, mo);

    myRefHandler.register(mo);
    myTypeHandler.register(mo);

    // Only an MO whose parent is already set is added to a child list here. Others wait for
    // resolveAllNodes.
    ManagedObject parent = mo.getParent();
    if (parent != null) {
      parent.addChild(mo);
    }


    // With a transaction, the created flag and the notification wait for commit. Without one, both
    // happen now.
    if (tr != null) {
      MessageLog.trace(5, this.getClass(), "registerMo: " + mo.getLocalDistinguishedName() + " hash=" + mo.hashCode());
      new TxResource(tr, mo, true, rollbackMo);
    } else {
      mo.setCreated(true);
      // The prefix stays empty when no MIB is loaded.
      String mibPrefix = "";
      Mib mib = MibMgr.instance().getMib();
      if (mib != null) {
        mibPrefix = mib.getMibPrefix();
      }

      if (!recovery) {
        // No transaction - send notification directly
        NotificationReporter.pushMoCreated(mo.getLocalDistinguishedName(), mibPrefix, mo.getType(), mo.getId(), null);
      }
    }
  }

  /**
   * Register that a MO should be deleted in a transaction.
   * @param mo reference to the MO.
   * @param tx the handles of the MO.
   * Precondition: MO exists in repository
   * <br>Postcondition: MO is marked as removed in transaction log
   */
  synchronized void deregisterMo(ManagedObject mo, Coordinator tx)
          throws MoHasChildrenException, ParentAlreadyLockedException {

    // Children already marked removed, including those pending a transactional delete, do not
    // block removal.
    MoIterator it = mo.getChildren();
    while (it.hasMoreElements()) {
      if (!it.nextMo().isRemoved()) {
        throw new MoHasChildrenException(mo);
      }
    }

    if (tx != null) {
      MessageLog.trace(5, this.getClass(), "deregisterMo: " + mo.getLocalDistinguishedName() + " hash = " + mo.hashCode());
      // Locking comes before TxResource marks the MO removed, so a conflicting transaction fails
      // with ParentAlreadyLockedException and leaves the MO unchanged.
      lockParent(mo, tx);
      new TxResource(tx, mo, false, null);
    } else {
      removeElement(mo);

      if (!recovery) {
        // No transaction - remove directly
        // Send notification
        NotificationReporter.pushMoDeleted(mo.getLocalDistinguishedName(), mo.getNamePrefix(),
                                           mo.getType(), mo.getId(), null);
      }
    }
  }

  private synchronized void removeElement(ManagedObject mo) {
    // The DN entry is dropped only if it still maps to this MO. After a re-registration under the
    // same DN, the entry belongs to the newer MO.
    if (mo == myAllNodes.get(mo.getLocalDistinguishedName())) {
      myAllNodes.remove(mo.getLocalDistinguishedName());
    }
    myRefHandler.deregister(mo);
    myTypeHandler.deregister(mo);

    ManagedObject parent = mo.getParent();
    if (parent != null) {
      parent.removeChild(mo);
    }
    // Flagged and detached last, because the parent link is needed above to unlink the MO from its
    // parent.
    mo.setRemoved(true);
    mo.setParent(null);
  }

  /**
   * Lookup a MO in repository, using its DN as handle.
   * @param id -- MO DN.
   * @return reference to MO.
   * Precondition: MO exists in repository
   */
  public synchronized ManagedObject lookup(String id) {
    // MOs pending deletion stay in the map until commit, so they are filtered out here.
    ManagedObject mo = (ManagedObject) myAllNodes.get(id);
    if (mo != null) {
      if (mo.isRemoved()) {
        mo = null;
      }
    }
    return mo;
  }

  /**
   * Lookup a MO in repository, using its DN as handle.
   * @param id -- MO DN.
   * @param retrive removed mo or not.
   * @return reference to MO.
   * Precondition: MO exists in repository
   */
  public synchronized ManagedObject lookup(String id, boolean retrive) {
    ManagedObject mo = (ManagedObject) myAllNodes.get(id);

    if (mo != null) {
      // With retrive true, MOs marked removed are returned too, for example those pending
      // deletion.
      if (mo.isRemoved() && !retrive) {
        mo = null;
      }
    }

    return mo;
  }

  /**
   * Lookup a MO in repository, using its id as handle.
   * @param id of Mo.
   * @return reference to ManagedObject, null if not found or removed
   */
  public synchronized ManagedObject lookup(int id) {
    // Same rule as the DN lookups: removed MOs give null.
    ManagedObject ret = myRefHandler.lookup(id);
    if (ret != null) {
      if (ret.isRemoved()) {
        ret = null;
      }
    }
    return ret;
  }

  /**
   * Look up a MO in repository according to its type.
   * @param type of Mo; one or several types split by komma; with '!' means not these types.
   * @return MoIterator iterator in one type of MO.
   * Precondition: MO exists in myTypeHandler
   * <br>Postcondition: Return an iterator for MO; return null if no Mos are in the iterator
   */
  public synchronized MoIterator lookupType(String type) {

    // Returns null, not an empty iterator, when no live MO matches. MoTypeHandler.lookup handles
    // the comma list and the '!' prefix.
    return myTypeHandler.lookup(type);
  }

  /**
   * Links an unresolved MO to its parent found by DN. Fails when the parent DN is not registered
   * or its MO is removed.
   */
  private boolean tryResolve(ManagedObject mo) {
    // Build the name for the parent node
    Assert.cppAssert(mo.isResolved() == false);

    String parentName = calculateParentDistinguishedName(mo);
    ManagedObject parent = lookup(parentName);
    if (parent != null) {
      parent.addChild(mo);
      mo.setParent(parent);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Resolve repository, should be called when all nodes are registered.
   * @return false if dangling references exist
   * <br>Postcondition: All nodes are linked together; Dangling references does exist in some MO
   */
  public synchronized boolean resolveAllNodes() {
    myIsResolved = true;

    // Keeps going after a failure, so every unresolved DN is logged, not only the first one.
    for (Iterator it = myAllNodes.values().iterator(); it.hasNext(); ) {
      ManagedObject next = (ManagedObject) it.next();
      if (next.isResolved() == false) {
        if (!tryResolve(next)) {
          MessageLog.traceError(MoRepository.class, "Failed to resolve " + next.getLocalDistinguishedName());
          myIsResolved = false;
        }
      }
    }
    return myIsResolved;
  }

  /**
   * Utility method to calculate the distinguished name of the parent from the name of this node.
   */
  private static String calculateParentDistinguishedName(ManagedObject mo) {
    Assert.cppAssert(mo.isRoot() == false);

    // An existing parent link is used in preference to parsing the DN.
    if (mo.getParent() != null) {
      return mo.getParent().getLocalDistinguishedName();
    }

    String retVal;
    String name = mo.getLocalDistinguishedName();

    // The parent DN is everything before the last comma: "A=1,B=2,C=3" gives "A=1,B=2". With no
    // comma, or only a leading one, the result is null.
    int pos = name.lastIndexOf(",");
    if (pos > 0) {
      retVal = name.substring(0, pos);
    }
    else {
      Assert.cppAssert(false, "" + "DN :" + mo.getLocalDistinguishedName());
      retVal = null;
    }
    return retVal;
  }

  /**
   * General purpose select mechanism with dynamically loadable filters.
   * @param from The node where the search should start.
   * @param levels Number of levels from a certain node to search for. -1 = infinite.
   * @param filter Instance of a filter class.
   * @return MoIterator.
   * Precondition: All nodes are into the iterator
   */
  public MoIterator select(ManagedObject from, int levels, MoFilter filter) {
    List l = new LinkedList();
    if (levels == -1) {
      // -1 means no limit, and 100000 levels is used as that limit.
      levels = 100000;
    }
    // The start node is level 0 and is included when the filter accepts it.
    selectRecursive(from, levels, 0, filter, l);

    return new MoIteratorImpl(l);
  }

  /**
   * Recursive function to utilise and help the Select function to return a MoIterator.
   * @param from The DN where the search should start.
   * @param levels Number of levels from a certain node to search for. -1 = infinite.
   * @param levelCount This values shows what level in the called sub tree the function training.
   * @param filter A class instance used to filter some MOs.
   * @param l is the list of the accepted MOs.
   * Precondition: All nodes are into the iterator
   * <br>Postcondition: return a MoIterator.
   */
  private void selectRecursive(ManagedObject from, int levels, int levelCount, MoFilter filter, List l) {
    // A null filter accepts every node.
    if ((filter == null) || (filter.accept(from))) {
      l.add(from);
    }

    // Children are visited while levelCount < levels. So levels 0 yields at most from, 1 adds its
    // direct children, and 2 adds grandchildren.
    if (levels > levelCount) {
      MoIterator iter = from.getChildren();
      while (iter.hasMoreElements()) {
        selectRecursive((ManagedObject) iter.nextMo(), levels, levelCount + 1, filter, l);
      }
    }
  }

  /**
   * General purpose select mechanism with dynamically loadable filters.
   * @param from The DN where the search should start.
   * @param levels number of levels from a certain DN to search for -1 = infinite.
   * @param tx the transaction handles of the MO.
   * @param type the type that should be matched.
   * @param filter the filter constraint written as an LDAP filter
   * @return MoIterator.
   * <br>Postcondition: MoIterator created
   */
  public MoIterator select(ManagedObject from, int levels, Coordinator tx, String type, String filter)
          throws FilterSyntaxException {

    MessageLog.trace(5, this.getClass(), "Filter constraint:" + filter);
    List l = new LinkedList();

    // A null type is treated as no type.
    if (type == null) {
      type = "";
    }

    // treat -1 (infinite) as a very deep level limit
    if (levels == -1) {
      levels = 100000;
    }


    // type is specified, but there is no filter
    if (!type.equals("") && ((filter == null) || (filter.trim().equals("")))) {
      MoIterator iter = lookupType(type);
      // lookupType returns null when nothing matches, and the result is then empty.
      if (iter != null) {
        while (iter.hasMoreElements()) {
          ManagedObject mo = iter.nextMo();
          if (isMoInSubtree(mo, from, levels)) {
            l.add(mo);
          }
        }
      }
    }
    else {
      // filter available and type is null or/and an filter is "backed" on the client side
      if ((filter != null && !filter.trim().equals(""))) {
        FilterParser parser;
        try {
          // Parse errors surface as FilterSyntaxException. The predicate receives the type and the
          // transaction for each node.
          parser = new FilterParser(new BufferedReader(new StringReader(filter)));
          FilterPredicate fp = parser.transformToPredicate();
          selectRecursive(from, levels, 0, tx, type, fp, l);
        } catch (ParseException e) {
          throw new FilterSyntaxException("Filter Syntax exception: " + e);
        }
      } else {
        // no filter and no type is specified make the full search using the recursive method
        selectRecursive(from, levels, 0, tx, type, null, l);
      }
    }

    return new MoIteratorImpl(l);
  }

  public int getNumberOfRegisteredInstances() {
    // Counts DN entries, including MOs that are pending transactional deletion.
    return myAllNodes.keySet().size();
  }

  /**
   * Recursive function to utilise and help the Select function to return a MoIterator.
   * @param from The DN where the search should start.
   * @param levels Number of levels from a certain node to search for. -1 = infinite.
   * @param levelCount This values shows what level in the called sub tree the function training.
   * @param tr the Coordinator handles of the MO.
   * @param type This is to be matched by the iterator resulted set.
   * @param filter The is how the iterator resulted set should be filtered.
   * @param l is the list of the accepted MOs.
   * Precondition: All nodes are into the iterator
   * <br>Postcondition: return a MoIterator.
   */
  private void selectRecursive(ManagedObject from, int levels, int levelCount, Coordinator tr, String type, FilterPredicate filter, List l)
          throws FilterSyntaxException {
    // Without a filter, an empty type matches every node. Otherwise the requested type is trimmed
    // and compared ignoring case.
    if (filter == null) {
      // if there is no filter check type
      if (type.trim().equals("") || (type.trim().equalsIgnoreCase(from.getType()))) {
        l.add(from);
      }
    }
    else {
      try {
        // With a filter, only the predicate decides. On NotAccepted or NotDefined an assertion
        // fires and the MO is not added.
        if (filter.match(type, from, tr)) {
          l.add(from);
        }
      } catch (NotAccepted ne) {
        Assert.cppAssert(false, "NotAccepted: " + ne.toString());
      } catch (NotDefined nd) {
        Assert.cppAssert(false, "NotDefined: " + nd.toString());
      }
    }

    // Same depth rule as the filter-object variant above.
    if (levels > levelCount) {
      MoIterator iter = from.getChildren();
      while (iter.hasMoreElements()) {
        selectRecursive((ManagedObject) iter.nextMo(), levels, levelCount + 1, tr, type, filter, l);
      }
    }
  }

  /**
   * This method will make sure that no MO with other parent is changed or removed if it is locked by a certain transaction.
   * @param mo                            - make the check for
   * @param tx                            - the tx that want to lock the parent
   * @throws ParentAlreadyLockedException - if locked this is thrown
   */
  private void lockParent(ManagedObject mo, Coordinator tx)
          throws ParentAlreadyLockedException {
    // Only a non-root MO can be deleted in a transaction; the parent link must be set.
    Assert.cppAssert(mo.getParent(), "The MO root can not be removed " + mo);

    String parentDn = mo.getParent().getLocalDistinguishedName();
    String moDn = mo.getLocalDistinguishedName();

    // Two checks. The parent DN is held when a sibling, or this MO, is being deleted. This MO's
    // own DN is held when one of its children is being deleted.
    Coordinator currentTxByChild = (Coordinator) lockedMOs.get(parentDn);
    Coordinator currentTxByParent = (Coordinator) lockedMOs.get(moDn);

    if (currentTxByChild != null) {
      // If the parent is owned by another tx
      if (!tx.isSameTransaction(currentTxByChild)) {
        throw new ParentAlreadyLockedException(mo);
      }
    }
    if (currentTxByParent != null) {
      // If the child is owned by another tx
      if (!tx.isSameTransaction(currentTxByParent)) {
        throw new ParentAlreadyLockedException(mo);
      }
    }
    else {
      // Lock parent for this transaction
      lockedMOs.put(parentDn, tx);
    }
  }

  /**
   * This method will remove the lock of the parent, this must be called when the corresponding tx is committed/rolledback.
   * @param mo to remove lock for
   */
  private void unlockParent(ManagedObject mo) {
    // Drops the lock on the parent DN whichever transaction holds it. If the parent link is
    // already cleared, the DN is parsed instead.
    String parentDn;

    // Remove lock for the "partner"
    if (mo.getParent() != null) {
      parentDn = mo.getParent().getLocalDistinguishedName();
    }
    else {
      parentDn = calculateParentDistinguishedName(mo);
    }

    lockedMOs.remove(parentDn);
  }

  /**
   * We have a base mo and some level, that states how we should respect the subtree, then we shall return the mo if part of subtree.
   * @param candidate the mo to check.
   * @param root the base mo of the subtree.
   * @param levels maximum number of levels below the root.
   * @return true in the subtree is ok.
   */
  private boolean isMoInSubtree(ManagedObject candidate, ManagedObject root, int levels) {
    boolean passed = false;

    // The trailing comma stops "A=10,B=2" from matching root "A=1".
    if (candidate.getLocalDistinguishedName().startsWith(root.getLocalDistinguishedName() + ",")) {
      boolean checkForLevels = true;
      int numberLevels = 0;

      // Counts the commas after the root DN. For root "A=1" and candidate "A=1,B=2,C=3" that is 2
      // levels, which passes when levels is at least 2.
      int currentIndex = root.getLocalDistinguishedName().length();
      do {
        currentIndex = candidate.getLocalDistinguishedName().indexOf(",", currentIndex);
        if (currentIndex != -1) {
          ++numberLevels;
          ++currentIndex;
        }
        else {
          checkForLevels = false;
          if (levels >= numberLevels) {
            passed = true;
          }
        }
      } while (checkForLevels);
    }
    else {
      // Check if root equals with the candidate,, if so it is part of the subtree
      if (candidate.getLocalDistinguishedName().equals(root.getLocalDistinguishedName())) {
        // The root itself is level 0 and always passes.
        passed = true;
      }
    }

    return passed;
  }

  /**
   * Transaction participant for one registration (isAdded true) or one deletion. The change is
   * applied when it is created and is then either completed by commit or undone by rollback.
   */
  private class TxResource
          implements Resource {

    private ManagedObject myNode;
    private boolean myIsNodeAdded;
    private Coordinator myTransaction;

    public TxResource(Coordinator tx, ManagedObject node, boolean isAdded, ManagedObject rollbackMo) {
      Assert.cppAssert(tx);

      myTransaction = tx;
      myNode = node;
      myIsNodeAdded = isAdded;
      // The delete is visible to lookups at once, but the MO stays in all indexes until commit.
      if (!myIsNodeAdded) {
        // Mark the mo as deleted
        node.setRemoved(true);
      }
      else {
        // The registration is already in the indexes; only the MO to restore is recorded here.
        prepareRollback(myNode.getLocalDistinguishedName(), rollbackMo);
      }
      try {
        // If the transaction is no longer active, the change is undone immediately.
        myTransaction.registerResource(this);
      } catch (InactiveTransactionException ex) {
        // Transaction no longer active: undo at once
        rollback();
      }
    }

    /**
     * Prepare rollback of the register/deregister MO, this is the case when a transaction do several registes after each other with the same dn.
     */
    private void prepareRollback(String dn, ManagedObject submittedMo) {
      // The first entry per DN wins, so rollback restores the state from before the transaction.
      // An empty int array marks a DN that was free; rollback restores only ManagedObject entries.
      if (!rollbackList.containsKey(dn)) {
        if (submittedMo != null) {
          rollbackList.put(dn, submittedMo);
        }
        else {
          rollbackList.put(dn, new int[0]);
        }
      }
    }

    /**
     * For a delete, unlockParent runs before removeElement clears the parent link, so the parent
     * DN is still known.
     */
    public void commit() {
      // Takes the repository lock so that commit does not interleave with other repository calls.
      synchronized (MoRepository.this) {
        MessageLog.trace(5, this.getClass(), "commit added= " + myIsNodeAdded + " " + myNode.getLocalDistinguishedName() + " hash=" + myNode.hashCode());
        if (myIsNodeAdded == true) {
          // If the node is registered then send notification
          NotificationReporter.pushMoCreated(myNode.getLocalDistinguishedName(), myNode.getNamePrefix(), myNode.getType(), myNode.getId(), myTransaction);

          // This is only done if we do several registrations with the same dn
          rollbackList.remove(myNode.getLocalDistinguishedName());
          myNode.setCreated(true);

        }
        else {
          // If the node is deleted then send notification
          NotificationReporter.pushMoDeleted(myNode.getLocalDistinguishedName(), myNode.getNamePrefix(), myNode.getType(), myNode.getId(), myTransaction);

          // make sure that the parent is unlocked
          unlockParent(myNode);

          // Remove the element in the repository
          removeElement(myNode);
          myNode.setRemoved(true);
        }
      }
    }

    /**
     * Always votes yes; conflicts were already rejected when the resource was created.
     */
    public boolean prepare() {
      return true;
    }

    public void rollback() {
      synchronized (MoRepository.this) {
        MessageLog.trace(5, this.getClass(), "rollback added= " + myIsNodeAdded + " " + myNode.getLocalDistinguishedName() + " hash=" + myNode.hashCode());
        // Undoing a registration removes the MO from all indexes and puts back any recorded
        // earlier MO for the DN. Undoing a delete only clears the removed flag, because the MO
        // never left the indexes.
        if (myIsNodeAdded == true) {

          // remove addition of mo
          removeElement(myNode);
          myNode.setRemoved(true);

          // This is only done if we do several registrations with the same dn
          if (rollbackList.containsKey(myNode.getLocalDistinguishedName())) {
            Object submittedMo = rollbackList.get(myNode.getLocalDistinguishedName());
            if (submittedMo instanceof ManagedObject) {
              MessageLog.trace(5, this.getClass(), "restore from rollbackList " + ((ManagedObject) submittedMo).getLocalDistinguishedName() + " hash=" + submittedMo.hashCode());
              MessageLog.trace(5, this.getClass(), "isRemoved/isCreated=" + ((ManagedObject) submittedMo).isRemoved() + "/" + ((ManagedObject) submittedMo).isCreated());
              // Only the DN index is restored; the earlier MO's id and type entries were never
              // removed.
              myAllNodes.put(myNode.getLocalDistinguishedName(), (ManagedObject) submittedMo);
            }
            rollbackList.remove(myNode.getLocalDistinguishedName());
          }
        }
        else {
          // remove lock
          unlockParent(myNode);

          // undo deletion of mo
          myNode.setRemoved(false);
        }
      }
    }
  }
}
