package se.elnolia.cello.support.corba;

/**
 * Object oriented represenatation of a form in which information about latest reqest is stored
 */
public interface RequestItemStorage {

    /**
     * Method stores an item with information about a current request
     *
     * @param item
     *            is a current reqest item
     */
    public void storeItem(RequestItem item);

    /**
     * Gets the reqestItem from table
     *
     * @param requestThread
     *            thread name for request
     * @return item corresponding to provided request
     */
    public RequestItem lookupItem(String requestThread);

    /**
     * Clears stored items
     */
    public void clear();

    /**
     * Removes processed item
     *
     * @param item
     *            to be remove
     */
    public void removeItem(RequestItem item);
}
