// Stand-in for se.elnolia.cello.nia.NIAMgr of the node platform: the node IP addresses and their subscribers.
package se.elnolia.cello.nia;

public interface NIAMgr {

    void registerSubscriber(NIAListener listener);

    /**
     * Returns the node IP addresses, null when the node has none.
     */
    NIAAddressInfo[] getNodeIpAddress();
}
