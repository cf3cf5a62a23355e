/*
 * Keeps one process-wide list of SessionImpl objects: sessions add themselves when created and
 * remove themselves on end, and getActiveSessions returns a shallow copy that callers can walk
 * while the list changes.
 */
package se.elnolia.cello.configirpimpl;

import java.util.LinkedList;
import java.util.List;

public class SessionManager {

	private static SessionManager instance = null;
	private LinkedList sessionList = new LinkedList();

	public static SessionManager instance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	private SessionManager() {

	}

	public synchronized void addSession(SessionImpl session) {
		sessionList.add(session);
	}

	public synchronized void removeSession(SessionImpl session) {
		sessionList.remove(session);
	}

	public synchronized List getActiveSessions() {
		return (List) sessionList.clone();
	}
}
