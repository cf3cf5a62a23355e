/*
 * Operations offered on a monitoring task: change its state, read its stored info, delete it, and
 * set or look up a filter, which a task type may refuse.
 */
package se.elnolia.cello.pms.generic;

public interface MonitoringTaskAccess {
  public void setState(PerformanceMonitoringState state) throws OverloadException,
      OperationFailedException;

  public MonitoringTaskInfo getTaskInfo();

  public void delete() throws InvalidPerformanceMonitoringTypeException;

  public void setFilter(FilterInfo filterInfo) throws InvalidPerformanceMonitoringTypeException,
      InvalidObservationObjectListException, InvalidFilterException, InvalidTriggeringObjectException;

  public FilterInfo lookupFilter() throws InvalidPerformanceMonitoringTypeException;

}
