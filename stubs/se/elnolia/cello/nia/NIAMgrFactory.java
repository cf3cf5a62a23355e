// Stand-in for se.elnolia.cello.nia.NIAMgrFactory of the node platform: hands out the node IP address
// manager. On this machine the node has one address, the IPv4 address of the loopback interface, which
// never changes, so subscribers are never notified.
package se.elnolia.cello.nia;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class NIAMgrFactory {

    private NIAMgrFactory() {
    }

    public static NIAMgr createNIAMgr() {
        return new NIAMgr() {
            public void registerSubscriber(NIAListener listener) {
            }

            public NIAAddressInfo[] getNodeIpAddress() {
                try {
                    for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                            if (nif.isLoopback() && address instanceof Inet4Address) {
                                return new NIAAddressInfo[] { new NIAAddressInfo(true, false, true,
                                        address.getHostAddress(), nif.getName()) };
                            }
                        }
                    }
                } catch (SocketException e) {
                }
                return null;
            }
        };
    }
}
