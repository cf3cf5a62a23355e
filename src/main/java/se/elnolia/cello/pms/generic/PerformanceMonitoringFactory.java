/*
 * Serves as the single entry point for creating, deleting, looking up and listing performance
 * monitorings, each stored in ScannerRepository under an int scanner id. Every public operation
 * first checks the inService flag, which only ready() sets, and returns -1, null or nothing while
 * it is false. Creation validates observation classes and objects against the managed-object
 * framework, then has MonitoringTaskMgr build the task inside a transaction from TransactionHelper
 * and commits it; deletion uses the same transaction pattern. setPmsContext must be called before
 * a create can reach the counter limit, because that path raises an alarm and rechecks load
 * through the context.
 */
package se.elnolia.cello.pms.generic;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Vector;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;

/**
 * Creates and manages performance monitorings
 */

public class PerformanceMonitoringFactory {
    /**
     * Eagerly built singleton; the private constructor leaves instance() as the only way to reach
     * it.
     */
    private static PerformanceMonitoringFactory instance = new PerformanceMonitoringFactory();
    private PmsContext pmsContext;

    /**
     * False until ready() is called, and nothing sets it back, so once in service every public
     * method gets past its guard.
     */
    private boolean inService = false;

    public static PerformanceMonitoringFactory instance() {
        return instance;
    }
    
    private PerformanceMonitoringFactory() {
    }

    /**
     * Form with no observation objects: it delegates to the full overload with an empty array and
     * returns that scanner id, or -1 when the service is not ready.
     */
    public int createPerformanceMonitoring(
            ObservationClass[] observationClasses,
            int granularityPeriod, String userLabel,
            PerformanceMonitoringState state)
            throws InvalidObservationClassException,
            InvalidGranularityPeriodException,
            NumberOfCountersExceededException,
            NumberOfMonitorsExceededException, OverloadException,
            GranularityPeriodNotSupportedException, GranularityAndAttributeActivationException, 
            ParameterNotAcceptedException, ProcessingErrorException {
        int retValue = -1;

         // An empty object array gives checkObservationObject nothing to reject; if
         // InvalidObservationObjectListException still arrives it is dropped and retValue stays
         // -1.
         try {
            retValue = createPerformanceMonitoring(observationClasses,
                    new ObservationObject[0], granularityPeriod, userLabel,
                    state);
        } catch (InvalidObservationObjectListException iooe) {
        }

        return retValue;
    }

    /**
     * Returns the scanner id of the new task. Validation runs before any transaction is opened, so
     * an invalid class or object list is reported without creating or rolling back anything. Known
     * domain exceptions are rethrown after rollback, while transaction failures and any other
     * exception end as ProcessingErrorException.
     */
    public int createPerformanceMonitoring(
            ObservationClass[] observationClasses,
            ObservationObject[] observationObjects, int granularityPeriod,
            String userLabel, PerformanceMonitoringState state)
            throws InvalidObservationClassException,
            InvalidObservationObjectListException,
            InvalidGranularityPeriodException,
            NumberOfCountersExceededException,
            NumberOfMonitorsExceededException, OverloadException,
            GranularityPeriodNotSupportedException, GranularityAndAttributeActivationException, 
            ParameterNotAcceptedException, ProcessingErrorException {
        if(!inService){
            MessageLog.info(getClass(),Thread.currentThread().getName() + " - Create failed due to PMSI is not ready yet");
            return -1;
        }
        
        checkObservationClass(observationClasses);
        checkObservationObject(observationObjects);

        MonitoringTask monitoringTask = null;
        
        Object acceptedGranularityPeriod = null;
    	Object soException = null;
       
        // The control supplies a coordinator to MonitoringTaskMgr and a terminator for commit;
        // every failure path below except the two transaction exceptions rolls it back.
        Control control = TransactionHelper.create();
        int scannerId=-1;

        try {

            // The same granularity period is passed in both of its parameter slots.
            monitoringTask = MonitoringTaskMgr.instance()
                    .createMonitoringTask(observationClasses,
                            observationObjects, granularityPeriod, granularityPeriod, userLabel,
                            state, control.getCoordinator());

            control.getTerminator().commit();
        
            // The id is read only after commit succeeds, so a task whose transaction failed never
            // has its id returned.
            scannerId = monitoringTask.getScannerId().intValue();
                                   
            MessageLog.trace(8, getClass(), "create ("
                    + scannerId + ")");
            
            return scannerId;
        }  catch (InvalidGranularityPeriodException e) {
            TransactionHelper.rollback(control);
            throw e;
        } catch (NumberOfCountersExceededException e){
            TransactionHelper.rollback(control);
            MessageLog.info(getClass(),Thread.currentThread().getName() + " - NumberOfCountersExceededException caught during create of performance monitoring, will raise an alarm and create the performance monitoring in state suspended.");
            
            pmsContext.createMinorAlarm(); //raise Minor alarm
            // Retry in suspended state
           int result = createPerformanceMonitoring(observationClasses, observationObjects, granularityPeriod, userLabel, PerformanceMonitoringState.SUSPENDED);
           pmsContext.checkLoad();
           return result;
        } catch (OverloadException e) {
            TransactionHelper.rollback(control);
            throw e;
        } catch(GranularityPeriodNotSupportedException ge){
            TransactionHelper.rollback(control);
            throw ge;
        } catch(GranularityAndAttributeActivationException gae){
            TransactionHelper.rollback(control);
            throw gae;
        }catch(ParameterNotAcceptedException pe){
            TransactionHelper.rollback(control);
            throw pe;
        } catch (InactiveTransactionException ite) {
            MessageLog.traceError(this.getClass(),
                    "Processing failure due to inactive transaction.", ite);
            throw new ProcessingErrorException();
        } catch (TransactionRolledBackException ite) {
            MessageLog.traceError(this.getClass(),
                    "Processing failure due to inactive transaction.", ite);
            throw new ProcessingErrorException();
        }catch (Exception e){
            TransactionHelper.rollback(control);
            MessageLog
            .traceError(this.getClass(),
                    Thread.currentThread().getName(), e);
            throw new ProcessingErrorException();
        }
    }

    /**
     * Deletes a PerformanceMonitoring.
     */

    public void deletePerformanceMonitoring(int scannerId)
            throws NoSuchIdException, ProcessingErrorException,
            InvalidPerformanceMonitoringTypeException {
        // Unlike create, a not-ready service makes delete return silently, so the caller cannot
        // tell the request was ignored.
        if(!inService){
            MessageLog.info(getClass(),Thread.currentThread().getName() + " - Deleting failed due to PMSI is not ready yet ");
            return;
        }
        MessageLog.trace(8, getClass(), "delete request ("
                + scannerId + ")");
        Object object;
        Control control = null;
        
        try {
            // The id must map to a MonitoringTask; a missing id and an entry of another type are
            // told apart by different exceptions, and neither case opens a transaction.
            object = ScannerRepository.instance().lookup(scannerId);
            if (object == null) {
                throw new NoSuchIdException(scannerId);
            } else if (!(object instanceof MonitoringTask)) {
                throw new InvalidPerformanceMonitoringTypeException();
            } else {
                // The transaction is opened only once the target is known to be a MonitoringTask.
                control = TransactionHelper.create();
                MonitoringTaskMgr.instance().deleteMonitoringTask(
                        (MonitoringTask) object, control.getCoordinator());

                control.getTerminator().commit();
            }
        } catch (InactiveTransactionException ite) {
            MessageLog.traceError(this.getClass(),
                    "Processing failure due to inactive transaction.", ite);
            throw new ProcessingErrorException();
        } catch (TransactionRolledBackException ite) {
            MessageLog.traceError(this.getClass(),
                    "Processing failure due to inactive transaction.", ite);
            throw new ProcessingErrorException();
        } catch (RuntimeException e) {
            // control is still null here when the failure came from the repository lookup, before
            // any transaction was created.
            TransactionHelper.rollback(control);
            MessageLog.traceError(this.getClass(),
                    Thread.currentThread().getName(), e);
            throw new ProcessingErrorException();
        }
    }

    /**
     * Returns the status of one, specified, PerformanceMonitoring.
     */

    public MonitoringTaskInfo lookupPerformanceMonitoring(int scannerId)
            throws NoSuchIdException, ProcessingErrorException {
        // Returns null while not in service, the same value as for an entry that is not a
        // MonitoringTask.
        if(!inService){
            MessageLog.info(getClass(),Thread.currentThread().getName() + " - Lookup failed due to PMSI is not ready yet");
            return null;
        }
        MonitoringTaskInfo mti = null;
        try {
            Object object = ScannerRepository.instance().lookup(scannerId);
            if (object == null)
                throw new NoSuchIdException(scannerId);

            // An entry of another type leaves mti null rather than raising an exception, so
            // callers must handle a null result for an existing id.
            if (object instanceof MonitoringTask)
                mti = ((MonitoringTask) object).getTaskInfo();
        } catch (RuntimeException e) {
            MessageLog.traceError(this.getClass(),
                    Thread.currentThread().getName(), e);
            throw new ProcessingErrorException();
        }
        return mti;
    }

    /**
     * Returns the info of all monitorings.
     */

    public MonitoringTaskInfo[] listPerformanceMonitorings() {
        // Returns null, not an empty array, while not in service; once in service an empty
        // repository gives a zero-length array.
        if(!inService){
            MessageLog.info(getClass(),Thread.currentThread().getName() + " - List failed due to PMSI is not ready yet");
            return null;
        }
        Object object = null;
        Vector list = new Vector();
        Object nextElement = null;
        Enumeration e = ScannerRepository.instance().lookupAll();
        while (e.hasMoreElements()) {
            nextElement = e.nextElement();
            // Only MonitoringTask entries are reported; other entry types in the repository are
            // skipped.
            if (nextElement instanceof MonitoringTask)
                list.add(((MonitoringTask) nextElement).getTaskInfo());
        }

        MonitoringTaskInfo[] mtis = new MonitoringTaskInfo[list.size()];
        list.copyInto(mtis);
        return mtis;
    }

    /**
     * Set ready
     */

    void ready() {
        // Unblocks every public method of the factory; nothing resets it.
        inService = true;
    }

    /**
     * Needed by the counter-limit path of createPerformanceMonitoring, which raises an alarm and
     * checks load through this context.
     */
    void setPmsContext(PmsContext pmsContext){
        this.pmsContext = pmsContext;
    }
    
    /**
     * Checks validity of the observation classes
     * 
     * @param list -
     *                observation class list
     * @throws InvalidObservationClassException -
     *                 if some classes are unknown or have illegal attributes
     */

    private void checkObservationClass(ObservationClass[] list)
            throws InvalidObservationClassException {
        // Every invalid entry is collected before throwing, so one exception reports all problems
        // at once.
        LinkedList illegalList = new LinkedList();
        String objectClass;
        String[] illegalAttributes;
        for (int i = 0; i < list.length; i++) {
            objectClass = list[i].object_class_name;
            // A class unknown to MoFactoryMgr is reported as given, with its full attribute list.
            if (MoFactoryMgr.instance().lookup(objectClass) == null) {
                illegalList.add(list[i]);
                continue;
            }

            // For a known class only the rejected attributes are reported: a class checked with
            // attributes {a, b, c} where b is invalid appears in the error list as the same class
            // with {b}.
            illegalAttributes = checkAttributes(objectClass,
                    list[i].class_attribute_list);
            if (illegalAttributes.length != 0)
                illegalList.add(new ObservationClass(objectClass,
                        illegalAttributes));
        }
        // An empty input array, or one where every entry passes, returns normally.
        if (illegalList.size() > 0) {
            ObservationClass[] erroneousClass = new ObservationClass[illegalList
                    .size()];
            for (int i = 0; i < illegalList.size(); i++) {
                erroneousClass[i] = (ObservationClass) illegalList.get(i);
            }
            throw new InvalidObservationClassException(erroneousClass);
        }
    }

    /**
     * checks validity of the observation objects
     * 
     * @param list -
     *                list of observation objects
     * @throws InvalidObservationObjectListException -
     *                 if some instances are unknown or have illegal attributes
     */
    private void checkObservationObject(ObservationObject[] list)
            throws InvalidObservationObjectListException {
        String[] attributes;
        LinkedList invalidList = new LinkedList();
        // Each instance name is checked on its own, so one entry can be added to invalidList once
        // for every instance that fails.
        for (int i = 0; i < list.length; i++) {
            attributes = list[i].instance_attribute_list;
            String[] instanceList = list[i].instance_list;
            for (int j = 0; j < instanceList.length; j++) {
                String temp = instanceList[j];
                ManagedObject managedObject = MoRepository.instance().lookup(
                        temp);

                // An instance missing from MoRepository marks the entry invalid, and the loop
                // moves on to the next instance.
                if (managedObject == null) {
                    invalidList.add(list[i]);
                    continue;
                }

                // The shared attribute list is checked against each instance's own managed-object
                // type, so one entry may cover instances of different classes.
                String objectClass = managedObject.getType();

                String[] invalidAttributes = checkAttributes(objectClass,
                        attributes);

                // Unlike the class check, the reported entry keeps the full instance and attribute
                // lists rather than only the rejected attributes.
                if (invalidAttributes.length != 0)
                    invalidList.add(new ObservationObject(list[i].instance_list, attributes));
            }
        }

        if (invalidList.size() > 0) {
            ObservationObject[] errorObject = new ObservationObject[invalidList
                    .size()];
            for (int i = 0; i < invalidList.size(); i++){
                errorObject[i] = (ObservationObject) invalidList.get(i);
            }
            throw new InvalidObservationObjectListException(errorObject);
        }
    }

    /**
     * @param objectClass -
     *                the name of the object class
     * 
     * @param attributes -
     *                list of attributes to check
     * 
     * @return array of invalid attributes
     */

    private String[] checkAttributes(String objectClass, String[] attributes) {
        // Returns the attributes ObjectRepository rejects for the class; an empty array means all
        // are accepted.
        return ObjectRepository.instance().checkAttributes(objectClass,
                attributes);
    }
}
