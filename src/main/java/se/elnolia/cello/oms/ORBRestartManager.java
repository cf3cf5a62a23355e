/*
 * Serialises ORB restarts behind a permission flag. restartORB marks a request and starts a named
 * thread that blocks on this object's monitor until setRestartAllowed(true) notifies it. The
 * thread then withdraws permission, ends every active configuration session, announces the
 * restart, stops the name server and shuts the ORB down. Permission is never granted back here, so
 * each further restart waits for another setRestartAllowed(true).
 */
package se.elnolia.cello.oms;

import java.util.Collection;
import java.util.Iterator;

import se.elnolia.cello.configirpimpl.SessionImpl;
import se.elnolia.cello.configirpimpl.SessionManager;
import se.elnolia.cello.moframework.MosiNotificationSender;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.debug.Util;

public class ORBRestartManager {

	private static ORBRestartManager instance = new ORBRestartManager();
	private static final int TRACE_GROUP = 5;
	
	private boolean restartAllowed = false;
	/**
	 * True from restartORB until a restart thread proceeds; overlapping requests each spawn a
	 * thread, and the first to proceed clears it.
	 */
	private boolean  orbRestartRequested = false;
	
	public static ORBRestartManager instance() {
		return instance;
	}

	public void restartORB() {
		orbRestartRequested = true;
		Thread orbRestartThread = new Thread(new Runnable() {
			public void run() {
				startRestartOrbThread();
			}
		});
		orbRestartThread.setName("OrbRestartThread");
		orbRestartThread.start();
	}

	private synchronized void startRestartOrbThread() {
		// Rechecked after every wake, so a spurious wake-up or a swallowed interrupt goes back to
		// waiting.
		while (!isRestartAllowed()) {
			try {
				MessageLog.info(getClass(), "Restart is not allowed due to ongoing intialization/restart. Waiting");
				wait();
			} catch (InterruptedException e) {

			}
		}

		// Withdrawing permission while holding the lock means that, with several threads queued,
		// only one restart runs per grant.
		setRestartAllowed(false);
		orbRestartRequested = false;
		MessageLog.trace(TRACE_GROUP, getClass(), "Restarting ORB");

		Collection<SessionImpl> activeSessions = SessionManager.instance()
				.getActiveSessions();
		Iterator<SessionImpl> iterator = activeSessions.iterator();
		SessionImpl session = null;
		String sessionId = "";
		// The try wraps the whole loop, so one failing session stops the remaining ones from being
		// ended; the logged id is the last one read.
		try {
			while (iterator.hasNext()) {
				session = iterator.next();
				sessionId = session.get_session_id();
				MessageLog
						.info(getClass(), "Calling end() for session: "
								+ " " + session + " with id " + sessionId
								+ " since ORB will be restarted.");
				session.end();
			}
		} catch (Throwable t) {
			MessageLog.info(this.getClass(), "Failed to end session with id "
					+ sessionId + " due to " + Util.stack2string(t));
		}
		MosiNotificationSender.orbRestartInitiated();
		MessageLog.trace(TRACE_GROUP, getClass(), "Stopping NameServer");
		CelloOrb.instance().stopNameServer();
		try {
			MessageLog.trace(TRACE_GROUP, getClass(), "Shutdown ORB");
			// shutdown(true) blocks until the ORB has finished processing; a failure is logged and
			// reported through cppAssert with a null condition.
			CelloOrb.instance().getOrb().shutdown(true);
		} catch (Exception e) {
			MessageLog.traceError(getClass(), "Failed shutdown ORB ", e);
			Assert.cppAssert(null, "Failed to shutdown ORB ");
		}

	}

	private ORBRestartManager() {
	}

	public synchronized void setRestartAllowed(boolean allowed) {
		this.restartAllowed = allowed;
		if(allowed) {
			// notify wakes just one waiting restart thread; any others stay blocked until the next
			// grant.
			notify();
		}
	}
	
	public boolean isRestartAllowed() {
		return this.restartAllowed;
	}
	
	public boolean isOrbRestartRequested() {
		return this.orbRestartRequested;
	}

}
