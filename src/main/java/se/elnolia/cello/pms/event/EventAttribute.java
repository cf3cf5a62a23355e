/*
 * Keeps one shared record for each MO name and attribute pair used by event subscriptions, found
 * either by that pair or by a numeric id. create returns the existing record or makes a new one,
 * and each call raises a count. remove lowers that count and drops the record from both static
 * tables when it reaches zero. setOn and setOff track how many running subscriptions use the
 * record. The first setOn writes the id into the MO attribute and the last setOff writes -1, both
 * inside the caller's transaction.
 */
package se.elnolia.cello.pms.event;

import java.util.Hashtable;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

// An instance of this class represents an MO attribute used for event
// subscriptions. Instances are shared per MO name and attribute and
// keep count of the subscriptions using them.

class EventAttribute {

    // Map String -> Long, which is used to check if a instance already exists
    private static Hashtable idTable = new Hashtable();

    // Map Long -> EventAttribute
    private static Hashtable instanceTable = new Hashtable();

    /**
     * Last id handed out; ids start at 1 because this is incremented before use.
     */
    private static long nrOfIds = 0;

    private String moDName; // E.g. "Timer"
    private String moAttribute; // E.g."timerHasExpired_l"
    private long id;
    /**
     * Counts running subscriptions that called setOn without a matching setOff; the MO attribute
     * is only written when this moves between 0 and 1.
     */
    private int nrOfActiveSubscriptions = 0;
    /**
     * Counts create calls not yet matched by remove; the record stays in both tables while this is
     * above zero.
     */
    private int nrOfSubscriptions = 0;
    private boolean debugOn = false;

    static EventAttribute create(String moDName, String moAttribute) {
        /*
         * If instance does not exists, an instance is created and added to the
         * instance Hashtable.
         */
        EventAttribute o = null;
        // The key is the two strings joined with no separator, e.g. "Timer" and
        // "timerHasExpired_l" give "TimertimerHasExpired_l".
        String key = moDName + moAttribute;

        if (idTable.containsKey(key)) {
            o = (EventAttribute) instanceTable.get((Long) idTable.get(key));
        } else {
            // The counter is incremented first, so the record, its instanceTable key and its
            // idTable value all carry the same new number.
            o = new EventAttribute(moDName, moAttribute, ++nrOfIds);
            instanceTable.put(new Long(nrOfIds), o);
            idTable.put(key, new Long(nrOfIds));
        }

        o.incNrOfSubscriptions();
        return o;
    }

    static void remove(EventAttribute eventAttribute) {

        eventAttribute.decNrOfSubscriptions();

        // Once removed, lookup by the old id returns null and a later create for the same pair
        // gets a fresh id.
        if (eventAttribute.getNrOfSubscriptions() == 0) {
            // Remove the instance if no subscribers exist
            idTable.remove(eventAttribute.getMoDName() + eventAttribute.getMoAttribute());
            instanceTable.remove(new Long(eventAttribute.getId()));
        }
    }

    static EventAttribute lookup(long attributeId) {
        return (EventAttribute) instanceTable.get(new Long(attributeId));
    }

    void setOn(Coordinator coordinator) {

        nrOfActiveSubscriptions++;
        if (debugOn) {
            System.out.println("Class EventAttribute: No of subscriptions the attribute "
                    + moAttribute + "(id=" + id + ") is involved in is " + nrOfActiveSubscriptions);
        }

        // Only the first active user writes the id to the MO; later calls just raise the count. If
        // the MO is not in the repository, an error is traced and the count stays raised.
        if (nrOfActiveSubscriptions == 1) {
            ManagedObject o = MoRepository.instance().lookup(moDName);

            if (o != null) {
                try {
                    o.setAttribute(moAttribute, new Long(id), coordinator);
                } catch (MoAccessException ex) {
                    MessageLog.traceError(getClass(), "Error when setting event attribute", ex);
                }
            } else {
                MessageLog.traceError(getClass(),
                        "Error when setting event attribute. No existing instance: " + moDName);
            }
        }

    }

    void setOff(Coordinator coordinator) {

        nrOfActiveSubscriptions--;
        if (debugOn) {
            System.out.println("Class EventAttribute: No of subscriptions the attribute "
                    + moAttribute + "(id=" + id + ") is involved in is " + nrOfActiveSubscriptions);
        }

        // Only the last active user resets the attribute; a missing MO or a failed write is not
        // logged.
        if (nrOfActiveSubscriptions == 0) {
            ManagedObject o = MoRepository.instance().lookup(moDName);

            if (o != null) {

                try {
                    // Reset the attribute to -1
                    o.setAttribute(moAttribute, new Long(-1), coordinator);
                } catch (MoAccessException ex) {
                    // Ignored
                }
            }
        }

    }

    long getId() {
        return id;
    }

    private EventAttribute(String moDName, String moAttribute, long id) {
        this.moDName = moDName;
        this.moAttribute = moAttribute;
        this.id = id;

        // Debug printing is on when the PMDEBUG system property is set to any value.
        if (System.getProperty("PMDEBUG") != null) {
            debugOn = true;
        }
    }

    private String getMoDName() {
        return moDName;
    }

    private String getMoAttribute() {
        return moAttribute;
    }

    private void incNrOfSubscriptions() {
        nrOfSubscriptions++;
    }

    private void decNrOfSubscriptions() {
        nrOfSubscriptions--;
    }

    private int getNrOfSubscriptions() {
        return nrOfSubscriptions;
    }

}
