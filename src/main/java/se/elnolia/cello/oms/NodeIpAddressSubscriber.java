/*
 * Tracks the node's current IPv4 and IPv6 addresses as a process-wide singleton registered with
 * the NIA manager for address-change callbacks. init creates the manager, registers, then reads
 * the starting addresses. The getters return null until a valid address of that family has been
 * seen. Each change callback first decides whether to restart the ORB through ORBRestartManager,
 * then records the new addresses.
 */
package se.elnolia.cello.oms;

import se.elnolia.cello.nia.NIAAddressInfo;
import se.elnolia.cello.nia.NIAListener;
import se.elnolia.cello.nia.NIAMgr;
import se.elnolia.cello.nia.NIAMgrFactory;
import se.elnolia.cello.support.debug.MessageLog;

public class NodeIpAddressSubscriber implements NIAListener {

	private String ipv4Address;
	private String ipv6Address;
	private NIAMgr niaMgr = null;
	/**
	 * Set when startup found no address; the next change notification carrying at least one entry
	 * forces an ORB restart and clears it.
	 */
	static boolean isStartingWithNoIpAddress = false;
	private static NodeIpAddressSubscriber instance = new NodeIpAddressSubscriber();

	private static final int TRACE_GROUP = 5;

	public static NodeIpAddressSubscriber getInstance() {
		return instance;
	}

	private void getInitialIpAddresses() {
		NIAAddressInfo[] addresses = niaMgr.getNodeIpAddress();
		if (addresses == null) {
			// A single loopback entry on "lo" lets resolution still run, and the flag makes the
			// first real address trigger a restart.
			addresses = new NIAAddressInfo[1];
			addresses[0] = new NIAAddressInfo(true, false, true, "127.0.0.1",
					"lo");
			isStartingWithNoIpAddress = true;
		}
		resolveIpAddresses(addresses);
	}

	/**
	 * A later valid entry overwrites an earlier one of the same family, so the last wins; invalid
	 * entries are skipped, and a family with no valid entry keeps its previous value.
	 */
	private void resolveIpAddresses(NIAAddressInfo[] addresses) {
		for (int i = 0; i < addresses.length; i++) {
			if (addresses[i].isIPv4Address() && addresses[i].isValid()) {
				ipv4Address = addresses[i].getNodeAddress();
				MessageLog
						.info(NodeIpAddressSubscriber.class, "Found IPV4: "
								+ ipv4Address);
			} else if (!addresses[i].isIPv4Address() && addresses[i].isValid()) {
				ipv6Address = addresses[i].getNodeAddress();
				MessageLog
						.info(NodeIpAddressSubscriber.class, "Found IPV6: "
								+ ipv6Address);
			}
		}
	}

	/**
	 * Order matters: niaMgr must exist before registration and before getInitialIpAddresses reads
	 * from it.
	 */
	public void init() {
		niaMgr = NIAMgrFactory.createNIAMgr();
		niaMgr.registerSubscriber(this);
		getInitialIpAddresses();
	}

	public String getIpv4Address() {
		return ipv4Address;
	}

	public String getIpv6Address() {
		return ipv6Address;
	}

	private void restartOrbIfIpAddressChanged(NIAAddressInfo[] addresses) {
		boolean isChanged = false;
		for (int i = 0; i < addresses.length; i++) {
			MessageLog.trace(TRACE_GROUP, getClass(), "Interface/isChanged/isValid: "
					+ addresses[i].getnodeInterfaceName() + "/"
					+ addresses[i].isChanged() + "/" + addresses[i].isValid());
			// One changed-and-valid interface is enough; a changed but invalid one does not count.
			if (addresses[i].isChanged() && addresses[i].isValid()) {
				isChanged = true;
			}

			// Sits inside the loop, so an empty array leaves the flag set for a later
			// notification.
			if (isStartingWithNoIpAddress) {
				isChanged = true;
				isStartingWithNoIpAddress = false;
			}
		}
		if (isChanged) {
			MessageLog.info(getClass(), "Node IP address has been changed, ORB will be restarted");
			ORBRestartManager.instance().restartORB();
		}
	}

	public void notifyIpAddressChanged(NIAAddressInfo[] addresses) {
		MessageLog.trace(TRACE_GROUP, getClass(), "notifyIpAddressChanged");
		restartOrbIfIpAddressChanged(addresses);
		resolveIpAddresses(addresses);
	}
	
	/**
	 * The two string arguments are unused: addresses are re-read from niaMgr, and a null result
	 * skips both the restart check and the update.
	 */
	public void notifyIpAddressChanged(String ipv4Address, String ipv6Address) {
		NIAAddressInfo[] addresses = niaMgr.getNodeIpAddress();
		if (addresses == null) {
			return;
		}
		restartOrbIfIpAddressChanged(addresses);
		resolveIpAddresses(addresses);
	}


	private NodeIpAddressSubscriber() {
	}

}
