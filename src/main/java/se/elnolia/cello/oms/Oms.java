/*
 * Starts the node's management services in a fixed order and then serves ORB requests until the
 * process fails. main registers a service provider whose state is read from the shared static
 * serviceProviderState, so other parts see "out of service" (2) during startup and "in service"
 * (1) once startup is done. Startup registers the event subscribers and brings up the ORB, name
 * and notification services, each in a retry loop. It then runs the mopplet init phase, recovers
 * persisted MO data after passing it through the registered converters in one transaction, and
 * runs the mopplet start and finish phases. After the remaining services start, main blocks in the
 * ORB run loop, and restartOrb repeats the ORB-dependent part each time the ORB stops.
 */
package se.elnolia.cello.oms;

import BasicConfig.NameValue;

import java.util.Enumeration;
import java.util.Vector;

import se.elnolia.cello.configirpimpl.AsynchronousTxCollector;
import se.elnolia.cello.configirpimpl.MisaLorImpl;
import se.elnolia.cello.configirpimpl.DynMoAccess;
import se.elnolia.cello.configirpimpl.NotificationProducerImpl;
import se.elnolia.cello.faultmanagement.AlarmIRP_1Impl;
import se.elnolia.cello.faultmanagement.AlarmService;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoDataConvMgr;
import se.elnolia.cello.moframework.MoDataConversionException;
import se.elnolia.cello.moframework.MoDataConverter;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.moframework.MoppletExtended;
import se.elnolia.cello.moframework.internal.MoppletInvocation;
import se.elnolia.cello.moframework.internal.MoppletManager;
import se.elnolia.cello.moframework.internal.MoppletRunner;
import se.elnolia.cello.notification.NotificationIRPImpl;
import se.elnolia.cello.pms.generic.PerformanceMgmntService;
import se.elnolia.cello.pms.generic.PmsPortalImpl;
import se.elnolia.cello.productinventory.ProductInventory;
import se.elnolia.cello.recovery.MoRecoveryHandler;
import se.elnolia.cello.recovery.ProgressIndicator;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.corba.IpAddressHelper;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.services.ServiceProvider;
import se.elnolia.cello.support.services.ServiceStateManager;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionFactory;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Main class for the CPP OMS node. It starts all the necessary OMS functions.
 */
public class Oms {
    /**
     * Milliseconds to sleep between failed attempts in every retry loop, so a failing start is
     * tried again every 5 seconds.
     */
    private static final int RETRY_INTERVAL = 5000;
    /**
     * Trace group passed to MessageLog.trace for the mopplet invocation and transaction traces.
     */
    public static final int TRACE_GROUP = 5;
    /**
     * Value returned by ServiceProviderImpl.getState. It is set to 2 (out of service) while
     * starting or restarting and to 1 (in service) once ready. Only main and restartOrb write it.
     */
    private static int serviceProviderState;
    /**
     * Created once in main and reused by restartOrb for state updates, so restartOrb depends on
     * main having run first.
     */
    private static ServiceProvider serviceProvider;
    /**
     * Stays null unless delayed PM recovery is chosen. main joins it before the IPv6 check and the
     * ORB run loop.
     */
    private static Thread pmRecoveryThread;
    
    /**
     * Runs PM recovery and publishing off the main thread. It uses the same recover-then-publish
     * order as the inline branch in main.
     */
    private static class PmRecoveryThread
	implements Runnable
    {
	public void run() {
	    MessageLog.info(omsClass, "Start PM recovery delay thread");
	    PerformanceMgmntService.recover();
	    PerformanceMgmntService.publish();
	    MessageLog.info(omsClass, "Started Performance Monitoring Service");
	}	
    }
    
    /**
     * Adapter that lets ServiceStateManager query this node's service name and current state.
     */
    private static class ServiceProviderImpl implements ServiceProvider{

	public ServiceProviderImpl() {}

	@Override
	public String getServiceName() {
	    
	    return "CPP.OAM.SERVICES"; 
	}

	@Override
	public int getState() {
	    
	    // Reads the static field on every call, so a later updateServiceProviderState reports
	    // whatever main or restartOrb last stored.
	    return serviceProviderState;
	}
	
    }

    static {
        // out of service until initialization is done
        serviceProviderState = 2;
        // No delayed PM thread exists until main decides to create one.
        pmRecoveryThread = null;
    }
    
    /**
     * Starts the OMS. The main method for CORBA OMS CPP.
     * 
     * @param args
     *            No arguments expected.
     */
    public static void main(final String[] args) {
        // Any Throwable from startup, or from the ORB run and restart loop, ends up in the single
        // handler at the end, which logs it and reports it through Assert.cppAssert.
        try {
            MessageLog.info(omsClass, "OMS main triggered");
            serviceProvider = new ServiceProviderImpl();
            // Registered first, while the state is still 2, so the service is visible as out of
            // service during the whole startup.
            ServiceStateManager.getInstance().registerService(serviceProvider);
            // adding AsynchronousTxCollector as Service
            final AsynchronousTxCollector asyncTxCollector = AsynchronousTxCollector
                    .instance();
            // Makes the collector available through the service locator before any service that
            // may look it up is started.
            ServiceLocatorFacade.getRepository().addService(asyncTxCollector,
                    asyncTxCollector.getClass(), null);

            // RestartManager is informed that restarts are not allowed
            ORBRestartManager.instance().setRestartAllowed(false);
            
            // Set the repository in recovery phase
            MoRepository.instance().setRecoveryPhase(true);
            
            // Register for Security Level Change Notifications
            registerSecLevelSubscriber();
            // Both subscriber registrations retry without limit, so main blocks here until they
            // succeed.
            registerNIASubscriber();
            
            // Start Cello Orb
            startCelloOrb();
            // Start Name Service
            startNameService();
            //Start Notification Service
            
            startNotificationService();
            
	    // Started only after the ORB, name and notification services, all of which block until
	    // they come up.
	    AlarmService.init();
            MessageLog.info(omsClass, "Started Alarm Service");

	    // Initialize & update MisaLor interface
	    MisaLorImpl.instance();

	    // Only init runs here. Recovery and publishing wait until the MOs have been recovered.
	    PerformanceMgmntService.init();  
            // Create the MoppletManager and register its name storage.
            final MoppletManager moppletManager = new MoppletManager();
            // The name storage is registered under the MoppletNameStorage class object that is
            // loaded by name at class initialization.
            ServiceLocatorFacade.getRepository().addService(
                    moppletManager.getStorage(),
                    moppletNameStorageClass, null);
            final MoppletRunner moppletRunner = moppletManager.getMoppletRunner();
            
            // init() mopplets
            MessageLog.info(omsClass, "Entering mopplet init()");
            // The init invocation is handed to the runner before any MO data is read, so mopplets
            // are initialized before recovery.
            moppletRunner.invoke(init());
            MessageLog.info(omsClass, "Exiting mopplet init()");
            
            // Runs for the duration of MO recovery and the mopplet start and finish phases, and is
            // stopped after finish.
            ProgressIndicator.instance().start();
            
            Vector recoveryAttribList = null;
            MessageLog.info(omsClass, "Start retrieving MoData");
            
            // The same vector goes to the converters and then to recoverMos, so MOs are recovered
            // from whatever the converters leave in it.
            final Vector moDataVector = MoRecoveryHandler.instance()
            	    .retrieveAllMoData();
            MessageLog.info(omsClass, "Retrieved all MoData");
            // Let the registered converters convert the retrieved MoData
            convertMoData(moDataVector);
            MessageLog.info(omsClass, "Starting to recover all MOs");
            if (!MoRecoveryHandler.instance().recoverMos(moDataVector)) {
        	Assert.cppAssert(recoveryAttribList,
        		"Failed to recover MOs");
            }
            // Subscriptions are restored only after every MO has been recovered.
            MessageLog.info(omsClass, "All MOs recovered");
            // Restore CS subscriptions
            MisaLorImpl.restoreSubscriptions();
            MessageLog.info(omsClass, "CS subscriptions restored");
            
            // start() mopplets
            MessageLog.info(omsClass, "Entering mopplet start()");
            // start must complete for all mopplets before finish is invoked. finish only reaches
            // mopplets that are MoppletExtended.
            moppletRunner.invoke(start());
            MessageLog.info(omsClass, "Exiting mopplet start()");
            MessageLog.info(omsClass, "Entering mopplet finish()");
            moppletRunner.invoke(finish());
            MessageLog.info(omsClass, "Exiting mopplet finish()");
            ProgressIndicator.instance().stop();

            // Recovery of inventory service
            ProductInventory.init();
            MessageLog.info(omsClass, "Started Inventory Service");
            // The recovery phase ends after the inventory service starts and before configuration
            // management is initialized.
            MoRepository.instance().setRecoveryPhase(false);
            //Recovery of Configuration management service
            MisaLorImpl.init();
            MessageLog.info(omsClass, "Started Configuration Service");
            
            NotificationProducerImpl.instance();
            // The portal decides whether PM recovery and publishing run on a separate thread or
            // inline before the node reports in service.
            if(PmsPortalImpl.getPortal().isRecoveryDelayed()){
                MessageLog.info(omsClass, "Delayed PM Recovery enabled. ");
                // Delay PM Recovery & Publish to later stage in an independent thread
                pmRecoveryThread = new Thread (new PmRecoveryThread());
                pmRecoveryThread.setName("PMRecoveryDelayed");
                pmRecoveryThread.start();
            }else{
                // Recovery of Performance management Service
                PerformanceMgmntService.recover();
                PerformanceMgmntService.publish();
                MessageLog.info(omsClass, "Started Performance Monitoring Service");
            }
            // Sent only after all services, including inline PM recovery, have started.
            AlarmIRP_1Impl.instance().notifyAlarmListRebuilt();
            MessageLog.info(omsClass, "Sent AlarmListRebuilt");
            
            MessageLog.info(omsClass, "OMS initialized.");

            // Sets this service provider state as IN_SERVICE
            serviceProviderState = 1;
            // The node is reported in service only at this point. A delayed PM thread may still be
            // running.
            ServiceStateManager.getInstance().updateServiceProviderState(serviceProvider);
            
            if (pmRecoveryThread != null){
        	// Waits for delayed PM recovery before the IPv6 check and before the ORB starts
        	// serving.
        	pmRecoveryThread.join();
            }
            // Restarts the ORB only when all three hold: the ORB has no IPv6 address, the helper
            // now reports one, and no restart has been requested yet. For example, an address that
            // arrives after the ORB started triggers one restart.
            if ((CelloOrb.instance().getIpv6Address()==null) && (IpAddressHelper.instance().getIpv6Address()!=null) && (!ORBRestartManager.instance().isOrbRestartRequested())){
        	MessageLog.info(omsClass, "Recieved IPv6 address by delay, ORB will be restated");
        	ORBRestartManager.instance().restartORB();
            }
          
            //RestartManager is informed that restarts are allowed
            ORBRestartManager.instance().setRestartAllowed(true);
                // Blocks while the ORB serves requests. When it returns, the restart loop below
                // takes over.
                CelloOrb.instance().getOrb().run(); // Start Serving Requests
                
                boolean run = true;

                // restart
                while (run) {
                    // restartOrb returns true after its own ORB run returns, so the loop restarts
                    // again. It returns false after any Throwable, which ends the loop and main.
                    run = restartOrb();
                }

        } catch (Throwable e) {
            MessageLog.traceError(omsClass, "Main", e);
            Assert.cppAssert(null, "Main" + e.toString());
        }

    }
    
    /**
     * Re-does the ORB-dependent part of startup, using the reinit variants where they exist. It
     * marks the node out of service and blocks restarts while it works, then marks it in service
     * and blocks again in the ORB run.
     */
    private static boolean restartOrb() {

        try {
        	serviceProviderState = 2;
        	ServiceStateManager.getInstance().updateServiceProviderState(
                    serviceProvider);
        	ORBRestartManager.instance().setRestartAllowed(false);
        	// Pauses 2000 ms before bringing the ORB up again.
        	Thread.sleep(2000);
        	// Start Cello Orb
        	startCelloOrb();
        	// Start Name Service
        	startNameService();
        	// Start NotificationService
        	startNotificationService();

        	AlarmService.reinit();

        	MessageLog.info(omsClass, "Started Alarm Service");

        	ProductInventory.reinit();

            MessageLog.info(omsClass, "Started Inventory Service");
            
            //Recovery of Configuration management service
            MisaLorImpl.instance();
            MisaLorImpl.init();
            MessageLog.info(omsClass, "Started Configuration Service");
            

        	NotificationProducerImpl.instance().reinit();

	    PerformanceMgmntService.reinit();
            MessageLog.info(omsClass, "Started Performance Monitoring Service");

            MessageLog.info(omsClass, "OMS initialized.");

        	// Sets this service provider state as IN_SERVICE
        	serviceProviderState = 1;
        	ServiceStateManager.getInstance().updateServiceProviderState(
                    serviceProvider);
            // RestartManager is informed that restarts are allowed
        	ORBRestartManager.instance().setRestartAllowed(true);
        	CelloOrb.instance().getOrb().run(); // Start Serving Requests
            // Reached only after the ORB run returns normally, telling the caller to restart once
            // more.
            return true;

        } catch (Throwable e) {
            MessageLog.traceError(omsClass, "Main", e);
            Assert.cppAssert(null, "Main" + e.toString());
        }
        return false;
    }

    /**
     * Retries the ORB start every RETRY_INTERVAL until it succeeds. Failures are logged on attempt
     * 1 and on each 15th attempt (15, 30, ...). Because the count is checked for exactly 5, a JVM
     * restart is requested once, after the 5th failure and its sleep, and retrying continues
     * either way.
     */
    private static void startCelloOrb() {
    	int nofAttempts = 0;
    	while (true) {
    		try {
    			nofAttempts++;
    			CelloOrb.instance().start();
    			MessageLog.info(omsClass, "ORB started successfully");
    			break;
    		} catch (Exception ex) {
    			if ((nofAttempts == 1) || (nofAttempts % 15 == 0)) {
    				MessageLog.info(omsClass,"Failed to start Cello ORB, trying again. Exception caught: " + ex);
    			}
    			try {
    				Thread.sleep(RETRY_INTERVAL);
    			} catch (InterruptedException e) {
    				// An interrupted sleep is only logged, and the next attempt follows at once.
    				MessageLog.traceError(omsClass, "Thread interupted", e);
    			}
    			
    			if (nofAttempts == 5) { 
    				MessageLog.info(omsClass, "Could not start ORB after 5 attempts.");
    				try {
    					restartJvm();
    				} catch (MoAccessException e1) {
    					Assert.cppAssert(null, "Could not restart JVM, forcing JVM assertion");
    				}
    			}
    		}
    	}
    }
    /**
     * Looks up a fixed Jvm MO by name and invokes its "restart" action with an empty parameter
     * array. When the lookup returns null it throws MoNotFoundException with that name.
     */
    private static void restartJvm() throws MoAccessException {
    	
    	String moName = "ManagedElement=1,Equipment=1,Jvm=1";
    	ManagedObject mo = MoRepository.instance().lookup(moName);
    	if (mo != null){
            MessageLog.info(omsClass, "Graceful restart of Jvm requested");
            DynMoAccess.instance().invokeAction(mo, "restart", new NameValue[0], null);
            
    	} else {
    		throw new MoNotFoundException(moName);
    	}
    	
    }
    
    /**
     * Same retry-and-log pattern as startCelloOrb, with no attempt limit and no JVM restart.
     */
    private static void startNameService() {
    	int nofAttempts = 0;
    	while (true) {
    		try {
    			nofAttempts++;
    			CelloOrb.instance().startNameServer();
    			break;
    		} catch (Exception ex) {
    			if ((nofAttempts == 1) || (nofAttempts % 15 == 0)) {
    				MessageLog.info(omsClass,"Failed to start Name Service, trying again. Exception caught: " + ex);
    			}
    			try {
    				Thread.sleep(RETRY_INTERVAL);
    			} catch (InterruptedException e) {
    				MessageLog.traceError(omsClass, "Thread interupted", e);
    			}
    		}
    	}
    }

    /**
     * Retries NotificationIRPImpl.init every RETRY_INTERVAL until it succeeds, logging on attempt
     * 1 and each 15th attempt.
     */
    private static void startNotificationService() {

    	int nofAttempts = 0;
    	while (true) {
    		try {
    			nofAttempts++;
    			NotificationIRPImpl.init();
    			MessageLog.info(omsClass, "Started Notification Service");
    			break;
    		} catch (Exception ex) {
    			if ((nofAttempts == 1) || (nofAttempts % 15 == 0)) {
    				MessageLog.info(omsClass,"Failed to start the Notification Service, trying again. Exception caught: " + ex);
    			}
    			try {
    				Thread.sleep(RETRY_INTERVAL);
    			} catch (InterruptedException e) {
    				MessageLog.traceError(omsClass, "Thread interupted", e);
    			}
    		}
    	}
    }

    /**
     * Retries subscriber initialization without limit. main calls this before the ORB is started.
     */
    private static void registerSecLevelSubscriber () {
    	int nofAttempts = 0;
    	while (true) {
    		try {
    			nofAttempts++;
    			SecurityEventSubscriber.getInstance().init();
    			MessageLog.info(omsClass, "Registered Security Level change subscriber");
    			break;
    		} catch (Exception ex) {
    			if ((nofAttempts == 1) || (nofAttempts % 15 == 0)) {
    				MessageLog.info(omsClass,"Failed to register for Security Level change notifications, trying again. Exception caught: " + ex);
    			}
    			try {
    				Thread.sleep(RETRY_INTERVAL);
    			} catch (InterruptedException e) {
    				MessageLog.traceError(omsClass, "Thread interupted", e);
    			}
    		}
    	}
    }

    /**
     * Same pattern for node IP address change notifications. Registration must succeed before main
     * continues.
     */
    private static void registerNIASubscriber () {
    	int nofAttempts = 0;
    	while (true) {
    		try {
    			nofAttempts++;
    			NodeIpAddressSubscriber.getInstance().init();
    			MessageLog.info(omsClass, "Registered Node IP Address change subscriber");
    			break;
    		} catch (Exception ex) {
    			if ((nofAttempts == 1) || (nofAttempts % 15 == 0)) {
    				MessageLog.info(omsClass,"Failed to register for Node IP Address change notifications, trying again. Exception caught: " + ex);
    			}
    			try {
    				Thread.sleep(RETRY_INTERVAL);
    			} catch (InterruptedException e) {
    				MessageLog.traceError(omsClass, "Thread interupted", e);
    			}
    		}
    	}
    }
    
    
    /**
     * Allow mopplets to convert MoData to other MoData. Converters that ask to be
     * put last in the list are called again until none of them asks for that.
     * @param moDataVector MoData to convert
     */
    private static void convertMoData(final Vector moDataVector){
        // Converters that return true (putLastInList) are collected here and called again in later
        // rounds.
        Vector lastRoundListOfMoDataConverters = new Vector();
        boolean putLastInList = false;
        int noOfUnsuccessfulConverters = 0;
        Enumeration converters = MoDataConvMgr.instance().elements();
        // With no converters, no transaction is created and nothing is committed.
        if (converters.hasMoreElements()){
            // Every converter call in every round shares this one transaction's coordinator. The
            // 10000 is passed as the factory's timeout.
            Control c = startTransaction(10000);
            Coordinator coord = c.getCoordinator();
	    while (converters.hasMoreElements()){
                final MoDataConverter converter = 
                    (MoDataConverter)converters.nextElement();
                MessageLog.info(omsClass, "Calling convert method for converter " + converter.getClass().getName());
                try{
                    putLastInList = converter.convertMoData(moDataVector, coord);
                    MessageLog.info(omsClass, "Convert method for converter " + converter.getClass().getName() + " returned with putLastInList = " + putLastInList);
		}catch (MoDataConversionException e){
                    Assert.cppAssert(null,"Oms.convertMoData(): MoData conversion failed" + e);
		}
                if (putLastInList){
                    lastRoundListOfMoDataConverters.addElement(converter);
                    noOfUnsuccessfulConverters++;
		}
	    }
            // At least one converter must finish in the first pass. For example, with 3 converters
            // where 2 ask to be put last, 2 < 3 passes.
            Assert.cppAssert(noOfUnsuccessfulConverters < MoDataConvMgr.instance().noOfElements(), "Oms.convertMoData: MoDataConverter(s) are faulty, causing eternal loop");
            int maxSizeLastRound;
            // Each round calls only the deferred converters again. For example, A and C deferred,
            // then only A deferred, then none: the counts go 2, 1, 0 and the loop ends.
            while (noOfUnsuccessfulConverters > 0){
                MessageLog.info(omsClass, "Re-activating the 'putLastInList' converters");
                noOfUnsuccessfulConverters = 0;
                // The previous round's size is captured before the list is replaced. It is used to
                // check that this round shrinks.
                maxSizeLastRound = lastRoundListOfMoDataConverters.size();
                converters = lastRoundListOfMoDataConverters.elements();
                // A fresh list collects the converters that defer again in this round.
                lastRoundListOfMoDataConverters = new Vector();
                while(converters.hasMoreElements()){                    
                    final MoDataConverter converter = (MoDataConverter)converters.nextElement();
                    MessageLog.info(omsClass, "Calling convert method for converter " + converter.getClass().getName());
                    try {
                	putLastInList = converter.convertMoData(moDataVector, coord);
                        MessageLog.info(omsClass, "Convert method for converter " + converter.getClass().getName() + " returned with putLastInList = " + putLastInList);
		    }catch (MoDataConversionException e){
                	try {
                            c.getTerminator().rollback();
			} catch (InactiveTransactionException e1) {
                            Assert.cppAssert(false,"Oms.convertMoData: " + e1.toString());
			}
                        Assert.cppAssert(null,"Oms.convertMoData(): MoData conversion failed" + e);
		    }
                    if (putLastInList){
                        lastRoundListOfMoDataConverters.addElement(converter);
                        noOfUnsuccessfulConverters++;
		    }
		}
                // Each round must defer fewer converters than the one before, so the loop cannot
                // run forever with faulty converters.
                Assert.cppAssert(noOfUnsuccessfulConverters < maxSizeLastRound, "Oms.convertMoData: MoDataConverter(s) are faulty, causing eternal loop");
	    }
            try {
        	// All conversions are committed together, once, after the last round.
        	c.getTerminator().commit();
    	    } catch (TransactionRolledBackException e) {
    		Assert.cppAssert(false,"Oms.convertMoData: " + e.toString());
    	    } catch (InactiveTransactionException e){
    		Assert.cppAssert(false,"Oms.convertMoData: " + e.toString());
    	    }
	}
    }
    
    /**
     * Creates a transaction with the given timeout and traces its id. If create throws
     * TransactionRolledBackException, the assertion is reported and control stays null.
     */
    private static Control startTransaction(final int timeoutInterval){
        Control control = null;
        TransactionFactory factory = null;
        int resource = timeoutInterval;
    
        factory = TransactionServiceImpl.instance().getTransactionFactory();
    
        try {
    	    control = factory.create(resource);
    	    final Coordinator coordinator = 
    		control.getCoordinator();
    	    
    	    MessageLog.trace(TRACE_GROUP, omsClass, "Cello_OMS txId = "
    				+ coordinator.getTransactionID()
    				+ ", timeout = " + timeoutInterval);
    	
    	} catch (TransactionRolledBackException e) {
    	    Assert.cppAssert(false,"Oms.startTransaction() exception :" +e);
    	}
        return control;
    }

    /**
     * Creates a <code>MoppletInvocation</code> object that will call the 'init'
     * method on the provided <code>Mopplet</code>.
     * 
     * @return <code>MoppletInvocation</code> object
     */
    private static MoppletInvocation init() {
        // Pre and post traces wrap the call. If init throws, the post trace is skipped and the
        // exception propagates.
        return new MoppletInvocation() {

            @Override
            public void execute(final Mopplet target) {
                logPreInvocation(target, "init");
                target.init();
                logPostInvocation(target, "init");
            }
        };
    }

    /**
     * Creates a <code>MoppletInvocation</code> object that will call the
     * 'start' method on the provided <code>Mopplet</code>.
     * 
     * @return <code>MoppletInvocation</code> object
     */
    private static MoppletInvocation start() {
        return new MoppletInvocation() {

            @Override
            public void execute(final Mopplet target) {
                logPreInvocation(target, "start");
                target.start();
                logPostInvocation(target, "start");
            }
        };
    }

    /**
     * Creates a <code>MoppletInvocation</code> object that will call the
     * 'finish' method on the provided <code>MoppletExtended</code>. The target
     * object must be referenced by a <code>MoppletExtended</code> reference,
     * thus if the target <code>Mopplet</code> is not a
     * <code>MoppletExtended</code> the invocation is not performed.
     * 
     * @return <code>MoppletInvocation</code> object
     */
    private static MoppletInvocation finish() {
        return new MoppletInvocation() {

            @Override
            public void execute(final Mopplet target) {
                // Mopplets that are not MoppletExtended are skipped without any trace.
                if (target instanceof MoppletExtended) {
                    logPreInvocation(target, "finish");
                    ((MoppletExtended) target).finish();
                    logPostInvocation(target, "finish");
                }
            }
        };
    }

    /**
     * Traces under TRACE_GROUP just before a mopplet phase method is called.
     */
    private static void logPreInvocation(final Mopplet target,
            final String methodName) {
        MessageLog
                .trace(TRACE_GROUP, omsClass, "Calling "
                        + methodName + "() method for mopplet "
                        + target.getClass().getName());
    }

    /**
     * Traces under TRACE_GROUP after the phase method returns normally.
     */
    private static void logPostInvocation(final Mopplet target,
            final String methodName) {
        MessageLog.trace(TRACE_GROUP, omsClass, methodName
                + "() method for mopplet " + target.getClass().getName()
                + " returned");
    }

    /**
     * Turns a missing class into a NoClassDefFoundError that carries the ClassNotFoundException as
     * its cause. Because the static fields below use it, the failure surfaces while this class is
     * being initialized.
     */
    static Class classForName(String arg)
    {
      try
      {
        return Class.forName(arg);
      }
      catch (ClassNotFoundException e)
      {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
    }

    /**
     * Class object used as the source for every log and trace call in this class.
     */
    static Class omsClass = classForName("se.elnolia.cello.oms.Oms");

    /**
     * Key under which main registers the mopplet name storage with the service locator.
     */
    static Class moppletNameStorageClass = classForName("se.elnolia.cello.moframework.internal.MoppletNameStorage");

}
