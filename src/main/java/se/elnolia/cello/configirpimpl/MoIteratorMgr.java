package se.elnolia.cello.configirpimpl;

import java.util.Hashtable;

import se.elnolia.cello.moframework.MoIterator;

/**
 *  Keeps track of active MoIterator objects.
 *
 * <p>
 * For each iterator to be referenced through the IDL it needs an Id.
 */
public class MoIteratorMgr {
    private static MoIteratorMgr theOneAndOnly = null;
    /**
     * Incremented before use, so the first id handed out is 1 and 0 is never returned.
     */
    private int nextId = 0;

    private Hashtable allIterators = new Hashtable();

    /** Singleton */
    public static synchronized MoIteratorMgr instance() {
        if (theOneAndOnly == null) {
            theOneAndOnly = new MoIteratorMgr();
        }
        return theOneAndOnly;
    }

    /** Constructor */
    private MoIteratorMgr() {
    }

    /** @return an id for the iterator to be used when
     *          calling methods on the iterator or deregistering.
     */
    public synchronized int register(MoIterator it) {
        // Ids are never reused after deregister, because the counter only grows.
        nextId++;
        Integer id = new Integer(nextId);
        allIterators.put(id, it);

        return nextId;
    }

    /** Tell manager to delete this iteraor */
    public synchronized void deregister(int id) {
        // Removing an id that is unknown or already removed does nothing.
        allIterators.remove(new Integer(id));
    }

    /**
     * @return the iteraor the registered the Id,
     * or null if already deregisterd.
     */
    public synchronized MoIterator lookup(int id) {
        return (MoIterator) allIterators.get(new Integer(id));
    }
}
