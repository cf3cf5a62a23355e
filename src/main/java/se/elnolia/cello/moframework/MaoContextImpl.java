/*
 * Acts as a single shared context for the MO framework. It implements both the writable accessor
 * and the initial context, and passes each call to a singleton: MoRepository for registration,
 * lookup and selection, MoFactoryMgr for factories, MibMgr for the MIB, and the transaction
 * service and service locator. getWritableMoAccessor and getMoAccessor return this same object, so
 * every caller shares one instance.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceRepository;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.TransactionFactory;
import se.elnolia.cello.transaction.TransactionServiceImpl;

final class MaoContextImpl implements WritableMoAccessor, InitialMaoContext {
	public void registerMo(ManagedObject mo, Coordinator coordinator)
			throws MoNameAlreadyTakenException {
		MoRepository.instance().registerMo(mo, coordinator);
	}

	public void deregisterMo(ManagedObject mo, Coordinator coordinator)
			throws MoHasChildrenException
			     , ParentAlreadyLockedException
			{
		MoRepository.instance().deregisterMo(mo, coordinator);
	}

	public WritableMoAccessor getWritableMoAccessor() {
		return this;
	}
	
	/**
	 * MoData takes the ldn before the type, so the first two arguments are passed in swapped
	 * order.
	 */
	public MoData createMoData(String moType,
	                           String ldn,
	                           boolean createInternally,
	                           Coordinator coordinator)
			throws TransactionRequiredException {
		return new MoData(ldn, moType, createInternally, coordinator);
	}

	public TransactionFactory getTransactionFactory() {
		return TransactionServiceImpl.instance().getTransactionFactory();
	}

	public Mib getMib() {
		return MibMgr.instance().getMib();
	}

	public MoAccessor getMoAccessor() {
		return this;
	}

	public ServiceRepository getServiceRepository() {
		return ServiceLocatorFacade.getRepository();
	}

	public ManagedObject lookup(String id) {
		return MoRepository.instance().lookup(id);
	}

	public MoFactory lookupFactory(String moType) {
		return MoFactoryMgr.instance().lookup(moType);
	}

	public MoIterator lookupType(String moType) {
		return MoRepository.instance().lookupType(moType);
	}

	public MoIterator select(ManagedObject moRoot,
							 int scope,
							 Coordinator coordinator,
							 String filterString,
							 String moType)
			throws FilterSyntaxException {
		
		// The repository expects the type before the filter string, so these two are passed in
		// reverse of this method's parameter order.
		return MoRepository.instance().select(moRoot, scope, coordinator, moType, filterString);
	}

	public MoIterator select( ManagedObject rootMo
                            , int           scope
                            , MoFilter      filter
                            ) {
		return MoRepository.instance().select( rootMo, scope, filter );
	}



	/**
	 * The private constructor means instances come only from instance().
	 */
	private MaoContextImpl() {
	}
	
    public Notifier getAVCNotificationSender() {
		return NotificationSender.getNotifier();
    }
    
    private static InitialMaoContext instance;

    /**
     * Synchronized lazy creation, so concurrent first callers all receive the same instance.
     */
    public static synchronized InitialMaoContext instance() {
		if (instance == null) {
			instance = new MaoContextImpl();
		}
		return instance;
	}


}
