package se.elnolia.cello.moframework.csnotifications;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * The CSMosiSubscriber class handles callback methods to the CS MO Service
 * Interface (CSMoSI) subscribers. Callbacks are performed inside try/catch
 * blocks to make sure that exceptions from subscribers do not interfere with
 * other subscribers and other service interface users. All Callbacks regarding
 * attribute and topology changes are made from the
 * TopologyAndAVCDistributor-thread connected to the subscriber for in order to
 * guarantee that callbacks occurs in the order in which the changes were made.
 * 
 */
public class CSMosiSubscriber {
	private CSNotificationSubscriber subscriber;

	/**
	 * The manager in this package creates one wrapper for each list a subscriber is added to.
	 */
	protected CSMosiSubscriber(CSNotificationSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	public CSNotificationSubscriber getSubscriber() {
		return subscriber;
	}

	/**
	 * This method is called when a value of any MIB Root Prefix has changed.
	 * 
	 * @param newPrefixValue
	 *            The new MibRootPrefix string
	 */
	public void mibPrefixValueChanged(String newPrefixValue) {
		// The cast relies on the manager only putting MibPrefixChangedSubscriber wrappers in that
		// list. Catching Throwable, including a ClassCastException, keeps one failing subscriber
		// from stopping the others.
		try {
			((MibPrefixChangedSubscriber) subscriber).mibPrefixValueChanged(newPrefixValue);
		} catch (Throwable e) {
			MessageLog.traceError(getClass(), "mibPrefixValueChanged: "
					+ "Caught exception in subscriber callback method", e);
		}
	}

	/**
	 * This method is called when an ORB restart is started. When this method is
	 * called by the CS, the EE will shut down.
	 */
	public void orbRestartInitiated() {
		// This has the same isolation as above. Only wrappers built from an OrbRestartSubscriber
		// are placed in the ORB restart list.
		try {
			((OrbRestartSubscriber) subscriber).orbRestartInitiated();
		} catch (Throwable e) {
			MessageLog.traceError(getClass(), "mibPrefixValueChanged: "
					+ "Caught exception in subscriber callback method", e);
		}
	}
}
