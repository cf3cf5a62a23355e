package se.elnolia.cello.pms.generic;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * This class represents a monitoring task that has been created in the PMS
 * system. This object handles collection and administration/management of
 * Scanners.
 */
class MonitoringTask implements MonitoringTaskAccess, Measurement, Persistent {
  /**
   * The PmsContext this Measurement is present in
   */
  private PmsContext pmsContext;
  /**
   * Scanner's granularity period.
   */
  private GranularityPeriod granularityPeriod;

  /**
   * Scanner's reporting period.
   */
  private GranularityPeriod reportingPeriod;

  /**
   * The id of this scanner.
   */
  private ScannerId scannerId;

  /**
   * List of {@link BasicScanner} objects created for this task.
   */
  private Vector scanners = new Vector();

  /**
   * This {@link MonitoringTaskInfo} object represents all the information regarding the
   * <code>MonitoringTask</code>.
   * @see    MonitoringTaskInfo
   */
  private MonitoringTaskInfo taskInfo;

  /**
   * This object is responsible for consuming data gathered from the resource.
   * @see    PmDataConsumer
   */
  private PmDataConsumer consumer;

  public ObservationClass[] getObservationClassList() {
    return taskInfo.getObservationClassList();
  }

  public ObservationObject[] getObservationObjectList() {
    return taskInfo.getObservationObjectList();
  }

  /**
   * Creates a new task, registers its scanners and inserts it into the scanner persistence.
   * The reporting period is set equal to the granularity period.
   */
  MonitoringTask(ObservationClass[] ocs, ObservationObject[] objects,
                 int granularityPeriodInSeconds, int reportingPeriodInSeconds, String city,
      PerformanceMonitoringState state, Coordinator coordinator, final PmsContext pmsContext )
      throws InvalidGranularityPeriodException, OverloadException,
      GranularityPeriodNotSupportedException, GranularityAndAttributeActivationException,
      NumberOfCountersExceededException, ParameterNotAcceptedException, InactiveTransactionException {
    this.pmsContext = pmsContext;
    granularityPeriod = GranularityPeriod.convertFromSeconds(granularityPeriodInSeconds);
    reportingPeriod = granularityPeriod;
    scannerId = new ScannerId();
    taskInfo =
        new MonitoringTaskInfo(scannerId, city, state, ocs, objects, granularityPeriod,
            reportingPeriod);
    // Registered before the scanners exist. CreateTx reads scanners and consumer only at commit,
    // after createScanners has filled them.
    coordinator.registerResource(new CreateTx(this));
    createScanners(ocs, objects, city, state, coordinator);
    ScannerPersistence.instance().insert(scannerId.intValue(), this, coordinator);
  }

  /**
   * Rebuilds a task from stored task info, keeping its id, periods and state. When persist is
   * true, the record is written back with update in the same transaction rather than inserted.
   */
  MonitoringTask(MonitoringTaskInfo taskInfo, boolean persist, Coordinator coordinator, final PmsContext pmsContext)
      throws GranularityPeriodNotSupportedException, NumberOfCountersExceededException,
      GranularityAndAttributeActivationException, OverloadException, ParameterNotAcceptedException,
      InactiveTransactionException {
    this.pmsContext = pmsContext;
    this.taskInfo = taskInfo;
    scannerId = this.taskInfo.getId();
    granularityPeriod = this.taskInfo.getGranularityPeriod();
    reportingPeriod = this.taskInfo.getReportingPeriod();
    coordinator.registerResource(new CreateTx(this));
    createScanners(this.taskInfo.getObservationClassList(), this.taskInfo.getObservationObjectList(),
        this.taskInfo.getName(), this.taskInfo.getState(), coordinator);
    if (persist) update(coordinator);
  }

  private void update(Coordinator coordinator) throws OverloadException {
    ScannerPersistence.instance().update(getScannerId().intValue(), this, coordinator);
  }

  /**
   * Writes the record on a new thread with its own transaction and returns at once. An
   * OverloadException is retried, three attempts in all with a 5 second pause between them; other
   * failures are only logged.
   */
  public void update() {
    new Thread(new Runnable() {
      public void run() {
        tryUpdate(3);
      }

      private void tryUpdate(int tries) {
        try {
          Control ctrl = TransactionServiceImpl.instance().getTransactionFactory().create(10000);
          MonitoringTask.this.update(ctrl.getCoordinator());
          ctrl.getTerminator().commit();
        }
        catch (TransactionRolledBackException trbe) {
          MessageLog.traceError(getClass(), "Transaction error when trying to update scanner record in database", trbe);
        }
        catch (OverloadException oe) {
          // tries counts the attempts left: it starts at 3, and the third overload brings it to 0
          // and stops.
          if (--tries <= 0)
            MessageLog.traceError(getClass(), "Unable to update scanner record in database due to overload", oe);
          else {
            MessageLog.info(getClass(), "Overload when trying to update scanner record, making " + tries + " more attempt" + (tries == 1 ? "" : "s"));
            try {
              // An interrupt only cuts the pause short; the retry still happens.
              Thread.sleep(5000);
            }
            catch (InterruptedException ie) {
            }
            tryUpdate(tries);
          }
        }
        catch (InactiveTransactionException e) {
          MessageLog.traceError(getClass(), "Unable to commit transaction when updating scanner record in database", e);
        }
      }
    }).start();
  }

  public void setState(PerformanceMonitoringState state) {
  }

  public void delete() throws InvalidPerformanceMonitoringTypeException {
  }

  public void setFilter(FilterInfo filterInfo) throws InvalidPerformanceMonitoringTypeException,
      InvalidObservationObjectListException, InvalidFilterException, InvalidTriggeringObjectException {
    // Monitoring tasks have no filter, so both filter calls always throw.
    throw new InvalidPerformanceMonitoringTypeException();
  }

  public FilterInfo lookupFilter() throws InvalidPerformanceMonitoringTypeException {
    throw new InvalidPerformanceMonitoringTypeException();
  }

  public MonitoringTaskInfo getTaskInfo() {
    return taskInfo;
  }

  public ScannerId getScannerId() {
    return scannerId;
  }

  /**
   * The record and every scanner are deleted within the caller's transaction. Consumer
   * reservations, the measurement and the repository entry are dropped only when DeleteTx commits.
   */
  void delete(Coordinator coordinator) throws InactiveTransactionException {
    coordinator.registerResource(new DeleteTx(this));
    ScannerPersistence.instance().remove(scannerId.intValue(), coordinator);
    for (int i = 0; i < scanners.size(); i++)
      ((BasicScanner)scanners.get(i)).delete(coordinator);
  }

  /**
   * This method is called when a resume or suspend is to take place.  The
   * new state is passed on to each consisting <code>BasicScanner</code>
   * object and stored in the <code>MonitoringTaskInfo</code> object.
   * State values: 0 = ACTIVE, 1 = SUSPENDED.
   * @param     state the new PerformanceMonitoringState
   * @see       PerformanceMonitoringState 
   * @see       BasicScanner
   * @see       MonitoringTaskInfo
   */
  void setMonitoringState(PerformanceMonitoringState state, Coordinator coordinator) throws OverloadException,
      GranularityAndAttributeActivationException, InactiveTransactionException {
    // Only two transitions change state: SUSPENDED to ACTIVE and ACTIVE to SUSPENDED. The new
    // state is set before commit, and the rollback of ResumeTx or SuspendTx puts it back. Any
    // other request does nothing, except the system-suspended case below.
    if (state.value() == 0 &&
        taskInfo.getState().value() == 1) {
      coordinator.registerResource(new ResumeTx(this));
      taskInfo.setState(PerformanceMonitoringState.ACTIVE);
      update(coordinator);
      // On resume, a scanner error propagates to the caller.
      for (int i = 0; i < scanners.size(); i++)
        ((BasicScanner)scanners.get(i)).setScannerState(state, coordinator);
    }
    else if (state.value() == 1 &&
        taskInfo.getState().value() == 0) {
      coordinator.registerResource(new SuspendTx(this));
      taskInfo.setState( PerformanceMonitoringState.SUSPENDED);
      update(coordinator);
      // On suspend every scanner is tried; a failing one is skipped so the rest still stop.
      for (int i = 0; i < scanners.size(); i++)
        try {
          ((BasicScanner)scanners.get(i)).setScannerState( PerformanceMonitoringState.SUSPENDED, coordinator );
        }
        catch (Exception ignore) {
        }
    }
    else if (state.value() == 1 &&
             taskInfo.isSystemSuspended()) {
      // Suspending a task that is already system-suspended turns it into a plain suspension, so a
      // later systemResume leaves it suspended.
      taskInfo.setSystemSuspended(false);
      update(coordinator);
    }
  }

  /**
   * Suspends an ACTIVE task and marks it so systemResume can tell it from an operator suspension.
   * A task that is already suspended is left alone and not marked.
   */
  void systemSuspend(Coordinator coordinator) throws InactiveTransactionException, OverloadException, GranularityAndAttributeActivationException {
    if (taskInfo.getState() == PerformanceMonitoringState.ACTIVE) {
      // The flag is set first so the update inside setMonitoringState stores it together with the
      // new state.
      taskInfo.setSystemSuspended(true);
      setMonitoringState(PerformanceMonitoringState.SUSPENDED, coordinator);
    }
  }

  /**
   * Resumes only tasks that systemSuspend suspended and that the operator has not suspended again
   * since.
   */
  void systemResume(Coordinator coordinator) throws OverloadException, GranularityAndAttributeActivationException, InactiveTransactionException {
    if (taskInfo.isSystemSuspended()) {
      // The flag is cleared first so the stored record carries the cleared flag.
      taskInfo.setSystemSuspended(false);
      setMonitoringState(PerformanceMonitoringState.ACTIVE, coordinator);
    }
  }

  /**
   * This method divides the scanning request into a list of <code>BasicScanner</code> objects.
   *
   * @param     ocs      the list of ObservationClass objects
   * @param     objects  the list of ObservationObject objects
   * @param     state    the scanner state
   * @param     city     the Scanner's name
   * @see       ObservationClass
   * @see       ObservationObject
   * @see       BasicScanner
   */
  private void createScanners(ObservationClass[] ocs, ObservationObject[] objects, String city,
  PerformanceMonitoringState state, Coordinator coordinator)
    throws GranularityPeriodNotSupportedException, NumberOfCountersExceededException,
    GranularityAndAttributeActivationException, OverloadException, ParameterNotAcceptedException,
    InactiveTransactionException {
    // One consumer per granularity period. It must exist before any scanner is made, since every
    // scanner gets its callback object.
    consumer =
        PmDataConsumer.getInstance(granularityPeriod, PmStorage
            .storageHandler(granularityPeriod, pmsContext), ScannerInterrupterImpl.interrupter(granularityPeriod));
    Hashtable classListsTble = new Hashtable();
    Vector gAllList = new Vector();
    extractObservationClass(ocs, classListsTble, gAllList);
    Hashtable objectListsTble = new Hashtable();
    Vector gAllList1 = new Vector();
    extractObservationObject(objects, objectListsTble, gAllList1);

    // Classes and objects whose MO type has no factory share one CounterBasedScanner. It is made
    // only if there is at least one of them.
    if (gAllList1.size() != 0 || gAllList.size() != 0) {
      ObservedClass[] gAll = new ObservedClass[gAllList.size()];
      gAllList.copyInto(gAll);
      ObservedObject[] gAll1 = new ObservedObject[gAllList1.size()];
      gAllList1.copyInto(gAll1);
      CounterBasedScanner cbs =
          new CounterBasedScanner(gAll, gAll1, granularityPeriod, state, consumer
              .getCallbackObject(), city, coordinator, ScannerInterrupterImpl.interrupter(granularityPeriod), this);
      if (scanners == null) scanners = new Vector();
      scanners.addElement(cbs);
    }
    createBasicScanner(classListsTble, objectListsTble, state, city, coordinator);
  }

  /**
   * This method converts the list of observation classes into a hash table of vectors
   * respectively to their factory.  It also adds the observation classes to the
   * list of group all classes if that factory does not exist.
   */
  private void extractObservationClass(ObservationClass[] ocs, Hashtable classListsTble,
      Vector gAllList) {
    for (int i = 0; i < ocs.length; i++) {
      String object_class_name = ocs[i].object_class_name;
      String[] class_attribute_list = ocs[i].class_attribute_list;
      if (ObjectRepository.instance().containsMoType(object_class_name)) addObservationClass(
          classListsTble, ObjectRepository.instance().getFactory(object_class_name), ocs[i]);
      else
        gAllList.addElement(new ObservedClass(ocs[i]));
    }
  }

  /**
   * This method converts the list of observation objects into a hash table of vectors
   * respectively to their factory.  It also adds the observed objects to the
   * list of group all objects if that factory does not exist.
   */
  private void extractObservationObject(ObservationObject[] objects, Hashtable objectListsTble,
      Vector gAllList1) {
    for (int i = 0; i < objects.length; i++) {
      String[] instance_attribute_list = objects[i].instance_attribute_list;
      for (int j = 0; j < objects[i].instance_list.length; j++) {
        String objName = objects[i].instance_list[j];
        Object mo = null;
        // The type comes from the MO repository, or from the name if the MO is not found. An
        // instance whose type cannot be found is skipped.
        ManagedObject moObject = MoRepository.instance().lookup(objName);
        String moType = moObject != null ? moObject.getType(): extractMoType(objName);
        if (moType != null) {
          if (ObjectRepository.instance().containsMoType(moType)) {
            addObservationObject(objectListsTble, ObjectRepository.instance().getFactory(moType),
                objects[i]);
            // The first instance with a factory sends the whole ObservationObject to that factory
            // and ends the scan of its instances. Earlier instances without a factory have already
            // gone to the group-all list one by one. Example: for instances [X, Y] where only Y's
            // type has a factory, X becomes one ObservedObject and the whole entry goes to Y's
            // factory.
            break;
          }
          else
            gAllList1.addElement(new ObservedObject(objects[i], objName));
        }
      }
    }
  }

  /**
   * Takes the MO type from the last "Type=id" part of a distinguished name,
   * or returns null if the name has no such part.
   */
  private String extractMoType(String objName) {
    String moType = null;
    // Example: "A=1,B=2" gives "B". The last '=' must come after the last ','; for "A=1,B"
    // substring throws StringIndexOutOfBoundsException.
    int startTypePos = objName.lastIndexOf(",");
    int stopTypePos = objName.lastIndexOf("=");
    if (startTypePos != -1 && stopTypePos != -1)
        moType = objName.substring(startTypePos + 1, stopTypePos);
    return moType;
  }

  /**
   * This method creates the basic scanners respectively to the groups they belong to.
   * @param     classListsTble The Hash table of list of groups the observationClass belongs to
   * @param     objectListsTble The Hash table of list of groups the ObservationObject belongs to
   * @param     state          the scanner state
   * @param     city           the Scanner's name
   * @see       BasicScanner
   */
  private void createBasicScanner(Hashtable classListsTble, Hashtable objectListsTble,
                                  PerformanceMonitoringState state, String city, Coordinator coordinator)
      throws GranularityPeriodNotSupportedException, NumberOfCountersExceededException, GranularityAndAttributeActivationException, OverloadException, ParameterNotAcceptedException {
    // Each factory gets exactly one scanner. Entries are removed from both tables as they are
    // used, so the second loop sees only factories that have objects but no classes. A factory
    // with no objects reuses the emptied tmpList and gets an empty object array.
    Vector tmpList = new Vector();
    for (Enumeration factories = classListsTble.keys(); factories.hasMoreElements();) {
      BasicScannerFactory factory =
          (BasicScannerFactory)factories.nextElement();
      if (objectListsTble.containsKey(factory)) {
        tmpList = (Vector)objectListsTble.get(factory);
        objectListsTble.remove(factory);
      }
      ObservationObject[] tmpObj = new ObservationObject[tmpList.size()];
      tmpList.copyInto(tmpObj);
      tmpList.clear();
      tmpList = (Vector)classListsTble.get(factory);
      ObservationClass[] tmpClass = new ObservationClass[tmpList.size()];
      tmpList.copyInto(tmpClass);
      tmpList.clear();
      classListsTble.remove(factory);
      BasicScanner bs =
          factory.create(tmpClass, tmpObj, granularityPeriod, state, consumer.getCallbackObject(), city, coordinator);
      if (scanners == null) scanners = new Vector();
      scanners.addElement(bs);
    }
    for (Enumeration factories = objectListsTble.keys(); factories.hasMoreElements();) {
      BasicScannerFactory factory =
          (BasicScannerFactory)factories.nextElement();
      tmpList = (Vector)objectListsTble.get(factory);
      objectListsTble.remove(factory);
      ObservationObject[] tmpObj = new ObservationObject[tmpList.size()];
      tmpList.copyInto(tmpObj);
      tmpList.clear();
      // tmpList was just cleared, so the class array is always empty here.
      ObservationClass[] tmpClass = new ObservationClass[tmpList.size()];
      tmpList.copyInto(tmpClass);
      BasicScanner bs =
          factory.create(tmpClass, tmpObj, granularityPeriod, state, consumer.getCallbackObject(), city, coordinator);
      if (scanners == null) scanners = new Vector();
      scanners.addElement(bs);
    }
  }

  /**
   * This adds the <code>ObservationClass</code> into the table under
   * the appropriate factory.
   */
  private void addObservationClass(Hashtable classListsTble, BasicScannerFactory factory,
                                   ObservationClass objectClass) {
    // The factory's list is created on first use and appended to after that.
    Vector tmpList = new Vector();
    if (classListsTble.containsKey(factory)) tmpList = (Vector)classListsTble.get(factory);
    tmpList.addElement(objectClass);
    classListsTble.put(factory, tmpList);
  }

  /**
   * This adds the <code>ObservationObject</code> into the table under
   * the appropriate factory.
   */
  private void addObservationObject(Hashtable objectListsTble, BasicScannerFactory factory,
                                    ObservationObject objects) {
    Vector tmpList = new Vector();
    if (objectListsTble.containsKey(factory)) tmpList = (Vector)objectListsTble.get(factory);
    tmpList.addElement(objects);
    objectListsTble.put(factory, tmpList);
  }

  /**
   * Transaction resource for task creation. Nothing happens until commit, so a rollback leaves the
   * task unregistered.
   */
  private class CreateTx implements Resource {
    private MonitoringTask txTask;

    CreateTx(MonitoringTask task) {
      this.txTask = task;
    }

    /**
     * There is nothing to check, so it always votes to commit.
     */
    public boolean prepare() {
      return true;
    }

    public void rollback() {
    }

    /**
     * Consumer reservation and the measurement are set up only for an ACTIVE task; a suspended
     * task gets them on resume. The task is registered in ScannerRepository either way.
     */
    public void commit() {
      // 0 = ACTIVE
      if (taskInfo.getState().value() == 0) {
        for (int i = 0; i < scanners.size(); i++)
          consumer.reserve((BasicScanner)scanners.get(i));
        pmsContext.addMeasurement(txTask);
      }
      ScannerRepository.instance().register(txTask, scannerId);
      txTask = null;
    }
  }

  private class DeleteTx implements Resource {
    private MonitoringTask txTask;
    DeleteTx(MonitoringTask task) {
      txTask = task;
    }

    public boolean prepare() {
      return true;
    }

    public void rollback() {
    }

    /**
     * Freeing happens only for an ACTIVE task, matching the reservation made at create or resume.
     * A suspended task already freed its scanners on suspend.
     */
    public void commit() {
      // 0 = ACTIVE
      if (taskInfo.getState().value() == 0) {
        for (int i = 0; i < scanners.size(); i++)
          consumer.free((BasicScanner)scanners.get(i));
      }
      pmsContext.removeMeasurement(txTask);
      ScannerRepository.instance().deregister(scannerId);
    }
  }

  /**
   * Resource for SUSPENDED to ACTIVE. Commit reserves every scanner and adds the measurement, the
   * counterpart of SuspendTx. Rollback sets the state back to SUSPENDED.
   */
  private class ResumeTx implements Resource {
    private MonitoringTask txTask;

    ResumeTx(MonitoringTask task) {
      this.txTask = task;
    }

    public boolean prepare() {
      return true;
    }

    public void rollback() {
      taskInfo.setState( PerformanceMonitoringState.SUSPENDED );
      txTask = null;
    }

    public void commit() {
      for (int i = 0; i < scanners.size(); i++)
        consumer.reserve((BasicScanner)scanners.get(i));
      pmsContext.addMeasurement(txTask);
      txTask = null;
    }
  }

  /**
   * Counterpart of ResumeTx: commit frees every scanner and removes the measurement. Rollback sets
   * the state back to ACTIVE.
   */
  private class SuspendTx implements Resource {
    private MonitoringTask txTask;

    SuspendTx(MonitoringTask task) {
      this.txTask = task;
    }

    public boolean prepare() {
      return true;
    }

    public void rollback() {
      taskInfo.setState( PerformanceMonitoringState.ACTIVE );
      txTask = null;
    }

    public void commit() {
      for (int i = 0; i < scanners.size(); i++)
        consumer.free((BasicScanner)scanners.get(i));
      pmsContext.removeMeasurement(txTask);
      txTask = null;
    }
  }
}
