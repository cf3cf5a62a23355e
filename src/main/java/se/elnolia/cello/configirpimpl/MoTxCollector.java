package se.elnolia.cello.configirpimpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

/**
 * A Resource implementation for handling MO coordinator This helps in
 * finding if the newly created Mo is available within the Tx or not.
 * This is reusing Transaction framework to collect all the coordinators
 * for a MO used for create. All this object are removed after the commit
 * of the Tx where the coordinator is used
 *
 * @see Resource
 */

public class MoTxCollector implements Resource {

    /** HashMap to collect all MO to coordinator mapping */
    private static Map moMap = Collections.synchronizedMap(new HashMap());

    /**
     * The transaction whose MO entries this collector removes on commit or rollback.
     */
    private Coordinator coordinator;

    /**
     * Constructor
     *
     * @param coordinator the transaction Coordinator for
     *                    which collector should be create
     */
    public MoTxCollector(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    /**
     * Stores an association MO to coordinator within the
     * transaction mo means moDn for which coordinator needs to
     * be created
     *
     * @param moDn is the distinguish name of the MO
     * @param coordinator is the transaction coordinator
     */
    public static void storeMOAndCoordinator(String moDn, Coordinator coordinator) {

        // Each stored MO gets its own collector. Each collector removes all entries of the
        // coordinator, so later collectors of the same transaction find nothing left to remove.
        Resource txCollector = new MoTxCollector(coordinator);
        try {
            coordinator.registerResource(txCollector);
        } catch (InactiveTransactionException ex) {
            // The mapping below is stored even if registration fails.
            MessageLog.info("Could not register MoTxCollector in transaction ");
        }
        synchronized (moMap) {
            // Keyed by DN, so a later store for the same DN replaces the earlier coordinator.
            moMap.put(moDn, coordinator);
        }
    }

    /** commit method of the Resource interface */
    public void commit() {
        removeMoTransaction(coordinator);
    }

    /**
     * This is part of two phase commit. Prepare returns true, as
     * we behave here as a memory element.
     */
    public boolean prepare() {
        // Only in-memory entries are held here, so this resource always votes to commit.
        return true;
    }

    /** rollback method of the Resource interface */
    public void rollback() {
        removeMoTransaction(coordinator);
    }

    /**
     * @return true if the Mo is available within the transaction
     * else false
     * @param mo is being queried for in the current transaction represented
     *        by the coordinator
     * @param coordinator is the transaction coordinator
     */
    public static boolean checkMoInTransaction(ManagedObject mo, Coordinator coordinator) {
        boolean res = false;
        /** distinguish name of the newly created mo*/

        synchronized (moMap) {
            Iterator iter = moMap.entrySet().iterator();
            // Stored keys are compared with the local DN, so callers must store keys in that same
            // form.
            String distinguish = mo.getLocalDistinguishedName();

            // Keys are unique, so at most one entry matches; with no matching DN the result stays
            // false.
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (distinguish.equals(entry.getKey()) && coordinator.equals(entry.getValue())) {
                    res = true;
                } else if (distinguish.equals(entry.getKey()) && !coordinator.equals(entry.getValue())) {
                    res = false;
                }
            }
        }
        return res;
    }

    /**
     * Removes all the entries from the map for which the
     * coordinator value is same as the locally created coordinator,
     * this will ensure that all the created MO within transaction
     * are removed
     */
    public void removeMoTransaction(Coordinator coordinator) {
        synchronized (moMap) {
            Iterator iter = moMap.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // Matched with equals, not identity, against the coordinator passed in.
                if (coordinator.equals(entry.getValue())) {
                    iter.remove();
                }
            }
        }
    }
}
