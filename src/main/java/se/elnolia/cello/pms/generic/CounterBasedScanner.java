package se.elnolia.cello.pms.generic;

import java.util.Vector;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Resource;

/**
 * Represents a counter based scanner. A scanner scans the counter 
 * data for classes and objects at regular intervals. The interval 
 * is called granularity period. The scanner scans the counters and 
 * write them as a data block to the given destination. Implements
 * a transaction resource so that commit, prepare and rollbacks. 
 */
class CounterBasedScanner extends BasicScanner implements Resource, Interruptable {

    /**
     * Order is classes first, then objects. Pushed results keep this order and this length.
     */
    private Measurable[] measurables;
    private boolean txDelete = false;
    private PerformanceMonitoringState txState;
    private PerformanceMonitoringState txStateBackup;
    private boolean scanIsTerminated = true;
    private ScannerInterrupter interrupter;
    private Persistent persistent;
    private boolean configHasChanged;

    CounterBasedScanner(ObservedClass[] observedClasses, ObservedObject[] observedObjects,
	    GranularityPeriod period, PerformanceMonitoringState txState, DataConsumer consumer,
	    String name, Coordinator coordinator, ScannerInterrupter interrupter, Persistent persistent) {
	super(period, txState, consumer, name, coordinator);
	// Built once here. Only a committed delete changes it, and it sets it to null.
	measurables = new Measurable[observedClasses.length + observedObjects.length];
	int i = 0;
	for (int j = 0; j < observedClasses.length; j++) {
	    measurables[i++] = observedClasses[j];
	}
	for (int j = 0; j < observedObjects.length; j++) {
	    measurables[i++] = observedObjects[j];
	}
	// Registers with the coordinator so that commit or rollback of the creating transaction
	// reaches this scanner.
	TransactionHelper.registerResource(coordinator, this);
	this.txState = txState;
	this.interrupter = interrupter;
	this.persistent = persistent;
    }

    /**
     * Catches runtime failures of a scan so they are logged instead of reaching the caller.
     */
    public void scan() {
	try {
	    scanCounters();
	} catch (RuntimeException e) {
	    MessageLog.traceError(this.getClass(), "scanCounters()", e);
	}
    }

    public void setScannerState(PerformanceMonitoringState txState, Coordinator coordinator)
	    throws OverloadException, GranularityAndAttributeActivationException {
	super.setScannerState(txState, coordinator);
	// The new state is stored now, but termination and interrupter registration are applied only
	// in commit().
	TransactionHelper.registerResource(coordinator, this);
	this.txState = txState;
    }

    public void delete(Coordinator coordinator) {
	super.delete(coordinator);
	TransactionHelper.registerResource(coordinator, this);
	txDelete = true;
	// Keeps the previous state so rollback can restore it. The scanner runs as suspended until the
	// outcome is known.
	txStateBackup = txState;
	txState = PerformanceMonitoringState.SUSPENDED;
    }

    /* (non-Javadoc)
     * @see se.elnolia.cello.transaction.Resource#commit()
     */
    public void commit() {
	if (txDelete) {
	    // The measurables are dropped only on commit. A scan in progress then skips its pass,
	    // because it checks for null under the same lock.
	    measurables = null;
	    txDelete = false;
	}
	terminateIfNeeded(txState);
	enableInterruption(txState);
    }

    /* (non-Javadoc)
     * @see se.elnolia.cello.transaction.Resource#prepare()
     */
    public boolean prepare() {
	// Always votes yes, since there is nothing to check before commit.
	return true;
    }

    /* (non-Javadoc)
     * @see se.elnolia.cello.transaction.Resource#rollback()
     */
    public void rollback() {
	// Only a pending delete is undone. A state set through setScannerState is not restored here.
	if (txDelete) {
	    txDelete = false;
	    txState = txStateBackup;
	}
    }

    /**
     * Returns null when no scan is running or no measurable holds data, never an empty array.
     */
    public MeasuredData[] interrupt() {
	if (scanIsTerminated) {
	    return null;
	}
	MessageLog.trace(8, this.getClass(), "Scanner<" + name
		+ ">: get buffered data continues");
	// Set before taking the lock. The scan loop holds the lock across a whole pass, sees this flag
	// after the current measurable, stops, and skips its own push.
	scanIsTerminated = true;
	Vector datavec = new Vector();
	synchronized (this) {
	    for (int i = 0; i < measurables.length; i++) {
		if (measurables[i].isMeasured()) {
		    datavec.addElement(measurables[i].result());
		}
	    }
	}
	MeasuredData[] returnedData = null;
	if (datavec.size() != 0) {
	    MessageLog.trace(8, this.getClass(), "Scanner<" + name
		    + ">: buffered data exists");
	    returnedData = new MeasuredData[datavec.size()];
	    datavec.copyInto(returnedData);
	}
	return returnedData;
    }

    boolean isTerminated() {
	return scanIsTerminated;
    }

    /**
     * Collects a list of data blocks from all measurables in the scanner.
     */
    private void scanCounters() {
	// Marks a scan as running, which lets interrupt() collect data.
	scanIsTerminated = false;
	// Example: the deadline is now plus 300000 ms. With 60 s waits, that allows at most four
	// retries after the first pass.
	long scanDeadline = scanDeadline();
	
	try {
		bePolite();
		initiate();
		try {
			// Repeats measure passes until every measurable reports complete, the scan is
			// interrupted, or the next wait would pass the deadline.
			for (;;) {
				boolean allMeasured = true;
				synchronized (this) {
					if (measurables != null) {
						for (int i = 0; i < measurables.length; i++) {
							if (!measurables[i].measure(null,
									this)) {
								allMeasured = false;
							}
							if (scanIsTerminated) {
								MessageLog.info(this.getClass(),
										"Scanning interrupted.");
								break;
							}
						}
						
						/*
						 * if the sccaner configuration has been altered in this measurement,
						 * persists to the persistent storage here.
						 */
						if (configHasChanged) {
							// Written at most once per pass, under the lock, after all measurables
							// have run.
							persistent.update();
							configHasChanged = false;
							MessageLog.info(this.getClass(), "The scanner configuration has been updated on the persistent storage.");
						}  
					}
				}
				bePolite();
				if (scanIsTerminated)
					break;
				if (allMeasured)
					break;
				if (!waitForNextScan(scanDeadline))
					break;
			}
		} catch (TimeOutException e) {
			// A timeout still falls through to the push below, so partial results are delivered.
			MessageLog.traceError(this.getClass(), "Counterbased scanner "
					+ super.name
					+ " could not complete meaurement within granularity "
					+ "period (" + granularityPeriod.inSeconds() + " seconds)", e);
		}
		// Skipped when interrupt() has already taken the data.
		if (!scanIsTerminated) {
			pushMeasuredData();
			scanIsTerminated = true;
		}
	} finally {
		try { 
			// Runs even after a failure, so scans are spaced by at least
			// minimumDelayForScanning().
			Thread.sleep(minimumDelayForScanning());
		} catch (java.lang.InterruptedException e) { }
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
	}
    }
    
    /**
     * Acted on at the end of the current measure pass.
     */
    public void setConfigHasChanged() {
	this.configHasChanged = true;
    }

    /**
     * Push data to consumer 
     */
    private void pushMeasuredData() {
	// Pushes every measurable's result, measured or not, unlike interrupt().
	MeasuredData[] scanData = new MeasuredData[measurables.length];
	for (int i = 0; i < measurables.length; i++) {
	    scanData[i] = measurables[i].result();
	}
	super.destination.push(scanData, getSeqNo());
    }

    /**
     * Triger measurables to initiate themselves (Set counters to zero)
     */
    private void initiate() {
	// measurables is null after a committed delete.
	if (measurables != null) {
	    for (int i = 0; i < measurables.length; i++) {
		measurables[i].clear();
	    }
	} else {
	    MessageLog.trace(8, this.getClass(),
		    "Attempting to initiate a deleted scanner. Ignoring");
	}
    }

    /**
     * Sleep a while and give others a chance.
     */
    private void bePolite() {
	try {
	    Thread.yield();
	    // About 200 ms pause before and after each pass. An interrupt cuts it short and is
	    // ignored.
	    Thread.sleep(200);
	} catch (InterruptedException e) {
	}
    }

    /**
     * Calculates the deadline by which the scan must be completed.
     */
    private long scanDeadline() {
	return System.currentTimeMillis() + 300 * 1000;
    }

    /**
     * Waits before the next scan attempt.
     * 
     * @param deadLine the time by which the scan must be completed
     * @return always true
     * @throws TimeOutException if the next attempt would pass the deadline
     */
    private boolean waitForNextScan(long deadLine) throws TimeOutException {
	sleep(deadLine);
	return true;
    }

    private void sleep(long deadLine) throws TimeOutException {
	long duration = 60 * 1000;
	// Throws instead of waiting when a 60 s wait would end past the deadline.
	if ((duration + System.currentTimeMillis()) > deadLine) {
	    throw new TimeOutException();
	}
	try {
	    Thread.sleep(duration);
	} catch (InterruptedException e) {
	}
    }

    private int minimumDelayForScanning() {
	// Example: a 900 s period gives 45, 300 s gives 15, 3600 s gives 180, and 15 s gives 0, which
	// is raised to 5. The value is in seconds and is returned as ms.
	int permilleOfGranularityPeriod = (granularityPeriod.inSeconds() * 5) / 100;
	if (permilleOfGranularityPeriod < 5) {
	    permilleOfGranularityPeriod = 5;
	}
	if (permilleOfGranularityPeriod > 15 * 60) {
	    permilleOfGranularityPeriod = 15 * 60;
	}
	return permilleOfGranularityPeriod * 1000;
    }

    private void enableInterruption(PerformanceMonitoringState txState) {
	// State value 0 adds this scanner to the interrupter. Any other value removes it.
	if (txState.value() == 0) {
	    interrupter.add(this);
	} else {
	    interrupter.remove(this);
	}
    }

    private void terminateIfNeeded(PerformanceMonitoringState txState) {
	// Value 1 stops a running scan at its next check. Other values leave the flag alone.
	if (txState.value() == 1) {
	    scanIsTerminated = true;
	}
    }
}
