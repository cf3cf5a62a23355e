// Stand-in for se.elnolia.cello.nia.NIAAddressInfo of the node platform: one IP address of the node.
package se.elnolia.cello.nia;

public class NIAAddressInfo {
    private final boolean ipv4Address;
    private final boolean changed;
    private final boolean valid;
    private final String nodeAddress;
    private final String nodeInterfaceName;

    public NIAAddressInfo(boolean ipv4Address, boolean changed, boolean valid, String nodeAddress,
            String nodeInterfaceName) {
        this.ipv4Address = ipv4Address;
        this.changed = changed;
        this.valid = valid;
        this.nodeAddress = nodeAddress;
        this.nodeInterfaceName = nodeInterfaceName;
    }

    public boolean isIPv4Address() {
        return ipv4Address;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isValid() {
        return valid;
    }

    public String getNodeAddress() {
        return nodeAddress;
    }

    public String getnodeInterfaceName() {
        return nodeInterfaceName;
    }
}
