package FentaRo;

import CommonIRPConstDefs.Signal;

import PerformanceIRPConstDefs.Destination;
import PerformanceIRPConstDefs.DestinationHolder;
import PerformanceIRPConstDefs.FailureInformationHolder;
import PerformanceIRPConstDefs.Filter;
import PerformanceIRPConstDefs.FilterHolder;
import PerformanceIRPConstDefs.ObservationClass;
import PerformanceIRPConstDefs.ObservationClassListHolder;
import PerformanceIRPConstDefs.ObservationObject;
import PerformanceIRPConstDefs.ObservationObjectHolder;
import PerformanceIRPConstDefs.ObservationObjectListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringIdListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringReportHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringState;
import PerformanceIRPConstDefs.PerformanceMonitoringStateHolder;
import PerformanceIRPConstDefs.RecordingType;
import PerformanceIRPConstDefs.RecordingTypeHolder;
import PerformanceIRPConstDefs.Schedule;
import PerformanceIRPConstDefs.ScheduleHolder;
import PerformanceIRPConstDefs.TimeWindowHolder;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.mellatro.MilaRo.DestinationNotSupportedException;
import org.mellatro.MilaRo.GranularityAndAttributeActivationException;
import org.mellatro.MilaRo.GranularityNotSupportedException;
import org.mellatro.MilaRo.InvalidFilterException;
import org.mellatro.MilaRo.InvalidGranularityPeriodException;
import org.mellatro.MilaRo.InvalidNetworkElement;
import org.mellatro.MilaRo.InvalidObservationClassException;
import org.mellatro.MilaRo.InvalidObservationObjectListException;
import org.mellatro.MilaRo.InvalidParameterException;
import org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException;
import org.mellatro.MilaRo.InvalidReportingPeriodException;
import org.mellatro.MilaRo.InvalidScheduleException;
import org.mellatro.MilaRo.InvalidTriggeringObjectException;
import org.mellatro.MilaRo.NoSuchIdException;
import org.mellatro.MilaRo.NumberOfCountersExceededException;
import org.mellatro.MilaRo.NumberOfMonitorsExceededException;
import org.mellatro.MilaRo.OptionalOperationNotSupportedException;
import org.mellatro.MilaRo.OptionalParameterNotSupportedException;
import org.mellatro.MilaRo.OverloadException;
import org.mellatro.MilaRo.ProcessingErrorException;

/**
 * This class implements the PerformanceMonitoringExtended interface,
 * delegating its method calls to an object that implements the
 * PerformanceMonitoringExtendedOperations interface.
 * <p>
 * This allows us to "tie" a preexisting target
 * to become a CORBA servant.
 */
public class PerformanceMonitoringExtendedPOATie
  extends PerformanceMonitoringExtendedPOA
{

  //
  // Instance variables
  //

  /**
   * Object that implements the IDL interface methods.
   */
  private PerformanceMonitoringExtendedOperations _delegate;


  /**
   * POA for this servant.
   */
  private POA _poa;



  /**
   * Constructor taking the delegate.
   *
   * @param   delegate   Object that implements the
   * <code>PerformanceMonitoringExtendedOperations</code> operations.
   */
  public PerformanceMonitoringExtendedPOATie (PerformanceMonitoringExtendedOperations delegate)
  {
    // Only the delegate is set here, so _poa stays null and _default_POA falls back to the
    // superclass default. A servant built this way is activated wherever that default POA places
    // it.
    _delegate = delegate;
  }


  /**
   * Constructor taking both the delegate and the POA.
   *
   * @param   delegate   Object delegate, which implements
   * <code>PerformanceMonitoringExtendedOperations</code> operations.
   * @param   poa        POA for this servant.
   */
  public PerformanceMonitoringExtendedPOATie (PerformanceMonitoringExtendedOperations delegate, POA poa)
  {
    _delegate = delegate;
    // _default_POA returns this POA, so implicit activation through _this() uses it instead of the
    // superclass default. Passing null behaves exactly like the one-argument constructor.
    _poa = poa;
  }



  /**
   * Get the associated object reference for this servant.
   *
   * @return   an object reference for this servant.
   */
  public PerformanceMonitoringExtended _this()
  {
    // Outside a request, _this_object() resolves the reference through _default_POA. The POA
    // chosen at construction therefore decides where the servant is activated or looked up.
    org.omg.CORBA.Object obj = _this_object();
    // narrow may hand back a new typed stub rather than obj itself, so callers must use result,
    // not obj.
    PerformanceMonitoringExtended result = PerformanceMonitoringExtendedHelper.narrow(obj);
    // When narrow produced a separate stub, obj is not returned, and its delegate is cleared to
    // detach that generic reference. If both are the same object, clearing would break the
    // reference being returned, hence the identity check. The null check guards the cast.
    if ( (obj != null) && (obj != result) )
      ((ObjectImpl)obj)._set_delegate(null);
    return result;
  }


  /**
   * Get the associated object reference for this servant.
   *
   * @param   orb   the ORB with which to associate the object reference.
   * @return   an object reference for this servant.
   */
  public PerformanceMonitoringExtended _this( ORB orb )
  {
    // These are the same steps as _this(), but the ORB is passed explicitly to _this_object. The
    // identity check below matters for the same reason as above.
    org.omg.CORBA.Object obj = _this_object(orb);
    PerformanceMonitoringExtended result = PerformanceMonitoringExtendedHelper.narrow(obj);

    if ( (obj != null) && (obj != result) )
      ((ObjectImpl)obj)._set_delegate(null);
    return result;
  }


  /**
   * Get the associated delegate (implementation).
   *
   * @return   a delegate implentation of this servant.
   */
  public PerformanceMonitoringExtendedOperations _delegate()
  {
    // Returns whichever delegate is current, which may have been replaced through the setter
    // below. It is null if null was given to a constructor or to the setter.
    return _delegate;
  }


  /**
   * Set the delegate.
   *
   * @param   delegate   Object delegate, which implements
   *														<code>PerformanceMonitoringExtendedOperations</code>
   *														operations.
   */
  public void _delegate(PerformanceMonitoringExtendedOperations delegate)
  {
    // Takes effect for every later pass-through call on this servant without reactivation. Nothing
    // here rejects null; with a null delegate each IDL operation below fails with a
    // NullPointerException.
    _delegate = delegate;
  }



  /**
   * Return the associated POA for this servant.
   *
   * @return   the associated POA for this servant.
   */
  public POA _default_POA() {
    // A POA given to the constructor wins. Otherwise the superclass default is used, as for any
    // servant that was not handed one.
    if (_poa != null) return _poa;
    return super._default_POA();
  }


  //
  // IDL operations:  Pass-through to delegate
  //

  /**
   * This operation is used to list the attributes, i.e. observation class,
   * observation object, granularity period, schedule, reporting period,
   * destination, traceReference, state associated to the PM job identified by
   * the performanceMonitoringId it returns a Signal which provides information
   * about the tuple denoted by the same id
   *
   * @param performanceMonitoringId the id that identifies the PM job
   * @param observationClasses the observation class
   * @param observationObjects the observation object, i.e. tuple [dn1, ...,
   *      dnN], where N is the length of the first array
   * @param granularityPeriod the granularity period
   * @param schedule the schedule for the granularity period
   * @param reportingPeriod the reporting period
   * @param destination the destination i.e. where the report is sent
   * @param state the PM job state
   * @param traceReference the trace reference
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception NoSuchIdException if the performanceMonitoringId is unknown
   */
  public Signal lookup_performance_monitoring(
        int performanceMonitoringId,
        ObservationClassListHolder observationClasses,
        ObservationObjectListHolder observationObjects,
        IntHolder granularityPeriod,
        ScheduleHolder schedule,
        IntHolder reportingPeriod,
        DestinationHolder destination,
        PerformanceMonitoringStateHolder state,
        StringHolder traceReference)
      throws InvalidParameterException,
  OptionalOperationNotSupportedException,
  ProcessingErrorException,
  NoSuchIdException
  {
    // Out values travel back only in the Holder arguments, so the delegate must set each holder's
    // value field; this method adds nothing of its own. Declared exceptions propagate from the
    // delegate unchanged, and the returned Signal is the only other result.
    return _delegate.lookup_performance_monitoring(performanceMonitoringId, observationClasses, observationObjects, granularityPeriod, schedule, reportingPeriod, destination, state, traceReference);
  }


  /**
   * This operation is used to filter the reports that are actually delivered to
   * the Trader interface on the basis of observation class, observation
   * object, and other criteria.
   * It returns a signal which provides the PM jobs IDs for which
   * the notifications are filtered.
   * This is equivalent to the 'filter_performance_monitoring()' except for
   * returning the measurement type in the measurement values
   *
   * @param performanceMonitoringIds
   * @param recordingType
   * @param triggeringObject the triggering object, i.e. tuple of distinguished
   *      names
   * @param observationObjects the observation object, i.e. tuple [dn1, ...,
   *      dnN], where N is the length of the first array
   * @param filter Filter
   * @param triggerIds
   * @param granularityPeriod
   * @param mode
   * @param address
   * @param traceReference
   * @param reportIds
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception InvalidPerformanceMonitoringTypeException when the PM type is unknown
   * @exception InvalidTriggeringObjectException triggering object invalid
   * @exception InvalidFilterException Filter invalid
   * @exception OptionalOperationNotSupportedException if the operation is not
   *      supported for the exchange at all
   * @exception InvalidObservationObjectListException observation tuple invalid
   * @exception ProcessingErrorException on error
   * @exception OptionalParameterNotSupportedException Parameter not supported
   */
  public Signal filter_performance_monitoring_report_ext(
    int[] performanceMonitoringIds,
    RecordingType recordingType,
    ObservationObject triggeringObject,
    ObservationObject[] observationObjects,
    Filter filter,
    int[] triggerIds,
    int granularityPeriod,
    OutputMode mode,
    DestinationAddress address,
    java.lang.String traceReference,
    PerformanceMonitoringIdListHolder reportIds)
    throws InvalidParameterException,
           InvalidPerformanceMonitoringTypeException,
           InvalidTriggeringObjectException,
           InvalidFilterException,
           OptionalOperationNotSupportedException,
           InvalidObservationObjectListException,
           ProcessingErrorException,
           OptionalParameterNotSupportedException
           {
    // Differs from filter_performance_monitoring_report by taking triggerIds in place of a time
    // window, plus an output mode, destination address and trace reference. Only reportIds is an
    // out parameter. Arrays and the granularity period are handed over as received, with no
    // length, range or null checks here.
    return _delegate.filter_performance_monitoring_report_ext(performanceMonitoringIds, recordingType, triggeringObject, observationObjects, filter, triggerIds, granularityPeriod, mode, address, traceReference, reportIds);
           }

  /**
   * This operation is used to trigger the reporting of the measurements which
   * are associated to a PM job. It returns a Signal which provides information
   * about the granularity period for the measurements and notifications it
   * also triggers the delivery of the measurements (if the destination type is
   * a Trader interface) if the recording mode property for the PM job has been
   * set to 'deferred' before instead it triggers the delivery of a report
   * containing measurement type while granularity period properties for the PM
   * job are being changed (if the destination type is a file server).
   *
   * @param performanceMonitoringId the id that identifies the PM job
   * @param performanceMonitoringReport performance monitoring report
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception NoSuchIdException if the performanceMonitoringId is unknown
   */
  public Signal get_performance_monitoring_report(
        int performanceMonitoringId,
        PerformanceMonitoringReportHolder performanceMonitoringReport)
      throws InvalidParameterException,
  OptionalOperationNotSupportedException,
  ProcessingErrorException,
  NoSuchIdException
  {
    // The report comes back only through the holder. The id is passed as given, so rejecting an
    // unknown id with NoSuchIdException is left to the delegate.
    return _delegate.get_performance_monitoring_report(performanceMonitoringId, performanceMonitoringReport);
  }


  /**
   * This operation is used to list all the attributes, i.e. filter
   * information, time window, granularity period, measurement type, recording
   * type, list of target observation objects, associated to PM job. It returns
   * a Signal which provides information about all the attributes
   *
   * @param performanceMonitoringId the id that identifies the PM job
   * @param recordingType
   * @param triggeringObject
   * @param observationObjects
   * @param filter
   * @param timeWindow
   * @param granularityPeriod
   * @param mode
   * @param address
   * @param traceReference
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception InvalidPerformanceMonitoringTypeException when the PM type is unknown
   * @exception OptionalOperationNotSupportedException if the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException on error
   * @exception NoSuchIdException on no such id
   */
  public Signal lookup_filter_performance_monitoring_report_ext(
        int performanceMonitoringId,
        RecordingTypeHolder recordingType,
        ObservationObjectHolder triggeringObject,
        ObservationObjectListHolder observationObjects,
        FilterHolder filter,
        TimeWindowHolder timeWindow,
        IntHolder granularityPeriod,
        OutputModeHolder mode,
        DestinationAddressHolder address,
        StringHolder traceReference)
      throws InvalidParameterException,
             InvalidPerformanceMonitoringTypeException,
             OptionalOperationNotSupportedException,
             ProcessingErrorException,
             NoSuchIdException
           {
    // Keyed by a PM job id, whereas lookup_filter_performance_monitoring_report is keyed by a
    // filtering object id. Besides the holders the two share, this one also fills mode, address
    // and traceReference.
    return _delegate.lookup_filter_performance_monitoring_report_ext(performanceMonitoringId, recordingType, triggeringObject, observationObjects, filter, timeWindow, granularityPeriod, mode, address, traceReference);
           }

  /**
   * This operation is used to list the ids of the PM jobs defined in the
   * managed environment. It returns a signal which provides information about
   * the id of the PM jobs. This operation is an optional operation, if not
   * supported, it returns an OperationNotSupported exception
   *
   * @param nrm the nrm
   * @param performanceMonitoringIds list of the PM Ids
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception InvalidNetworkElement if the nrm is not a valid nrm
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   * @exception OptionalParameterNotSupportedException Parameter not supported
   */
  public Signal list_performance_monitorings(
        String[] nrm,
        PerformanceMonitoringListHolder performanceMonitoringIds)
      throws InvalidParameterException,
  InvalidNetworkElement,
  OptionalOperationNotSupportedException,
  OptionalParameterNotSupportedException
  {
    // nrm is an input array, and the job list returns only through performanceMonitoringIds.
    // Nothing here checks for an empty or null nrm, so the delegate decides that case.
    return _delegate.list_performance_monitorings(nrm, performanceMonitoringIds);
  }


  /**
   * This operation is used to create a PM job in the performance monitoring
   * service. It returns a signal which provides information about the id of
   * the PM job if the results of the operation are successful, otherwise
   * information is provided on the failure occurred that prevented the PM job
   * from being created
   *
   * @param observationClasses the observation class
   * @param observationObjects the observation object, i.e. tuple [dn1, ...,
   *      dnN], where N is the length of the first array
   * @param granularityPeriod the granularity period
   * @param schedule the schedule for the granularity period
   * @param reportingPeriod the reporting period
   * @param destination the destination
   * @param traceReference the trace reference
   * @param state the PM job state
   * @param performanceMonitoringId the id that identifies the PM job
   * @param failureInformation the failure information
   * @return the signal
   * @exception NumberOfCountersExceededException when the counter number is exceeded
   * @exception InvalidObservationClassException when the observation class is invalid
   * @exception GranularityNotSupportedException when the granularity is not supported
   * @exception NumberOfMonitorsExceededException when the monitor number is exceeded
   * @exception GranularityAndAttributeActivationException
   * @exception OptionalParameterNotSupportedException
   * @exception InvalidObservationObjectListException
   * @exception InvalidParameterException is the parameter is invalid
   * @exception OverloadException
   * @exception InvalidGranularityPeriodException
   * @exception InvalidReportingPeriodException
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception InvalidScheduleException if the schedule is invalid
   * @exception DestinationNotSupportedException destination not supported
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   */
  public Signal create_generic_performance_monitoring(
        ObservationClass[] observationClasses,
        ObservationObject[] observationObjects,
        int granularityPeriod,
        Schedule schedule,
        int reportingPeriod,
        Destination destination,
        String traceReference,
        PerformanceMonitoringState state,
        IntHolder performanceMonitoringId,
        FailureInformationHolder failureInformation)
      throws NumberOfCountersExceededException,
  InvalidObservationClassException,
  GranularityNotSupportedException,
  NumberOfMonitorsExceededException,
  GranularityAndAttributeActivationException,
  OptionalParameterNotSupportedException,
  InvalidObservationObjectListException,
  InvalidParameterException,
  OverloadException,
  InvalidGranularityPeriodException,
  InvalidReportingPeriodException,
  ProcessingErrorException,
  InvalidScheduleException,
  DestinationNotSupportedException,
  OptionalOperationNotSupportedException
  {
    // Same parameter list as create_performance_monitoring but routed to the delegate's generic
    // variant; keep the two mappings apart, since swapping them would still compile. The new id
    // and any failure details return in the last two holders.
    return _delegate.create_generic_performance_monitoring(observationClasses, observationObjects, granularityPeriod, schedule, reportingPeriod, destination, traceReference, state, performanceMonitoringId, failureInformation);
  }


  /**
   * This operation is used to resume one or more PM jobs in the performance
   * monitoring service. It returns a signal which provides information about
   * the id of the PM job which  has been resumed and all the relevant
   * attributes if the results of the operation are successful, otherwise
   * information is provided for the PM job which action failed. A Resumed PM
   * job generates report returned by the operation
   * 'get_performance_monitoring_report()'.
   *
   * @param performanceMonitoringIds the ids that identify the PM jobs
   * @param resumedPerformanceMonitoringIds identifiers of resumed PM Jobs
   * @param failedPerformanceMonitoringIds identifiers of failed PM Jobs
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception OverloadException Overload
   * @exception NumberOfMonitorsExceededException
   * @exception NoSuchIdException if the performanceMonitoringId is unknown
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception NumberOfCountersExceededException
   * @exception GranularityAndAttributeActivationException
   */
  public Signal resume_performance_monitoring(
        int[] performanceMonitoringIds,
        PerformanceMonitoringIdListHolder resumedPerformanceMonitoringIds,
        PerformanceMonitoringIdListHolder failedPerformanceMonitoringIds)
      throws InvalidParameterException,
  OverloadException,
  NumberOfMonitorsExceededException,
  OptionalOperationNotSupportedException,
  ProcessingErrorException,
  NumberOfCountersExceededException,
  GranularityAndAttributeActivationException,
  NoSuchIdException
  {
    // The two out lists let the delegate report, in one call, which of the given ids were resumed
    // and which failed. The input array is passed through without checks for null, duplicates or
    // emptiness.
    return _delegate.resume_performance_monitoring(performanceMonitoringIds, resumedPerformanceMonitoringIds, failedPerformanceMonitoringIds);
  }


  /**
   * This operation is used to list all the attributes, i.e. filter
   * information, time window, granularity period, measurement type, recording
   * type, list of target observation objects, associated to PM job (*). It
   * returns a Signal which provides information about all the attributes
   *
   * @param filteringObjectId the id that identifies the filter information
   * @param recordingType the recording type. Allowable values are 'immediate'
   *      or 'deferred
   * @param triggeringObject the triggering object, i.e. tuple of distinguished
   *      names
   * @param observationObjects the observation object, i.e. tuple [dn1, ...,
   *      dnN], where N is the length of the first array
   * @param filter Filter
   * @param timeWindow the time window for which the notifications are filtered
   * @param granularityPeriod the granularity period
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception InvalidPerformanceMonitoringTypeException when the PM type is unknown
   * @exception OptionalOperationNotSupportedException if the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException on error
   * @exception NoSuchIdException the if filteringObjectId is unknown
   */
  public Signal lookup_filter_performance_monitoring_report(
        int filteringObjectId,
        RecordingTypeHolder recordingType,
        ObservationObjectHolder triggeringObject,
        ObservationObjectListHolder observationObjects,
        FilterHolder filter,
        TimeWindowHolder timeWindow,
        IntHolder granularityPeriod)
      throws InvalidParameterException,
  InvalidPerformanceMonitoringTypeException,
  OptionalOperationNotSupportedException,
  ProcessingErrorException,
  NoSuchIdException
  {
    // Lookup counterpart of filter_performance_monitoring_report, keyed by filteringObjectId.
    // Every filter attribute, including the time window and granularity period, comes back through
    // the holders.
    return _delegate.lookup_filter_performance_monitoring_report(filteringObjectId, recordingType, triggeringObject, observationObjects, filter, timeWindow, granularityPeriod);
  }


  /**
   * This operation is used to delete a PM job in the performance monitoring
   * service. It returns a Signal which provides information about the result
   * of the operation
   *
   * @param performanceMonitoringId the id that identifies the PM job
   * @return the signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception InvalidPerformanceMonitoringTypeException when the PM type is unknown
   * @exception OptionalOperationNotSupportedException if the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception NoSuchIdException if the performanceMonitoringId is unknown
   */
  public Signal delete_performance_monitoring(
        int performanceMonitoringId)
      throws InvalidParameterException,
  InvalidPerformanceMonitoringTypeException,
  OptionalOperationNotSupportedException,
  ProcessingErrorException,
  NoSuchIdException
  {
    // The only operation here with no out parameter, so its outcome is carried solely by the
    // returned Signal or a thrown exception.
    return _delegate.delete_performance_monitoring(performanceMonitoringId);
  }


  /**
   * This operation is used to filter the reports that are actually delivered
   * to the Trader interface on the basis of observation class, observation
   * object, and other criteria.
   * It returns a signal which provides the PM jobs IDs for which
   * the notifications are filtered.
   *
   * @param performanceMonitoringIds the ids that identify the PM jobs
   * @param recordingType the recording type. Allowable values are 'immediate'
   *      or 'deferred'
   * @param triggeringObject the triggering object, i.e. tuple of distinguished
   *      names
   * @param observationObjects the observation object, i.e. tuple [dn1, ...,
   *      dnN], where N is the length of the first array
   * @param filter Filter
   * @param timeWindow the time window for which the notifications are filtered
   * @param granularityPeriod the granularity period
   * @param performanceMonitoringReportIds object Ids for which reports are filtered.
   * @return A Signal.
   * @exception InvalidParameterException is the parameter is invalid
   * @exception InvalidPerformanceMonitoringTypeException when the PM type is unknown
   * @exception InvalidTriggeringObjectException triggering object invalid
   * @exception InvalidFilterException Filter invalid
   * @exception OptionalOperationNotSupportedException if the operation is not
   *      supported for the exchange at all
   * @exception InvalidObservationObjectListException observation tuple invalid
   * @exception ProcessingErrorException on error
   * @exception OptionalParameterNotSupportedException Parameter not supported
   */
  public Signal filter_performance_monitoring_report(
        int[] performanceMonitoringIds,
        RecordingType recordingType,
        ObservationObject triggeringObject,
        ObservationObject[] observationObjects,
        Filter filter,
        int[] timeWindow,
        int granularityPeriod,
        PerformanceMonitoringIdListHolder performanceMonitoringReportIds)
      throws InvalidParameterException,
  InvalidPerformanceMonitoringTypeException,
  InvalidTriggeringObjectException,
  InvalidFilterException,
  OptionalOperationNotSupportedException,
  InvalidObservationObjectListException,
  ProcessingErrorException,
  OptionalParameterNotSupportedException
  {
    // timeWindow is passed as a raw int array; its length and contents are not checked here.
    // Filtered ids return through performanceMonitoringReportIds.
    return _delegate.filter_performance_monitoring_report(performanceMonitoringIds, recordingType, triggeringObject, observationObjects, filter, timeWindow, granularityPeriod, performanceMonitoringReportIds);
  }


  /**
   * This operation is used to suspend one or more PM jobs in the performance
   * monitoring service. It returns a Signal which provides information about
   * the id of the PM job which has been successfully suspended if the results
   * of the operation are successful, otherwise information is provided for the
   * PM job which action failed. A Suspended PM job does not generate a report
   * if the operation 'get_performanceMonitoring_report()' is called.
   *
   * @param performanceMonitoringIds the ids that identify the PM jobs
   * @param suspendedPerformanceMonitoringIds suspended ids
   * @return A signal
   * @exception InvalidParameterException is the parameter is invalid
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception NoSuchIdException if the performanceMonitoringId is unknown
   */
  public Signal suspend_performance_monitoring(
        int[] performanceMonitoringIds,
        PerformanceMonitoringIdListHolder suspendedPerformanceMonitoringIds)
      throws InvalidParameterException,
  OptionalOperationNotSupportedException,
  ProcessingErrorException,
  NoSuchIdException
  {
    // Unlike resume, only one out list is offered, holding the suspended ids.
    return _delegate.suspend_performance_monitoring(performanceMonitoringIds, suspendedPerformanceMonitoringIds);
  }


  /**
   * This operation is used to create a PM job in the performance monitoring
   * service. It returns a signal which provides information about the id of
   * the PM job and the state if the results of the operation are successful,
   * otherwise information is provided on the failure occurred that prevented
   * the PM job from being created
   *
   * @param observationClasses the observation class
   * @param observationObjects the observation object, i.e. tuple [dn1, ...,
   *      dnN], where N is the length of the first array
   * @param granularityPeriod the granularity period
   * @param schedule the schedule for the granularity period
   * @param reportingPeriod the reporting period
   * @param destination the destination
   * @param traceReference the trace reference
   * @param state the PM job state
   * @param performanceMonitoringId the id that identifies the PM job
   * @param failureInformation the failure information
   * @return A signal
   * @exception NumberOfCountersExceededException when the counter number is exceeded
   * @exception InvalidObservationClassException when the observation class is invalid
   * @exception GranularityNotSupportedException when the granularity is not supported
   * @exception NumberOfMonitorsExceededException when the monitor number is exceeded
   * @exception GranularityAndAttributeActivationException
   * @exception OptionalParameterNotSupportedException
   * @exception InvalidObservationObjectListException
   * @exception InvalidParameterException is the parameter is invalid
   * @exception OverloadException
   * @exception InvalidGranularityPeriodException
   * @exception InvalidReportingPeriodException
   * @exception ProcessingErrorException if it is not possible to retrieve the
   *      information
   * @exception InvalidScheduleException if the schedule is invalid
   * @exception DestinationNotSupportedException destination not supported
   * @exception OptionalOperationNotSupportedException is the optional
   *      operation is not supported for the exchange at all
   */
  public Signal create_performance_monitoring(
        ObservationClass[] observationClasses,
        ObservationObject[] observationObjects,
        int granularityPeriod,
        Schedule schedule,
        int reportingPeriod,
        Destination destination,
        String traceReference,
        PerformanceMonitoringState state,
        IntHolder performanceMonitoringId,
        FailureInformationHolder failureInformation)
      throws NumberOfCountersExceededException,
  InvalidObservationClassException,
  GranularityNotSupportedException,
  NumberOfMonitorsExceededException,
  GranularityAndAttributeActivationException,
  OptionalParameterNotSupportedException,
  InvalidObservationObjectListException,
  InvalidParameterException,
  OverloadException,
  InvalidGranularityPeriodException,
  InvalidReportingPeriodException,
  ProcessingErrorException,
  InvalidScheduleException,
  DestinationNotSupportedException,
  OptionalOperationNotSupportedException
  {
    // Argument order must match the delegate's signature exactly. granularityPeriod and
    // reportingPeriod are both ints, and observationClasses and observationObjects are arrays, so
    // transposing either pair would still compile.
    return _delegate.create_performance_monitoring(observationClasses, observationObjects, granularityPeriod, schedule, reportingPeriod, destination, traceReference, state, performanceMonitoringId, failureInformation);
  }

}
