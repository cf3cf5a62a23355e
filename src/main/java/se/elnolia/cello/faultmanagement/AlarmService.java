/*
 * Starts the alarm service by binding an alarm IRP servant under a fixed name in the ORB, creating
 * the alarm and event logs, setting up the startup alarm filter period, initializing AlarmManager
 * and registering a service provider with ServiceStateManager. reinit relies on the
 * serviceProvider that an earlier init created, and it only rebinds the servant. Any failure in
 * either path is rethrown as MissingResourceException.
 */
package se.elnolia.cello.faultmanagement;

import FenbeFen.AlarmIRPExtensionPOATie;

import java.util.MissingResourceException;

import org.omg.CosNaming.NameComponent;

import se.elnolia.cello.pri.LongSystemParameter;
import se.elnolia.cello.pri.PriJavaProxyFactory;
import se.elnolia.cello.pri.PriProcessNotFoundException;
import se.elnolia.cello.pri.SystemParameterNotFoundException;
import se.elnolia.cello.pri.WrongSystemParameterTypeException;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.services.ServiceProvider;
import se.elnolia.cello.support.services.ServiceStateManager;

/**
 * Class for initialization of CELLO alarm service.
 */
public final class AlarmService {

    /**
     * Filter period in seconds, used when system parameter 50 cannot be read as a valid long.
     */
    static final int FILTER_ALARMS_TIMER_DEFAULT = 120;
    /**
     * Key of the system parameter that overrides the default filter period.
     */
    static final long FILTER_ALARMS_TIMER_SP_KEY = 50;
    static int filterTime = FILTER_ALARMS_TIMER_DEFAULT;
    /**
     * Value returned by ServiceProviderImpl.getState; it starts at 2 and becomes 1 once init or
     * reinit has bound the servant.
     */
    private static int serviceProviderState = 2;
    private static ServiceProvider serviceProvider;
    static Class alarmServiceClass;

    public static void init() {
        try {
            initAlarmService();
            Alarm.createAlarmLog();
            Event.createEventLog();
            initAlarmFilterPeriod();
            AlarmManager.initialize();

            serviceProvider = new ServiceProviderImpl();
            ServiceStateManager.getInstance().registerService(serviceProvider);
            // The state is changed before the update call so that the state manager reads 1
            // through getState.
            serviceProviderState = 1;
            ServiceStateManager.getInstance().updateServiceProviderState(serviceProvider);
        } catch (Exception e) {
            // Every exception, checked or not, becomes a MissingResourceException carrying only
            // the original's toString text, without the cause attached.
            throw new MissingResourceException(e.toString(), "AlarmService", "");
        }
    }

    /**
     * Logs, the filter timer and AlarmManager set up by init are kept; only the ORB binding is
     * redone and the state is reported again.
     */
    public static void reinit() {
        try {
            initAlarmService();
            serviceProviderState = 1;
            ServiceStateManager.getInstance().updateServiceProviderState(serviceProvider);
        } catch (Exception e) {
            throw new MissingResourceException(e.toString(), "AlarmService", "");
        }
    }

    private static void initAlarmFilterPeriod() {
        configureFilterTime();
        // Zero turns alarm filtering off at once; otherwise a one-shot timer of filterTime * 1000
        // ms runs FilterTimer, so the default of 120 gives 120000 ms.
        if (filterTime == 0) {
            Alarm.filterPeriod = false;
        } else {
            se.elnolia.cello.support.thread.Alarm timer =
                    new se.elnolia.cello.support.thread.Alarm(filterTime * 1000,
                            se.elnolia.cello.support.thread.Alarm.ONE_SHOT);
            timer.addActionListener(new FilterTimer());
            timer.start();
        }
    }

    private static void configureFilterTime() {
        try {
            LongSystemParameter filterTimePI =
                    PriJavaProxyFactory.createPriJavaProxy().getLongSystemParameter(
                            FILTER_ALARMS_TIMER_SP_KEY);
            if (filterTimePI.isValid()) {
                // The long value is cast to int; an invalid parameter leaves filterTime unchanged,
                // which is 120 on the first call.
                filterTime = (int) filterTimePI.getValue();
                // The class object used as the log source is looked up on first use and cached in
                // alarmServiceClass.
                MessageLog
                        .info(
                                (alarmServiceClass == null ? (alarmServiceClass = classForName("se.elnolia.cello.faultmanagement.AlarmService")) : alarmServiceClass),
                                new StringBuffer().append(
                                        "Using system parameter 50, FilterAlarmTimer = ").append(
                                        filterTime).append("s").toString());
            }
        } catch (WrongSystemParameterTypeException ex) {
            MessageLog
                    .info(
                            (alarmServiceClass == null ? (alarmServiceClass = classForName("se.elnolia.cello.faultmanagement.AlarmService")) : alarmServiceClass),
                            "Parameter 50 has wrong type, using default value");
        } catch (SystemParameterNotFoundException ex) {
            MessageLog
                    .info(
                            (alarmServiceClass == null ? (alarmServiceClass = classForName("se.elnolia.cello.faultmanagement.AlarmService")) : alarmServiceClass),
                            "Parameter 50 not found, using default value");

        } catch (PriProcessNotFoundException ex) {
            MessageLog
                    .info(
                            (alarmServiceClass == null ? (alarmServiceClass = classForName("se.elnolia.cello.faultmanagement.AlarmService")) : alarmServiceClass),
                            "Parameter 50 not found, using default value");
        }
    }

    private static void initAlarmService() throws Exception {
        AlarmIRPExtensionPOATie servant = new AlarmIRPExtensionPOATie(AlarmIRP_1Impl.instance());
        // The same name is used for the ORB connection and for the naming binding below.
        CelloOrb.instance().connect("ALARM_IRP_VERSION_1_1", servant);
        NameComponent[] path = new NameComponent[1];
        path[0] = new NameComponent("ALARM_IRP_VERSION_1_1", "");
        // rebind replaces any existing binding under this name, so reinit can bind again after
        // init.
        CelloOrb.instance().rebind(path, CelloOrb.instance().servant_to_reference(servant));
    }

    private AlarmService() {
    }

    public static int getFilterTime() {
        return filterTime;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an unchecked error with the lookup failure kept as
            // its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    private static class ServiceProviderImpl implements ServiceProvider {

        public ServiceProviderImpl() {
        }

        public String getServiceName() {
            // Name under which the state manager tracks this provider.
            return "CPP.OAM.ALARMSERVICE";
        }

        public int getState() {
            return serviceProviderState;
        }
    }

}
