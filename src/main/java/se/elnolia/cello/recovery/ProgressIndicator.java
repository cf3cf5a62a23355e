/*
 * Reports recovery progress as a percentage in OAMRecoveryEvent notifications, but only when the
 * system property se.elnolia.cello.OAMRecoveryProgressEvents is "true". One shared instance
 * collects counts: setTotalMOs, then incRetrievedMOs per retrieved MO and incRecoveredMOs per
 * recovered MO. start sends an initial event and launches a thread that resends the current
 * percentage about once a minute. stop sends a final event and ends that thread. The counters and
 * notification are read by that thread without locking.
 */
package se.elnolia.cello.recovery;

import se.elnolia.cello.faultmanagement.notification.Notification;
import se.elnolia.cello.faultmanagement.notification.OAMRecoveryEvent;
import se.elnolia.cello.support.debug.MessageLog;

public final class ProgressIndicator {

	private final static int EVENT_INTERVAL = 60000; // milliseconds

	private final static String OAM_RECOVERY_EVENTS = "se.elnolia.cello.OAMRecoveryProgressEvents";

	private int totalMOs;

	private int retrievedMOs;

	private int recoveredMOs;

	private Notification notification;

	private EventTimer timer;

	private static final int TRACE_GROUP = 8;

	private final static int PROGRESS_AFTER_INIT = 5;

	private final static int RETRIEVE_PERCENTAGE = 55;

	private final static int RECOVERY_PERCENTAGE = 30;

	private final static int PROGRESS_AFTER_MO_RETRIEVE = 60;

	private static ProgressIndicator theInstance = new ProgressIndicator();

	public static ProgressIndicator instance() {
		return theInstance;
	}

	public void start() {
		if (Boolean.getBoolean(OAM_RECOVERY_EVENTS)) {
			notification = new OAMRecoveryEvent();
			notification.setAdditionalText(getProgress() + "%");
			notification.send();
			MessageLog.trace(TRACE_GROUP, getClass(), notification.getAdditionalText());
			timer = new EventTimer(EVENT_INTERVAL);
			new Thread(timer, "Oms_OAM_Recovery_Notifier").start();
		}
	}

	public void stop() {
		if (Boolean.getBoolean(OAM_RECOVERY_EVENTS)) {
			notification.setAdditionalText(getProgress() + "%");
			notification.send();
			MessageLog.trace(TRACE_GROUP, getClass(), notification.getAdditionalText());
			// Clearing notification first makes a timer thread that wakes later skip sending.
			if (timer != null) {
				notification = null;
				timer.stop();
				timer = null;
			}
		}
	}

	public void setTotalMOs(int totalMOs) {
		this.totalMOs = totalMOs;
	}

	public void incRetrievedMOs() {
		this.retrievedMOs++;
	}

	public void incRecoveredMOs() {
		this.recoveredMOs++;
	}

	private ProgressIndicator() {
	}

	/**
	 * Init counts for 5%, retrieval fills the next 55% and recovery the next 30%, so completion
	 * reads 90. With 200 total and 100 retrieved the result is 5 + round(27.5) = 33; with all
	 * retrieved and 150 recovered it is 60 + round(22.5) = 83. A zero total returns 5, which
	 * avoids dividing by zero.
	 */
	private int getProgress() {
		int progress;
		if (totalMOs == 0) {
			return PROGRESS_AFTER_INIT;
		}
		if (retrievedMOs != totalMOs) {
			progress = PROGRESS_AFTER_INIT
					+ Math.round((((float) retrievedMOs) / totalMOs) * RETRIEVE_PERCENTAGE);
		} else {
			progress = PROGRESS_AFTER_MO_RETRIEVE
					+ Math.round((((float) recoveredMOs) / totalMOs) * RECOVERY_PERCENTAGE);
		}
		return progress;
	}

	private class EventTimer implements Runnable {
		private int timeout;

		private boolean terminate;

		EventTimer(int timeout) {
			this.timeout = timeout;
		}

		public void run() {
			while (!terminate) {
				try {
					synchronized (this) {
						try {
							// Interruption is ignored, so an interrupt only triggers an early
							// update followed by another wait.
							wait(timeout);
						} catch (InterruptedException e) {
						}
					}

					if (notification != null) {
						notification.setAdditionalText(getProgress() + "%");
						notification.send();
						MessageLog.trace(TRACE_GROUP, getClass(), notification.getAdditionalText());
					}
				} catch (Exception e) {
					MessageLog.traceError(this.getClass(), Thread.currentThread().getName(), e);
					terminate = true;
				} catch (Error e) {
					MessageLog.traceError(this.getClass(), Thread.currentThread().getName(), e);
					terminate = true;
				}
			}
		}

		/**
		 * No notify is issued, so run ends only after its current wait of up to timeout
		 * milliseconds runs out.
		 */
		synchronized void stop() {
			terminate = true;
		}
		
	}

}
