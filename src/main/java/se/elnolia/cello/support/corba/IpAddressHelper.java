package se.elnolia.cello.support.corba;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import se.elnolia.cello.oms.NodeIpAddressSubscriber;
import se.elnolia.cello.oms.Oms;
import se.elnolia.cello.support.debug.MessageLog;

public class IpAddressHelper {
    /**
     * Eagerly created. The getters ask NodeIpAddressSubscriber on every call, so a changed address
     * shows up at once.
     */
    private static IpAddressHelper instance = new IpAddressHelper();

    /**
     * Method implements Singleton pattern and fetches an instance of current class
     *
     * @return the single instance of current class
     */
    public static IpAddressHelper instance() {
        return instance;
    }

    private IpAddressHelper() {}

    /**
     *
     * @return IPv4  address for this machine if IPv4 address is
     *         configured. Returns null otherwise
     */
    public String getIpv4Address() {
        return NodeIpAddressSubscriber.getInstance().getIpv4Address();
    }

    /**
     * @return IPv6 address for this machine
     */
    public String getIpv6Address() {
        return NodeIpAddressSubscriber.getInstance().getIpv6Address();
    }

    public static boolean isIPv6(String jrefereference) {
        boolean isIpv6 = false;
        try {
            jrefereference = jrefereference.substring(0, jrefereference.lastIndexOf(":"));
            InetAddress address = InetAddress.getByName(jrefereference);
            if (address instanceof Inet4Address) {
                isIpv6 = false;
            } else {
                isIpv6 = true;
            }
        } catch (UnknownHostException e) {
            MessageLog.trace(5, Oms.class, "Address: " + jrefereference + " is not an known host.");
        }
        return isIpv6;
    }
}
