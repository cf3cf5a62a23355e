/*
 * Gives the package static helpers for creating, committing, rolling back and enlisting resources
 * in transactions. create retries on failure and reads its timeout from a registered
 * PmAttributeSetting service, falling back to a default. commit, rollback and registerResource log
 * transaction exceptions instead of passing them on, so callers cannot see those failures.
 */
package se.elnolia.cello.pms.generic;

import java.util.Iterator;

import se.elnolia.cello.pms.ne.PmAttributeSetting;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.transaction.Status;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

class TransactionHelper {
	/**
	 * With ten retries, create makes up to eleven attempts.
	 */
	private static final int MAX_NO_OF_RETRIES = 10;
	/**
	 * The pause between attempts is in milliseconds. Ten retries wait about 20 seconds in total
	 * before giving up.
	 */
	private static final int RETRY_INTERVAL = 2000;
	/**
	 * This default timeout, in seconds, is used when no PmAttributeSetting service can be found.
	 */
	private static final int TX_TIMEOUT = 60;
	private static final String PM_ATTRIBUTE_SETTING = "se.elnolia.cello.pms.ne.PmAttributeSetting";
	
	/**
	 * Starts a new transaction.
	 * 
	 * @throws <code>RuntimeException</code>
	 * if a new transaction could not be created.
	 */
	static Control create() {
		Control tx = null;
		// count is the number of failed attempts so far. The loop ends only by break on success or
		// by the throw.
		for (int count = 0; true; ++count) {
			try {
				// The timeout is looked up again on each attempt, so a changed setting takes
				// effect on the next retry.
				int timeout = getTimeout();
				tx = TransactionServiceImpl.instance().getTransactionFactory().create(timeout);
	
				Coordinator ctx = tx.getCoordinator();
				MessageLog.trace(5, TransactionHelper.class, "Cello_OMS txId = " + ctx.getTransactionID() +
					", timeout = " + timeout);
				break;
			} catch (TransactionRolledBackException e) {
				if (count < MAX_NO_OF_RETRIES) {
					// Only the first failure is logged, to avoid one log entry per retry.
					if (count == 0) {
						MessageLog.info(TransactionHelper.class, 
							"Create transaction not possible due to " + e + ", retrying."); 
					}
					sleep();
				} else {
					MessageLog.traceError(TransactionHelper.class, "Create transaction failed after retrying.");
					throw new RuntimeException("Failed to create a transaction.");
				}
			}
		}
		
		return tx;
	}
	
	/**
	 * Commits a transaction.
	 * 
	 * @param <code>transaction</code>
	 * The transaction to be committed.
	 */
	static void commit(Control transaction) {
		try {
			// A null transaction is ignored. Commit failures are only logged.
			if (transaction != null)
				transaction.getTerminator().commit();
		} catch (TransactionRolledBackException e) {
			MessageLog.traceError(TransactionHelper.class, "commit failed - rollback", e);
		} catch (InactiveTransactionException e) {
			MessageLog.traceError(TransactionHelper.class, "commit failed - inactive", e);
		}
	}
	
	/**
	 * Rollbacks a transaction.
	 * 
	 * @param <code>transaction</code>
	 * The transaction to be rolled back.
	 */
	static void rollback(Control transaction) {
		try {
			if (transaction == null) {
				return;
            }
            
            Coordinator temp = transaction.getCoordinator();
            
            // The rollback is skipped when the coordinator reports NO_TRANSACTION, so calling this
            // twice on the same transaction only logs the second time.
            if (temp.getStatus() != Status.NO_TRANSACTION) {
			    transaction.getTerminator().rollback();
            } else {
                MessageLog.trace(
                    5, 
                    TransactionHelper.class, 
                    "Transaction " + temp.getTransactionID() + " has already been rolled back");
            }
		} catch (InactiveTransactionException e) {
			// An inactive transaction is logged at info level and the method returns normally.
			MessageLog.info(TransactionHelper.class, "rollback failed - inactive");
		}
	}
	
	/**
	 * Registers a transactional resource to a transaction.
	 * 
	 * @param <code>transaction</code>
	 * The transaction.
	 * @param <code>resource</code>
	 * The transactional resource.
	 */
	static void registerResource(Coordinator transaction, Resource resource) {
		try {
			// If the transaction is no longer active, the resource is not registered and only a
			// log entry records it.
			transaction.registerResource(resource);
		} catch (InactiveTransactionException e) {
			MessageLog.traceError(TransactionHelper.class, "register resource failed - inactive", e);
		}
	}
	
	private static void sleep() {
		try {
			// An interrupt ends this pause early and is only logged, so create keeps retrying.
			Thread.sleep(RETRY_INTERVAL);
		} catch (InterruptedException e) {
			MessageLog.info(TransactionHelper.class, "Thread interrupted.");
		}
	}
	
	private static int getTimeout() {
		Iterator i;  
		PmAttributeSetting tmp = null;
		
		try {
			// Any failure in the lookup, including a missing class, falls back to TX_TIMEOUT.
			i = ServiceLocatorFacade.getRepository().getServices(Class.forName(PM_ATTRIBUTE_SETTING));
		} catch (Exception e) {
			//If lookup of the PM Attribute Setting generates an exception, revert to default timeout
			return TX_TIMEOUT;
		}
		
		// Only the first registered service is used. With none registered, the default applies.
		if (i.hasNext()) {
			tmp = (PmAttributeSetting) i.next();
			return tmp.getTransactionTimeout();
		} else {
			return TX_TIMEOUT;
		}
	}
}
