/*
 * Holds the stored description of a monitoring task: its scanner id, name, state, observation
 * lists and periods. MonitoringTask builds one from separate arguments when a task is created, or
 * takes an existing one to rebuild a task, and afterwards changes only the state and the
 * system-suspended flag.
 */
package se.elnolia.cello.pms.generic;

public class MonitoringTaskInfo {
  private ScannerId id;
  private String name;
  private PerformanceMonitoringState state;
  /**
   * Set when a system-wide suspend stops an active task, so that a system resume restarts only
   * those tasks and not ones an operator suspended.
   */
  private boolean isSystemSuspended;
  private GranularityPeriod granularityPeriod;
  private GranularityPeriod reportingPeriod;
  /**
   * The arrays are kept as passed, not copied, so later changes by the caller show through the
   * getters.
   */
  private ObservationClass[] obsClassList;
  private ObservationObject[] obsObjList;

  public MonitoringTaskInfo( ScannerId id, String name, PerformanceMonitoringState state,
                             ObservationClass[] obsClassList, ObservationObject[] obsObjList,
                             GranularityPeriod granularityPeriod, GranularityPeriod reportingPeriod ) {
    // New tasks start with the system-suspended flag cleared.
    this( id, name, state, obsClassList, obsObjList, granularityPeriod, reportingPeriod, false );
  }

  public MonitoringTaskInfo(ScannerId id, String name, PerformanceMonitoringState state,
                            ObservationClass[] obsClassList, ObservationObject[] obsObjList,
                            GranularityPeriod granularityPeriod, GranularityPeriod reportingPeriod,
                            boolean isSystemSuspended) {
    this.id = id;
    this.name = name;
    this.state = state;
    this.obsClassList = obsClassList;
    this.obsObjList = obsObjList;
    this.granularityPeriod = granularityPeriod;
    this.reportingPeriod = reportingPeriod;
    this.isSystemSuspended = isSystemSuspended;
  }

  public ScannerId getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public PerformanceMonitoringState getState() {
    return state;
  }

  public void setState( PerformanceMonitoringState state ) {
    this.state = state;
  }

  public boolean isSystemSuspended() {
    return isSystemSuspended;
  }

  public void setSystemSuspended(boolean systemSuspended) {
    this.isSystemSuspended = systemSuspended;
  }

  public ObservationClass[] getObservationClassList() {
    return obsClassList;
  }

  public ObservationObject[] getObservationObjectList() {
    return obsObjList;
  }

  /**
   * Delegates to the period object, so a null period throws a NullPointerException here.
   */
  public int getGranularityPeriodInSeconds() {
    return granularityPeriod.inSeconds();
  }

  public int getReportingPeriodInSeconds() {
    return reportingPeriod.inSeconds();
  }

  public GranularityPeriod getGranularityPeriod() {
    return granularityPeriod;
  }

  public GranularityPeriod getReportingPeriod() {
    return reportingPeriod;
  }
}
