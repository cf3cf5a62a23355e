package se.elnolia.cello.support.util;

import java.util.Vector;

public class BlockingQueue {

	private Vector queue;
	private int maxSize;
	private boolean isClosed = false;

	/**
	 * Creates a limitless BlockingQueue. Will throw OutOfMemoryError if queue holds to many elements.
	 *  
	 */
	public BlockingQueue() {
		// Integer.MAX_VALUE means isFull is practically never true.
		this(Integer.MAX_VALUE);
	}

	/**
	 * Create a BlockingQueue with a maximum of maxSize elements.
	 * If enqueue is called when the BlockingQueue is full,
	 * enqueue will return false. After the queue is closed,
	 * enqueue will throw a ClosedException. 
	 * 
	 * @param maxSize the maximum number of elements.
	 */
	public BlockingQueue(int maxSize) {
		queue = new Vector();
		this.maxSize = maxSize;
	}

	/**
	 * Adds a an element to the end of the queue.
	 * The method will return true if successful, 
	 * false if queue is full. 
	 * <p>Synchronized. Does not wait if the BlockingQueue is full.
	 * 
	 * @param element
	 * @throws ClosedException will be thrown if the BlockingQueue is closed.
	 * @return if queue was open and was able to add element returns true, false otherwise    
	 */
	public final synchronized boolean enqueue(Object element) throws ClosedException {
		if (isClosed) {
			throw new ClosedException();
		}

		if (isFull()) {
			return false;
		}

		queue.addElement(element);
		// notify wakes at most one waiting dequeue, since one element can satisfy only one taker.
		notify();

		return true;
	}

	/**
	 * Removes all elements from pipe.
	 * This method will not block
	 */
	public synchronized void clear() {
		queue.removeAllElements();
	}

	/**
	 * Returns all elements in an object array, 
	 * removing them from the BlockingQueue
	 * in the process. dequeueAll() will never
	 * block but will instantly return even
	 * if pipe is empty.
	 * 
	 * @return an Object array with all elements, will return an empty array if no elements are waiting
	 * @throws ClosedException will be thrown if the BlockingQueue is closed.
	 */
	public synchronized Object[] dequeueAll() throws ClosedException {

		if (isClosed) {
			throw new ClosedException();
		}
	
		// The copy and the clear run under the same lock, so no enqueue can slip in between them
		// and be lost.
		Object[] array = new Object[queue.size()];

		for (int i = 0; i < queue.size(); i++) {
			array[i] = queue.elementAt(i);
		}

		clear();
		return array;
	}

	/**
	 * Returns the top of the queue, removing it in the process. 
	 * If queue is empty dequeue method will block until an object is inserted,
	 * or interrupt signaling.
	 * 
	 * @return the longest waiting object
	 * @throws ClosedException will be thrown if the BlockingQueue is closed.
	 */
	public synchronized Object dequeue() throws ClosedException {

		if (isClosed) {
			throw new ClosedException();
		}

		try {
			if (isEmpty()) {
				while (isEmpty() && !isClosed) {
					// The timed wait rechecks the condition every 5 seconds. The loop also absorbs
					// spurious wakeups; close() wakes all waiters through notifyAll.
					wait(5000);
				}
			}
		} catch (InterruptedException e) {
			// An interrupt closes the queue for every user, not only for this caller.
			isClosed = true;
		}

		if (isClosed) {
			throw new ClosedException();
		}

		Object element = queue.firstElement();

		// indexOf returns the first equal element, which is always index 0 here because element is
		// the head.
		queue.removeElementAt(queue.indexOf(element));

		return element;
	}

	/**
	 * Returns true if there are no elements in BlockingQueue.
	 */
	public final boolean isEmpty() {
		return queue.size() <= 0;
	}

	/**
	 * Returns true if there are no available space in the BlockingQueue.
	 */
	public final boolean isFull() {
		// A maxSize of zero or less makes every enqueue return false.
		return queue.size() >= maxSize;
	}

	/**
	 * Returns the number of enqueued elements.
	 */
	public int size() {
		return queue.size();
	}

	/**
	 * Closes the queue
	 */
	public synchronized void close() {
		// Pending elements are discarded. After this, enqueue, dequeue and dequeueAll all throw
		// ClosedException.
		clear();
		isClosed = true;
		notifyAll(); // May have blocked threads on queue.
	}

	/**
	 * Returns true if this BlockingQueue has been closed.
	 */
	public boolean isClosed() {
		return isClosed;
	}
	
	/**
	 * An inner, non-static class, so creating one requires an enclosing BlockingQueue instance.
	 */
	public class ClosedException extends Exception {
		
	}
}
