package se.elnolia.cello.faultmanagement;

/**
 * Interface for classes intended as base class for alarm log entries of a
 * certain type. Defines methods that all types of alarm log entries must support.
 */
public interface Alarmable extends AlarmInfo {

    /**
      * This method is called when adding a new alarm log entry.
      * @return The alarmlog object created by the inheriting class.
     * @throws AlarmDuplicatedException As defined by the documentation of the inheriting class.
      */
    Alarm processNew() throws AlarmDuplicatedException;

    /**
     * This method is called when a specProblem changes from active to cleared state.
     * @return The alarmlog object created by the inheriting class.
     */
    Alarm processCleared();

    /**
      * This method is called when a change of attribute values occurs for an active
      * specProblem.
     * @return The alarm object  created by the inheriting class.
      */
    Alarm processChanged();

}
