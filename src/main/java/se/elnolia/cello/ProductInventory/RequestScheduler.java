package se.elnolia.cello.productinventory;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.BlockingQueue;

/**
 * <code>RequestScheduler</code> is a rudimental scheduler which does nothing
 * but dispatch the runnable objects handed over to it.
 */

class RequestScheduler implements Runnable {

	/**
	 * <code>thread</code> is the scheduler's thread.
	 */
	private Thread thread;

	/**
	 * <code>queue</code> is the queue used to hold runnable objects.
	 */
	private BlockingQueue queue;

	/**
	 * Create a request scheduler.
	 * 
	 * @param queue
	 *            specifies the queue used to hold runnable objects.
	 */

	RequestScheduler(BlockingQueue queue) {
		this.queue = queue;
	}

	/**
	 * Start the scheduler.
	 */

	void start() {
		thread = new Thread(this, "RequestScheduler");
		thread.start();
	}

	/**
	 * Stop the scheduler.
	 */

	void stop() {
		// Only sets the interrupt flag, so a runnable that is already running finishes first. Call
		// this only after start(), because thread is null until then.
		thread.interrupt();
	}

	/**
	 * Run the scheduler.
	 */

	public void run() {
		// The outer loop resumes dispatching after a runtime exception or error from one runnable.
		// Only interruption ends the thread.
		while (true) {
			try {
				for (;;) {
					if (thread.isInterrupted()) {
						throw new InterruptedException();
					}
					Object object = queue.dequeue();
					if (object instanceof Runnable) {
						((Runnable) object).run();
					} else {
						// Objects that are not runnable are logged and dropped.
						MessageLog.traceError(getClass(),
								"run,  dequeued a non-runnable object: "
										+ object);
					}
				}
			} catch (java.lang.InterruptedException e) {
				MessageLog.traceError(RequestScheduler.class, "run: ", e);
				return;
			} catch (java.lang.RuntimeException e) {
				MessageLog.traceError(getClass(), "run: ", e);
			} catch (java.lang.Error e) {
				MessageLog.traceError(getClass(), "run: ", e);
			}
		}
	}
}
