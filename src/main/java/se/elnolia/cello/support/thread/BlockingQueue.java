package se.elnolia.cello.support.thread;

import java.util.LinkedList;

/**
 * A FIFO queue shared by producer and consumer threads. <code>enqueue</code>
 * never blocks: it returns false when the queue is full. <code>dequeue</code>
 * blocks while the queue is empty. Unlike
 * <code>se.elnolia.cello.support.util.BlockingQueue</code> the queue is never
 * closed: an interrupted consumer gets an InterruptedException and the queue
 * goes on serving the other consumers.
 */
public class BlockingQueue {

	private LinkedList queue = new LinkedList();
	private int maxSize;

	/**
	 * Creates a queue without size limit.
	 */
	public BlockingQueue() {
		this(Integer.MAX_VALUE);
	}

	/**
	 * Creates a queue that holds at most maxSize elements.
	 * 
	 * @param maxSize the maximum number of elements.
	 */
	public BlockingQueue(int maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * Adds an element to the end of the queue. Does not wait if the queue is full.
	 * 
	 * @return true if the element was added, false if the queue is full
	 */
	public synchronized boolean enqueue(Object element) {
		if (queue.size() >= maxSize) {
			return false;
		}
		queue.addLast(element);
		notify();
		return true;
	}

	/**
	 * Removes and returns the longest waiting element, blocking while the queue is empty.
	 * 
	 * @throws InterruptedException if the calling thread is interrupted while it waits
	 */
	public synchronized Object dequeue() throws InterruptedException {
		while (queue.isEmpty()) {
			wait();
		}
		return queue.removeFirst();
	}

	/**
	 * Removes all elements. Does not block.
	 */
	public synchronized void clear() {
		queue.clear();
	}

	/**
	 * Returns true if there are no elements in the queue.
	 */
	public synchronized boolean isEmpty() {
		return queue.isEmpty();
	}
}
