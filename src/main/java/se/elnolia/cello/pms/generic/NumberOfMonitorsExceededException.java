/*
 * Thrown by MonitoringTaskMgr when the active-monitor limit is already reached.
 */
package se.elnolia.cello.pms.generic;

public class NumberOfMonitorsExceededException extends Exception {
} // class
