/*
 * Watches the number of active PM counters and raises or ceases two alarms that are never both
 * raised: a LargeNumberOfCountersAlarm when the count passes a warning percentage of the maximum,
 * and a MaxCounterLimitExceededAlarm when it passes the maximum itself, after which monitors are
 * reloaded. Counts, limits and percentages all come from PmsContext, and the interface setters and
 * getters are inert. Adding or removing observations checks a projected count at once and updates
 * a subscription on the observed MO types. MO creation or deletion, and triggerPmLoadControl,
 * instead start a thread that waits 30 seconds and then calls checkLoad.
 */
package se.elnolia.cello.pms.generic;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import se.elnolia.cello.faultmanagement.notification.AlarmNotification;
import se.elnolia.cello.faultmanagement.notification.LargeNumberOfCountersAlarm;
import se.elnolia.cello.faultmanagement.notification.MaxCounterLimitExceededAlarm;
import se.elnolia.cello.moframework.csnotifications.CSNotificationSubscriberMgr;
import se.elnolia.cello.moframework.csnotifications.CSNotificationSubscriberMgrFactory;
import se.elnolia.cello.moframework.csnotifications.SubscriptionFilter;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.moframework.csnotifications.TopologyAndAVCSubscriber;

/**
 * PM Load Control Service/Task Service.
 */
class PmLoadControlImpl implements PmLoadControl {

	/** Starts a delayed load check when MOs of observed types are created or deleted */
	private static class CSSubscriber implements TopologyAndAVCSubscriber {

		/**
		 * Pending delayed check; a new one starts only when this is null or its thread has
		 * finished, so a burst of notifications within the 30 s wait leads to a single checkLoad.
		 */
		private Thread loadControl = null;
		private PmLoadControlImpl pmCtrl;

		CSSubscriber(PmLoadControlImpl pmCtrl) {
			this.pmCtrl = pmCtrl;
		}

		/** Starts a delayed load check unless one is already pending */
		private void startLoadControl() {
			synchronized (this) {
				if (loadControl == null || !loadControl.isAlive()) {
					loadControl = new Thread(new Timer(pmCtrl),
							"Oms_pms_loadcontrol_thread");
					loadControl.start();
					MessageLog.trace(8,
							getClass(), "checkLoad due to MO changes in the MIB");
				}
			}
		}

		public void moCreated(String moVersionedClass) {
			startLoadControl();
		}

		public void moDeleted(String moVersionedClass) {
			startLoadControl();
		}

		public void moChanged(String moVersionedClass, List changedAttributes) {
			// attribute changes are ignored
		}

		public void queueOverflow() {
			MessageLog.trace(5,
					getClass(), "Notification queue full");
			startLoadControl();
		}
	}
	
	/**
	 * Runs one delayed load check: waits PUSH_TIMEOUT on its own monitor, then calls checkLoad;
	 * used by both the notification path and triggerPmLoadControl.
	 */
	private static class Timer implements Runnable {
		private static final int PUSH_TIMEOUT = 30 * 1000;//ms
		private PmLoadControlImpl pmCtrl;

		Timer(PmLoadControlImpl pmCtrl) {
			this.pmCtrl = pmCtrl;
		}

		public void run() {
			try {
				synchronized (this) {
					try {
						// An interrupt ends the wait early and is swallowed, so checkLoad still
						// runs.
						this.wait(PUSH_TIMEOUT);
					} catch (InterruptedException e) {}
				}
				pmCtrl.checkLoad();
			} catch (java.lang.Exception e) {
				MessageLog.traceError(getClass(), Thread.currentThread().getName(), e);
			} catch (java.lang.Error err) {
				MessageLog.traceError(getClass(), Thread.currentThread().getName(), err);
			}
		}
	}

	private static final String TRACE_MSG_SUSPEND = " is suspended due to overload";
	private PmsContext pmsContext;
	/**
	 * Non-null while the warning alarm is raised; never set together with minorAlarm, because the
	 * warning is only created when both are null and is ceased before a minor alarm is created.
	 */
	private AlarmNotification warningAlarm = null;
	private AlarmNotification minorAlarm = null;
	/**
	 * One entry per added class name, duplicates kept: adding class A twice and removing it once
	 * still leaves A in the subscription.
	 */
	private List filter = new Vector();

	/** Timer thread */
	private Thread triggeredLoadControl = null;

	/**
	 * Static, so each new instance replaces the subscriber that setupSubscription deregisters and
	 * registers.
	 */
	private static CSSubscriber csSubscriber;

	public synchronized void registerCounterCalculator(
			String[] instrumentationPoint, CounterCalculator calculator) {
		pmsContext.registerCounterCalculator(instrumentationPoint, calculator);
	}

	/**
	 * This method deregisters a CounterCalculator.
	 * 
	 * 
	 * @param calculator
	 *            instance of CounterCalculator (IN)
	 */
	public synchronized void deregisterCounterCalculator(
			CounterCalculator calculator) {
		pmsContext.deregisterCounterCalculator(calculator);
	}

	/**
	 * Not supported; the value is ignored.
	 */
	public void setWarningLimit(int n) {
	}

	/**
	 * Not supported.
	 * 
	 * @return always -1
	 */
	public int getWarningLimit() {
		return -1;
	}

	/**
	 * Not supported; the value is ignored.
	 */
	public void setWarningLimitDelta(int n) {
	}

	/**
	 * Not supported.
	 * 
	 * @return always -1
	 */
	public int getWarningLimitDelta() {
		return -1;
	}

	/**
	 * Not supported; the value is ignored.
	 */
	public void setAlarmLimitMin(int n) {
	}

	/**
	 * Not supported.
	 * 
	 * @return always -1
	 */
	public int getAlarmLimitMin() {
		return -1;
	}

	/**
	 * Not supported; the value is ignored.
	 */
	public void setMaxCounterLimit(int n) {
	}

	/**
	 * Not supported.
	 * 
	 * @return always -1
	 */
	public int getMaxCounterLimit() {
		return -1;
	}

	/**
	 * Not synchronized and uses its own thread field, separate from CSSubscriber's, so a triggered
	 * check and a notification check can both be pending.
	 */
	public void triggerPmLoadControl() {
		// Start a new timer unless one is still running
		if (triggeredLoadControl == null || !triggeredLoadControl.isAlive()) {
			triggeredLoadControl = new Thread(new Timer(this),
					"Oms_pms_loadcontrol_triggered_thread");
			triggeredLoadControl.start();
			MessageLog.trace(8,
					getClass(), "checkLoad requested from triggerPmLoadControl");
		}
	}

	/**
	 * Checks active counters plus those the given observations add, against the warning level
	 * only; the minor alarm is left to checkLoad.
	 */
	synchronized void addObservations(ObservationClass[] oClasses,
			ObservationObject[] oObjects) {
		if (oClasses.length > 0) {
			for (int i = 0; i < oClasses.length; i++)
				filter.add(oClasses[i].object_class_name);
			// Resubscribes with the deduplicated type set so creations and deletions of these
			// types schedule load checks.
			setupSubscription(toArrayWithoutDuplicates(filter));
		}
		int noOfCounters = pmsContext.getNoOfActiveCounters();
		noOfCounters += pmsContext.getNoOfCountersForObservations(oClasses, oObjects);
		checkWarningAlarm(noOfCounters);
	}

	synchronized void removeObservations(ObservationClass[] oClasses,
			ObservationObject[] oObjects) {
		if (oClasses.length > 0) {
			for (int i = 0; i < oClasses.length; i++)
				filter.remove(oClasses[i].object_class_name);
			setupSubscription(toArrayWithoutDuplicates(filter));
		}
		// Without a raised alarm nothing is recounted; otherwise active counters minus those of
		// the removed observations go through the full minor and warning check.
		if ((warningAlarm != null) || (minorAlarm != null)) {
			int noOfCounters = pmsContext.getNoOfActiveCounters();
			noOfCounters -= pmsContext.getNoOfCountersForObservations(oClasses, oObjects);
			checkMinorAlarm(noOfCounters);
		}
	}

	synchronized void checkLoad() {
		int noOfCounters = pmsContext.getNoOfActiveCounters();
		checkMinorAlarm(noOfCounters);
	}

	synchronized void checkWarningAlarm(int noOfCounters) {
		MessageLog.trace(8,
				getClass(), "check warning alarm: noOfCtrs = "
				+ noOfCounters + ", maxNoOfCtrs = "
				+ pmsContext.getMaxNoOfCounters());
		// With neither alarm up, the warning may be raised; with an alarm up, only a raised
		// warning can be ceased, at or below the ceasing percentage, and nothing happens while the
		// minor alarm is up.
		if (warningAlarm == null && minorAlarm == null) {
			// Percentages become floats before dividing so they are not truncated to zero: with a
			// threshold of 80 and a maximum of 1000, 801 counters raise the warning and 800 do
			// not.
			if (noOfCounters > (((new Integer(pmsContext
					.getWarningAlarmThreshold())).floatValue()) / 100)
					* pmsContext.getMaxNoOfCounters())
				createWarningAlarm();
		} else
			// alarm is raised
			if (warningAlarm != null
					&& noOfCounters <= ((new Integer(pmsContext
							.getWarningAlarmCeasingLevel())).floatValue() / 100)
							* pmsContext.getMaxNoOfCounters())
				ceaseWarningAlarm();
	}

	PmLoadControlImpl(PmsContext pmsContext) {
		super();
		this.pmsContext = pmsContext;
		createCSRef();
	}

	private void createCSRef() {
		setCsSubscriber(new CSSubscriber(this));
	}

	private static void setCsSubscriber(CSSubscriber csSubscriber) {
		PmLoadControlImpl.csSubscriber = csSubscriber;
	}

	private void createWarningAlarm() {
		warningAlarm = new LargeNumberOfCountersAlarm();
		MessageLog.trace(8,
				getClass(), "Large Number of Counters alarm created");
	}

	private void ceaseWarningAlarm() {
		if (warningAlarm != null) {
			warningAlarm.cease();
			warningAlarm = null;
			MessageLog.trace(8,
					getClass(), "Large Number of Counters alarm ceased");
		}
	}

	private void checkMinorAlarm(int noOfCounters) {
		MessageLog.trace(8,
				getClass(), "check minor alarm: noOfCtrs = "
				+ noOfCounters + ", maxNoOfCtrs = "
				+ pmsContext.getMaxNoOfCounters());
		// minor alarm not raised
		if (minorAlarm == null) {
			// Strictly above the maximum: with 1000 allowed, exactly 1000 counters raise nothing
			// here.
			if (noOfCounters > pmsContext.getMaxNoOfCounters()) {
				if (warningAlarm != null) {
					ceaseWarningAlarm();
				}

				createMinorAlarm();
				pmsContext.reloadMonitors(TRACE_MSG_SUSPEND);

				// recount the active counters after the monitors have been suspended
				noOfCounters = pmsContext.getNoOfActiveCounters();
				MessageLog.trace(8,
						getClass(), "check minor alarm after suspend: noOfActiveCtrs = "
						+ noOfCounters + ", maxNoOfCtrs = "
						+ pmsContext.getMaxNoOfCounters());
				// If the recount is already at or below the minor ceasing percentage, the alarm is
				// ceased in this same call; with 90 and a maximum of 1000, a recount of 900 ceases
				// it.
				if (noOfCounters <= ((new Integer(
						pmsContext.getMinorAlarmCeasingLevel()))
						.floatValue() / 100)
						* pmsContext.getMaxNoOfCounters()) {
					ceaseMinorAlarm();
				}
			}
		} else {
			// alarm is raised
			if (minorAlarm != null
					&& noOfCounters <= ((new Integer(
							pmsContext.getMinorAlarmCeasingLevel()))
							.floatValue() / 100)
							* pmsContext.getMaxNoOfCounters()) {
				ceaseMinorAlarm();
			}
		}
		
		// Uses the recounted value; while the minor alarm stays raised this does nothing, and once
		// it has ceased the warning can be raised again.
		checkWarningAlarm(noOfCounters);
	}

	/**
	 * Guarded so a repeated call keeps the existing alarm.
	 */
	protected void createMinorAlarm() {
		if (minorAlarm == null) {
			minorAlarm = new MaxCounterLimitExceededAlarm();
			MessageLog.trace(8,
					getClass(), "Maximum Number of Counters Exceeded alarm created");
		}
	}

	private void ceaseMinorAlarm() {
		if (minorAlarm != null) {
			minorAlarm.cease();
			minorAlarm = null;
			MessageLog.trace(8,
					getClass(), "Maximum Number of Counters Exceeded alarm ceased");
		}
	}

	/**
	 * Repeated class names collapse through a HashSet; the array order is unspecified.
	 */
	private String[] toArrayWithoutDuplicates(List filter) {
		Collection noDuplicates = new HashSet();
		for (Iterator i = filter.iterator(); i.hasNext();) {
			noDuplicates.add(i.next());
		}
		return (String[]) noDuplicates.toArray(new String[noDuplicates.size()]);
	}

	/**
	 * The subscriber is always deregistered first and registered again only for a non-empty type
	 * list, so removing the last observed class leaves it unsubscribed.
	 */
	private synchronized void setupSubscription(String[] filter) {
		CSNotificationSubscriberMgr mgr = CSNotificationSubscriberMgrFactory.createCSNotificationSubscriberMgr();
		mgr.deregister(csSubscriber);
		if (filter.length > 0) {
			SubscriptionFilter filterData = new SubscriptionFilter();
			filterData.setMoTypes(filter);
			mgr.register(csSubscriber, filterData);
		}
	}
}
