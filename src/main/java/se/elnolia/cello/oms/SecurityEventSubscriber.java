/*
 * Listens for security events as a singleton that init registers with the security event manager.
 * Each event is traced in full. Then either a qualifying security-level transition or newly
 * configured node credentials requests an ORB restart through ORBRestartManager. At most one
 * restart is requested per event.
 */
package se.elnolia.cello.oms;

import se.elnolia.cello.seclev.SecurityEvent;
import se.elnolia.cello.seclev.SecurityEventListener;
import se.elnolia.cello.seclev.SecurityEventMgrFactory;
import se.elnolia.cello.support.debug.MessageLog;

public class SecurityEventSubscriber implements SecurityEventListener {

	/**
	 * Created eagerly at class load; the private constructor keeps it the only instance.
	 */
	private static SecurityEventSubscriber mySingleton = new SecurityEventSubscriber();

	private SecurityEventSubscriber() {
	}

	private static final int TRACE_GROUP = 5;

	public static SecurityEventSubscriber getInstance() {
		return mySingleton;
	}

	public void init() {
		SecurityEventMgrFactory.getSecurityEventMgr().registerSubscriber(this);
	}

	public void notifySecurityEvent(SecurityEvent securityEvent) {
		int oldSecurityLevel = securityEvent.getOldSeclevel();
		int newSecurityLevel = securityEvent.getNewSeclevel();
		String oldSecurityLevelAsString = securityEvent
				.getOldSeclevelAsString();
		String newSecurityLevelAsString = securityEvent
				.getNewSeclevelAsString();
		boolean newNodecreds = securityEvent.getNewNodecreds();

		MessageLog
				.trace(
						TRACE_GROUP,
						getClass(),
						"Security event notification received. Old sec level: "
								+ oldSecurityLevelAsString
								+ " (int value: "
								+ oldSecurityLevel
								+ ")"
								+ ", new sec level: "
								+ newSecurityLevelAsString
								+ " (int value: "
								+ newSecurityLevel
								+ ")"
								+ ", new node creds: "
								+ newNodecreds
								+ ", telnetFtpSecure: "
								+ securityEvent.getTelnetFtpSecure()
								+ ", targetMonitorSecure: "
								+ securityEvent.getTargetMonitorSecure()
								+ ", debugServerSecure: "
								+ securityEvent.getDebugServerSecure()
								+ ", fileTransferClientSecure: "
								+ securityEvent.getFileTransferClientSecure());

		// Leaving level 1, or entering level 1 or 2 from any other level, requires an ORB restart
		if ((oldSecurityLevel == 1 && newSecurityLevel != 1)
				|| (oldSecurityLevel != 1 && oldSecurityLevel != 2)
				&& (newSecurityLevel == 1 || newSecurityLevel == 2)) {
			// Since && binds tighter than ||, old 3 to new 2 restarts, while old 2 to new 1 and
			// old 1 to new 1 satisfy neither clause and fall through to the credentials check.
			MessageLog
					.info(getClass(), "Security level changed from "
							+ oldSecurityLevelAsString + " (int value: "
							+ oldSecurityLevel + ") to "
							+ newSecurityLevelAsString + " (int value: "
							+ newSecurityLevel + "), ORB will be restarted");
			ORBRestartManager.instance().restartORB();
		} else if (newNodecreds) {
			// Only reached when the level test fails, so an event with both a qualifying level
			// change and new credentials requests a single restart.
			MessageLog.info(getClass(),
					"New node credentials configured, ORB will be restarted");
			ORBRestartManager.instance().restartORB();
		}
	}
}
