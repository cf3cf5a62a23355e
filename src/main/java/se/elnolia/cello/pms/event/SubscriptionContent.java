/*
 * Data a subscription hands over: scanner pid, resource id, attribute ids.
 */
package se.elnolia.cello.pms.event;

public interface SubscriptionContent {
    public int getScannerPid();

    public long getResourceId();

    public long[] getAttributes();
}
