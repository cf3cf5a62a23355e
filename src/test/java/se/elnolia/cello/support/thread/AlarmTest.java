/*
 * Checks Alarm in ONE_SHOT mode through one listener that records the event, the calling thread
 * and the time of the call, and then opens a latch. The tests cover expiry after the delay on a
 * thread other than the test's, a restart by a second start, and no call after stop.
 */
package se.elnolia.cello.support.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The one-shot timer of PM scanning and of alarm filtering and toggling.
 */
public class AlarmTest {

	/**
	 * In milliseconds; the nanosecond checks multiply it by 1000000.
	 */
	private static final int DELAY = 200;

	private final CountDownLatch fired = new CountDownLatch(1);
	/**
	 * Written by the listener on the alarm's thread and read afterwards on the test thread.
	 */
	private volatile ActionEvent event;
	private volatile Thread thread;
	private volatile long firedAt;

	private final ActionListener listener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			event = e;
			thread = Thread.currentThread();
			firedAt = System.nanoTime();
			fired.countDown();
		}
	};

	@Test
	public void expiresOnceOnItsOwnThreadWithCommandExpired() throws InterruptedException {
		Alarm alarm = new Alarm(DELAY, Alarm.ONE_SHOT);
		alarm.addActionListener(listener);
		long start = System.nanoTime();
		alarm.start();
		assertTrue(fired.await(5, TimeUnit.SECONDS));
		// At least 200 ms must pass between start and the call: 200 * 1000000 = 200000000 ns.
		assertTrue(firedAt - start >= DELAY * 1000000L);
		assertEquals("expired", event.getActionCommand());
		assertSame(alarm, event.getSource());
		assertNotSame(Thread.currentThread(), thread);
	}

	@Test
	public void startWhileRunningRestartsTheCountDown() throws InterruptedException {
		Alarm alarm = new Alarm(DELAY, Alarm.ONE_SHOT);
		alarm.addActionListener(listener);
		alarm.start();
		Thread.sleep(DELAY / 2);
		long restart = System.nanoTime();
		// Restarts about 100 ms in; if the first count-down were still running, the alarm would
		// fire about 100 ms after the restart and this check would fail.
		alarm.start();
		assertTrue(fired.await(5, TimeUnit.SECONDS));
		assertTrue("expired before the restarted count-down ended",
			firedAt - restart >= DELAY * 1000000L);
	}

	@Test
	public void stoppedAlarmTellsNobody() throws InterruptedException {
		Alarm alarm = new Alarm(DELAY / 4, Alarm.ONE_SHOT);
		alarm.addActionListener(listener);
		alarm.start();
		alarm.stop();
		// Waits the full 200 ms, four times the 50 ms delay, so an alarm that had not been stopped
		// would have had time to fire.
		assertTrue("a stopped alarm expired", !fired.await(DELAY, TimeUnit.MILLISECONDS));
	}
}
