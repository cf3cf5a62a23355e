/*
 * Hands out UpdatableAlarm objects through one shared factory that forwards each request to
 * Alarm.create. getInstance builds the instance lazily, setInstance swaps it, and both hold the
 * class lock.
 */
package se.elnolia.cello.faultmanagement;

/**
 * Factory for creating alarms.
 * Singleton whose instance can be replaced via setInstance.
 */
public class AlarmFactory {
    private static AlarmFactory alarmFactoryInstance = null;

    private AlarmFactory() {
    }

    public static AlarmFactory getInstance() {
        synchronized (AlarmFactory.class) {
            // Passing null to setInstance makes the next call build a fresh default factory here.
            if (alarmFactoryInstance == null) {
                alarmFactoryInstance = new AlarmFactory();
            }
        }
        return alarmFactoryInstance;
    }

    public static void setInstance(AlarmFactory alarmFactoryInstance) {
        synchronized (AlarmFactory.class) {
            AlarmFactory.alarmFactoryInstance = alarmFactoryInstance;
        }
    }

    /**
     * Arguments go to Alarm.create unchanged, and its AlarmDuplicatedException reaches the caller.
     */
    public UpdatableAlarm createAlarm(String eventType, String probableCause, String specificProblem,
            String perceivedSeverity, String source, String alarmText, String additionalText, String alarmId,
            AdditionalInfo[] additionalInfos, int[] problemDataUnits, boolean startNotify) throws AlarmDuplicatedException{
        return Alarm.create(eventType, probableCause, specificProblem, perceivedSeverity, source, alarmText,
                additionalText, alarmId, additionalInfos, problemDataUnits, startNotify);
    }
}
