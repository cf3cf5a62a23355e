/*
 * Holds one process-wide list of PmStateListener objects and, when callInit or callStart is
 * invoked, calls init or start on each in registration order.
 */
package se.elnolia.cello.pms.generic;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import se.elnolia.cello.support.debug.MessageLog;

class PmRecoveryHandler {

	private List listeners = new Vector();

	private static PmRecoveryHandler theInstance = new PmRecoveryHandler();

	static PmRecoveryHandler instance() {
		return theInstance;
	}

	void addPmStateListener(PmStateListener listener) {
		// Null listeners are skipped; the same listener may be added more than once and is then
		// called once per entry, while removal drops one entry.
		if (listener != null) {
			listeners.add(listener);
		}
	}

	void removePmStateListener(PmStateListener listener) {
		listeners.remove(listener);
	}

	void callInit() {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			PmStateListener listener = (PmStateListener) i.next();
			MessageLog.info(getClass(), "Calling init method for pm state listener " + listener.getClass().getName());
			listener.init();
		}
	}

	void callStart() {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			PmStateListener listener = (PmStateListener) i.next();
			MessageLog.info(getClass(), "Calling start method for pm state listener " + listener.getClass().getName());
			listener.start();
		}
	}
}
