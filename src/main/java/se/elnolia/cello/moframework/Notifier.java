package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
 * The internal notifier dispatches/forwards the information on attribute
 * updates from the MO for notification.
 */
public interface Notifier extends AVCNotificationSender {
	
	/**
	 * This overload collects per transaction when a coordinator is given.
	 */
	void pushSequenceDeltaNotification(final ManagedObject mo,
			final String[] AttributeNames,
			final SequenceDiffInfo[] diffInfo,
			final Coordinator coordinator);	
	/**
	 * This overload sends at once, with no transaction involved.
	 */
	void pushSequenceDeltaNotification(final ManagedObject mo,
			final String[] AttributeNames,
			final SequenceDiffInfo[] diffInfo);
}
