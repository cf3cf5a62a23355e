/*
 * Passes objects in arrival order between threads: enqueue refuses rather than waits once maxSize
 * is reached, while dequeue blocks until an element arrives or close() is called. After close,
 * enqueue, dequeue and dequeueAll throw ClosedException.
 */
package se.elnolia.cello.notification;

import java.util.Vector;

/** 
  * A multi-thread blocking queue. May hold any types of objects, the programmer chooses
  * during retrieval.
  * 
  */
class BlockingQueue {

	@SuppressWarnings("serial")
	public class ClosedException extends Exception {
	}

	private Vector queue;
	private int maxSize;
	private boolean isClosed = false;

	public BlockingQueue() {
		this(Integer.MAX_VALUE);
	}

	public BlockingQueue(int maxSize) {
		queue = new Vector();
		this.maxSize = maxSize;
	}

	/**
	 * Returns false without adding when full, and notify wakes one thread waiting in dequeue.
	 */
	public synchronized final boolean enqueue(Object _o) throws ClosedException {
		if (isClosed)
			throw new ClosedException();
		if (isFull())
			return false;
		queue.addElement(_o);
		notify();
		return true;
	}

	public synchronized void clear() {
		queue.removeAllElements();
	}

	public synchronized Object[] dequeueAll() throws ClosedException {
		if (isClosed)
			throw new ClosedException();
		Object[] all = new Object[queue.size()];
		for ( int i = 0; i < queue.size(); i++ )
			all[i] = queue.elementAt(i);
		clear();
		return all;
	}

	public synchronized Object dequeue() throws ClosedException {
		if (isClosed)
			throw new ClosedException();

		try {
			if (isEmpty())
			{
				while (isEmpty() && !isClosed)
				{
					// The 5-second timeout makes the loop recheck the queue and the closed flag
					// even without a notify.
					wait(5000);
				}
			}
		} catch (InterruptedException e) {
			// An interrupt closes the queue for good, so this dequeue and every later one throw
			// ClosedException.
			isClosed = true;
		}

		if (isClosed)
			throw new ClosedException();

		Object first = queue.firstElement();
		queue.removeElementAt(queue.indexOf(first));
		return first;
	}

	public final boolean isEmpty() {
		return queue.size() <= 0;
	}

	public final boolean isFull() {
		return queue.size() >= maxSize;
	}

	public int size() {
		return queue.size();
	}

	public synchronized void close() {
		clear();
		isClosed = true;
		notifyAll();
	}
}
