/*
 * Keeps an in-memory registry of notification subscriptions. Each entry pairs a push consumer and
 * subscription id with its communicator, time tick and optional filter. Every non-private
 * operation is synchronized on the list, so lookups, filter updates and removals see a consistent
 * Vector. Adding at the cap tears down all existing subscriptions before the new one goes in.
 * Removal both drops an entry and stops its communicator. Lookups by id use the first matching
 * entry and return null or 0 when none matches.
 */
package se.elnolia.cello.notification;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.CosNotifyComm.SequencePushConsumer;
import org.mellatro.NotificationIRPSystem.Attach;

import se.elnolia.cello.support.debug.MessageLog;

class SubscriptionList {

	/**
	 * Mutable record read directly by the enclosing list; updateSubscription replaces its filter
	 * in place.
	 */
	private class SubscriptionData {
		NotificationCommunicator notCom;
		SequencePushConsumer consumer;
		long subscriptionId;
		int timetick;
		Filter filter;

		SubscriptionData(NotificationCommunicator notCom,
				SequencePushConsumer consumer, long subscriptionId,
				int timetick, Filter filter) {
			this.notCom = notCom;
			this.consumer = consumer;
			this.subscriptionId = subscriptionId;
			this.timetick = timetick;
			this.filter = filter;
		}

	}

	private Vector mySubscriptions;
	
	/**
	 * One cap serves two checks in addSubscription: entries stored here and communicators active
	 * process-wide. It is not final, so it can be changed at runtime.
	 */
	static int MAX_NO_OF_SUBSCRIPTIONS = 25;

	SubscriptionList() {
		mySubscriptions = new Vector();
	}

	synchronized void addSubscription(NotificationCommunicator communicator,
			SequencePushConsumer consumer, long subscriptionId, int timetick,
			Filter filter) throws Attach {
		SubscriptionData subscription = new SubscriptionData(communicator,
				consumer, subscriptionId, timetick, filter);
		// At the cap, for example a 26th add with 25 stored, every communicator is stopped and
		// both this list and NotificationIRPImpl's stored subscriptions are emptied, so the new
		// subscription becomes the only one.
		if (mySubscriptions.size() >= MAX_NO_OF_SUBSCRIPTIONS) {
			stopAllSubscriptions();
			mySubscriptions.removeAllElements();
			NotificationIRPImpl.instance().removeAllStoredSubscriptions();
			MessageLog
					.info(SubscriptionList.class,
							"Maximum number of subscriptions reached, deleting all existing subscriptions.");
			try {
				// wait releases this monitor for up to 3 seconds, so other threads can enter the
				// list's synchronized methods meanwhile; an interrupt just ends the pause early.
				wait(3000);
			} catch (InterruptedException e) {
			}
		}
		// Checked apart from the list size because the communicator count is process-wide;
		// throwing Attach drops the new record, leaving the list as it stood (possibly just
		// cleared above).
		if(NotificationCommunicator.getNumberOfActiveCommunicators() >= MAX_NO_OF_SUBSCRIPTIONS) {
			String reason = "Maximum alarm/event notification thread limit reached - subscription can not be created.";
			MessageLog.info(SubscriptionList.class, reason);
			throw new Attach(reason);
		}
		mySubscriptions.addElement(subscription);
	}

	/**
	 * Only stops communicators and leaves every entry in place; the caller holds the lock and
	 * empties the list afterwards.
	 */
	private void stopAllSubscriptions() {
		NotificationCommunicator notCom = null;
		Enumeration enummeration = mySubscriptions.elements();
		while (enummeration.hasMoreElements()) {
			SubscriptionData subscription = (SubscriptionData) enummeration
					.nextElement();
			notCom = subscription.notCom;
			((NotificationCommunicator) notCom).stopSubscription();
		}
	}

	synchronized void removeSubscription(SequencePushConsumer consumer,
			long subscriptionId) {
		boolean match;

		match = false;

		// An id of 0 removes every subscription of the consumer
		if (subscriptionId == 0) {
			// Iterating a clone lets matches be removed from the real Vector mid-loop without
			// skipping elements; consumers are compared with CORBA _is_equivalent rather than by
			// reference.
			for (Enumeration e = ((Vector) mySubscriptions.clone()).elements(); e
					.hasMoreElements();) {
				Object obj = e.nextElement();
				if (consumer._is_equivalent(((SubscriptionData) obj).consumer)) {
					mySubscriptions.removeElement(obj);
					((SubscriptionData) obj).notCom.stopSubscription();
				}
			}
		} else {
			// Removing from the live Vector during its own enumeration is tolerable here because
			// match ends the loop right after the single removal; an unknown id is a no-op.
			for (Enumeration e = mySubscriptions.elements(); e
					.hasMoreElements() && match == false;) {
				Object obj = e.nextElement();
				if (subscriptionId == ((SubscriptionData) obj).subscriptionId) {
					mySubscriptions.removeElement(obj);
					((SubscriptionData) obj).notCom.stopSubscription();
					match = true;
				}
			}
		}
	}

	synchronized boolean isSubscriptionRegistered(long subscriptionId) {
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements();) {
			if (subscriptionId == ((SubscriptionData) e.nextElement()).subscriptionId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false and changes nothing when no id matches; setting a null filter makes
	 * getAllNotCom include this subscription unconditionally.
	 */
	synchronized boolean updateSubscription(long subscriptionId, Filter filter) {
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements();) {
			Object obj = e.nextElement();
			if (subscriptionId == ((SubscriptionData) obj).subscriptionId) {
				((SubscriptionData) obj).filter = filter;
				return true;
			}
		}
		return false;
	}

	synchronized boolean isSubscriptionRegistered(SequencePushConsumer consumer) {
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements();) {
			if (consumer._is_equivalent(((SubscriptionData) e.nextElement()).consumer)) {
				return true;
			}
		}
		return false;
	}

	synchronized NotificationCommunicator getNotCom(long subscriptionId) {
		NotificationCommunicator notCom = null;
		boolean match = false;
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements()
				&& match == false;) {
			SubscriptionData subscription = (SubscriptionData) e
					.nextElement();
			if (subscriptionId == subscription.subscriptionId) {
				notCom = subscription.notCom;
				return notCom;
			}
		}
		return null;
	}

	/**
	 * Copies into a fresh Vector, so the caller can iterate after the lock is released without
	 * seeing later adds or removals.
	 */
	synchronized Enumeration getAllNotCom() {
		Vector all = new Vector();
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements();) {
			SubscriptionData subscription = (SubscriptionData) e
					.nextElement();
			NotificationCommunicator notCom = subscription.notCom;
			all.addElement(notCom);
		}
		return all.elements();
	}

	/**
	 * A subscription without a filter is always included; a filtered one is included only when its
	 * filter's match returns false for the given alarm type, object and problem.
	 */
	synchronized Enumeration getAllNotCom(short myAlarmType,
			String affectedObjectFdn, String specificProblem) {
		Vector notComVect = new Vector();
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements();) {
			
			Object obj = e.nextElement();
			SubscriptionData subscription = (SubscriptionData) obj;
			if (subscription.filter != null) {
				if (!subscription.filter.match(myAlarmType, affectedObjectFdn,
						specificProblem))
					notComVect.addElement(subscription.notCom);
			} else {
				notComVect.addElement(subscription.notCom);
			}
		}
			return notComVect.elements();
	}

	/**
	 * An unknown id yields 0, the same as a subscription stored with time tick 0.
	 */
	synchronized int getTimetick(long subscriptionId) {
		int timetick = 0;
		boolean match = false;
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements()
				&& match == false;) {
			Object obj = e.nextElement();
			if (subscriptionId == ((SubscriptionData) obj).subscriptionId) {
				timetick = ((SubscriptionData) obj).timetick;
				return timetick;
			}
		}
		return 0;
	}

	/**
	 * null means either an unknown id or a subscription registered without a filter.
	 */
	synchronized Filter getFilter(long subscriptionId) {
		for (Enumeration e = mySubscriptions.elements(); e.hasMoreElements();) {
			Object obj = e.nextElement();
			if (subscriptionId == ((SubscriptionData) obj).subscriptionId)
				return ((SubscriptionData) obj).filter;
		}
		return null;
	}

}
