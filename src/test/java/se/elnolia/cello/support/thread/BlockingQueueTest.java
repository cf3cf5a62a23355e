package se.elnolia.cello.support.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The bounded queue of the command log and the alarm and event log writer.
 */
public class BlockingQueueTest {

	@Test
	public void fullQueueRefusesWithoutBlockingAndKeepsOrder() throws InterruptedException {
		BlockingQueue queue = new BlockingQueue(2);
		assertTrue(queue.enqueue("a"));
		assertTrue(queue.enqueue("b"));
		// At capacity 2, enqueue returns false at once rather than waiting for room.
		assertFalse(queue.enqueue("c"));
		assertEquals("a", queue.dequeue());
		// Taking one element frees a slot, and the order stays first in, first out.
		assertTrue(queue.enqueue("d"));
		assertEquals("b", queue.dequeue());
		assertEquals("d", queue.dequeue());
		assertTrue(queue.isEmpty());
	}
}
