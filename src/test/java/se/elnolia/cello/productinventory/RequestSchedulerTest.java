package se.elnolia.cello.productinventory;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import se.elnolia.cello.support.thread.BlockingQueue;

/**
 * The inventory request queue: schedulers wait on the empty queue for requests,
 * and stopping one scheduler leaves the queue to the others.
 */
public class RequestSchedulerTest {

	@Test
	public void stoppingOneSchedulerLeavesTheQueueToTheOthers() throws InterruptedException {
		BlockingQueue queue = new BlockingQueue();
		RequestScheduler stopped = new RequestScheduler(queue);
		RequestScheduler running = new RequestScheduler(queue);
		stopped.start();
		running.start();
		// Gives both schedulers time to block on the empty queue, so stop() hits a waiting
		// scheduler.
		Thread.sleep(50); // both schedulers wait on the empty queue
		stopped.stop();

		final CountDownLatch done = new CountDownLatch(2);
		Runnable request = new Runnable() {
			public void run() {
				done.countDown();
			}
		};
		// Both requests must be run by the remaining scheduler; none may be taken by the stopped
		// one.
		queue.enqueue(request);
		queue.enqueue(request);
		try {
			assertTrue("requests were not run", done.await(5, TimeUnit.SECONDS));
		} finally {
			// Stops the remaining scheduler's thread even if the assertion fails.
			running.stop();
		}
	}
}
