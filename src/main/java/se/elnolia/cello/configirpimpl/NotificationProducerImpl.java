/*
 * Provides the CORBA notification-producer servant as a lazily created singleton that connects
 * itself to the ORB under a fixed service id and forwards each request to SubscriptionMgr or
 * NotificationReporter. The three subscribe operations differ only in filter handling and support
 * mode: subscribe converts its old-style filter first, subscribe and subscribe_ext pass
 * SUPPORT_AVC, and subscribe_ext_v2 passes SUPPORT_SDN. Most operations trace runtime exceptions
 * and errors through MessageLog and then rethrow them unchanged. Disabling notifications maps the
 * CORBA session back to its SessionImpl servant to reach that session's current transaction
 * coordinator.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.Session;

import MisaLor.MIBChangeInfo;
import MisaLor.NotificationConsumer;
import MisaLor.NotificationProducer;
import MisaLor.NotificationProducerHelper;
import MisaLor.NotificationProducerPOA;
import MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException;
import MisaLor.NotificationProducerPackage.NoTransactionException;
import MisaLor.NotificationProducerPackage.NotificationFilter;
import MisaLor.NotificationProducerPackage.NotificationFilterExt;
import MisaLor.NotificationProducerPackage.ToOldGenerationCount;

import se.elnolia.cello.csnotification.NotificationReporter;
import se.elnolia.cello.csnotification.SubscriptionMgr;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class NotificationProducerImpl extends NotificationProducerPOA {

	private final static int SUPPORT_SDN = 0;
	private final static int SUPPORT_AVC = 1;
	/**
	 * Name under which the servant is connected to the ORB, both when instance() first creates it
	 * and on reinit.
	 */
	static final String serviceId = "NotificationProducer";

	private static NotificationProducerImpl theOneAndOnly;

	/**
	 * Synchronized so that concurrent first calls create and connect only one servant; the connect
	 * runs once, inside the null check.
	 */
	public synchronized static NotificationProducerImpl instance() {
		if (theOneAndOnly == null) {
			theOneAndOnly = new NotificationProducerImpl();
			CelloOrb.instance().connect(serviceId, theOneAndOnly);
		}
		return theOneAndOnly;
	}

	// Reconnects the existing servant to the ORB
	public void reinit() {
		// Does nothing until instance() has created the servant; afterwards it connects the same
		// object again and creates no new one.
		if (theOneAndOnly != null) {
			CelloOrb.instance().connect(serviceId, theOneAndOnly);
		}
	}

	private NotificationProducerImpl() {
	}

	/**
	 * Asks the ORB for a reference to this servant and narrows it to the NotificationProducer
	 * interface.
	 */
	NotificationProducer getNotificationProducerRef() {
		return NotificationProducerHelper.narrow(CelloOrb.instance()
				.addressDependentServantToReference(this));
	}

	public static void restoreSubscriptions() {
		SubscriptionMgr.restoreSubscriptions();
	}

	public void subscribe(NotificationConsumer consumer,
			NotificationFilter oldFilter, int max_interval,
			org.omg.CORBA.IntHolder subscriptionId)
			throws InvalidFilterConstraintsException {
		try {
			// The old-style filter is converted to the extended format before the subscription
			// starts, and the id that SubscriptionMgr returns reaches the caller through the
			// holder.
			subscriptionId.value = se.elnolia.cello.csnotification.SubscriptionMgr
					.startSubscription(consumer,
							SubscriptionMgr.convertToNewFilter(oldFilter),
							max_interval, SUPPORT_AVC);
		} catch (RuntimeException e) {
			// Tracing and then rethrowing leaves the exception unchanged for the ORB; only a log
			// entry is added.
			MessageLog.traceError(NotificationProducerImpl.class, "subscribe: ", e);
			throw e;
		} catch (Error e) {
			MessageLog.traceError(NotificationProducerImpl.class, "subscribe: ", e);
			throw e;
		}
	}

	public void subscribe_ext(NotificationConsumer consumer,
			NotificationFilterExt filter, int max_interval,
			org.omg.CORBA.IntHolder subscriptionId)
			throws InvalidFilterConstraintsException {
		try {
			subscriptionId.value = se.elnolia.cello.csnotification.SubscriptionMgr
					.startSubscription(consumer, filter, max_interval,
							SUPPORT_AVC);
		} catch (RuntimeException e) {
			MessageLog.traceError(NotificationProducerImpl.class, "subscribe_ext: ",
					e);
			throw e;
		} catch (Error e) {
			MessageLog.traceError(NotificationProducerImpl.class, "subscribe_ext: ",
					e);
			throw e;
		}
	}

	public void subscribe_ext_v2(NotificationConsumer consumer,
			NotificationFilterExt filter, int max_interval,
			org.omg.CORBA.IntHolder subscriptionId)
			throws InvalidFilterConstraintsException {
		try {
			// Log entries here use the same "subscribe_ext: " label as subscribe_ext, so the two
			// calls share a log prefix.
			subscriptionId.value = se.elnolia.cello.csnotification.SubscriptionMgr
					.startSubscription(consumer, filter, max_interval,
							SUPPORT_SDN);
		} catch (RuntimeException e) {
			MessageLog.traceError(NotificationProducerImpl.class, "subscribe_ext: ",
					e);
			throw e;
		} catch (Error e) {
			MessageLog.traceError(NotificationProducerImpl.class, "subscribe_ext: ",
					e);
			throw e;
		}
	}

	public void unsubscribe(int subscriptionId) {
		try {
			se.elnolia.cello.csnotification.SubscriptionMgr
					.terminateSubscription(subscriptionId);
		} catch (RuntimeException e) {
			MessageLog.traceError(NotificationProducerImpl.class, "unsubscribe: ", e);
			throw e;
		} catch (Error e) {
			MessageLog.traceError(NotificationProducerImpl.class, "unsubscribe: ", e);
			throw e;
		}
	}

	public boolean get_subscription_status(int subscriptionId) {
		try {
			return se.elnolia.cello.csnotification.SubscriptionMgr
					.isSubscriptionActive(subscriptionId);
		} catch (RuntimeException e) {
			MessageLog.traceError(NotificationProducerImpl.class,
					"get_subscription_status: ", e);
			throw e;
		} catch (Error e) {
			MessageLog.traceError(NotificationProducerImpl.class,
					"get_subscription_status: ", e);
			throw e;
		}
	}

	public void disable_notifications_for_transaction(int subscriptionId,
			Session session) throws NoTransactionException {
		try {
			// Both a null session and a session whose coordinator is null, as after commit or
			// rollback has cleared it, are reported as NoTransactionException.
			if (session == null) {
				throw new NoTransactionException();
			} else {
				// The cast requires the servant behind the reference to be a SessionImpl; any
				// other servant raises ClassCastException, which the handler below traces and
				// rethrows.
				SessionImpl tsession = (SessionImpl) (CelloOrb.instance()
						.reference_to_servant(session));
				Coordinator coord = tsession.getCoordinator();

				if (coord == null) {
					throw new NoTransactionException();
				} else {

					// Registers the session's current coordinator with SubscriptionMgr against
					// this subscription id.
					se.elnolia.cello.csnotification.SubscriptionMgr
							.excludeTx(subscriptionId, coord);
				}
			}
		} catch (RuntimeException e) {
			MessageLog
					.traceError(NotificationProducerImpl.class,
							"disable_notifications_for_transaction: ", e);
			throw e;
		} catch (Error e) {
			MessageLog
					.traceError(NotificationProducerImpl.class,
							"disable_notifications_for_transaction: ", e);
			throw e;
		}
	}

	/**
	 * Unlike the other operations, this call has no trace-and-rethrow wrapper.
	 */
	public int get_generation_count() {
		return NotificationReporter.getGenerationCount();
	}

	public MIBChangeInfo[] get_MIB_changes(int generationCount)
			throws ToOldGenerationCount {
		try {
			// ToOldGenerationCount is checked, so it passes straight to the caller; the handlers
			// below catch only RuntimeException and Error.
			return NotificationReporter.getMIBChanges(generationCount);
		} catch (RuntimeException e) {
			MessageLog.traceError(NotificationProducerImpl.class, "get_MIB_changes: ",
					e);
			throw e;
		} catch (Error e) {
			MessageLog.traceError(NotificationProducerImpl.class, "get_MIB_changes: ",
					e);
			throw e;
		}
	}

}
