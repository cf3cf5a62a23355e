/*
 * Exposes the internal performance monitoring system through the MilaRo/PerformanceIRP operation
 * set, using CORBA holder objects as out-parameters and a Signal as the return value. The
 * operations that take an id, except get_performance_monitoring_report, resolve it through
 * ScannerRepository and branch on the object found. ScannerAccess objects take IRP types directly,
 * MonitoringTask objects are changed inside a transaction Control from TransactionHelper that is
 * committed or rolled back, and other MonitoringTaskAccess objects are called directly. Private
 * converters translate between the IRP types and the internal types of the same simple name.
 * Internal exceptions become MilaRo ones, and most operations log any RuntimeException or Error
 * and rethrow it as ProcessingErrorException.
 */
package se.elnolia.cello.pms.generic;

import CommonIRPConstDefs.Signal;

import PerformanceIRPConstDefs.Destination;
import PerformanceIRPConstDefs.DestinationHolder;
import PerformanceIRPConstDefs.FailureInformation;
import PerformanceIRPConstDefs.FailureInformationHolder;
import PerformanceIRPConstDefs.FilterHolder;
import PerformanceIRPConstDefs.ObservationClassListHolder;
import PerformanceIRPConstDefs.ObservationObjectHolder;
import PerformanceIRPConstDefs.ObservationObjectListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoring;
import PerformanceIRPConstDefs.PerformanceMonitoringIdListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringListHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringReportHolder;
import PerformanceIRPConstDefs.PerformanceMonitoringStateHolder;
import PerformanceIRPConstDefs.RecordingTypeHolder;
import PerformanceIRPConstDefs.Schedule;
import PerformanceIRPConstDefs.ScheduleHolder;
import PerformanceIRPConstDefs.TimeWindowHolder;

import FentaRo.DestinationAddressHolder;
import FentaRo.OutputModeHolder;
import FentaRo.PerformanceMonitoringExtendedOperations;

import java.util.Enumeration;
import java.util.LinkedList;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.TimeBase.UtcT;
import org.mellatro.MilaRo.DestinationNotSupportedException;
import org.mellatro.MilaRo.GranularityNotSupportedException;
import org.mellatro.MilaRo.InvalidNetworkElement;
import org.mellatro.MilaRo.InvalidParameterException;
import org.mellatro.MilaRo.InvalidReportingPeriodException;
import org.mellatro.MilaRo.InvalidScheduleException;
import org.mellatro.MilaRo.OptionalOperationNotSupportedException;
import org.mellatro.MilaRo.OptionalParameterNotSupportedException;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;

/**
 * Holds the single servant; the outer class has only static members and a private constructor, so
 * it cannot be instantiated from outside and callers go through instance().
 */
class BasicPerformanceMonitoringOperationsImpl {
    /**
     * One-element array used as a placeholder attribute or instance list in exceptions built for
     * empty input, and returned by checkAttributes when no attributes are given; its length is 1
     * rather than 0, so callers that test length != 0 treat that return as a failed check.
     */
    private static String[] emptyArrayValue = new String[] { "" };
    /**
     * Starts null and is filled by createEmptySchedule on first use, after which the one object is
     * shared by every lookup result.
     */
    private static Schedule emptySchedule = null;
    /**
     * Created once during class initialisation, so every call to instance() hands back the same
     * servant; the servant has no fields of its own, only the static fields above.
     */
    private static PerformanceMonitoringExtendedOperations theInstance = new Servant();

    /**
     * The return type is the interface, which keeps the private Servant class hidden from callers
     * in this package.
     */
    static PerformanceMonitoringExtendedOperations instance() {
        return theInstance;
    }

    /**
     * Implements each operation by validating input, resolving ids via ScannerRepository,
     * delegating to the scanner, the task or MonitoringTaskMgr, and mapping outcomes back to
     * Signal values, holders and MilaRo exceptions.
     */
    private static class Servant implements PerformanceMonitoringExtendedOperations {

        /**
         * Strict variant of creation: if any observation class name has no factory in
         * MoFactoryMgr, the whole request fails with InvalidObservationClassException listing
         * those classes, before any other validation runs.
         */
        public Signal create_performance_monitoring(PerformanceIRPConstDefs.ObservationClass[] observationClassList,
                                  PerformanceIRPConstDefs.ObservationObject[] observationObjectList,
                                  int granularityPeriodDuration, Schedule schedule,
                                  int dataReportingPeriodDuration, Destination destination, String name,
                                  PerformanceIRPConstDefs.PerformanceMonitoringState state, IntHolder performanceMonitoringId,
                                  FailureInformationHolder failureInformation)
        throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException,
        org.mellatro.MilaRo.InvalidObservationObjectListException,
        org.mellatro.MilaRo.InvalidObservationClassException,
        org.mellatro.MilaRo.InvalidGranularityPeriodException,
        InvalidParameterException, InvalidScheduleException, InvalidReportingPeriodException,
        DestinationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NumberOfCountersExceededException,
        org.mellatro.MilaRo.NumberOfMonitorsExceededException,
        org.mellatro.MilaRo.OverloadException, GranularityNotSupportedException,
        org.mellatro.MilaRo.GranularityAndAttributeActivationException {

            checkRegisteredObservationClasses(observationClassList);

            // Reached only when every class is registered, so the list is passed on unchanged.
            return createPerformanceMonitoring(observationClassList, observationObjectList,
                                               granularityPeriodDuration, schedule, dataReportingPeriodDuration,
                                               destination, name, state, performanceMonitoringId, failureInformation);
        }

        /**
         * Lenient variant: unregistered classes are logged and dropped instead of rejected, and
         * creation proceeds with the rest. If every class is dropped, the filtered array is empty,
         * so the request then fails in the empty-input check unless observation objects were
         * given.
         */
        public Signal create_generic_performance_monitoring(PerformanceIRPConstDefs.ObservationClass[] observationClassList,
                PerformanceIRPConstDefs.ObservationObject[] observationObjectList,
                int granularityPeriodDuration, Schedule schedule,
                int dataReportingPeriodDuration, Destination destination, String name,
                PerformanceIRPConstDefs.PerformanceMonitoringState state, IntHolder performanceMonitoringId,
                FailureInformationHolder failureInformation)
        throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException,
        org.mellatro.MilaRo.InvalidObservationObjectListException,
        org.mellatro.MilaRo.InvalidObservationClassException,
        org.mellatro.MilaRo.InvalidGranularityPeriodException,
        InvalidParameterException, InvalidScheduleException, InvalidReportingPeriodException,
        DestinationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NumberOfCountersExceededException,
        org.mellatro.MilaRo.NumberOfMonitorsExceededException,
        org.mellatro.MilaRo.OverloadException, GranularityNotSupportedException,
        org.mellatro.MilaRo.GranularityAndAttributeActivationException {
            return createPerformanceMonitoring(getRegisteredObservationClasses(observationClassList), observationObjectList,
                                               granularityPeriodDuration, schedule, dataReportingPeriodDuration,
                                               destination, name, state, performanceMonitoringId, failureInformation);
        }

        /**
         * Shared creation path. Validation runs in a fixed order (empty input, class attributes,
         * object instances and attributes, name uniqueness), and each step throws for its whole
         * category, so a rejected request never opens a transaction. The task is then created and
         * committed in one transaction, and the scanner id it received becomes the out id.
         */
        private Signal createPerformanceMonitoring(PerformanceIRPConstDefs.ObservationClass[] observationClassList,
                PerformanceIRPConstDefs.ObservationObject[] observationObjectList,
                int granularityPeriodDuration, Schedule schedule,
                int dataReportingPeriodDuration, Destination destination, String name,
                PerformanceIRPConstDefs.PerformanceMonitoringState state, IntHolder performanceMonitoringId,
                FailureInformationHolder failureInformation)
        throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException,
        org.mellatro.MilaRo.InvalidObservationObjectListException,
        org.mellatro.MilaRo.InvalidObservationClassException,
        org.mellatro.MilaRo.InvalidGranularityPeriodException,
        InvalidParameterException, InvalidScheduleException, InvalidReportingPeriodException,
        DestinationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NumberOfCountersExceededException,
        org.mellatro.MilaRo.NumberOfMonitorsExceededException,
        org.mellatro.MilaRo.OverloadException, GranularityNotSupportedException,
        org.mellatro.MilaRo.GranularityAndAttributeActivationException {

            // Rejects a request that observes nothing, meaning both lists are null or of length 0.
            // The exception carries a single placeholder class built from emptyArrayValue, since
            // there is no real class to report.
            if((observationObjectList == null || observationObjectList.length == 0) &&
                (observationClassList == null || observationClassList.length == 0)) {
                PerformanceIRPConstDefs.ObservationClass invalidClass =
                    new PerformanceIRPConstDefs.ObservationClass("", emptyArrayValue);
                PerformanceIRPConstDefs.ObservationClass[] invalidClassList =
                    new PerformanceIRPConstDefs.ObservationClass[] { invalidClass };
                throw new org.mellatro.MilaRo.InvalidObservationClassException(invalidClassList);
            }

            // Collects every class with unknown attributes and throws once with all of them, so
            // the caller sees the full set of bad classes, not only the first.
            checkObservationClass(observationClassList);
            // Checks that each instance exists in MoRepository and that the requested attributes
            // are valid for that instance's type.
            checkObservationObject(observationObjectList);
            // Runs last because it rebuilds the list of every existing scanner and task; a
            // duplicate name is rejected with InvalidParameterException.
            checkMeasurementName(name);

            // The internal arrays are built only after all validation has passed, element for
            // element in the same order as the IRP arrays.
            ObservationClass[] pmsObservationClassList = convertToPmsClass(observationClassList);
            ObservationObject[] pmsObservationObjectList = convertToPmsObject(observationObjectList);
            // convertToPmsState maps any IRP state whose ordinal is not 0 to SUSPENDED.
            PerformanceMonitoringState pmsState = convertToPmsState(state);

            // Declared outside the try so the catch blocks can roll back; it stays null if
            // TransactionHelper.create() itself throws.
            Control control = null;
            try {
                // The coordinator of this transaction is passed to the manager, and the work is
                // ended either by the commit below or by a rollback in one of the handlers.
                control = TransactionHelper.create();
                MonitoringTask monitoringTask = MonitoringTaskMgr.instance().createMonitoringTask(pmsObservationClassList,
                                                pmsObservationObjectList,
                                                granularityPeriodDuration,
                                                dataReportingPeriodDuration,
                                                name,
                                                pmsState,
                                                control.getCoordinator());

                // Both out-parameters are filled before commit, so the caller should read them
                // only when the method returns OK.
                performanceMonitoringId.value = monitoringTask.getScannerId().intValue();
                failureInformation.value = FailureInformation.NO_FAILURE;
                // Commit is the last step that can fail; the trace below runs only after it
                // succeeds.
                control.getTerminator().commit();
                MessageLog.trace(8, getClass(),
                                 "create (" + monitoringTask.getScannerId().intValue() + ")");

            } catch (InvalidGranularityPeriodException ex) {
                // Each internal failure rolls the transaction back and is rethrown as the MilaRo
                // exception of the same name, dropping the internal details except where noted
                // below.
                TransactionHelper.rollback(control);
                throw new org.mellatro.MilaRo.InvalidGranularityPeriodException();
            } catch (NumberOfCountersExceededException ex) {
                TransactionHelper.rollback(control);
                throw new org.mellatro.MilaRo.NumberOfCountersExceededException();
            } catch (NumberOfMonitorsExceededException ex) {
                TransactionHelper.rollback(control);
                throw new org.mellatro.MilaRo.NumberOfMonitorsExceededException();
            } catch (GranularityAndAttributeActivationException ex) {
                TransactionHelper.rollback(control);
                // Apart from the reason kept for ParameterNotAcceptedException, this is the only
                // mapping that carries data across: the clashing classes are converted back to IRP
                // form for the caller.
                throw new org.mellatro.MilaRo.GranularityAndAttributeActivationException(convertFromPmsClass(ex.getObservationClassList()));
            } catch (OverloadException ex) {
                TransactionHelper.rollback(control);
                throw new org.mellatro.MilaRo.OverloadException();
            } catch (GranularityPeriodNotSupportedException ex) {
                TransactionHelper.rollback(control);
                // The internal GranularityPeriodNotSupportedException maps to the differently
                // named GranularityNotSupportedException.
                throw new GranularityNotSupportedException();
            } catch (ParameterNotAcceptedException ex) {
                TransactionHelper.rollback(control);
                throw new InvalidParameterException(ex.reason());
            } catch (InactiveTransactionException ex) {
                // The two transaction-state failures are logged and reported without a rollback
                // call, unlike the other handlers here.
                MessageLog.traceError(getClass(), "Processing failure due to inactive transaction.", ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (TransactionRolledBackException ex) {
                MessageLog.traceError(getClass(), "Processing failure due to inactive transaction.", ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (SystemSuspendedException ex) {
                // Reported as a generic processing error rather than a specific MilaRo exception;
                // the same text goes to the info log and to the caller.
                TransactionHelper.rollback(control);
                MessageLog.info(getClass(), "Create request rejected due to that all monitorings are currently system suspended.");
                throw new org.mellatro.MilaRo.ProcessingErrorException("Create request rejected due to that all monitorings are currently system suspended.");
            } catch (RuntimeException ex) {
                // Unexpected runtime failures and Errors are rolled back, logged under the current
                // thread's name, and reported with the original's toString() as the reason.
                TransactionHelper.rollback(control);
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                TransactionHelper.rollback(control);
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }

            // Reached only after a successful commit, because every failure path above throws.
            return Signal.OK;
        }

        /**
         * Fills every holder from the object behind the id. Schedule and destination are not
         * stored per monitoring: the schedule is always the shared empty one and the destination
         * FILE. An id bound to neither kind of object still returns OK with the holders untouched.
         */
        public Signal lookup_performance_monitoring(int performanceMonitoringId,
                ObservationClassListHolder observationClassList,
                ObservationObjectListHolder observationObjectList,
                IntHolder granularityPeriodDuration, ScheduleHolder schedule,
                IntHolder dataReportingPeriodDuration, DestinationHolder destination,
                PerformanceMonitoringStateHolder state, StringHolder name)
        throws OptionalOperationNotSupportedException, org.mellatro.MilaRo.NoSuchIdException,
        org.mellatro.MilaRo.ProcessingErrorException, InvalidParameterException {

            try {
                Object pmObject = ScannerRepository.instance().lookup(performanceMonitoringId);
                // NoSuchIdException is checked, so the RuntimeException handler below does not
                // catch it and it reaches the caller unchanged.
                if (pmObject == null) {
                    throw new org.mellatro.MilaRo.NoSuchIdException();
                } else if (pmObject instanceof ScannerAccess) {
                    // Scanner info already uses IRP types, so its lists and state are copied
                    // without conversion.
                    ScannerInfo info = ((ScannerAccess)pmObject).getScannerInfo();
                    observationClassList.value = info.getObservationClassList();
                    observationObjectList.value = info.getObservationObjectList();
                    granularityPeriodDuration.value = info.getGranularityPeriod();
                    schedule.value = createEmptySchedule();
                    // A scanner's reporting period is reported as its granularity period, so a
                    // scanner with a granularity of 900 seconds reports 900 in both holders.
                    dataReportingPeriodDuration.value = info.getGranularityPeriod();
                    destination.value = Destination.FILE;
                    state.value = info.getScannerState();
                    name.value = info.getMeasurementName();
                } else if (pmObject instanceof MonitoringTaskAccess) {
                    // Task info uses internal types, so lists and state go through the
                    // convertFromPms helpers, which turn null lists into empty arrays.
                    MonitoringTaskInfo info = ((MonitoringTaskAccess)pmObject).getTaskInfo();
                    observationClassList.value = convertFromPmsClass(info.getObservationClassList());
                    observationObjectList.value = convertFromPmsObject(info.getObservationObjectList());
                    granularityPeriodDuration.value = info.getGranularityPeriodInSeconds();
                    schedule.value = createEmptySchedule();
                    dataReportingPeriodDuration.value = info.getReportingPeriodInSeconds();
                    destination.value = Destination.FILE;
                    state.value = convertFromPmsState(info.getState());
                    name.value = info.getName();
                }
            } catch (RuntimeException ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }
            return Signal.OK;
        }

        public Signal list_performance_monitorings(String[] name,
                PerformanceMonitoringListHolder performanceMonitoringList)
        throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException, InvalidNetworkElement, InvalidParameterException {
            // Optional parameter name is ignored.
            try {
                // Scanners and tasks alike are returned, in the repository's enumeration order.
                performanceMonitoringList.value = convertPerformanceMonitoring(this.getAllScanners());
            } catch (RuntimeException ex) {
                // Unlike the other operations, a failure here is reported through the Failure
                // signal instead of an exception, and the holder is left unset.
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                return Signal.Failure;
            } catch (Error ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                return Signal.Failure;
            }
            return Signal.OK;
        }

        /**
         * Returns a list of ScannerInfo and MonitoringTaskInfo in the PM-system.
         */
        private LinkedList getAllScanners() {

            LinkedList res = new LinkedList();
            Enumeration iter = ScannerRepository.instance().lookupAll();

            while (iter.hasMoreElements()) {
                Object entry = iter.nextElement();

                // ScannerAccess is tested first, so an object implementing both interfaces is
                // listed by its scanner info; any entry that is not a ScannerAccess is cast to
                // MonitoringTaskAccess.
                if (entry instanceof ScannerAccess) {
                    res.add(((ScannerAccess)entry).getScannerInfo());
                } else {
                    res.add(((MonitoringTaskAccess)entry).getTaskInfo());
                }
            }

            // Mixes ScannerInfo and MonitoringTaskInfo entries; convertPerformanceMonitoring tells
            // them apart by type.
            return res;
        }

        /**
         * Only task-based monitorings can be deleted: an id bound to anything that is not a
         * MonitoringTaskAccess gets InvalidPerformanceMonitoringTypeException. A MonitoringTask is
         * removed through MonitoringTaskMgr inside a transaction, and any other
         * MonitoringTaskAccess deletes itself.
         */
        public Signal delete_performance_monitoring(int performanceMonitoringId)
        throws OptionalOperationNotSupportedException, org.mellatro.MilaRo.NoSuchIdException,
        org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException, InvalidParameterException {

            MessageLog.trace(8, this.getClass(), "delete request (" + performanceMonitoringId + ")");

            // Stays null on the paths that open no transaction, which is how the outer handlers
            // know whether there is anything to roll back.
            Control control = null;
            try {
                Object pmObject = ScannerRepository.instance().lookup(performanceMonitoringId);

                if (pmObject == null) {
                    throw new org.mellatro.MilaRo.NoSuchIdException();

                } else if (!(pmObject instanceof MonitoringTaskAccess)) {
                    throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();

                } else if (pmObject instanceof MonitoringTask) {
                    // Opened only after the type checks have passed, so rejected ids never start a
                    // transaction.
                    control = TransactionHelper.create();

                    try {
                        MonitoringTaskMgr.instance().deleteMonitoringTask((MonitoringTask)pmObject,
                                control.getCoordinator());
                        control.getTerminator().commit();

                    } catch (InactiveTransactionException ex) {
                        // Transaction-state failures are logged and reported as processing errors;
                        // control is still set here, so the outer handlers are not involved
                        // because these are checked exceptions.
                        MessageLog
                        .traceError(getClass(), "Processing failure due to inactive transaction.", ex);
                        throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
                    } catch (TransactionRolledBackException ex) {
                        MessageLog
                        .traceError(getClass(), "Processing failure due to transaction rollback.", ex);
                        throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
                    }
                } else {
                    // Non-transactional path; its internal type exception is turned into the
                    // MilaRo exception of the same name.
                    try {
                        ((MonitoringTaskAccess)pmObject).delete();
                    } catch(InvalidPerformanceMonitoringTypeException e) {
                        throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();
                    }
                }
            } catch (RuntimeException ex) {
                // Rollback is attempted only when a transaction was opened; on the self-deleting
                // path control is still null.
                if (control != null) {
                    TransactionHelper.rollback(control);
                }
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                if (control != null) {
                    TransactionHelper.rollback(control);
                }
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }
            return Signal.OK;
        }

        /**
         * Suspends each id on its own and records per-id failures instead of stopping at the
         * first. The holder lists the ids that could not be suspended. NoSuchIdException is thrown
         * only when the number of failures equals the number of ids, whatever the reasons, and an
         * empty id list also ends there because 0 equals 0.
         */
        public Signal suspend_performance_monitoring(int[] performanceMonitoringIdList,
                PerformanceMonitoringIdListHolder performanceMonitoringIdListRetSuspend)
        throws OptionalOperationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NoSuchIdException, InvalidParameterException {

            // Builds a comma-separated list for the trace only; ids 3 and 7 give "3, 7".
            StringBuffer ids = new StringBuffer();
            for(int i=0; i<performanceMonitoringIdList.length; i++) {
                ids.append(performanceMonitoringIdList[i]);
                if(i != performanceMonitoringIdList.length-1) {
                    ids.append(", ");
                }
            }
            MessageLog.trace(8, this.getClass(), "suspend request (" + ids.toString() + ")");

            Signal signal = Signal.OK;
            LinkedList failedIdList = new LinkedList();
            // Cleared first so a fully successful request returns an empty list instead of the
            // caller's previous value.
            performanceMonitoringIdListRetSuspend.value = new int[] {};
            // Shared across loop iterations; each MonitoringTask iteration sets it to a new
            // transaction and clears it again in the finally block before the next id.
            Control control = null;
            try {
                for(int i=0; i<performanceMonitoringIdList.length; i++) {
                    int id = performanceMonitoringIdList[i];
                    Object pmObject = ScannerRepository.instance().lookup(id);

                    // Unknown ids, scanners that throw FailedException, and tasks that report
                    // overload, an activation clash or a failed operation all land in the same
                    // failedIdList.
                    if (pmObject == null) {
                        failedIdList.add(new Integer(id));

                    } else if (pmObject instanceof ScannerAccess) {

                        // Scanners are set with the IRP state constant, while tasks use the
                        // internal one.
                        try {
                            ((ScannerAccess)pmObject).setScannerState(PerformanceIRPConstDefs.PerformanceMonitoringState.SUSPENDED);
                        } catch (FailedException e) {
                            failedIdList.add(new Integer(id));
                            MessageLog.info(getClass(), "Suspend failed - FailedException thrown by ScannerAccess (" + id + ")");
                        }

                    } else if (pmObject instanceof MonitoringTaskAccess) {

                        if (pmObject instanceof MonitoringTask) {
                            // A fresh transaction per task means a failure on one id rolls back
                            // only that id's change, and earlier commits stay in place.
                            control = TransactionHelper.create();
                            try {
                                try {
                                    ((MonitoringTask)pmObject).setMonitoringState(
                                        PerformanceMonitoringState.SUSPENDED,
                                        control.getCoordinator());
                                    control.getTerminator().commit();
                                    // Cleared right after commit so no handler tries to roll back
                                    // a committed transaction.
                                    control = null;
                                } catch (OverloadException e) {
                                    // Recoverable per-id failure: the id is recorded, the error
                                    // logged and this id's transaction rolled back, and the loop
                                    // continues with the next id.
                                    failedIdList.add(new Integer(id));
                                    MessageLog.traceError(getClass(), Thread
                                        .currentThread().getName(), e);
                                    TransactionHelper
                                        .rollback(control);
                                    control = null;
                                } catch (GranularityAndAttributeActivationException e) {
                                    failedIdList.add(new Integer(id));
                                    MessageLog.traceError(getClass(), Thread
                                        .currentThread().getName(), e);
                                    TransactionHelper
                                        .rollback(control);
                                    control = null;
                                } catch (InactiveTransactionException ex) {
                                    // A transaction-state failure aborts the whole request,
                                    // including ids not yet processed; ids already committed stay
                                    // suspended.
                                    MessageLog
                                        .traceError(
                                            getClass(),
                                            "Processing failure due to inactive transaction. Monitoring id = "+id,
                                            ex);
                                    throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
                                } catch (TransactionRolledBackException ex) {
                                    MessageLog
                                        .traceError(
                                            getClass(),
                                            "Processing failure due to inactive transaction. Monitoring id = "+id,
                                            ex);
                                    throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
                                }
                            } finally {
                                // Runs on every exit from the block, so control is null again
                                // after a commit, after a per-id rollback, or while an exception
                                // leaves the loop.
                                control = null;
                            }
                        } else {
                            // Other MonitoringTaskAccess objects change state directly, without a
                            // transaction.
                            try {
                                ((MonitoringTaskAccess)pmObject).setState(PerformanceMonitoringState.SUSPENDED);
                            } catch (OverloadException ex) {
                                failedIdList.add(new Integer(id));
                                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                            } catch (OperationFailedException ex) {
                                failedIdList.add(new Integer(id));
                                MessageLog.info(getClass(), "Suspend failed - OperationFailedException thrown by MonitoringTaskAccess ("+
                                id + "). Reason: " + ex.getMessage());
                            }
                        }
                    }
                }

                // With ids {1, 2, 3} and only 2 failing, the result is PartialFailure with holder
                // {2}; with all three failing, it is NoSuchIdException.
                if(failedIdList.size() == performanceMonitoringIdList.length) {
                    throw new org.mellatro.MilaRo.NoSuchIdException();
                } else if(failedIdList.size() != 0) {
                    // Copied in processing order, which follows the order of the request.
                    int[] res = new int[failedIdList.size()];
                    for(int i=0; i < failedIdList.size(); i++) {
                        res[i] = ((Integer) failedIdList.get(i)).intValue();
                    }
                    performanceMonitoringIdListRetSuspend.value = res;
                    signal = Signal.PartialFailure;
                }
                // OK when nothing failed, otherwise PartialFailure.
                return signal;
            } catch (RuntimeException ex) {
                // Rolls back only if a transaction is still recorded as open when the failure
                // escapes the loop.
                if (control != null) {
                    TransactionHelper.rollback(control);
                }
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                if (control != null) {
                    TransactionHelper.rollback(control);
                }
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }
        }

        /**
         * Resumes each id on its own and keeps two kinds of failure apart: ids that do not exist
         * go to the resume holder, and ids that exist but could not be resumed go to the restart
         * holder. As with suspend, an empty id list raises NoSuchIdException.
         */
        public Signal resume_performance_monitoring(int[] performanceMonitoringIdList,
                PerformanceMonitoringIdListHolder performanceMonitoringIdListRetResume,
                PerformanceMonitoringIdListHolder performanceMonitoringIdListRetRestart)
        throws OptionalOperationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NumberOfCountersExceededException,
        org.mellatro.MilaRo.NumberOfMonitorsExceededException,
        InvalidParameterException, org.mellatro.MilaRo.NoSuchIdException,
        org.mellatro.MilaRo.OverloadException,
        org.mellatro.MilaRo.GranularityAndAttributeActivationException {

            StringBuffer ids = new StringBuffer();
            for(int i=0; i<performanceMonitoringIdList.length; i++) {
                ids.append(performanceMonitoringIdList[i]);
                if(i != performanceMonitoringIdList.length-1) {
                    ids.append(", ");
                }
            }
            MessageLog.trace(8, this.getClass(), "resume request (" + ids.toString() + ")");

            Signal signal = Signal.OK;
            LinkedList notFoundIdList = new LinkedList();
            LinkedList failedIdList = new LinkedList();
            // Both holders are cleared first so a fully successful request returns two empty
            // lists.
            performanceMonitoringIdListRetResume.value = new int[] {};
            performanceMonitoringIdListRetRestart.value = new int[] {};
            Control control = null;
            try {
                for(int i=0; i<performanceMonitoringIdList.length; i++) {
                    int id = performanceMonitoringIdList[i];
                    Object pmObject = ScannerRepository.instance().lookup(id);

                    // Missing ids are kept apart from failed ones because the two counts decide
                    // different outcomes after the loop.
                    if (pmObject == null) {
                        notFoundIdList.add(new Integer(id));

                    } else if (pmObject instanceof ScannerAccess) {
                        // Scanners are resumed by setting the IRP ACTIVE state, and a
                        // FailedException counts as a failed resume.
                        try {
                            ((ScannerAccess)pmObject).setScannerState(PerformanceIRPConstDefs.PerformanceMonitoringState.ACTIVE);
                        } catch (FailedException e) {
                            failedIdList.add(new Integer(id));
                            MessageLog.info(getClass(), "Resume failed - FailedException thrown by ScannerAccess (" + id + ")");
                        }
                    } else if (pmObject instanceof MonitoringTaskAccess) {

                        if (pmObject instanceof MonitoringTask) {
                            // As in suspend, each task gets its own transaction, so each task's
                            // resume commits or rolls back on its own.
                            control = TransactionHelper.create();

                            try {
                                try {
                                    // Resuming a task goes through MonitoringTaskMgr, while
                                    // suspend sets the task's state directly.
                                    MonitoringTaskMgr.instance().resumeMonitoringTask(
                                        (MonitoringTask)pmObject, control.getCoordinator());
                                    control.getTerminator().commit();
                                    // Cleared after commit so no handler rolls back a committed
                                    // transaction.
                                    control = null;
                                } catch (NumberOfCountersExceededException e) {
                                    // Capacity and activation rejections apply to one id only: the
                                    // id is logged at info level and rolled back, and the loop
                                    // moves on.
                                    failedIdList.add(new Integer(id));
                                    MessageLog.info(getClass(), "Resume rejected due to number of counters exceeded exception for " +
                                                    "performance monitoring, id = " + id);
                                    TransactionHelper.rollback(control);
                                    control = null;
                                } catch (NumberOfMonitorsExceededException e) {
                                    failedIdList.add(new Integer(id));
                                    MessageLog.info(getClass(), "Resume rejected due to number of monitors exceeded exception for " +
                                                    "performance monitoring, id = " + id);
                                    TransactionHelper.rollback(control);
                                    control = null;
                                } catch (OverloadException e) {
                                    failedIdList.add(new Integer(id));
                                    MessageLog.info(getClass(), "Resume rejected due to overload exception for performance monitoring, " +
                                                    "id = " + id);
                                    TransactionHelper.rollback(control);
                                    control = null;
                                } catch (GranularityAndAttributeActivationException e) {
                                    failedIdList.add(new Integer(id));
                                    MessageLog.info(getClass(), "Resume rejected due to granularity and attribute activation "+
                                                    "exception for performance monitoring, id = " + id);
                                    TransactionHelper.rollback(control);
                                    control = null;
                                } catch (InactiveTransactionException ex) {
                                    MessageLog.traceError(getClass(), "Processing failure due to inactive transaction. Monitoring id = "+id, ex);
                                    throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
                                } catch (TransactionRolledBackException ex) {
                                    MessageLog.traceError(getClass(), "Processing failure due to inactive transaction. Monitoring id = "+id, ex);
                                    throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
                                } catch (SystemSuspendedException ex) {
                                    // System suspension is rolled back and turned into a
                                    // ProcessingErrorException that ends the whole loop; ids
                                    // already resumed stay resumed.
                                    TransactionHelper.rollback(control);
                                    MessageLog.info(getClass(), "Resume rejected due to that all monitorings are currently system suspended.");
                                    throw new org.mellatro.MilaRo.ProcessingErrorException("Resume rejected due to that all monitorings are currently system suspended.");
                                }
                            } finally {
                                // Resets control on every exit from the task block, as in suspend.
                                control = null;
                            }
                        } else {
                            // Non-transactional state change for other MonitoringTaskAccess
                            // objects; OverloadException and OperationFailedException both count
                            // as failed.
                            try {
                                ((MonitoringTaskAccess)pmObject).setState(PerformanceMonitoringState.ACTIVE);
                            } catch (OverloadException ex) {
                                failedIdList.add(new Integer(id));
                                MessageLog.info(getClass(),
                                    "Resume failed - OverloadException thrown by MonitoringTaskAccess ("+id+")");
                            } catch (OperationFailedException ex) {
                                failedIdList.add(new Integer(id));
                                MessageLog.info(getClass(), "Suspend failed - OperationFailedException thrown by MonitoringTaskAccess ("+
                                id + "). Reason: " + ex.getMessage());
                            }
                        }
                    }
                }

                // Checked in this order: if every id is missing the result is NoSuchIdException,
                // if every id failed it is OverloadException, and anything else is partial. With
                // ids {4, 5}, where 4 is missing and 5 fails, neither count equals 2, so the
                // result is PartialFailure with restart {5} and resume {4}.
                if(notFoundIdList.size() == performanceMonitoringIdList.length) {
                    throw new org.mellatro.MilaRo.NoSuchIdException();
                } else if(failedIdList.size() == performanceMonitoringIdList.length) {
                    throw new org.mellatro.MilaRo.OverloadException();
                } else if((notFoundIdList.size() != 0) || (failedIdList.size() != 0)) {
                    int[] res = new int[failedIdList.size()];
                    for(int i=0; i < failedIdList.size(); i++) {
                        res[i] = ((Integer) failedIdList.get(i)).intValue();
                    }
                    // Ids that exist but failed go to the restart holder.
                    performanceMonitoringIdListRetRestart.value = res;

                    res = new int[notFoundIdList.size()];
                    for(int i=0; i < notFoundIdList.size(); i++) {
                        res[i] = ((Integer) notFoundIdList.get(i)).intValue();
                    }
                    // Ids that were not found go to the resume holder.
                    performanceMonitoringIdListRetResume.value = res;
                    signal = Signal.PartialFailure;
                }

                return signal;
            } catch (RuntimeException ex) {
                if (control != null) {
                    TransactionHelper.rollback(control);
                }
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                if (control != null) {
                    TransactionHelper.rollback(control);
                }
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }
        }

        /**
         * Unsupported for every id; the caller always receives
         * OptionalOperationNotSupportedException.
         */
        public Signal get_performance_monitoring_report(int performance_monitoring_id,
                PerformanceMonitoringReportHolder performance_monitoring_report)
        throws OptionalOperationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NoSuchIdException, InvalidParameterException {
            throw new OptionalOperationNotSupportedException();
        }

        /**
         * Sets the report filter on one monitoring. Scanners take the IRP arguments as given,
         * while tasks receive them converted into an internal FilterInfo. Internal filter
         * exceptions map to MilaRo ones, and rejected objects are converted back. An id bound to
         * neither kind of object returns OK without setting anything.
         */
        public Signal filter_performance_monitoring_report(int[] id_list, PerformanceIRPConstDefs.RecordingType recording_type,
                PerformanceIRPConstDefs.ObservationObject triggeringObject,
                PerformanceIRPConstDefs.ObservationObject[] object_list, PerformanceIRPConstDefs.Filter filter,
                int[] time_window, int sampling_rate,
                PerformanceMonitoringIdListHolder performanceMonitoringIdListRetSetFilter)
        throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException,
        org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException,
        org.mellatro.MilaRo.ProcessingErrorException,
        InvalidParameterException, org.mellatro.MilaRo.InvalidObservationObjectListException,
        org.mellatro.MilaRo.InvalidFilterException,
        org.mellatro.MilaRo.InvalidTriggeringObjectException {

            // Optional parameter performanceMonitoringIdListRetSetFilter is not supported, all
            // PM-IDs are always returned in id_list.

            performanceMonitoringIdListRetSetFilter.value = new int[] {};

            // Exactly one monitoring id is accepted per request.
            if(id_list.length > 1 || id_list.length == 0) {
                // {12} passes, while {} and {12, 13} both fail here before any lookup.
                throw new InvalidParameterException("id_list out of range");
            }

            try {
                Object pmObject = ScannerRepository.instance().lookup(id_list[0]);

                if (pmObject == null) {
                    // Unlike lookup, an unknown id is reported as an invalid parameter, not as
                    // NoSuchIdException.
                    throw new InvalidParameterException("id does not exist");

                } else if (pmObject instanceof ScannerAccess) {
                    try {
                        ((ScannerAccess)pmObject).setFilter(recording_type, triggeringObject, object_list, filter, time_window, sampling_rate);
                    } catch (FailedException e) {
                        // The scanner's failure text reaches the caller as the reason of the
                        // parameter exception.
                        throw new InvalidParameterException(e.toString());
                    }
                } else if (pmObject instanceof MonitoringTaskAccess) {

                    try {
                        ((MonitoringTaskAccess)pmObject).setFilter(convertToFilterInfo
                            (recording_type, triggeringObject, object_list, filter, time_window, sampling_rate));
                    } catch(InvalidPerformanceMonitoringTypeException e) {
                        throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();
                    } catch(InvalidObservationObjectListException e) {
                        // The objects the task rejected are converted back to IRP form so the
                        // caller sees which ones failed.
                        throw new org.mellatro.MilaRo.InvalidObservationObjectListException(convertFromPmsObject(e.getObservationObjectList()));
                    } catch(InvalidFilterException e) {
                        throw new org.mellatro.MilaRo.InvalidFilterException();
                    } catch(InvalidTriggeringObjectException e) {
                        // The rejected triggering object is rebuilt as an IRP object from its
                        // instance and attribute lists.
                        ObservationObject pmsObject = e.getObservationObject();
                        throw new org.mellatro.MilaRo.InvalidTriggeringObjectException(new PerformanceIRPConstDefs.ObservationObject(pmsObject.instance_list, pmsObject.instance_attribute_list));
                    }
                }
            } catch (RuntimeException ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }

            return Signal.OK;
        }

        /**
         * Extended filter request that adds output mode, destination address and trace reference.
         * Only MonitoringTaskAccess objects support it: a scanner or any other object gets
         * InvalidPerformanceMonitoringTypeException, and an unknown id gets
         * InvalidParameterException.
         */
        public Signal filter_performance_monitoring_report_ext(int[] id_list, PerformanceIRPConstDefs.RecordingType recording_type,
                PerformanceIRPConstDefs.ObservationObject triggeringObject,
                PerformanceIRPConstDefs.ObservationObject[] object_list, PerformanceIRPConstDefs.Filter filter,
                int[] time_window, int sampling_rate, FentaRo.OutputMode output_mode,
                FentaRo.DestinationAddress destination_address, String trace_reference,
                PerformanceMonitoringIdListHolder performanceMonitoringIdListRetSetFilterExt)
        throws InvalidParameterException, org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException,
               org.mellatro.MilaRo.InvalidTriggeringObjectException,
               org.mellatro.MilaRo.InvalidFilterException,
               OptionalOperationNotSupportedException, org.mellatro.MilaRo.InvalidObservationObjectListException,
               org.mellatro.MilaRo.ProcessingErrorException,
               OptionalParameterNotSupportedException {

            // Optional parameter performanceMonitoringIdListRetSetFilterExt is not supported, all
            // PM-IDs are always returned in id_list.

            performanceMonitoringIdListRetSetFilterExt.value = new int[] {};

            // Exactly one monitoring id is accepted per request.
            if(id_list.length > 1 || id_list.length == 0) {
                throw new InvalidParameterException("id_list out of range");
            }

            try {
                Object pmObject = ScannerRepository.instance().lookup(id_list[0]);

                if (pmObject == null) {
                    throw new InvalidParameterException("id does not exist");

                } else if (pmObject instanceof MonitoringTaskAccess) {

                    // The nine-argument convertToFilterInfo overload carries the three extra
                    // settings into FilterInfo.
                    try {
                        ((MonitoringTaskAccess)pmObject).setFilter(convertToFilterInfo
                            (recording_type, triggeringObject, object_list, filter, time_window, sampling_rate,
                             output_mode, destination_address, trace_reference));
                    } catch(InvalidPerformanceMonitoringTypeException e) {
                        throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();
                    } catch(InvalidObservationObjectListException e) {
                        throw new org.mellatro.MilaRo.InvalidObservationObjectListException(convertFromPmsObject(e.getObservationObjectList()));
                    } catch(InvalidFilterException e) {
                        throw new org.mellatro.MilaRo.InvalidFilterException();
                    } catch(InvalidTriggeringObjectException e) {
                        ObservationObject pmsObject = e.getObservationObject();
                        throw new org.mellatro.MilaRo.InvalidTriggeringObjectException(new PerformanceIRPConstDefs.ObservationObject(pmsObject.instance_list, pmsObject.instance_attribute_list));
                    }
                } else {
                    throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();
                }
            } catch (RuntimeException ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }

            return Signal.OK;
        }

        /**
         * Reads back the filter. A scanner fills the holders itself, while a task's stored
         * FilterInfo is converted to IRP types field by field. An id bound to neither kind of
         * object returns OK with the holders untouched.
         */
        public Signal lookup_filter_performance_monitoring_report(int id, RecordingTypeHolder recording_type,
                ObservationObjectHolder triggeringObject,
                ObservationObjectListHolder object_list, FilterHolder filter,
                TimeWindowHolder time_window, IntHolder sampling_rate)
        throws OptionalOperationNotSupportedException, org.mellatro.MilaRo.NoSuchIdException,
        org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException,
        org.mellatro.MilaRo.ProcessingErrorException, InvalidParameterException {

            try {
                Object pmObject = ScannerRepository.instance().lookup(id);

                if (pmObject == null) {
                    throw new org.mellatro.MilaRo.NoSuchIdException();

                } else if (pmObject instanceof ScannerAccess) {
                    try {
                        ((ScannerAccess)pmObject).lookupFilter(recording_type, triggeringObject, object_list, filter,
                                                                   time_window, sampling_rate);
                    } catch (FailedException e) {
                        throw new InvalidParameterException(e.toString());
                    }
                } else if (pmObject instanceof MonitoringTaskAccess) {
                    try {
                        FilterInfo info = ((MonitoringTaskAccess)pmObject).lookupFilter();
                        // A task without a filter is a processing error; because the exception is
                        // checked, it passes the RuntimeException handler and reaches the caller
                        // unchanged.
                        if(info == null) {
                            throw new org.mellatro.MilaRo.ProcessingErrorException("filter is null");
                        }

                        recording_type.value = convertFromPmsRecordingType(info.getRecordingType());
                        // The triggering object and the filter are rebuilt as new IRP objects from
                        // their fields.
                        triggeringObject.value = new PerformanceIRPConstDefs.ObservationObject(info.getTriggeringObject().instance_list,
                            info.getTriggeringObject().instance_attribute_list);
                        object_list.value = convertFromPmsObject(info.getObservationObjectList());
                        filter.value = new PerformanceIRPConstDefs.Filter(
                            info.getFilter().attribute_name,
                            info.getFilter().attribute_value);
                        // The time window array and sampling rate are passed back as stored.
                        time_window.value = info.getTimeWindow();
                        sampling_rate.value = info.getSamplingRate();
                    } catch(InvalidPerformanceMonitoringTypeException e) {
                        throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();
                    }
                }
            } catch (RuntimeException ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }
            return Signal.OK;
        }

        /**
         * Extended filter lookup, limited like its setter to MonitoringTaskAccess objects, that
         * also returns output mode, destination address and trace reference.
         */
        public Signal lookup_filter_performance_monitoring_report_ext(int id, RecordingTypeHolder recording_type,
                ObservationObjectHolder triggeringObject,
                ObservationObjectListHolder object_list, FilterHolder filter,
                TimeWindowHolder time_window, IntHolder sampling_rate,
                OutputModeHolder output_mode,
                DestinationAddressHolder destination_address,
                StringHolder trace_reference)
        throws InvalidParameterException, org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException,
        OptionalOperationNotSupportedException, org.mellatro.MilaRo.ProcessingErrorException,
        org.mellatro.MilaRo.NoSuchIdException {
            try {
                Object pmObject = ScannerRepository.instance().lookup(id);

                if (pmObject == null) {
                    throw new org.mellatro.MilaRo.NoSuchIdException();

                } else if (!(pmObject instanceof MonitoringTaskAccess)) {
                    // Any other object, scanners included, is rejected as the wrong monitoring
                    // type.
                    throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();

                } else {
                    try {
                        FilterInfo info = ((MonitoringTaskAccess)pmObject).lookupFilter();
                        if(info == null) {
                            throw new org.mellatro.MilaRo.ProcessingErrorException("filter is null");
                        }

                        recording_type.value = convertFromPmsRecordingType(info.getRecordingType());
                        triggeringObject.value = new PerformanceIRPConstDefs.ObservationObject(info.getTriggeringObject().instance_list,
                            info.getTriggeringObject().instance_attribute_list);
                        object_list.value = convertFromPmsObject(info.getObservationObjectList());
                        filter.value = new PerformanceIRPConstDefs.Filter(
                            info.getFilter().attribute_name,
                            info.getFilter().attribute_value);
                        time_window.value = info.getTimeWindow();
                        sampling_rate.value = info.getSamplingRate();
                        // Output mode and destination address go through their own converters, and
                        // the trace reference is returned as stored.
                        output_mode.value = convertFromPmsOutputMode(info.getOutputMode());
                        destination_address.value = convertFromPmsDestinationAddress(info.getDestinationAddress());
                        trace_reference.value = info.getTraceReference();
                    } catch(InvalidPerformanceMonitoringTypeException e) {
                        throw new org.mellatro.MilaRo.InvalidPerformanceMonitoringTypeException();
                    }
                }
            } catch (RuntimeException ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            } catch (Error ex) {
                MessageLog.traceError(getClass(), Thread.currentThread().getName(), ex);
                throw new org.mellatro.MilaRo.ProcessingErrorException(ex.toString());
            }
            return Signal.OK;
        }

        /**
         * Create an empty Schedule object.
         */
        private Schedule createEmptySchedule() {
            // Built on first use and then reused: every lookup hands out the same object, so
            // callers must not modify it. Start and end times are default-constructed UtcT values,
            // and the interval list holds a single 0.
            if(emptySchedule == null) {
                emptySchedule = new Schedule();
                int[] repeated_intervals = new int[] { 0 };
                emptySchedule.start_time = new UtcT();
                emptySchedule.end_time = new UtcT();
                emptySchedule.repeated_intervals = repeated_intervals;
            }
            return emptySchedule;
        }

        /**
         * Maps the mixed info list to IRP summaries by position, so entry i of the list becomes
         * element i of the result. Scanner info keeps its IRP state, and task info has its state
         * converted; an entry of any other type leaves null at its position.
         */
        private PerformanceMonitoring[] convertPerformanceMonitoring(LinkedList noGroupList) {

            // Sized from the list, so an empty list gives an empty array.
            PerformanceMonitoring[] result = new PerformanceMonitoring[noGroupList.size()];
            for(int i=0; i<noGroupList.size(); i++) {
                Object pmObject = noGroupList.get(i);

                if(pmObject instanceof ScannerInfo) {
                    result[i] = new PerformanceMonitoring();
                    result[i].performance_monitoring_id = ((ScannerInfo)pmObject).getPmId().intValue();
                    result[i].measurement_name = ((ScannerInfo)pmObject).getMeasurementName();
                    result[i].state = ((ScannerInfo)pmObject).getScannerState();
                } else if(pmObject instanceof MonitoringTaskInfo) {
                    result[i] = new PerformanceMonitoring();
                    result[i].performance_monitoring_id = ((MonitoringTaskInfo)pmObject).getId().intValue();
                    result[i].measurement_name = ((MonitoringTaskInfo)pmObject).getName();
                    result[i].state = convertFromPmsState(((MonitoringTaskInfo)pmObject).getState());
                }
            }
            return result;
        }

        /**
         * Returns false if any class name has no type registered in MoRepository, though the loop
         * still visits every class; an empty array gives true.
         */
        private boolean classHasInstances(ObservationClass[] objClass) {
            boolean hasInstances = true;
            for(int i=0; i < objClass.length; i++) {
                String objectClass = objClass[i].object_class_name;
                if(MoRepository.instance().lookupType(objectClass) == null) {
                    hasInstances = false;
                }
            }
            return hasInstances;
        }

        /**
         * Checks each requested class's attributes against the object repository and reports a
         * failing class with only its unknown attributes. Because checkAttributes returns the
         * one-element emptyArrayValue for a null or empty attribute list, a class given no
         * attributes is reported as invalid as well.
         */
        private void checkObservationClass(PerformanceIRPConstDefs.ObservationClass[] objClass)
        throws org.mellatro.MilaRo.InvalidObservationClassException {
            LinkedList invalidClassList = new LinkedList();
            for(int i=0; i < objClass.length; i++) {
                String objectClass = objClass[i].object_class_name;
                String[] notFoundAttributes;
                notFoundAttributes = checkAttributes(objectClass, objClass[i].class_attribute_list);
                if(notFoundAttributes.length != 0) {
                    invalidClassList.add(new PerformanceIRPConstDefs.ObservationClass(
                                             objectClass, notFoundAttributes));
                }
            }
            // Throws only if something was collected; otherwise it returns normally.
            createInvalidObservationClassException(invalidClassList);
        }

        /**
         * Checks registration by class name only; unlike checkObservationClass, it reports the
         * invalid entries exactly as the caller gave them.
         */
        private void checkRegisteredObservationClasses(PerformanceIRPConstDefs.ObservationClass[] objClass)
        throws org.mellatro.MilaRo.InvalidObservationClassException {
            LinkedList invalidClassList = new LinkedList();
            for(int i=0; i < objClass.length; i++) {
                String objectClass = objClass[i].object_class_name;
                if(MoFactoryMgr.instance().lookup(objectClass) == null) {
                    invalidClassList.add(objClass[i]);
                }
            }
            createInvalidObservationClassException(invalidClassList);
        }

        /**
         * Lenient counterpart of checkRegisteredObservationClasses that filters instead of
         * throwing. With classes {A, B, C} and B unregistered, it returns a new two-element array
         * {A, C}; when all are registered, it returns the caller's own array.
         */
        private PerformanceIRPConstDefs.ObservationClass[] getRegisteredObservationClasses(PerformanceIRPConstDefs.ObservationClass[] objClass) {
            LinkedList validClassList = new LinkedList();
            for(int i=0; i < objClass.length; i++) {
                String objectClass = objClass[i].object_class_name;
                if(MoFactoryMgr.instance().lookup(objectClass) == null) {
                    MessageLog.info(getClass(), "MO " + objectClass + " is not registered in the MO factory and " +
                                    "will be excluded from the Performance Monitoring.");
                } else {
                    validClassList.add(objClass[i]);
                }
            }

            if(validClassList.size() != objClass.length) {
                PerformanceIRPConstDefs.ObservationClass[] filteredClass = new PerformanceIRPConstDefs.ObservationClass[validClassList.size()];
                for(int i=0; i < validClassList.size(); i++) {
                    filteredClass[i] = ((PerformanceIRPConstDefs.ObservationClass)validClassList.get(i));
                }
                return filteredClass;
            }
            return objClass;
        }

        /**
         * Turns collected classes into the exception's array; an empty list does nothing, so
         * callers can run it unconditionally after their loop.
         */
        private void createInvalidObservationClassException(LinkedList invalidClassList)
        throws org.mellatro.MilaRo.InvalidObservationClassException {
            if(invalidClassList.size() > 0) {
                PerformanceIRPConstDefs.ObservationClass[] invalidClass = new PerformanceIRPConstDefs.ObservationClass[invalidClassList.size()];
                for(int i=0; i < invalidClassList.size(); i++) {
                    invalidClass[i] = ((PerformanceIRPConstDefs.ObservationClass)invalidClassList.get(i));
                }
                throw new org.mellatro.MilaRo.InvalidObservationClassException(invalidClass);
            }
        }

        /**
         * Checks each observation object. An object with no instances adds a placeholder entry,
         * each instance missing from MoRepository adds the whole object again, and each found
         * instance has its attributes checked against its own type, adding an entry with only the
         * unknown attributes. One object can therefore appear several times, and all problems are
         * thrown together.
         */
        private void checkObservationObject(PerformanceIRPConstDefs.ObservationObject[] objObject)
        throws org.mellatro.MilaRo.InvalidObservationObjectListException {
            LinkedList invalidObjectList = new LinkedList();
            for(int i=0; i < objObject.length; i++) {

                String[] notFoundAttributes;
                String[] classAttributes = objObject[i].instance_attribute_list;
                String[] instances = objObject[i].instance_list;

                if(instances == null || instances.length == 0) {
                    invalidObjectList.add(new PerformanceIRPConstDefs.ObservationObject(emptyArrayValue, emptyArrayValue));
                }

                for(int j=0; j<objObject[i].instance_list.length; j++) {
                    String instance = objObject[i].instance_list[j];
                    ManagedObject mo = MoRepository.instance().lookup(instance);
                    if(mo == null) {
                         invalidObjectList.add(objObject[i]);
                    } else {
                        String objectType = mo.getType();
                        // Attributes are checked against each instance's own type; as with
                        // classes, an empty attribute list gets the one-element emptyArrayValue
                        // back and is reported.
                        notFoundAttributes = checkAttributes(objectType, classAttributes);
                        if(notFoundAttributes.length != 0) {
                            invalidObjectList.add(new PerformanceIRPConstDefs.ObservationObject(objObject[i].instance_list, notFoundAttributes));
                        }
                    }
                }
            }

            if(invalidObjectList.size() > 0) {
                PerformanceIRPConstDefs.ObservationObject[] invalidObject = new PerformanceIRPConstDefs.ObservationObject[invalidObjectList.size()];
                for(int i=0; i < invalidObjectList.size(); i++) {
                    invalidObject[i] = ((PerformanceIRPConstDefs.ObservationObject)invalidObjectList.get(i));
                }
                throw new org.mellatro.MilaRo.InvalidObservationObjectListException(invalidObject);
            }
        }

        /**
         * Rejects a name already used by any existing scanner or task. The comparison uses
         * String.equals, so it is exact and case-sensitive, and the full monitoring list is
         * rebuilt on every call.
         */
        private void checkMeasurementName(String measurementName) throws InvalidParameterException {
            MessageLog.trace(8, getClass(), "Checking if there exists another PM with name " + measurementName);
            // Get all monitorings
            PerformanceMonitoring[] pms = convertPerformanceMonitoring(getAllScanners());
            for(int i=0; i<pms.length; i++) {
                if(pms[i].measurement_name.equals(measurementName)) {
                    MessageLog.trace(8, getClass(), "Existing PM with same found. Rejecting request.");
                    throw new InvalidParameterException("There already exists a monitoring with the name " + measurementName);
                }
            }
            MessageLog.trace(8, getClass(), "No another PM with name " + measurementName + " found.");
        }

        /**
         * Returns the attributes not known for the type. With nothing to check, it returns the
         * one-element emptyArrayValue rather than an empty array, so callers testing length != 0
         * treat that case as a failure.
         */
        private String[] checkAttributes(String type, String[] attributes) {
            if((attributes == null) || (attributes.length == 0)) {
                return emptyArrayValue;
            }
            return ObjectRepository.instance().checkAttributes(type, attributes);
        }

        /**
         * Element-for-element conversion into internal classes; the result has the same length and
         * order as the source.
         */
        private ObservationClass[] convertToPmsClass(PerformanceIRPConstDefs.ObservationClass[] source) {
            ObservationClass[] pmsClass = new ObservationClass[source.length];
            for(int i=0; i < source.length; i++) {
                pmsClass[i] = new ObservationClass(source[i].object_class_name,
                                               source[i].class_attribute_list);
            }
            return pmsClass;
        }

        /**
         * Element-for-element conversion into internal objects, keeping each instance list with
         * its attribute list.
         */
        private ObservationObject[] convertToPmsObject(PerformanceIRPConstDefs.ObservationObject[] source) {
            ObservationObject[] pmsObject = new ObservationObject[source.length];
            for(int i=0; i < source.length; i++) {
                pmsObject[i] = new ObservationObject(source[i].instance_list,
                                                     source[i].instance_attribute_list);
            }
            return pmsObject;
        }

        /**
         * Only the ordinal is compared: 0 gives ACTIVE and every other value gives SUSPENDED.
         */
        private PerformanceMonitoringState convertToPmsState(
            PerformanceIRPConstDefs.PerformanceMonitoringState source) {
            if(source.value() == 0) {
                return PerformanceMonitoringState.ACTIVE;
            } else {
                return PerformanceMonitoringState.SUSPENDED;
            }
        }

        /**
         * Converts back to IRP classes; null becomes an empty array, so holders and exceptions
         * never receive null from here.
         */
        private PerformanceIRPConstDefs.ObservationClass[] convertFromPmsClass(ObservationClass[] source) {
            PerformanceIRPConstDefs.ObservationClass[] observationClass;
            if(source != null) {
                observationClass = new PerformanceIRPConstDefs.ObservationClass[source.length];
                for(int i=0; i < source.length; i++) {
                    observationClass[i] = new PerformanceIRPConstDefs.ObservationClass(source[i].object_class_name,
                                                    source[i].class_attribute_list);
                }
            } else {
                observationClass = new PerformanceIRPConstDefs.ObservationClass[0];
            }
            return observationClass;
        }

        /**
         * Converts back to IRP objects; null becomes an empty array, as in convertFromPmsClass.
         */
        private PerformanceIRPConstDefs.ObservationObject[] convertFromPmsObject(ObservationObject[] source) {
            PerformanceIRPConstDefs.ObservationObject[] observationObject;
            if(source != null) {
                observationObject = new PerformanceIRPConstDefs.ObservationObject[source.length];
                for(int i=0; i < source.length; i++) {
                    observationObject[i] = new PerformanceIRPConstDefs.ObservationObject(source[i].instance_list,
                                                  source[i].instance_attribute_list);
                }
            } else {
                observationObject = new PerformanceIRPConstDefs.ObservationObject[0];
            }
            return observationObject;
        }

        /**
         * Mirror of convertToPmsState: ordinal 0 gives ACTIVE and any other value gives SUSPENDED.
         */
        private PerformanceIRPConstDefs.PerformanceMonitoringState convertFromPmsState(PerformanceMonitoringState source) {
            if(source.value() == 0) {
                return PerformanceIRPConstDefs.PerformanceMonitoringState.ACTIVE;
            } else {
                return PerformanceIRPConstDefs.PerformanceMonitoringState.SUSPENDED;
            }
        }

        /**
         * Ordinal 0 gives EVENT_DATA, 1 gives MEASUREMENT_DATA, and any other value gives the
         * combined type.
         */
        private PerformanceIRPConstDefs.RecordingType convertFromPmsRecordingType(RecordingType source) {
            if(source.value() == 0) {
                return PerformanceIRPConstDefs.RecordingType.EVENT_DATA;
            } else if(source.value() == 1) {
                return PerformanceIRPConstDefs.RecordingType.MEASUREMENT_DATA;
            } else {
                return PerformanceIRPConstDefs.RecordingType.EVENT_AND_MESUREMENT_DATA;
            }
        }

        /**
         * Ordinal 0 gives FILE, 1 gives STREAMING, and any other value gives FILE_AND_STREAMING.
         */
        private FentaRo.OutputMode convertFromPmsOutputMode(OutputMode source) {
            if(source.value() == 0) {
                return FentaRo.OutputMode.FILE;
            } else if(source.value() == 1) {
                return FentaRo.OutputMode.STREAMING;
            } else {
                return FentaRo.OutputMode.FILE_AND_STREAMING;
            }
        }

        /**
         * Builds a new IRP address from the internal address's IP address and port.
         */
        private FentaRo.DestinationAddress convertFromPmsDestinationAddress(DestinationAddress source) {
            return new FentaRo.DestinationAddress(source.ip_address, source.port);
        }

        /**
         * Builds the internal filter for the basic request; the recording type is carried over by
         * its ordinal, and each IRP object is rebuilt as its internal counterpart.
         */
        private FilterInfo convertToFilterInfo(PerformanceIRPConstDefs.RecordingType recording_type,
                                               PerformanceIRPConstDefs.ObservationObject triggeringObject,
                                               PerformanceIRPConstDefs.ObservationObject[] object_list,
                                               PerformanceIRPConstDefs.Filter filter,
                                               int[] time_window, int sampling_rate) {
            return new FilterInfo(
                new RecordingType(recording_type.value()),
                new ObservationObject(triggeringObject.instance_list, triggeringObject.instance_attribute_list),
                convertToPmsObject(object_list),
                new Filter(filter.attribute_name, filter.attribute_value),
                time_window, sampling_rate);
        }

        /**
         * Extended overload that adds output mode (by ordinal), destination address and trace
         * reference to the same conversion.
         */
        private FilterInfo convertToFilterInfo(PerformanceIRPConstDefs.RecordingType recording_type,
                                               PerformanceIRPConstDefs.ObservationObject triggeringObject,
                                               PerformanceIRPConstDefs.ObservationObject[] object_list,
                                               PerformanceIRPConstDefs.Filter filter,
                                               int[] time_window, int sampling_rate,
                                               FentaRo.OutputMode output_mode,
                                               FentaRo.DestinationAddress destination_address,
                                               String trace_reference) {
            return new FilterInfo(
                new RecordingType(recording_type.value()),
                new ObservationObject(triggeringObject.instance_list, triggeringObject.instance_attribute_list),
                convertToPmsObject(object_list),
                new Filter(filter.attribute_name, filter.attribute_value),
                time_window, sampling_rate, new OutputMode(output_mode.value()),
                new DestinationAddress(destination_address.ip_address, destination_address.port),
                trace_reference);
        }
    }

    /**
     * Private, so the static instance() is the only way in; the outer class itself holds no
     * instance state.
     */
    private BasicPerformanceMonitoringOperationsImpl() {
        super();
        // empty
    }
}
