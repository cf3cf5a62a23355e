package se.elnolia.cello.moframework;

import se.elnolia.cello.support.servloc.ServiceRepository;
import se.elnolia.cello.transaction.TransactionFactory;

/**
 * MO-framework context that is created by the MO-framework and handed
 * out to the application. This interface should be used to access
 * functionality/facades/interfaces that are applicable for the
 * applcation.
 */
public interface MaoContext {
	TransactionFactory getTransactionFactory();
	/**
	 * ManagedObjectBase asserts this is non-null when it builds name prefixes.
	 */
	Mib getMib();
	MoAccessor getMoAccessor();
	ServiceRepository getServiceRepository();
	Notifier getAVCNotificationSender();
}
