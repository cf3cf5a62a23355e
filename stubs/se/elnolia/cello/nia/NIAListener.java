// Stand-in for se.elnolia.cello.nia.NIAListener of the node platform: told when the node IP addresses change.
package se.elnolia.cello.nia;

public interface NIAListener {

    void notifyIpAddressChanged(NIAAddressInfo[] addresses);

    void notifyIpAddressChanged(String ipv4Address, String ipv6Address);
}
