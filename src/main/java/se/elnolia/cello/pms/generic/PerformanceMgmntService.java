/*
 * Starts and exposes the performance management service. init builds the shared context, hands it
 * to the task manager and the monitoring factory, reads the high capacity switch and registers a
 * service provider. publish then connects two CORBA servants, binds them by name in the naming
 * service and reports the new provider state. recover replays persisted scanners between the
 * recovery handler's init and start calls. init must run before publish, since publish reports
 * through the provider created in init; all state is static and shared with the nested provider
 * class.
 */
package se.elnolia.cello.pms.generic;

import MilaRo._PerformanceIRPOperationsHelper;
import MilaRo._PerformanceIRPOperationsPOATie;

import FentaRo.PerformanceMonitoringExtendedHelper;
import FentaRo.PerformanceMonitoringExtendedPOATie;

import org.omg.CosNaming.NameComponent;

import se.elnolia.cello.pri.LongSystemParameter;
import se.elnolia.cello.pri.PriJavaProxy;
import se.elnolia.cello.pri.PriJavaProxyFactory;
import se.elnolia.cello.pri.PriProcessNotFoundException;
import se.elnolia.cello.pri.SystemParameterNotFoundException;
import se.elnolia.cello.pri.WrongSystemParameterTypeException;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.services.ServiceProvider;
import se.elnolia.cello.support.services.ServiceStateManager;

public class PerformanceMgmntService {
    private static PmsContext pmsContext;

    /**
     * Reported by the provider through getState: 2 until publish succeeds, 1 afterwards.
     */
    private static int serviceProviderState = 2;

    private static ServiceProvider serviceProvider;

    public static void init() {
        pmsContext = new PmsContextImpl();
        // initial configuration
        MonitoringTaskMgr.instance().setPmsContext(pmsContext);
        PerformanceMonitoringFactory.instance().setPmsContext(pmsContext);

        DiskCleaner diskCleaner = new DiskCleaner(pmsContext);
        
        // Read before the provider is registered, so the switch is set once the service becomes
        // known to the state manager.
        initHighCapacityPMEnabled();

        // Register with the service state manager
        serviceProvider = new ServiceProviderImpl();
        ServiceStateManager.getInstance().registerService(serviceProvider);
        
        
    }

    /**
     * Re-running publish rebinds both names, replacing earlier bindings in the naming service.
     */
    public static void reinit() {
        publish();
    }

    public static void recover() {
    	// Scanners are loaded and the factory marked ready between the handler's init and start
    	// calls, so recovery starts with monitorings in place.
    	PmRecoveryHandler.instance().callInit();
    	MessageLog.info( PerformanceMgmntService.class,
                "pm recovery initialized");
    	loadMonitorings();
    	MessageLog.info( PerformanceMgmntService.class,
                "performance monitorings loaded");
    	PmRecoveryHandler.instance().callStart();
        MessageLog.info( PerformanceMgmntService.class,
        "pm recovery finished");
    	// Temporary files are cleaned only when the javasim system property is unset.
    	if (System.getProperty("javasim") == null) {
    		DiskCleaner.instance().cleanTemporaryFiles();
    	}
       
    }
    
    
    public static void publish() {

        try {
            _PerformanceIRPOperationsPOATie pmNotifServant = new _PerformanceIRPOperationsPOATie(
                    PerformanceDataIRPOperationsImpl
                            .instance());

            PerformanceMonitoringExtendedPOATie perfMonServant = new PerformanceMonitoringExtendedPOATie(
                    BasicPerformanceMonitoringOperationsImpl
                            .instance());
            // Each servant is connected under a name and then bound to a narrowed reference under
            // the same single-component name.
            CelloOrb.instance().connect("CelloPmNotifications", pmNotifServant);

            // Make the server POA known with a name
            NameComponent[] path = new NameComponent[1];
            path[0] = new NameComponent("CelloPmNotifications",
                    "");

            CelloOrb.instance().rebind(path,
            		_PerformanceIRPOperationsHelper.narrow(CelloOrb.instance()
                            .servant_to_reference(pmNotifServant)));

            CelloOrb.instance().connect("CelloPerformanceMonitoring",
                    perfMonServant);

            // Make the server POA known with a name
            NameComponent[] path1 = new NameComponent[1];
            path1[0] = new NameComponent("CelloPerformanceMonitoring", "");

            CelloOrb.instance().rebind(path1,
            		PerformanceMonitoringExtendedHelper.narrow(CelloOrb
                            .instance().servant_to_reference(perfMonServant)));

            // Reached only if every connect and bind succeeded; on any exception the state stays
            // as it was and the error is only logged.
            serviceProviderState = 1;
            ServiceStateManager.getInstance().updateServiceProviderState(
                    serviceProvider);
        } catch (Exception e) {
            MessageLog.traceError( PerformanceMgmntService.class,
                                  "Failed to startup the PM service", e);
        }
    }

    static void loadMonitorings() {
    	
    	ScannerPersistence.instance().loadScanners();
		PerformanceMonitoringFactory.instance().ready();
    }
    
    /**
     * 
     * Reads the high capacity PM switch from system parameter
     * HIGH_CAPACITY_PM_ENABLED_SP_KEY. If the PRI or the parameter is not
     * available, HIGH_CAPACITY_PM_ENABLED_FALSE is used.
     * 
     */
    public static void initHighCapacityPMEnabled() {
    	// Stays at the false value unless a proxy exists and returns a valid parameter; an invalid
    	// parameter falls back without a log line.
    	int defaultPmCapacityValue = HIGH_CAPACITY_PM_ENABLED_FALSE;
    	
            try {
                PriJavaProxy pri = PriJavaProxyFactory.createPriJavaProxy();
                if (pri != null) {
                	LongSystemParameter parameter = pri.getLongSystemParameter(HIGH_CAPACITY_PM_ENABLED_SP_KEY);
                	if (parameter != null && parameter.isValid()) {
                		// The long parameter is cast to int, so only its low 32 bits are kept; a
                		// value of 1 yields HIGH_CAPACITY_PM_ENABLED_TRUE.
                		defaultPmCapacityValue = (int) parameter.getValue();
                		MessageLog.info( PerformanceMgmntService.class,
                        "Using system parameter " + HIGH_CAPACITY_PM_ENABLED_SP_KEY  
                        + ", HighCapacityPMEnabled = " 
                        + defaultPmCapacityValue);
                	}
                    
                } else {
                    
                	MessageLog.info( PerformanceMgmntService.class,
                			"No PriJavaProxy available. Setting HighCapacityPMEnabled to false");
                }
            } catch (WrongSystemParameterTypeException e) {
                MessageLog.info( PerformanceMgmntService.class,
                		"Parameter " + HIGH_CAPACITY_PM_ENABLED_SP_KEY 
                		+ " has wrong type, using default value");
                
            } catch (SystemParameterNotFoundException e) {
                MessageLog.info( PerformanceMgmntService.class,
                		"Parameter " + HIGH_CAPACITY_PM_ENABLED_SP_KEY 
                		+ " not found, using default value");
            } catch (PriProcessNotFoundException e) {
                MessageLog.info( PerformanceMgmntService.class,
                		"Parameter " + HIGH_CAPACITY_PM_ENABLED_SP_KEY
                		+ " not found, using default value");
            }
        
		
        
        highCapacityPMEnabled = defaultPmCapacityValue;
    }

    /**
     * Returns 0, the false value, until initHighCapacityPMEnabled has run, since the static field
     * starts at zero.
     */
    public static int getHighCapacityPMEnabled() {
    	 return highCapacityPMEnabled;
     
    }
    
    public static final long HIGH_CAPACITY_PM_ENABLED_SP_KEY = 65;

    public static final int HIGH_CAPACITY_PM_ENABLED_FALSE = 0;
    public static final int HIGH_CAPACITY_PM_ENABLED_TRUE = 1;
    
    
    private static int highCapacityPMEnabled;
    

    /**
     * Registered in init; it reports the service name and the shared static state, so updates made
     * by publish are visible through getState.
     */
    static private class ServiceProviderImpl implements ServiceProvider {

        public ServiceProviderImpl() {
            super();
        }
    

        // Implements methods required by the {@link ServiceProvider} interface

        @Override
		public String getServiceName() {
            return "CPP.OAM.PERFORMANCEMGMNTSERVICE";
        }

        @Override
		public int getState() {
            return serviceProviderState;
        }
    }

}
