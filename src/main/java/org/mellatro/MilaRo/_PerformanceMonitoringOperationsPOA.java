/*
 * Implements the server side of a remote performance-monitoring interface as an abstract CORBA
 * servant. A subclass supplies the nine operations, and the ORB hands each incoming request to
 * `_invoke` by operation name. `_invoke` turns that name into a case number through a static table
 * and reads the in arguments from the request stream in parameter order. It then calls the
 * matching abstract operation with empty holders for the out values. On return it writes the
 * `Signal` result followed by the out values into a normal reply; if the operation throws one of
 * its declared exceptions, it writes an exception reply instead. `_this` yields a typed object
 * reference for the servant, and `_all_interfaces` reports the single repository id.
 */
package org.mellatro.MilaRo;

import CommonIRPConstDefs.Signal;
import CommonIRPConstDefs.SignalHelper;

import PerformanceIRPConstDefs.Destination;
import PerformanceIRPConstDefs.DestinationHelper;
import PerformanceIRPConstDefs.DestinationHolder;
import PerformanceIRPConstDefs.FailureInformationHelper;
import PerformanceIRPConstDefs.FailureInformationHolder;
import PerformanceIRPConstDefs.Filter;
import PerformanceIRPConstDefs.FilterHelper;
import PerformanceIRPConstDefs.FilterHolder;
import PerformanceIRPConstDefs.NeListHelper;
import PerformanceIRPConstDefs.ObservationClass;
import PerformanceIRPConstDefs.ObservationClassListHelper;
import PerformanceIRPConstDefs.ObservationClassListHolder;
import PerformanceIRPConstDefs.ObservationObject;
import PerformanceIRPConstDefs.ObservationObjectHelper;
import PerformanceIRPConstDefs.ObservationObjectHolder;
import PerformanceIRPConstDefs.ObservationObjectListHelper;
import PerformanceIRPConstDefs.ObservationObjectListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringIdListHelper;
import PerformanceIRPConstDefs.PerformanceMonitoringIdListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringListHelper;
import PerformanceIRPConstDefs.PerformanceMonitoringListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringReportHelper;
import PerformanceIRPConstDefs.PerformanceMonitoringReportHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringState;
import PerformanceIRPConstDefs.PerformanceMonitoringStateHelper;
import PerformanceIRPConstDefs.PerformanceMonitoringStateHolder;
import PerformanceIRPConstDefs.RecordingType;
import PerformanceIRPConstDefs.RecordingTypeHelper;
import PerformanceIRPConstDefs.RecordingTypeHolder;
import PerformanceIRPConstDefs.Schedule;
import PerformanceIRPConstDefs.ScheduleHelper;
import PerformanceIRPConstDefs.ScheduleHolder;
import PerformanceIRPConstDefs.TimeWindowHelper;
import PerformanceIRPConstDefs.TimeWindowHolder;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the nine operation bodies come from
 * `_PerformanceMonitoringOperationsOperations` and must be written by a subclass; this class only
 * unmarshals requests, dispatches them and marshals the replies.
 */
public abstract class _PerformanceMonitoringOperationsPOA extends Servant implements InvokeHandler, _PerformanceMonitoringOperationsOperations
{
	/**
	 * Maps each operation name, exactly as it arrives in a request, to the case number used by the
	 * switch in `_invoke`. Names are case-sensitive and must match the interface definition. A new
	 * operation needs both an entry here and a matching case, or requests for it end in
	 * `BAD_OPERATION`.
	 */
	private static final HashMap m_opsHash = new HashMap();
	static {
		m_opsHash.put("lookup_performance_monitoring", new java.lang.Integer(0));
		m_opsHash.put("get_performance_monitoring_report", new java.lang.Integer(1));
		m_opsHash.put("list_performance_monitorings", new java.lang.Integer(2));
		m_opsHash.put("resume_performance_monitoring", new java.lang.Integer(3));
		m_opsHash.put("lookup_filter_performance_monitoring_report", new java.lang.Integer(4));
		m_opsHash.put("delete_performance_monitoring", new java.lang.Integer(5));
		m_opsHash.put("filter_performance_monitoring_report", new java.lang.Integer(6));
		m_opsHash.put("suspend_performance_monitoring", new java.lang.Integer(7));
		m_opsHash.put("create_performance_monitoring", new java.lang.Integer(8));
	}
	/**
	 * Repository id of the one interface this servant implements; `_all_interfaces` returns this
	 * same array for every object id.
	 */
	private String[] ids = {"IDL:MilaRo/PerformanceMonitoringOperations:1.0"};
	/**
	 * Obtains an object reference for this servant from the POA through `Servant._this_object()`
	 * and narrows it to the typed interface, so callers get a stub-style reference rather than a
	 * raw `org.omg.CORBA.Object`.
	 */
	public _PerformanceMonitoringOperations _this()
	{
		org.omg.CORBA.Object object = _this_object();
		_PerformanceMonitoringOperations operations = _PerformanceMonitoringOperationsHelper.narrow(object);
		// drop the delegate of the intermediate object when narrowing produced a different reference
		if (object != null && object != operations) {
			((ObjectImpl) object)._set_delegate(null);
		}
		return operations;
	}
	/**
	 * Same as `_this()`, but passes an ORB to `_this_object`, which lets a servant that is not yet
	 * in a POA context obtain its reference through that ORB.
	 */
	public _PerformanceMonitoringOperations _this(org.omg.CORBA.ORB orb)
	{
		org.omg.CORBA.Object object = _this_object(orb);
		_PerformanceMonitoringOperations operations = _PerformanceMonitoringOperationsHelper.narrow(object);
		if (object != null && object != operations) {
			((ObjectImpl) object)._set_delegate(null);
		}
		return operations;
	}
	/**
	 * Entry point the ORB calls for every request on this servant. The reply stream is created
	 * before the operation runs; a declared exception then replaces it with an exception reply.
	 * Any other exception, including CORBA system exceptions, is not caught here and propagates to
	 * the ORB. Both the in arguments and the reply values must keep the order the client stub
	 * uses, or the stream desynchronises.
	 */
	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, ResponseHandler handler) throws SystemException
	{
		// Stays null only if no case matches. Every value in `m_opsHash` is 0 to 8, and each has a
		// case, so a known name always produces a reply stream.
		OutputStream _output = null;
		java.lang.Integer M = (java.lang.Integer) m_opsHash.get(method);
		// An unknown name such as "lookup_performance_monitorings" (plural) yields no table entry
		// and is reported to the client as `BAD_OPERATION` with the name in its message.
		if(null == M)
			throw new BAD_OPERATION(method + " not found");
		switch (M.intValue())
		{
			// Lookup: reads one id and returns eight out values describing the monitoring job
			// registered under that id.
			case 0:  // MilaRo/PerformanceMonitoringOperations/lookup_performance_monitoring
			{
				try {
					// An IDL long is 32 bits, so the id travels as a Java `int`.
					int performanceMonitoringId = _input.read_long();
					// Out parameters are passed as fresh holders whose `value` the implementation
					// is expected to set. Object holders start with `value` null and `IntHolder`
					// starts at 0.
					ObservationClassListHolder observationClassList = new ObservationClassListHolder();
					ObservationObjectListHolder observationObjectList = new ObservationObjectListHolder();
					IntHolder recordingGranularityPeriod = new IntHolder();
					ScheduleHolder schedule = new ScheduleHolder();
					IntHolder reportingPeriod = new IntHolder();
					DestinationHolder destination = new DestinationHolder();
					PerformanceMonitoringStateHolder state = new PerformanceMonitoringStateHolder();
					StringHolder description = new StringHolder();
					// The normal reply is opened before the call; if the call throws, this stream
					// is dropped and `_output` is reassigned to an exception reply, so no partial
					// results reach the client.
					_output = handler.createReply();
					Signal __result = null;
					__result = this.lookup_performance_monitoring(performanceMonitoringId, observationClassList, observationObjectList, recordingGranularityPeriod, schedule, reportingPeriod, destination, state, description);
					// The return value goes first, then the out values in parameter order: class
					// list, object list, granularity, schedule, reporting period, destination,
					// state, description.
					SignalHelper.write(_output, __result);
					ObservationClassListHelper.write(_output, observationClassList.value);
					ObservationObjectListHelper.write(_output, observationObjectList.value);
					_output.write_long(recordingGranularityPeriod.value);
					ScheduleHelper.write(_output, schedule.value);
					_output.write_long(reportingPeriod.value);
					DestinationHelper.write(_output, destination.value);
					PerformanceMonitoringStateHelper.write(_output, state.value);
					_output.write_string(description.value);
				}
				catch(InvalidParameterException ex) {
					// A declared user exception becomes an exception reply that carries the
					// exception through its helper; the normal reply opened earlier is not sent.
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(NoSuchIdException ex) {
					_output = handler.createExceptionReply();
					NoSuchIdExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Report retrieval: one id in, the `Signal` and one report structure out.
			case 1:  // MilaRo/PerformanceMonitoringOperations/get_performance_monitoring_report
			{
				try {
					int performanceMonitoringId = _input.read_long();
					PerformanceMonitoringReportHolder performanceMonitoringReport = new PerformanceMonitoringReportHolder();
					_output = handler.createReply();
					Signal __result = null;
					// Result and report are written only after the call returns normally; a thrown
					// `NoSuchIdException`, for example, skips both writes.
					__result = this.get_performance_monitoring_report(performanceMonitoringId, performanceMonitoringReport);
					SignalHelper.write(_output, __result);
					PerformanceMonitoringReportHelper.write(_output, performanceMonitoringReport.value);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(NoSuchIdException ex) {
					_output = handler.createExceptionReply();
					NoSuchIdExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Listing: reads a sequence of network element names and returns the matching
			// monitoring jobs. Its declared exceptions differ from the id-based cases and include
			// `InvalidNetworkElement`.
			case 2:  // MilaRo/PerformanceMonitoringOperations/list_performance_monitorings
			{
				try {
					// `NeListHelper.read` decodes the length-prefixed string sequence into a
					// `String[]`; an empty sequence yields an empty array.
					java.lang.String[] networkElementList = NeListHelper.read(_input);
					PerformanceMonitoringListHolder performanceMonitoringList = new PerformanceMonitoringListHolder();
					_output = handler.createReply();
					Signal __result = null;
					__result = this.list_performance_monitorings(networkElementList, performanceMonitoringList);
					SignalHelper.write(_output, __result);
					PerformanceMonitoringListHelper.write(_output, performanceMonitoringList.value);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(InvalidNetworkElement ex) {
					_output = handler.createExceptionReply();
					InvalidNetworkElementHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(OptionalParameterNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalParameterNotSupportedExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Resume: takes a list of ids and returns two lists, one for the ids now active and
			// one for the ids that failed.
			case 3:  // MilaRo/PerformanceMonitoringOperations/resume_performance_monitoring
			{
				try {
					int[] performanceMonitoringIdList = PerformanceMonitoringIdListHelper.read(_input);
					PerformanceMonitoringIdListHolder activePerformanceMonitoringIdList = new PerformanceMonitoringIdListHolder();
					PerformanceMonitoringIdListHolder failedPerformanceMonitoringIdList = new PerformanceMonitoringIdListHolder();
					_output = handler.createReply();
					Signal __result = null;
					// Both out lists are filled by the implementation in one call.
					__result = this.resume_performance_monitoring(performanceMonitoringIdList, activePerformanceMonitoringIdList, failedPerformanceMonitoringIdList);
					SignalHelper.write(_output, __result);
					// Active ids are written before failed ids; swapping these two writes would
					// swap the lists on the client side.
					PerformanceMonitoringIdListHelper.write(_output, activePerformanceMonitoringIdList.value);
					PerformanceMonitoringIdListHelper.write(_output, failedPerformanceMonitoringIdList.value);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(OverloadException ex) {
					_output = handler.createExceptionReply();
					OverloadExceptionHelper.write(_output, ex);
				}
				catch(NumberOfMonitorsExceededException ex) {
					_output = handler.createExceptionReply();
					NumberOfMonitorsExceededExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(NumberOfCountersExceededException ex) {
					_output = handler.createExceptionReply();
					NumberOfCountersExceededExceptionHelper.write(_output, ex);
				}
				catch(GranularityAndAttributeActivationException ex) {
					_output = handler.createExceptionReply();
					GranularityAndAttributeActivationExceptionHelper.write(_output, ex);
				}
				catch(NoSuchIdException ex) {
					_output = handler.createExceptionReply();
					NoSuchIdExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Reads the settings of a filter-based report job from one id, returning seven out
			// values in the order written below.
			case 4:  // MilaRo/PerformanceMonitoringOperations/lookup_filter_performance_monitoring_report
			{
				try {
					int performanceMonitoringId = _input.read_long();
					RecordingTypeHolder recordingType = new RecordingTypeHolder();
					ObservationObjectHolder triggeringObject = new ObservationObjectHolder();
					ObservationObjectListHolder observationObjectList = new ObservationObjectListHolder();
					FilterHolder filter = new FilterHolder();
					TimeWindowHolder timeWindow = new TimeWindowHolder();
					IntHolder reportingPeriod = new IntHolder();
					_output = handler.createReply();
					Signal __result = null;
					// All six holders are passed to the implementation in the same order in which
					// the values are later written.
					__result = this.lookup_filter_performance_monitoring_report(performanceMonitoringId, recordingType, triggeringObject, observationObjectList, filter, timeWindow, reportingPeriod);
					SignalHelper.write(_output, __result);
					RecordingTypeHelper.write(_output, recordingType.value);
					ObservationObjectHelper.write(_output, triggeringObject.value);
					ObservationObjectListHelper.write(_output, observationObjectList.value);
					FilterHelper.write(_output, filter.value);
					TimeWindowHelper.write(_output, timeWindow.value);
					// The reporting period is the last out value and goes out as a raw 32-bit
					// long, not through a helper.
					_output.write_long(reportingPeriod.value);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(InvalidPerformanceMonitoringTypeException ex) {
					_output = handler.createExceptionReply();
					InvalidPerformanceMonitoringTypeExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(NoSuchIdException ex) {
					_output = handler.createExceptionReply();
					NoSuchIdExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Delete: one id in, and a reply that holds only the `Signal`.
			case 5:  // MilaRo/PerformanceMonitoringOperations/delete_performance_monitoring
			{
				try {
					int performanceMonitoringId = _input.read_long();
					_output = handler.createReply();
					Signal __result = null;
					// No out values exist, so a normal reply carries only the result.
					__result = this.delete_performance_monitoring(performanceMonitoringId);
					SignalHelper.write(_output, __result);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(InvalidPerformanceMonitoringTypeException ex) {
					_output = handler.createExceptionReply();
					InvalidPerformanceMonitoringTypeExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(NoSuchIdException ex) {
					_output = handler.createExceptionReply();
					NoSuchIdExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Creates a filter-based report job: seven in arguments are read in order, and the ids
			// that became active are returned. The stream has no per-field tags, so reading in a
			// different order would misassign the arguments.
			case 6:  // MilaRo/PerformanceMonitoringOperations/filter_performance_monitoring_report
			{
				try {
					int[] performanceMonitoringIdList = PerformanceMonitoringIdListHelper.read(_input);
					RecordingType recordingType = RecordingTypeHelper.read(_input);
					ObservationObject triggeringObject = ObservationObjectHelper.read(_input);
					ObservationObject[] observationObjectList = ObservationObjectListHelper.read(_input);
					Filter filter = FilterHelper.read(_input);
					// The time window is decoded as an `int[]` by `TimeWindowHelper`, the form the
					// operation signature takes.
					int[] timeWindow = TimeWindowHelper.read(_input);
					// The reporting period is the last in argument and is read directly as a
					// 32-bit long.
					int reportingPeriod = _input.read_long();
					PerformanceMonitoringIdListHolder activePerformanceMonitoringIdList = new PerformanceMonitoringIdListHolder();
					_output = handler.createReply();
					Signal __result = null;
					__result = this.filter_performance_monitoring_report(performanceMonitoringIdList, recordingType, triggeringObject, observationObjectList, filter, timeWindow, reportingPeriod, activePerformanceMonitoringIdList);
					SignalHelper.write(_output, __result);
					PerformanceMonitoringIdListHelper.write(_output, activePerformanceMonitoringIdList.value);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(InvalidPerformanceMonitoringTypeException ex) {
					_output = handler.createExceptionReply();
					InvalidPerformanceMonitoringTypeExceptionHelper.write(_output, ex);
				}
				catch(InvalidTriggeringObjectException ex) {
					_output = handler.createExceptionReply();
					InvalidTriggeringObjectExceptionHelper.write(_output, ex);
				}
				catch(InvalidFilterException ex) {
					_output = handler.createExceptionReply();
					InvalidFilterExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(InvalidObservationObjectListException ex) {
					_output = handler.createExceptionReply();
					InvalidObservationObjectListExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(OptionalParameterNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalParameterNotSupportedExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Suspend: takes a list of ids and returns the list of ids that remain active. It has
			// one out list, unlike resume, which also reports failed ids.
			case 7:  // MilaRo/PerformanceMonitoringOperations/suspend_performance_monitoring
			{
				try {
					int[] performanceMonitoringIdList = PerformanceMonitoringIdListHelper.read(_input);
					PerformanceMonitoringIdListHolder activePerformanceMonitoringIdList = new PerformanceMonitoringIdListHolder();
					_output = handler.createReply();
					Signal __result = null;
					// The implementation fills `activePerformanceMonitoringIdList`, which is
					// written after the result.
					__result = this.suspend_performance_monitoring(performanceMonitoringIdList, activePerformanceMonitoringIdList);
					SignalHelper.write(_output, __result);
					PerformanceMonitoringIdListHelper.write(_output, activePerformanceMonitoringIdList.value);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(NoSuchIdException ex) {
					_output = handler.createExceptionReply();
					NoSuchIdExceptionHelper.write(_output, ex);
				}
			}
			break;
			// Creates a monitoring job from eight in arguments and returns its new id plus failure
			// details. It declares the most exceptions of any case, fifteen, each mapped to its
			// own exception reply.
			case 8:  // MilaRo/PerformanceMonitoringOperations/create_performance_monitoring
			{
				try {
					ObservationClass[] observationClassList = ObservationClassListHelper.read(_input);
					ObservationObject[] observationObjectList = ObservationObjectListHelper.read(_input);
					int recordingGranularityPeriod = _input.read_long();
					Schedule schedule = ScheduleHelper.read(_input);
					int reportingPeriod = _input.read_long();
					Destination destination = DestinationHelper.read(_input);
					// `description` precedes `initialState` both on the wire and in the call, so
					// these two reads must not be reordered.
					java.lang.String description = _input.read_string();
					PerformanceMonitoringState initialState = PerformanceMonitoringStateHelper.read(_input);
					// The new id comes back through an `IntHolder` starting at 0 and is written as
					// a 32-bit long after the result.
					IntHolder performanceMonitoringId = new IntHolder();
					FailureInformationHolder failureInformation = new FailureInformationHolder();
					_output = handler.createReply();
					Signal __result = null;
					// The result is written first, then the new id, then the failure information.
					__result = this.create_performance_monitoring(observationClassList, observationObjectList, recordingGranularityPeriod, schedule, reportingPeriod, destination, description, initialState, performanceMonitoringId, failureInformation);
					SignalHelper.write(_output, __result);
					_output.write_long(performanceMonitoringId.value);
					FailureInformationHelper.write(_output, failureInformation.value);
				}
				catch(NumberOfCountersExceededException ex) {
					_output = handler.createExceptionReply();
					NumberOfCountersExceededExceptionHelper.write(_output, ex);
				}
				catch(InvalidObservationClassException ex) {
					_output = handler.createExceptionReply();
					InvalidObservationClassExceptionHelper.write(_output, ex);
				}
				catch(GranularityNotSupportedException ex) {
					_output = handler.createExceptionReply();
					GranularityNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(NumberOfMonitorsExceededException ex) {
					_output = handler.createExceptionReply();
					NumberOfMonitorsExceededExceptionHelper.write(_output, ex);
				}
				catch(GranularityAndAttributeActivationException ex) {
					_output = handler.createExceptionReply();
					GranularityAndAttributeActivationExceptionHelper.write(_output, ex);
				}
				catch(OptionalParameterNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalParameterNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(InvalidObservationObjectListException ex) {
					_output = handler.createExceptionReply();
					InvalidObservationObjectListExceptionHelper.write(_output, ex);
				}
				catch(InvalidParameterException ex) {
					_output = handler.createExceptionReply();
					InvalidParameterExceptionHelper.write(_output, ex);
				}
				catch(OverloadException ex) {
					_output = handler.createExceptionReply();
					OverloadExceptionHelper.write(_output, ex);
				}
				catch(InvalidGranularityPeriodException ex) {
					_output = handler.createExceptionReply();
					InvalidGranularityPeriodExceptionHelper.write(_output, ex);
				}
				catch(InvalidReportingPeriodException ex) {
					_output = handler.createExceptionReply();
					InvalidReportingPeriodExceptionHelper.write(_output, ex);
				}
				catch(ProcessingErrorException ex) {
					_output = handler.createExceptionReply();
					ProcessingErrorExceptionHelper.write(_output, ex);
				}
				catch(InvalidScheduleException ex) {
					_output = handler.createExceptionReply();
					InvalidScheduleExceptionHelper.write(_output, ex);
				}
				catch(DestinationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					DestinationNotSupportedExceptionHelper.write(_output, ex);
				}
				catch(OptionalOperationNotSupportedException ex) {
					_output = handler.createExceptionReply();
					OptionalOperationNotSupportedExceptionHelper.write(_output, ex);
				}
			}
			break;
		}
		// Returns the normal or exception reply stream for the ORB to send back to the client.
		return _output;
	}
	/**
	 * Ignores both the POA and the object id and returns the same array for every object, so each
	 * object served by this class reports only this one interface.
	 */
	public String[] _all_interfaces(POA poa, byte[] oid)
	{
		return ids;
	}
}
