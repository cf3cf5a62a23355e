/*
 * Implements a CORBA session servant that holds at most one current transaction, created through
 * TransactionServiceImpl's factory. The constructor connects to the ORB, starts a first
 * transaction and registers with SessionManager; end disconnects, rolls back whatever is open and
 * deregisters. control and coordinator describe the current transaction, and commit and rollback
 * clear both in finally blocks, so later calls see no transaction until begin or restart starts
 * another. Commits of transactions that AsynchronousTxCollector reports run on a separate thread
 * after a short delay.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.ProcessingFailure;
import BasicConfig.TransactionFailure;

import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.debug.Util;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Status;
import se.elnolia.cello.transaction.Terminator;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

public class SessionImpl extends MisaLor.SessionExtendedPOA {

	private String sessionId;
	private int timeout;
	/**
	 * Null whenever no transaction is current; NotificationProducerImpl reads it through
	 * getCoordinator.
	 */
	protected Coordinator coordinator;
	private Control control;

	/**
	 * Last count cached by get_transaction_size; reset to zero whenever commit or rollback ends
	 * the transaction.
	 */
	private int size = 0;

	private static final int DEFAULT_TIMEOUT = 20;

	public SessionImpl(String sessionId, int timeout)
			throws ProcessingFailure {
		CelloOrb.instance().connect(this);
		this.sessionId = sessionId;
		// Only -1 selects the default, so create with -1 gives a 20-unit timeout, while any other
		// value, 0 included, is used as given.
		if (timeout == -1) {
			this.timeout = DEFAULT_TIMEOUT;
		} else {
			this.timeout = timeout;
		}
		try {
			// If this throws, the ProcessingFailure leaves the constructor before addSession, so
			// the session is connected to the ORB but never listed in SessionManager.
			startTransaction(this.timeout);
		} catch (InactiveTransactionException e) {
			MessageLog.info(this.getClass(), "create exception: " + e.toString());
			throw new ProcessingFailure("create_session: " + e);
		} catch (TransactionRolledBackException e) {
			MessageLog.info(this.getClass(), "create exception: " + e.toString());
			throw new ProcessingFailure("create_session: " + e);
		}
		SessionManager.instance().addSession(this);
	}

	/**
	 * Reuses the timeout fixed at construction, whereas begin takes a new one per call; runtime
	 * exceptions go to Assert.cppAssert with a false condition instead of being rethrown here.
	 */
	public void restart() throws ProcessingFailure {
		try {
			startTransaction(timeout);
		} catch (TransactionRolledBackException e) {
			MessageLog.info(this.getClass(), "restart exception: " + e.toString());
			throw new ProcessingFailure("TransactionRolledBackException: "
					+ e.reason);
		} catch (InactiveTransactionException e) {
			MessageLog.info(this.getClass(), "restart exception: " + e.toString());
			throw new ProcessingFailure("InactiveTransactionException: "
					+ e.reason);
		} catch (RuntimeException e) {
			Assert.cppAssert(false, "Runtime exception" + e);
		}
	}

	/**
	 * Overwrites control and coordinator with the new transaction's objects, so the session stops
	 * referring to any transaction it held before.
	 */
	private synchronized void startTransaction(int timeout)
			throws TransactionRolledBackException,
			InactiveTransactionException {
		control = TransactionServiceImpl.instance().getTransactionFactory()
				.create(timeout);
		coordinator = control.getCoordinator();

		MessageLog.trace(5, this.getClass(), "SessionId = "
				+ sessionId + ", Cello_OMS txId = "
				+ coordinator.getTransactionID() + ", timeout = " + timeout);
	}

	/**
	 * The local size shadows the field, so this leaves the cached count untouched and returns "0"
	 * when the transaction is inactive.
	 */
	public String getTransactionSize() {
		int size = 0;
		try {
			size = coordinator.getTransactionSize();
		} catch (InactiveTransactionException e) {
		}

		return Integer.toString(size);
	}

	public String get_session_id() {
		return this.sessionId;
	}

	public void begin(int timeout) throws ProcessingFailure {
		try {
			startTransaction(timeout);
		} catch (TransactionRolledBackException e) {
			MessageLog.info(this.getClass(), "begin exception: " + e.toString());
			throw new ProcessingFailure("TransactionRolledBackException: "
					+ e.reason);
		} catch (InactiveTransactionException e) {
			MessageLog.info(this.getClass(), "begin exception: " + e.toString());
			throw new ProcessingFailure("InactiveTransactionException: "
					+ e.reason);
		} catch (RuntimeException e) {
			Assert.cppAssert(false, "Runtime exception" + e);
		}
	}

	public synchronized void commit() throws TransactionFailure {
		// With no control there is nothing to commit, reported as TransactionFailure with reason
		// NoTransactionActive.
		if (control == null) {
			throw new TransactionFailure("NoTransactionActive");
		}

		try {
			// Held in a final local so the background thread still commits this transaction after
			// the finally block below clears control.
			final Terminator terminator = control.getTerminator();

			MessageLog.trace(5, this.getClass(),
					"Committing session " + sessionId + " (tx:"
							+ get_transaction_id() + ").");

			// When the collector reports the transaction id, commit runs on a new thread after
			// ASYNC_COMMIT_DELAY_IN_MS and this call returns at once; failures of that commit are
			// only logged and never reach the caller.
			if (AsynchronousTxCollector.instance().lookup(
					get_transaction_id())) {
				MessageLog
						.trace(5, this.getClass(),
								"Asynchronous commit() will be performed.");
				new Thread(new Runnable() {
					public void run() {
						try {
							// Allow the calling thread to return first.
							try {
								Thread
										.sleep(ASYNC_COMMIT_DELAY_IN_MS);
							} catch (InterruptedException e) {
							}
							terminator.commit();

						} catch (TransactionRolledBackException e) {
							MessageLog.info(this.getClass(),
									"commit exception: " + e.toString());
						} catch (InactiveTransactionException e) {
							MessageLog.info(this.getClass(),
									"commit exception: " + e.toString());
						}
					}
				}).start();
			} else {
				terminator.commit();
			}

		} catch (InactiveTransactionException e) {
			MessageLog.info(this.getClass(), "commit exception: " + e.toString());
			throw new TransactionFailure("InactiveTransactionException: "
					+ e.reason);
		} catch (TransactionRolledBackException e) {
			MessageLog.info(this.getClass(), "commit exception: " + e.toString());
			throw new TransactionFailure("TransactionRolledBackException: "
					+ e.reason);
		} catch (Throwable e) {
			// Any other failure, including one from starting the thread, goes to Assert.cppAssert
			// with its stack trace rather than to the caller.
			Assert.cppAssert(false, "Commit failure: "
					+ Util.stack2string(e));
		} finally {
			// Runs on every path, the asynchronous one too, so the session holds no transaction
			// once commit returns, whatever the outcome.
			this.control = null;
			coordinator = null;
			size = 0;
		}
	}

	public synchronized void rollback() throws TransactionFailure {
		Control txControl = this.control;
		try {
			// Rolling back with no transaction is not an error; the finally block still runs.
			if (txControl == null) {

				return;
			}
			MessageLog.trace(5, SessionImpl.class,
					"Rollback tx =  "
							+ txControl.getCoordinator().getTransactionID());
			// A coordinator already reporting NO_TRANSACTION is only logged as rolled back, and
			// the terminator is not called.
			if (txControl.getCoordinator().getStatus() != Status.NO_TRANSACTION) {

				txControl.getTerminator().rollback();
			} else {
				MessageLog.trace(5, SessionImpl.class,
						"Transaction "
								+ txControl.getCoordinator()
										.getTransactionID()
								+ " has already been rolled back");
			}
		} catch (InactiveTransactionException e) {
			MessageLog.info(this.getClass(), "rollback exception: "
					+ e.toString());
			throw new TransactionFailure("InactiveTransactionException: "
					+ e.reason);
		} catch (Throwable e) {
			Assert.cppAssert(false, "Rollback failure: "
					+ Util.stack2string(e));
		} finally {
			this.control = null;
			coordinator = null;
			size = 0;
			txControl = null;
		}

	}

	public Coordinator getCoordinator() {
		return coordinator;
	}

	public synchronized void end() throws TransactionFailure {
		MessageLog.trace(5, SessionImpl.class, "end session = " + sessionId);
		// Disconnects before rolling back; if rollback throws TransactionFailure, removeSession is
		// skipped and the session stays in SessionManager's list.
		CelloOrb.instance().disconnect(this);
		rollback();
		SessionManager.instance().removeSession(this);
	}

	/* Implementation of the SessionExtended spec. */
	public int get_transaction_size() throws TransactionFailure {
		// Refreshes the cached size from the coordinator before returning it; a null coordinator
		// or an inactive transaction becomes TransactionFailure.
		try {
			if (coordinator == null) {
				throw new TransactionFailure("No transaction started");
			} else {
				size = coordinator.getTransactionSize();
			}
		} catch (InactiveTransactionException e) {
			throw new TransactionFailure("InactiveTransactionException: "
					+ e.reason);
		}
		return size;
	}

	public int get_maximum_transaction_size() throws TransactionFailure {
		return TransactionServiceImpl.instance()
				.getMaximumTransactionSize();
	}

	/**
	 * commit calls this for its log line and its collector lookup, which relies on coordinator
	 * being cleared only in commit's finally block.
	 */
	public int get_transaction_id() throws TransactionFailure {
		if (coordinator != null) {
			return coordinator.getTransactionID();
		} else {
			throw new TransactionFailure("No transaction started");
		}
	}

	public String[] get_CS_session_interface_version() {
		// Returns a new one-element array on each call.
		String[] superVersions = { "1c0" };
		return superVersions;
	}

	// Set to 200 ms
	private static final int ASYNC_COMMIT_DELAY_IN_MS = 200;

}
