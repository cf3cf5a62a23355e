package se.elnolia.cello.moframework;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.csnotification.NotificationReporter;
import se.elnolia.cello.moframework.internal.NotificationCollector;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Singleton class that handles update notifications, either directly or
 * through a collector per transaction.
 */
public class NotificationSender implements Notifier {

	/**
	 * The method gaining access to the instance (singleton) of this class.
	 * 
	 * @return the dispatcher
	 */
	public static NotificationSender instance() {
		// Created lazily on first use; every later call returns the same instance.
		if (theOneAndOnly == null) {
			theOneAndOnly = new NotificationSender();
		}
		return theOneAndOnly;
	}

	/**
	 * The method gaining access the Notifier of this class.
	 * 
	 * @return the notifier
	 */
	public static Notifier getNotifier() {
		return NotificationSender.instance();
	}

	/**
	 * The method gaining access the AVCNotificationSender of this class.
	 * 
	 * @return the AVC notification sender
	 */
	public static AVCNotificationSender getAVCNotificationSender() {
		// The same singleton as instance(), exposed through a narrower interface.
		return NotificationSender.instance();
	}

	/**
	 * Sends notifications about the defined mo and attributes without any
	 * transaction.
	 * 
	 * <b>Note:</b> The notification is sent regardless if these attributes are
	 * actual changes or not.
	 * 
	 * @param mo
	 *            the mo
	 * @param names
	 *            the names
	 * @param oldValues
	 *            the old values
	 */
	public void pushAVC(
			final ManagedObject mo,
			final String[] names,
			final Object[] oldValues) {
		if (mo != null) {
			// names.length is read here, so names must not be null whenever mo is not null.
			MessageLog.trace(5,getClass(),new StringBuffer().append("Reporting ").append(names.length).append(" changed attributes without any transaction for ").append(mo.getLocalDistinguishedName()).toString());
			// A null mo sends nothing. Values go out unfiltered, even when they equal the old
			// ones.
			NotificationReporter.pushAVC(mo.getLocalDistinguishedName(),
					MibMgr.instance().getMib().getMibPrefix(), mo.getType(),
					mo.getId(), names, oldValues, null);
		}
	}

	/**
	 * Sends notifications with a collector.
	 * 
	 * @param mo
	 *            the mo
	 * @param names
	 *            the names
	 * @param oldValues
	 *            the old values
	 * @param coordinator
	 *            the coordinator
	 */
	public synchronized void pushAVC(
			final ManagedObject mo,
			final String[] names,
			final Object[] oldValues,
			final Coordinator coordinator) {
		// Without a transaction, the notification is sent at once instead of being collected.
		if (coordinator == null) {
			this.pushAVC(mo, names, oldValues);
		} else {
			// Collectors are keyed by coordinator, so all pushes within one transaction go to the
			// same collector.
			final NotificationCollector collector = (NotificationCollector) notificationMapCollector.get(coordinator);
			if (collector == null) {
				MessageLog.trace(
						5,
						getClass(),
						new StringBuffer()
								.append("Creating new NotificationCollector for tx ")
								.append(coordinator.getTransactionID()).toString());
				// The first push of a transaction creates and registers its collector before
				// collecting, so later pushes find it.
				final NotificationCollector newCollector = new NotificationCollector(coordinator, this);
				notificationMapCollector.put(coordinator, newCollector);
				newCollector.collect(mo, names, oldValues);
			} else {
				MessageLog.trace(5, getClass(),new StringBuffer().append(
										"Found existing NotificationCollector for tx ")
										.append(coordinator.getTransactionID()).toString());
				collector.collect(mo, names, oldValues);
			}
		}
	}

	/**
	 * Sends sequence delta notifications with a collector.
	 * 
	 * @param mo
	 *            the mo
	 * @param names
	 *            member names
	 * @param diffInfo
	 *            the diffinfo            
	 * @param coordinator
	 *            the coordinator
	 */
	public synchronized void pushSequenceDeltaNotification(ManagedObject mo, String[] names, SequenceDiffInfo[] diffInfo, Coordinator coordinator) {
		if (coordinator == null) {
			// A null coordinator falls back to the immediate overload below.
			this.pushSequenceDeltaNotification(mo, names, diffInfo);
		} else {
			final NotificationCollector collector = (NotificationCollector) notificationMapCollector.get(coordinator);
			if (collector == null) {
				MessageLog.trace(
						5,
						getClass(),
						new StringBuffer().append("Creating new AVCCollector for tx ")
								.append(coordinator.getTransactionID())
								.toString());
				final NotificationCollector newCollector = new NotificationCollector(coordinator, this);
				notificationMapCollector.put(coordinator, newCollector);
				// Sequence deltas share the per-transaction collector with AVCs, so both kinds are
				// gathered together.
				newCollector.collect(mo, names, diffInfo);
			} else {
				MessageLog.trace(
						5,
						getClass(),new StringBuffer().append("Found existing AVCCollector for tx ").append(coordinator.getTransactionID())
								.toString());
				collector.collect(mo, names, diffInfo);
			}
		}
	}
	/**
	 * Sends sequence delta notifications without any transaction.
	 * 
	 * @param mo
	 *            the mo  
	 * @param names
	 *            member names
	 * @param diffInfo 
	 * 			  Sequence difference Info
	 */
	public void pushSequenceDeltaNotification(ManagedObject mo, String[] names, SequenceDiffInfo[] diffInfo) {
		// A null mo sends nothing, just as in the AVC overload.
		if (mo != null) {
			NotificationReporter.pushSequenceDeltaNotification(mo.getLocalDistinguishedName(),
					MibMgr.instance().getMib().getMibPrefix(), mo.getType(),
					mo.getId(), names, diffInfo, null);
		}
	}

	/**
	 * Checks if is transaction collected.
	 * 
	 * @param coordinator
	 *            the coordinator
	 * @return true, if is transaction collected
	 */
	public boolean isTransactionCollected(Coordinator coordinator) {
		return notificationMapCollector.containsKey(coordinator);
	}

	/**
	 * Deregister collector.
	 * 
	 * @param coordinator
	 *            the coordinator
	 */
	public synchronized void deregisterCollector(Coordinator coordinator) {
		// Removing a coordinator that has no collector has no effect.
		notificationMapCollector.remove(coordinator);
	}

	/**
	 * Register a collector.
	 * 
	 * @param coordinator
	 *            the coordinator
	 */
	public synchronized void registerCollector(Coordinator coordinator) {
		// Idempotent: an existing collector and what it has already collected are kept.
		if (!isTransactionCollected(coordinator)) {
			final NotificationCollector newCollector = new NotificationCollector(
					coordinator, this);
			notificationMapCollector.put(coordinator, newCollector);
		}
	}

	/**
	 * Constructs a new NotificationSender.
	 */
	private NotificationSender() {
	}

	/** The one and only instance of this class. */
	private static NotificationSender theOneAndOnly;
	/** The notification map collector. */
	private static Map notificationMapCollector = new HashMap();
}
