package se.elnolia.cello.faultmanagement;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.csnotifications.CSNotificationSubscriberMgrFactory;
import se.elnolia.cello.moframework.csnotifications.SubscriptionFilter;
import se.elnolia.cello.moframework.csnotifications.TopologyAndAVCSubscriber;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Class for keeping track of active alarms and alarm definitions.
 * The AlarmManager is used to report alarms and events.
 */
public class AlarmManager {

    /**
     * Null until initialize() runs, so the two getters return null before that.
     */
    private static AlarmList alarmList;
    private static RepositoryImpl definitions;
    private static CSSubscriber csSubscriber;
    private static final int TRACE_GROUP = 5;

    public static DefinitionRepository getDefinitionRepository() {
        return definitions;
    }

    public static Reporter getReporter() {
        return alarmList;
    }

    /**
     * Order matters: the alarm list keeps the definition repository it is given, and the
     * subscriber keeps the alarm list, so each must exist before the next. The subscriber is
     * registered last so notifications only arrive once both are in place. Calling this again
     * replaces all three and drops every active alarm and definition.
     */
    static void initialize() {
        definitions = new RepositoryImpl();
        alarmList = new AlarmList(definitions);
        csSubscriber = new CSSubscriber(alarmList);
        SubscriptionFilter filter = new SubscriptionFilter();
        filter.setMoTypes(new String[0]);
        CSNotificationSubscriberMgrFactory.createCSNotificationSubscriberMgr().register(
                csSubscriber, filter);
    }

    private static class CSSubscriber implements TopologyAndAVCSubscriber {

        private AlarmList alarmList;

        CSSubscriber(AlarmList alarmList) {
            this.alarmList = alarmList;
        }

        public void moCreated(String lDN) {
            // Do nothing when MO is created
        }

        public void moDeleted(String lDN) {
            // Clear any alarms associated with the MO
            alarmList.ceaseAlarmsForMo(lDN);
        }

        public void moChanged(String lDN, List attributeNames) {
            // Do nothing when MO is changed
        }

        /**
         * Deletion notifications may have been lost with the full queue, so the alarms are swept
         * against the MO repository instead of waiting for moDeleted.
         */
        public void queueOverflow() {
            MessageLog.trace(TRACE_GROUP, getClass(), "Notification queue full");
            alarmList.removeAlarmsForDeletedMos();
        }

    }

    private static class AlarmList implements Reporter {

        private RepositoryImpl definitions;
        private Hashtable activeAlarms = new Hashtable();

        AlarmList(RepositoryImpl definitions) {
            this.definitions = definitions;
        }

        /**
         * The key is the decimal specProblem followed directly by the local DN, e.g. 42 and
         * "ManagedElement=1" give "42ManagedElement=1". Raising, ceasing and lookup must all build
         * it from the same local DN.
         */
        private String key(int specProblem, String ldn) {
            return new StringBuffer().append(specProblem).append(ldn).toString();
        }

        /**
         * At most one active alarm per key. A second raise for the same specProblem and MO is
         * ignored and does not update the stored alarm. An undefined specProblem is logged and
         * dropped.
         */
        public synchronized void raiseAlarm(int specProblem, ManagedObject mo, String eventType,
                String probableCause, AdditionalInfo[] additionalInfos,
                int[] systemDefinedIdentifiers, boolean generateNotification, String serviceName) {
            DefinitionRepository.AlarmDef definition = definitions.getAlarmDef(new Integer(specProblem));
            if (definition == null) {
                MessageLog.traceError(getClass(),
                        "raiseAlarm, alarm type is not defined: " + specProblem + " mo: " + mo);
                return;
            }
            String key;
            try {
                key = key(specProblem, mo.getLocalDistinguishedName());
                if (activeAlarms.containsKey(key)) {
                    MessageLog.trace(TRACE_GROUP, getClass(),
                            "raiseAlarm, alarm already raised specProblem :" + specProblem + " mo: "
                                    + mo);
                    return;
                }

                // If the MO is not found in the repository, nothing is created or recorded, and
                // the caller is not told.
                if (MoRepository.instance().lookup(mo.getLocalDistinguishedName(), true) != null) {
                    Alarm raisedAlarm =
                            Alarm.create(mo.getType(), mo.getFullDistinguishedName(),
                                    definition.eventType, eventType,
                                    definition.probableCause, definition.perceivedSeverity,
                                    definition.specificProblem, probableCause, additionalInfos,
                                    systemDefinedIdentifiers, generateNotification);
                    MessageLog.trace(TRACE_GROUP, getClass(), "raiseAlarm, specProblem :"
                            + specProblem + " mo: " + mo);
                    activeAlarms.put(key, new ActiveAlarm(raisedAlarm, serviceName, specProblem));
                }
            } catch (AlarmDuplicatedException e) {
                // Alarm.create refused the alarm, so it is not recorded as active and a later
                // raise will try again.
                MessageLog
                        .info(getClass(), "raiseAlarm, alarm duplicated: " + specProblem + " mo: "
                                + mo);
            }
        }

        /**
         * Each match restarts iteration from a fresh iterator, because ceaseAlarm removes from the
         * table being iterated. Continuing the old iterator would hit a concurrent modification.
         * Worst case is quadratic in the number of active alarms.
         */
        public synchronized void ceaseAlarmsForService(String serviceName) {
            Iterator i = activeAlarms.values().iterator();
            while (i.hasNext()) {
                ActiveAlarm alarm = (ActiveAlarm) i.next();
                if (alarm.serviceName.equals(serviceName)) {
                    // The key is rebuilt from the stored id and the alarm's LDN, so getLDN() has
                    // to yield the same local DN used when raising, or the entry is not found.
                    ceaseAlarm(alarm.id, alarm.alarm.getLDN());
                    i = activeAlarms.values().iterator();
                }
            }
        }

        public synchronized void ceaseAlarmsForMo(String lDN) {
            Iterator i = activeAlarms.values().iterator();
            while (i.hasNext()) {
                ActiveAlarm alarm = (ActiveAlarm) i.next();
                if (alarm.alarm.getLDN().equals(lDN)) {
                    ceaseAlarm(alarm.id, alarm.alarm.getLDN());
                    i = activeAlarms.values().iterator();
                }
            }
        }

        /**
         * Restarts iteration after every removal for the same reason as ceaseAlarmsForService.
         */
        public synchronized void removeAlarmsForDeletedMos() {
            MoRepository repository = MoRepository.instance();
            Iterator i = activeAlarms.values().iterator();
            while (i.hasNext()) {
                ActiveAlarm alarm = (ActiveAlarm) i.next();
                if (repository.lookup(alarm.alarm.getLDN(), true) == null) {
                    ceaseAlarm(alarm.id, alarm.alarm.getLDN());
                    i = activeAlarms.values().iterator();
                }
            }
        }

        public synchronized void ceaseAlarm(int specProblem, ManagedObject mo) {
            String lDN = mo.getLocalDistinguishedName();
            ceaseAlarm(specProblem, lDN);
        }

        /**
         * Not synchronized itself: every caller shown holds the AlarmList lock, and any new caller
         * must too. Removing an absent key is only traced, so ceasing twice is harmless.
         */
        void ceaseAlarm(int specProblem, String lDN) {
            String key = key(specProblem, lDN);
            ActiveAlarm activeAlarm = (ActiveAlarm) activeAlarms.remove(key);
            if (activeAlarm == null) {
                MessageLog.trace(TRACE_GROUP, getClass(),
                        "ceaseAlarm, alarm already ceased specProblem specProblem:" + specProblem
                                + " mo :" + lDN);
            } else {
                MessageLog.trace(TRACE_GROUP, getClass(), "ceaseAlarm, numericSpecificProblem : "
                        + specProblem + " mo :" + lDN);
                // The entry is removed before clearing, so the alarm is no longer active even if
                // clear() throws.
                activeAlarm.alarm.clear();
            }
        }

        /**
         * Nothing is stored, so this needs no lock. An undefined specProblem is logged and the
         * event dropped. The Event is built only for its constructor's side effects.
         */
        public void reportEvent(int specProblem, ManagedObject mo, String eventInfo,
                String probableCause, AdditionalInfo[] additionalInfos) {
            DefinitionRepository.EventDef eventDef = definitions.getEventDef(new Integer(specProblem));
            if (eventDef == null) {
                MessageLog.traceError(getClass(), "reportEvent, event type is not defined :"
                        + specProblem + " mo :" + mo);
                return;
            }

            new Event(mo.getType(), mo.getFullDistinguishedName(),
                    "0", eventInfo, eventDef.specificEvent,
                    probableCause, additionalInfos);

        }

        /**
         * Returns null when no alarm with this specProblem is active on the MO.
         */
        public synchronized Alarm getActiveAlarm(int specProblem, ManagedObject mo) {
            String key = key(specProblem, mo.getLocalDistinguishedName());
            ActiveAlarm activeAlarm = (ActiveAlarm) activeAlarms.get(key);
            if (activeAlarm == null) {
                return null;
            } else {
                return activeAlarm.alarm;
            }
        }

        /**
         * id is the specProblem the alarm was raised with. The sweep methods need it to rebuild
         * the table key.
         */
        private static class ActiveAlarm {

            Alarm alarm;
            String serviceName;
            int id;

            ActiveAlarm(Alarm alarm, String serviceName, int id) {
                this.alarm = alarm;
                this.serviceName = serviceName;
                this.id = id;
            }
        }

    }

    /**
     * The first registration of an id wins; later ones never replace it.
     */
    private static class RepositoryImpl implements DefinitionRepository {

        private Map eventDefs = new HashMap();
        private Map alarmDefs = new HashMap();

        public synchronized void registerEventDef(int numericId, String specificEvent) {
            Integer id = new Integer(numericId);
            if (eventDefs.containsKey(id)) {
                MessageLog.traceError(getClass(), "Event type is multiply defined: " + id
                        + " specificEvent: " + specificEvent);
            } else {
                eventDefs.put(id, new EventDef(numericId, specificEvent));
            }
        }

        public synchronized void registerAlarmDef(int numericId, String specificProblem,
                String eventType, String probableCause, String perceivedSeverity) {
            MessageLog.trace(TRACE_GROUP, getClass(),
                    "registerAlarmDef(). numericId:" + numericId + ", specificProblem:"
                            + specificProblem + ", eventType:" + eventType + ", probableCause:"
                            + probableCause + ", perceivedSeverity:" + perceivedSeverity);
            Integer id = new Integer(numericId);
            // A re-registration with the same specificProblem is accepted silently, even if
            // eventType, probableCause or severity differ. Only a differing specificProblem is
            // logged.
            if (alarmDefs.containsKey(id)) {
                AlarmDef alarmDef = getAlarmDef(id);
                if (!alarmDef.getSpecificProblem().equals(specificProblem)) {
                    MessageLog.traceError(getClass(), "Alarm type is multiply defined: " + id
                            + " specificProblem1: " + alarmDef.getSpecificProblem()
                            + " specificProblem2: " + specificProblem);
                }
            } else {
                alarmDefs.put(id, new AlarmDef(numericId, specificProblem, eventType, probableCause,
                        perceivedSeverity));
            }
        }

        public synchronized AlarmDef getAlarmDef(Integer id) {
            return (AlarmDef) alarmDefs.get(id);
        }

        public synchronized EventDef getEventDef(Integer id) {
            return (EventDef) eventDefs.get(id);
        }

        /**
         * Returns a snapshot array in HashMap order, which is unspecified.
         */
        public synchronized Integer[] getDefinedAlarmSpecificProblems() {
            return (Integer[]) alarmDefs.keySet().toArray(new Integer[] {});
        }

        public synchronized Integer[] getDefinedEventSpecificProblems() {
            return (Integer[]) eventDefs.keySet().toArray(new Integer[] {});
        }
    };

    /**
     * Interface for alarm and event reporting. An implementation of the Reporter interface is
     * returned by {@link AlarmManager#getReporter()}
     */
    public interface Reporter {

        String TIME_NOW = null;

        /**
         * Raises an Alarm against a Managed Object.<br>
         * 
         * <br>
         * <em>This method must only be called with MO:s that can found in the MO repository.</em>
         * 
         * @param specProblem the internal and external id of the alarm type
         * @param mo the Managed Object associated with this specAlarm
         * @param eventType value of OSS attribute "eventType"
         * @param probableCause value of OSS attribute "probableCause"
         * @param additionalInfos a list of "additionalInformation" attributes
         * @param systemDefinedIdentifiers a list of "systemDefinedIdentifiers" attributes
         * @param generateNotification If true, a notification is displayed towards the CS API
         * @param serviceName Name of service that raised the alarm. This name doesn't have to
         *            correspond to a "process" name. All alarms raised for a service can be
         *            ceased with {@link #ceaseAlarmsForService(String)}
         */
        void raiseAlarm(int specProblem, ManagedObject mo, String eventType, String probableCause,
                AdditionalInfo[] additionalInfos, int[] systemDefinedIdentifiers,
                boolean generateNotification, String serviceName);

        /**
         * Ceases an active alarm.
         * 
         * @param specProblem the id of the alam type
         * @param mo the Managed Object associated with the alarm
         */
        void ceaseAlarm(int specProblem, ManagedObject mo);

        /**
         * Ceases all active alarms raised by a specific service.
         * 
         * @param serviceName Name of service to cease alarms for
         */
        void ceaseAlarmsForService(String serviceName);

        /**
         * Reports an event.
         * 
         * @param specProblem the id of the event type, defined using
         *            {@link DefinitionRepository#registerEventDef(int, String)}
         * @param mo the Managed Object associated with the event
         * @param eventType value of OSS attribute "eventType"
         * @param specificProblem value of OSS attribute "specificProblem"
         * @param additionalInfos a list of "additionalInformation" attributes
         */
        void reportEvent(int specProblem, ManagedObject mo, String eventType,
                String specificProblem, AdditionalInfo[] additionalInfos);

        /**
         * Returns active alarm.
         * 
         * @param specProblem Id of alarm type
         * @param onEvent the Managed Object associated with the alarm
         * @return the active alarm, or null if no such alarm is active
         */
        Alarm getActiveAlarm(int specProblem, ManagedObject onEvent);
    };

    /**
     * Interface for managing alarms and event definitions An implementation of this interface is
     * returned by {@link AlarmManager#getDefinitionRepository()}
     */
    public interface DefinitionRepository {

        void registerAlarmDef(int numericId, String specificProblem, String eventType,
                String probableCause, String perceivedSeverity);

        void registerEventDef(int numericId, String specificEvent);

        DefinitionRepository.AlarmDef getAlarmDef(Integer id);

        DefinitionRepository.EventDef getEventDef(Integer id);

        Integer[] getDefinedAlarmSpecificProblems();

        Integer[] getDefinedEventSpecificProblems();

        /**
         * Immutable once built; instances are created only by the repository on registration.
         */
        static class EventDef {

            final int id;
            final String specificEvent;

            EventDef(int id, String specificEvent) {
                this.id = id;
                this.specificEvent = specificEvent;
            }

            @Override
            public String toString() {

                return "\"(EventDef: id,specificEvent)\" " + id + " \"" + specificEvent + "\" ";
            }
        }

        static class AlarmDef {

            final int id;
            final String specificProblem;
            final String eventType;
            final String probableCause;
            final String perceivedSeverity;

            AlarmDef(int id, String specificProblem, String eventType, String probableCause,
                    String perceivedSeverity) {
                this.id = id;
                this.specificProblem = specificProblem;
                this.eventType = eventType;
                this.probableCause = probableCause;
                this.perceivedSeverity = perceivedSeverity;
            }

            @Override
            public String toString() {

                return "\"(AlarmDef: id,specificProblem,eventType,probableCause,perceivedSeverity)\" "
                        + id
                        + " \""
                        + specificProblem
                        + "\" "
                        + eventType
                        + " "
                        + probableCause + " " + perceivedSeverity;
            }

            public String getSpecificProblem() {
                return specificProblem;
            }

        }
    }
}
