package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
 * MO-framework context that is created by the MO-framework and handed
 * out to the application. This interface should be used to access
 * functionality/facades/interfaces that are applicable for initialization
 * of the application. This interface enables the instantiation of a subclass
 * to ManageObjectBase
 *
 */
public interface InitialMaoContext extends MaoContext {

	/**
	 * ManagedObjectBase constructors register themselves through this accessor.
	 */
	WritableMoAccessor getWritableMoAccessor();

	/**
	 * MaoContextImpl passes the first argument on as the MO type.
	 */
	MoData createMoData( String loader
                       , String ldn
                       , boolean create
                       , Coordinator coordinator
                       )
                       throws TransactionRequiredException;
}
