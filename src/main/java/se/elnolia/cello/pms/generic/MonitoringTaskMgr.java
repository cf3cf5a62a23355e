/*
 * Keeps the single list of committed monitoring tasks and checks creation, resumption, deletion
 * and system-wide suspension of tasks against the limits held in the PmsContext, which must be set
 * through setPmsContext before any other call. The list changes only in the commit callbacks of
 * the CreateTx and DeleteTx resources registered with a transaction coordinator, so a rolled-back
 * transaction leaves it untouched. Recovery rebuilds a task from stored info: it drops MO types,
 * instances and attributes that are no longer registered, loads the task suspended if the limits
 * are full, creates it in its own transaction and retries failures every two seconds. reloadTasks
 * later applies the limits again to the active tasks.
 */
package se.elnolia.cello.pms.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.transaction.TransactionRolledBackException;

class MonitoringTaskMgr {
	/**
	 * Eagerly created singleton returned by instance(); the constructor is private, so no other
	 * instance exists.
	 */
	private static MonitoringTaskMgr theOneAndOnly = new MonitoringTaskMgr();

	/**
	 * Tasks whose creating transaction committed, in commit order; reloadTasks relies on this
	 * order to suspend the newest active tasks first.
	 */
	private LinkedList tasks = new LinkedList();
	/**
	 * Set by RecoveryTx when the recovery transaction rolls back, so the generic catch in
	 * recoverMonitoringTask does not roll it back a second time.
	 */
	private boolean txRolledBack = false;
	/**
	 * Retry counter shared across the recursive recoverMonitoringTask calls; it is reset to zero
	 * on success or when recovery gives up.
	 */
	private int retries = 0;
	private static final int MAX_NO_OF_RETRIES = 20;
	/**
	 * Milliseconds slept before each recovery retry.
	 */
	private static final int RETRY_INTERVAL = 2000;
	private PmsContext pmsContext;

	static MonitoringTaskMgr instance() {
		return theOneAndOnly;
	}

	void setPmsContext(PmsContext pmsContext) {
		this.pmsContext = pmsContext;
	}

	MonitoringTask createMonitoringTask(ObservationClass[] classes,
			ObservationObject[] objects, int granularityPeriod,
			int reportingPeriod, String name, PerformanceMonitoringState state,
			Coordinator coordinator) throws InvalidGranularityPeriodException,
			OverloadException, GranularityPeriodNotSupportedException,
			GranularityAndAttributeActivationException,
			NumberOfCountersExceededException, NumberOfMonitorsExceededException,
			ParameterNotAcceptedException, InactiveTransactionException, SystemSuspendedException {

		// A suspended system accepts no new task, whatever its state.
		if (pmsContext.isSystemSuspended())
			throw new SystemSuspendedException();

		// Check an active monitor against the configured limits
		if (state.value() == 0) {
			// State value 0 is the state getActiveMonitorings counts, and only such a task is
			// checked against the limits. The count is taken now, so with a maximum of 4 and 4
			// active tasks the fifth is refused.
			if (getActiveMonitorings().size() >= pmsContext.getMaxNoOfMonitors()) {
				throw new NumberOfMonitorsExceededException();
			}
			if (!pmsContext.acceptCounterActivation(classes, objects)) {
				throw new NumberOfCountersExceededException();
			}
		}

		// The task is built within the caller's transaction but is not yet in the list; CreateTx
		// adds it only if that transaction commits.
		MonitoringTask task = new MonitoringTask(classes, objects, granularityPeriod,
				reportingPeriod, name, state, coordinator, pmsContext);

		// Add the task to the list when the transaction commits
		coordinator.registerResource(new CreateTx(task));
		return task;
	}

	MonitoringTask recoverMonitoringTask(MonitoringTaskInfo taskInfo)
			throws RecoveryException {
		MonitoringTask task = null;
		Control control = null;
		boolean hasAlreadyBeenAdjusted = false;

		// Collects the classes and objects that are still registered; they replace the stored
		// lists only when something was dropped.
		LinkedList classesRemaining = new LinkedList();
		LinkedList objectsRemaining = new LinkedList();
		// check if the class is stillregistered
		if (!observationClassExists(taskInfo.getObservationClassList(),
				classesRemaining)) {

			// Rebuilds the info with the surviving classes and keeps the rest. The adjusted flag
			// records that the stored definition changed and is handed to the MonitoringTask
			// constructor.
			ObservationClass[] list = new ObservationClass[classesRemaining
					.size()];
			for (int i = 0; i < classesRemaining.size(); i++) {
				list[i] = (ObservationClass) classesRemaining.get(i);
			}
			taskInfo = new MonitoringTaskInfo(taskInfo.getId(),
					taskInfo.getName(), taskInfo.getState(), list, taskInfo
							.getObservationObjectList(), taskInfo
							.getGranularityPeriod(), taskInfo
							.getReportingPeriod());
			classesRemaining = null;
			hasAlreadyBeenAdjusted = true;
		}
		// check if the object is still registered
		if (!observationObjectExists(taskInfo.getObservationObjectList(),
				objectsRemaining)) {
			// Same rebuild for objects; objects with no surviving instance were already left out
			// by observationObjectExists.
			ObservationObject[] list = new ObservationObject[objectsRemaining
					.size()];
			for (int i = 0; i < objectsRemaining.size(); i++) {
				list[i] = (ObservationObject) objectsRemaining.get(i);
			}
			taskInfo = new MonitoringTaskInfo(taskInfo.getId(),
					taskInfo.getName(), taskInfo.getState(), taskInfo
							.getObservationClassList(), list, taskInfo
							.getGranularityPeriod(), taskInfo
							.getReportingPeriod());
			objectsRemaining = null;
			hasAlreadyBeenAdjusted = true;
		}

		// With nothing left to observe, the task cannot be recovered. The caller gets a
		// RecoveryException, and no transaction has been started yet.
		if (taskInfo.getObservationClassList().length == 0
				&& taskInfo.getObservationObjectList().length == 0) {
			MessageLog
					.info(
							getClass(),
							new StringBuffer()
									.append(
											" No ObservationClass/Observationobject exists in Performance monitoring with ID :")
									.append(taskInfo.getId()).toString());

			throw new RecoveryException();
		}

		try {

			// Runs only after the filtering above, which leaves every remaining object at least
			// one instance present in MoRepository; attributesRemoved and getUpdatedTaskInfo look
			// up that first instance.
			if (attributesRemoved(taskInfo.getObservationClassList(), taskInfo
					.getObservationObjectList())) {
				MessageLog
						.info(
								getClass(),
								new StringBuffer()
										.append("Performance monitoring ")
										.append(taskInfo.getName())
										.append(
												" contains attributes which are no longer registered. The attributes will be removed from the Performance Monitoring.")
										.toString());

				taskInfo = getUpdatedTaskInfo(taskInfo.getId(), taskInfo
						.getName(), taskInfo.getState(), taskInfo
						.getObservationClassList(), taskInfo
						.getObservationObjectList(), taskInfo
						.getGranularityPeriod(), taskInfo.getReportingPeriod());
				hasAlreadyBeenAdjusted = true;
			}

			// Reset before the new transaction, so a flag left from an earlier attempt does not
			// suppress this attempt's rollback.
			txRolledBack = false;
			control = TransactionHelper.create();
			// RecoveryTx only records a rollback of this transaction in txRolledBack.
			control.getCoordinator().registerResource(new RecoveryTx());

			// check if we can activate this
			if (taskInfo.getState().value() == 0) {
				// Unlike createMonitoringTask, recovery does not fail on a full limit. It loads
				// the task as SUSPENDED so the task is kept.
				if (getActiveMonitorings().size() >= pmsContext
						.getMaxNoOfMonitors()) {

					taskInfo.setState(PerformanceMonitoringState.SUSPENDED);
					hasAlreadyBeenAdjusted = true;
					MessageLog
							.info(
									getClass(),
									new StringBuffer()
											.append("Performance monitoring ")
											.append(taskInfo.getName())
											.append(
													" could not be loaded active (max number of monitors exceeded).")
											.toString());
				}
				if (!pmsContext.acceptCounterActivation(taskInfo
						.getObservationClassList(), taskInfo
						.getObservationObjectList())) {

					taskInfo.setState(PerformanceMonitoringState.SUSPENDED);
					hasAlreadyBeenAdjusted = true;
					MessageLog
							.info(
									getClass(),
									new StringBuffer()
											.append("Performance monitoring ")
											.append(taskInfo.getName())
											.append(
													" could not be loaded active (max number of counters exceeded.")
											.toString());
				}
			}
			// Create the object using system transaction
			task = new MonitoringTask(taskInfo, hasAlreadyBeenAdjusted,
					control.getCoordinator(), pmsContext);
			control.getCoordinator().registerResource(new CreateTx(task));
			// The task enters the list when this commit runs CreateTx.
			control.getTerminator().commit();

			// The stored info carries the system-suspended flag. A recovered task that has it puts
			// the whole context back into the suspended state.
			if (taskInfo.isSystemSuspended()) {
				pmsContext.setSystemSuspended(true);
			}
			// Success ends any retry sequence, so the next recovery starts with a fresh count.
			retries = 0;
		} catch (InactiveTransactionException itex) {
			// The counter is checked before retryRecovery increments it. Recovery therefore gives
			// up when it exceeds 20, which happens after the first attempt plus 21 retries, about
			// 42 seconds of sleeping.
			if (retries > MAX_NO_OF_RETRIES) {
				MessageLog.info(getClass(),
						"Processing failure due to inactive transaction.");
				retries = 0;
				throw new RecoveryException();
			} else {
				// Logs only on the first failure and on every fifth retry (0, 5, 10, 15, 20) to
				// keep the log short.
				if (retries == 0 || retries % 5 == 0)
					MessageLog.info(getClass(), new StringBuffer().append(
							"Failed to create Performance Monitoring with id ")
							.append(taskInfo.getId()).append(
									" during recovery due to inactive transaction, retrying.")
							.toString());
				// Retries with the already adjusted info; the nested attempt's task, or its
				// RecoveryException, becomes this call's outcome.
				task = retryRecovery(taskInfo);
			}
		} catch (GranularityPeriodNotSupportedException tex) {
			// These failures are not retried: the transaction is rolled back and recovery of this
			// task is abandoned at once.
			TransactionHelper.rollback(control);
			MessageLog.info(getClass(), "Granularity period not supported");
			throw new RecoveryException();
		} catch (NumberOfCountersExceededException snex) {
			TransactionHelper.rollback(control);
			MessageLog.info(getClass(), "No of counters exceeded");
			throw new RecoveryException();
		} catch (GranularityAndAttributeActivationException gaaeex) {
			TransactionHelper.rollback(control);
			MessageLog.info(getClass(),
					"Granularity and attribute activation failed");
			throw new RecoveryException();
		} catch (OverloadException ex) {
			TransactionHelper.rollback(control);
			MessageLog.info(getClass(), "Overload");
			throw new RecoveryException();
		} catch (ParameterNotAcceptedException ex) {
			TransactionHelper.rollback(control);
			MessageLog.info(getClass(), "Parameter not accepted");
			throw new RecoveryException();
		} catch (Exception exception) {
			// If RecoveryTx has already seen a rollback, the transaction is not rolled back again.
			if (!txRolledBack) {
				// rollback
				TransactionHelper.rollback(control);
			}

			if (retries > MAX_NO_OF_RETRIES) {
				MessageLog.traceError(getClass(), Thread.currentThread()
						.getName(), exception);
				retries = 0;
				throw new RecoveryException();
			} else {
				if (retries == 0 || retries % 5 == 0)
					MessageLog.info(getClass(), new StringBuffer().append(
							"Failed to create Performance Monitoring with id ")
							.append(taskInfo.getId()).append(
									" during recovery due to ").append(
									exception).append(", retrying.")
							.toString());
				task = retryRecovery(taskInfo);
			}
		}

		return task;
	}

	/**
	 * Increments the shared counter, waits RETRY_INTERVAL and recurses; an interrupt only cuts the
	 * wait short. MAX_NO_OF_RETRIES bounds the recursion depth.
	 */
	private MonitoringTask retryRecovery(MonitoringTaskInfo taskInfo)
			throws RecoveryException {
		retries++;
		try {
			Thread.sleep(RETRY_INTERVAL);
		} catch (InterruptedException e) {
		}
		return recoverMonitoringTask(taskInfo);
	}

	void deleteMonitoringTask(MonitoringTask task, Coordinator coordinator)
			throws InactiveTransactionException {
		// Registered before task.delete, so removal from the list is tied to the same transaction
		// outcome.
		coordinator.registerResource(new DeleteTx(task));
		task.delete(coordinator);
	}

	void resumeMonitoringTask(MonitoringTask task, Coordinator coordinator)
			throws NumberOfCountersExceededException,
			NumberOfMonitorsExceededException, OverloadException,
			GranularityAndAttributeActivationException,
			InactiveTransactionException, SystemSuspendedException {
		
		if (pmsContext.isSystemSuspended())
			throw new SystemSuspendedException();

		// Only a task in state value 1 is checked and activated; for any other state the call does
		// nothing.
		if (task.getTaskInfo().getState().value() == 1) {
			// Check the resumed monitor against the configured limits
			if (getActiveMonitorings().size() >= pmsContext.getMaxNoOfMonitors()) {
				throw new NumberOfMonitorsExceededException();
			}
			if (!pmsContext.acceptCounterActivation(task.getTaskInfo()
					.getObservationClassList(), task.getTaskInfo()
					.getObservationObjectList())) {
				throw new NumberOfCountersExceededException();
			}
			// The state change joins the caller's transaction.
			task.setMonitoringState(PerformanceMonitoringState.ACTIVE,
					coordinator);
		}
	}

	void setSystemSuspended(boolean systemSuspended) throws OverloadException,
			GranularityAndAttributeActivationException,
			InactiveTransactionException, TransactionRolledBackException {

		// Asking for the current state is a logged no-op that starts no transaction.
		if (systemSuspended == pmsContext.isSystemSuspended()) {
			MessageLog.info(getClass(), new StringBuffer().append(
					"systemSuspended already in state ").append(
					pmsContext.isSystemSuspended()).toString());
			return;
		}

		Control control = TransactionHelper.create();
		Coordinator coordinator = control.getCoordinator();

		// changed stays false if any task throws. The finally block then rolls back, and the
		// exception propagates before commit is reached.
		boolean changed = false;
		try {
			if (systemSuspended)
				systemSuspendMonitorings(coordinator);
			else
				resumeSystemSuspendedMonitorings(coordinator);
			changed = true;
		} finally {
			if (!changed)
				TransactionHelper.rollback(control);
		}

		control.getTerminator().commit();
		// The context flag is set only after commit returns, so a failed commit leaves it
		// unchanged.
		pmsContext.setSystemSuspended(systemSuspended);

		MessageLog.info(getClass(), new StringBuffer().append(
				"Changed systemSuspended to ").append(systemSuspended)
				.toString());
		return;

	}

	private void systemSuspendMonitorings(Coordinator coordinator)
			throws InactiveTransactionException, OverloadException,
			GranularityAndAttributeActivationException {
		MonitoringTask task = null;
		// Every listed task is told to suspend within the one transaction, whatever its own state.
		Iterator iter = tasks.iterator();
		while (iter.hasNext()) {
			task = (MonitoringTask) iter.next();
			task.systemSuspend(coordinator);
		}
	}

	private void resumeSystemSuspendedMonitorings(Coordinator coordinator)
			throws OverloadException, GranularityAndAttributeActivationException,
			InactiveTransactionException {
		MonitoringTask task = null;
		Iterator iter = tasks.iterator();
		while (iter.hasNext()) {
			task = (MonitoringTask) iter.next();
			task.systemResume(coordinator);
		}
	}

	boolean isSystemSuspended() {
		return pmsContext.isSystemSuspended();
	}

	void reloadTasks(String additionalMsg) {
		// Walks from the newest task back and re-evaluates the limit for each task, so the newest
		// active tasks are suspended first until the count fits. Example: a maximum of 3 with 5
		// active tasks suspends the last two, and the check then passes at 3.
		for (int i = tasks.size() - 1; i >= 0; i--) {
			MonitoringTask task;
			try {
				task = (MonitoringTask) tasks.get(i);
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
			if (task.getTaskInfo().getState().value() == 0) {
				if (!pmsContext.isMaxNoOfCountersExceeded()
						&& pmsContext.getMaxNoOfMonitors() >= getActiveMonitorings()
								.size()) {
					// Within limits, only act if a limit or alarm level has changed
					if (!pmsContext.isMaxNoOfCountersChanged()
							&& !pmsContext.isAlarmThresholdChanged()
							&& !pmsContext.isAlarmCeasingLevelChanged()) {
						// Returning here ends the whole walk. Once the newest remaining active
						// task is within limits and no setting has changed, the older tasks are
						// left as they are.
						return;
					}
					// A changed setting triggers one load check and then clears the flags. The
					// next active task in the walk therefore reaches the return above.
					pmsContext.checkLoad();
					if (pmsContext.isMaxNoOfCountersChanged())
						pmsContext.setMaxNoOfCountersChanged(false);
					if (pmsContext.isAlarmThresholdChanged())
						pmsContext.setAlarmThresholdChanged(false);
					if (pmsContext.isAlarmCeasingLevelChanged())
						pmsContext.setAlarmCeasingLevelChanged(false);
				} else {
					// Limits exceeded, suspend the most recently added active monitorings
					Control control = TransactionHelper.create();
					// Each suspension runs in its own transaction, which is committed even when
					// setMonitoringState throws, so one failing task does not stop the walk.
					try {
						task.setMonitoringState(PerformanceMonitoringState.SUSPENDED,
								control.getCoordinator());
						MessageLog
								.info(
										getClass(),
										new StringBuffer()
												.append(
														"Performance monitoring ")
												.append(
														task
																.getTaskInfo()
																.getName())
												.append(additionalMsg)
												.toString());
					} catch (OverloadException noLongerExists) {
					} catch (GranularityAndAttributeActivationException noLongerExists) {
					} catch (InactiveTransactionException ex) {
					}
					TransactionHelper.commit(control);
				}
			}
		}
	}

	private MonitoringTaskMgr() {
	}

	/**
	 * Resource that only records a rollback; prepare always votes yes and commit does nothing.
	 */
	private class RecoveryTx implements Resource {
		RecoveryTx() {
		}

		public void commit() {}

		public boolean prepare() {
			return true;
		}

		public void rollback() {
			txRolledBack = true;
		}
	}

	/**
	 * Adds the task to the list on commit, skipping it if already present, so a committed create
	 * is never listed twice. The reference is dropped on either outcome.
	 */
	private class CreateTx implements Resource {
		private MonitoringTask txTask = null;

		CreateTx(MonitoringTask task) {
			txTask = task;
		}

		public void commit() {
			if (!tasks.contains(txTask)) {
				tasks.add(txTask);
			}
			txTask = null;
		}

		public boolean prepare() {
			return true;
		}

		public void rollback() {
			txTask = null;
		}

	}

	/**
	 * On commit, removes a listed task and starts a thread that waits 300 seconds before asking
	 * the context to recheck the load. A task that is not listed triggers neither step.
	 */
	private class DeleteTx implements Resource {
		private MonitoringTask txTask = null;

		DeleteTx(MonitoringTask task) {
			txTask = task;
		}

		public void commit() {
			if (tasks.contains(txTask)) {
				tasks.remove(txTask);

				// Recheck the load after a delay of five minutes
				Thread deleted = new Thread() {
					public void run() {
						try {
							Thread.sleep(300 * 1000);
							pmsContext.checkLoad();
						} catch (InterruptedException ignore) {
						}
					}
				};
				deleted.start();
			}
			txTask = null;
		}

		public boolean prepare() {
			return true;
		}

		public void rollback() {
			txTask = null;
		}

	}

	/**
	 * Signals that a stored task could not be rebuilt; the cause is only logged.
	 */
	class RecoveryException extends Exception {
	}

	/**
	 * Returns false if any class's MO type has no factory in MoFactoryMgr. Classes that do have
	 * one are appended to newClasses in input order, including when all are found.
	 */
	private boolean observationClassExists(ObservationClass[] classList,
			LinkedList newClasses) {
		boolean found = true;
		String mo_type;
		for (int i = 0; i < classList.length; i++) {
			ObservationClass observationClass = classList[i];
			mo_type = observationClass.object_class_name;

			// check if the class is stillregistered
			if ((MoFactoryMgr.instance().lookup(mo_type)) == null) {
				found = false;
				MessageLog
						.info(
								getClass(),
								new StringBuffer()
										.append(" MO Type ")
										.append(mo_type)
										.append(
												" is not registered in the MO factory and will be excluded from the Performance Monitoring.")
										.toString());
			} else {
				newClasses.add(classList[i]);
			}
		}
		return found;
	}

	/**
	 * For each object, keeps only the instances found in MoRepository and leaves its attributes
	 * unchanged; an object with no surviving instance is dropped. Example: instances a and b with
	 * b missing give a new object holding just a, and the method returns false.
	 */
	private boolean observationObjectExists(ObservationObject[] objectList,
			LinkedList newObjectList) {
		boolean found = true;

		for (int i = 0; i < objectList.length; i++) {
			String[] attributes = objectList[i].instance_attribute_list;
			String mibKey;
			ArrayList newMoInstanceList = new ArrayList();
			for (int j = 0; j < objectList[i].instance_list.length; j++) {
				mibKey = objectList[i].instance_list[j];
				// check if the object is still registered
				if (MoRepository.instance().lookup(mibKey) == null) {
					found = false;
					MessageLog
							.info(
									getClass(),
									new StringBuffer()
											.append(" Mo instance ")
											.append(mibKey)
											.append(
													" does not exists and will be excluded from the Performance Monitoring")
											.toString());
				} else {
					newMoInstanceList.add(objectList[i].instance_list[j]);
				}
			}
			if (newMoInstanceList.size() > 0) {
				newObjectList.add(new ObservationObject(
						toStringArray(newMoInstanceList), attributes));
			} else {
				MessageLog
						.trace(
								TRACE_GROUP,
								getClass(),
								new StringBuffer()
										.append(
												" No MO instances exist in the Observation object corresponding to index: ")
										.append(i).toString());
			}
		}// outer
		return found;
	}

	private String[] toStringArray(ArrayList arrayList) {
		String[] retVal = new String[arrayList.size()];

		for (int j = 0; j < arrayList.size(); j++) {
			retVal[j] = (String) arrayList.get(j);
		}
		return retVal;

	}

	/**
	 * Reports whether any class or object asks for an attribute not registered for its MO type, by
	 * comparing the list's length with that of its registered subset. A type with no registered
	 * counters returns the full list, so it never counts as removed.
	 */
	private boolean attributesRemoved(ObservationClass[] classList,
			ObservationObject[] objectList) {
		for (int i = 0; i < classList.length; i++) {
			String[] registeredAttributes;
			String[] originalAttributes = classList[i].class_attribute_list;
			String mo_type = classList[i].object_class_name;

			registeredAttributes = ObjectRepository.instance()
					.getRegisteredAttributes(mo_type, originalAttributes);
			if (originalAttributes.length != registeredAttributes.length) {
				return true;
			}
		}
		for (int i = 0; i < objectList.length; i++) {

			String[] registeredAttributes;
			String[] originalAttributes = objectList[i].instance_attribute_list;
			//check for attributes in the first mo, we assume the attributes are
			// the same
			//for all
			String mib_key = objectList[i].instance_list[0];

			String mo_type = MoRepository.instance().lookup(mib_key).getType();

			registeredAttributes = ObjectRepository.instance()
					.getRegisteredAttributes(mo_type, originalAttributes);
			if (originalAttributes.length != registeredAttributes.length) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rebuilds each class and object with only its registered attributes and keeps names,
	 * instances, id, state and periods. Like attributesRemoved, it takes an object's type from its
	 * first instance.
	 */
	private MonitoringTaskInfo getUpdatedTaskInfo(ScannerId id, String name,
			PerformanceMonitoringState state, ObservationClass[] classList,
			ObservationObject[] objectList, GranularityPeriod granularityPeriod,
			GranularityPeriod reportingPeriod) {
		String[] registeredAttributes = null;
		ObservationClass[] newClasses = new ObservationClass[classList.length];
		ObservationObject[] newObjects = new ObservationObject[objectList.length];
		for (int i = 0; i < classList.length; i++) {

			String[] originalAttributes = classList[i].class_attribute_list;
			String mo_type = classList[i].object_class_name;
			registeredAttributes = ObjectRepository.instance()
					.getRegisteredAttributes(mo_type, originalAttributes);
			newClasses[i] = new ObservationClass(classList[i].object_class_name,
					registeredAttributes);
		}

		for (int i = 0; i < objectList.length; i++) {
			String[] originalAttributes = objectList[i].instance_attribute_list;
			String mibKey = objectList[i].instance_list[0];

			String mo_type = MoRepository.instance().lookup(mibKey).getType();

			registeredAttributes = ObjectRepository.instance()
					.getRegisteredAttributes(mo_type, originalAttributes);
			newObjects[i] = new ObservationObject(objectList[i].instance_list,
					registeredAttributes);
		}

		return new MonitoringTaskInfo(id, name, state, newClasses, newObjects,
				granularityPeriod, reportingPeriod);
	}

	/**
	 * True when checkAttributes finds no unregistered attribute, which includes an MO type with no
	 * registered counters.
	 */
	private boolean attributesExist(String mo_type, String[] attributes) {
		if ((ObjectRepository.instance().checkAttributes(mo_type, attributes)).length != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Recomputed from the list on each call, so a count taken after a commit reflects that commit.
	 */
	private Vector getActiveMonitorings() {
		Vector list = new Vector();
		MonitoringTask task = null;
		for (int i = 0; i < tasks.size(); i++) {
			task = (MonitoringTask) tasks.get(i);
			if (task.getTaskInfo().getState().value() == 0) {
				list.add(task);
			}
		}
		return list;
	}

	/**
	 * Trace group passed to MessageLog.trace.
	 */
	final private static int TRACE_GROUP = 8;

} // class
