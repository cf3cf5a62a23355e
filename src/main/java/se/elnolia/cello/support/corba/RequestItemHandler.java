/*
 * Keeps at most one RequestItem per request thread name in a HashMap behind a lazily created
 * singleton. Every public method synchronizes on that one instance, so interceptor threads can
 * store, look up and remove items at the same time.
 */
package se.elnolia.cello.support.corba;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * Singleton storage of the requests in progress, keyed by request thread name.
 */
public class RequestItemHandler implements RequestItemStorage {
    private static RequestItemHandler instance = null;
    private static final int MAX_REQUEST_SIZE = 100;
    Map requests = new HashMap();

    /*
     * Force it to be a Singleton class
     */
    private RequestItemHandler() {
        // This is a singleton class
    }

    public static synchronized RequestItemStorage instance() {
        if(instance == null) {
            instance = new RequestItemHandler();
        }
        return instance;
    }

    public synchronized void clear() {
        requests.clear();
    }

    public synchronized RequestItem lookupItem(String requestThread) {
        return(RequestItem) requests.get(requestThread);
    }

    public synchronized void storeItem(RequestItem item) {
        MessageLog.trace(5, getClass(), "Storing Request " + item.toString());
        // The cap is checked before inserting, so the map can reach 101 entries. The next store
        // then finds 101 > 100, discards every item and leaves only the new one.
        if(requests.size() > MAX_REQUEST_SIZE) {
            MessageLog.info(getClass(), "Maximum stored requests exceeded. Clearing buffer");
            requests.clear();
        }
        requests.put(item.getRequestThread(), item);
    }

    public synchronized void removeItem(RequestItem item) {
        final RequestItem storedItem = (RequestItem) requests.get(item.getRequestThread());
        if(storedItem != null) {
            // An item is removed only if it equals the stored one, so a thread whose entry was
            // replaced by a later request keeps that newer entry.
            if(storedItem.equals(item)) {
                requests.remove(item.getRequestThread());
                MessageLog.trace(5, getClass(), "Removing Request " + item.toString());
            } else {
                MessageLog.trace(5, getClass(), "Conflicting operation found for " + item);
            }
        } else {
            MessageLog.trace(5, getClass(), "No stored request found for " + item);
        }
    }
}
