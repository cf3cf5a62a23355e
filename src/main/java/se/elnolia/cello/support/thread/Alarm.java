package se.elnolia.cello.support.thread;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * A one-shot timer. When the delay has passed after {@link #start}, the alarm
 * tells its listeners, on a thread of its own, with an {@link ActionEvent}
 * whose command is "expired". <code>start</code> on a running alarm restarts
 * the count-down; {@link #stop} cancels it and tells nobody.
 */
public class Alarm {

	/**
	 * The mode of an alarm.
	 */
	public static final class Mode {
		private Mode() {
		}
	}

	/**
	 * The alarm expires once after each start.
	 */
	public static final Mode ONE_SHOT = new Mode();

	private final long delayNanos;
	private ActionListener listeners;
	private long deadline;
	private Thread clock;

	/**
	 * @param delay the time in milliseconds from start to expiry
	 * @param mode the mode, {@link #ONE_SHOT}
	 */
	public Alarm(int delay, Mode mode) {
		this.delayNanos = delay * 1000000L;
	}

	public synchronized void addActionListener(ActionListener l) {
		listeners = AWTEventMulticaster.add(listeners, l);
	}

	/**
	 * Starts the count-down, or restarts it if it is running.
	 */
	public synchronized void start() {
		deadline = System.nanoTime() + delayNanos;
		if (clock == null) {
			clock = new Thread(new Clock(), "Alarm");
			clock.setDaemon(true);
			clock.start();
		} else {
			notifyAll();
		}
	}

	/**
	 * Cancels the count-down; the listeners are not told.
	 */
	public synchronized void stop() {
		clock = null;
		notifyAll();
	}

	private class Clock implements Runnable {

		public void run() {
			ActionListener l;
			synchronized (Alarm.this) {
				try {
					long left;
					while (clock == Thread.currentThread()
							&& (left = deadline - System.nanoTime()) > 0) {
						Alarm.this.wait(left / 1000000 + 1);
					}
				} catch (InterruptedException e) {
					MessageLog.traceError(Alarm.class, "alarm thread interrupted, alarm cancelled");
					if (clock == Thread.currentThread()) {
						clock = null;
					}
					return;
				}
				if (clock != Thread.currentThread()) {
					return;
				}
				clock = null;
				l = listeners;
			}
			try {
				if (l != null) {
					l.actionPerformed(new ActionEvent(Alarm.this, 0, "expired"));
				}
			} catch (RuntimeException e) {
				MessageLog.traceError(Alarm.class, "listener failed", e);
			}
		}
	}
}
