package se.elnolia.cello.pms.generic;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;

/**
 * Existing only one instance per granularity period.
 * 
 * At the start of each period a watchdog is started which, after ROP_CLOSE_LIMIT ms,
 * locks the consumer, stores the interrupted measured data and calls endFile() on the formatter.
 * 
 */
final class PmDataConsumer {

	/**
	 * Receives the period events from the timer and forwards each one to actionNewPeriod(). It
	 * holds at most one timer at a time.
	 */
	private class PeriodHandler implements ActionListener {

		private ScannerTimer timer;
		
		/** ActionEvents come from the timer
		 */
		public void actionPerformed(ActionEvent action) {
			actionNewPeriod(action);
		}

		/**
		 * Starts timer
		 */
		void start(GranularityPeriod gpId) {
			// A repeated start() leaves the running timer in place. This makes a second reserve()
			// by the only owner harmless.
			if(timer==null){
				timer = ScannerTimer.create(gpId);
				timer.addActionListener(this);
			}
		}

		void stop() {
			if(timer!=null){
				// The listener is detached before the timer is stopped. Setting the timer to null
				// is what push() checks to report a suspended or deleted scanner.
				timer.removeActionListener(this);
				timer.stop();
				timer = null;
			}
		}

		/**
		 * Trigger a timeout without waiting for the granularity period to end
		 * 
		 * @return the result reported by the timer
		 */
		boolean triggerTimeout() {
			// The timer must not be null here. push() checks for null before it calls this.
			return timer.triggerTimeout();
		}
	}

	/**
	 * Implements the consumers push method, which copies collected data into the formatter
	 * only one thread is allowed in the push method at any time
	 */
	private class CallbackObject implements DataConsumer {
		/**
		 * This locks the callback object, not PmDataConsumer. It serializes pushes only, not
		 * actionNewPeriod(), free() or the watchdog.
		 */
		public synchronized void push(MeasuredData[] measuredDataources, int measuredDataSeqNo) {
			// Until the first period event arrives, every push is dropped without a trace of its
			// contents.
			if( bIncompletePeriod ) {
				MessageLog.trace(8,
						getClass(), "push() during incomplete period, ignoring, no data is stored. dataSeqNo = "
						+ measuredDataSeqNo);
				return; // Discard data, any potential measure data are lost forever.
			}
			// Data is taken on the normal path only when the consumer is unlocked and the
			// scanner's number matches the current 5-minute slot.
			if (locked || seqNo!=measuredDataSeqNo) { // something is wrong!!
				int mySeqNo = seqNo;
				if(periodHandler.timer==null) {
					MessageLog.info(getClass(), "Scanner is suspended/deleted.");
				} else if(locked && periodHandler.triggerTimeout()) {
					// Manually triggered timeout while the consumer is locked.
					if(mySeqNo!=0) {
						// On a 5-minute period, a push numbered 12 while seqNo is 1 matches,
						// because 12 wraps to 1. A push numbered 0 is always accepted here.
						if(getDataSeqNoForManualTimeout(measuredDataSeqNo)==seqNo || measuredDataSeqNo==0) {
							// The data is stored under the consumer's seqNo, not the number the
							// scanner sent.
							formatter.storeMeasuredData(measuredDataources, seqNo);
							MessageLog.info(getClass(), "Pushed data stored after manually triggered timeout.");
						} else {
							MessageLog.info(getClass(),
									"Manually triggered timeout after push with incorrect sequence number, no data stored." +
									" Sequence number from scanner: " + measuredDataSeqNo + ", sequence number in PmDataConsumer: " + mySeqNo);
						}
					} else {
						MessageLog.info(getClass(), "Manually triggered timeout after incomplete period (PmDataConsumer.seqNo==0), no data stored.");
					}
				} else if(locked) { // formatter is locked and we did not trigger a manual timeout above
					/* Only logged the first time per ROP
					 */
					if (!pushNotAllowedAlreadyTraced) {
						// Logged only once per period. actionNewPeriod() clears the flag.
						logPushNotAllowed(measuredDataources);
						pushNotAllowedAlreadyTraced = true;
					}
					
				} else { // Sequence number is not OK
					// A scanner number of 0 takes this branch without logging.
					if( measuredDataSeqNo!=0 ) {
						MessageLog.info(getClass(), "Push with incorrect sequence number; sequence number from scanner: " + measuredDataSeqNo
								+ ", sequence number in PmDataConsumer: " + seqNo);
					}
				}
			} else { // locked==false and seqNo==mdSeqNo 
				// Only data accepted on this path has its reusable objects locked before the
				// formatter gets them.
				for (int i = 0; i < measuredDataources.length; i++) { // Lock all measured data objects that can be reused.
					if (measuredDataources[i] instanceof MeasuredDataReusable) {
						((MeasuredDataReusable) measuredDataources[i]).lock();
					}
				}
				formatter.storeMeasuredData(measuredDataources, measuredDataSeqNo);
			}
		}
	}

	/**
	 * Calculates the sequence number for manually triggered timeouts.
	 * 
	 * @param dataSeqNo
	 * @return the sequence number following dataSeqNo: one step ahead
	 *         if granularity period is 5 min, three steps ahead
	 *         if granularity period is 15 min, else 12
	 */
	private int getDataSeqNoForManualTimeout(int dataSeqNo) {
		// With 5 minutes, 7 gives 8 and 12 gives 1. With 15 minutes, 6 gives 9 and 12 gives 3. Any
		// other period always gives 12.
		if (gperiod.equals(GranularityPeriod.MINUTES_5))
			if (dataSeqNo == 12)
				return 1;
			else
				return dataSeqNo + 1;
		else if (gperiod.equals(GranularityPeriod.MINUTES_15))
			if (dataSeqNo == 12)
				return 3;
			else
				return dataSeqNo + 3;

		else // other granularity periods
			return 12;
	}
	
	/**
	 * Started once per period, on its own thread. After the timeout it closes the period, whether
	 * or not pushes arrived.
	 */
	private class Watchdog implements Runnable {
		private int timeout;
		private int sequenceNo;

		Watchdog(int timeout, int sequenceNo) {
			this.timeout = timeout;
			this.sequenceNo = sequenceNo;
		}

		public void run() {
			try {
				synchronized (this) {
					try {
						// Only the timeout or an interrupt ends this wait. An interrupt still
						// closes the period below.
						this.wait(timeout);
					} catch (InterruptedException e) {
					}
				}
				// The consumer is locked before the final store, so later pushes take the locked
				// branch in push().
				locked = true;
				formatter.storeMeasuredData(interrupter.getMeasuredData(), sequenceNo);
				// A number of 0 means no slot is current, so there is no file to end.
				if (sequenceNo != 0) {
					formatter.endFile(sequenceNo);
				} else {
					MessageLog.trace(8,
							getClass(), "SeqNo is 0. No need to request fileWorker to stop");
				}
			} catch (java.lang.Exception e) {
				MessageLog.traceError(getClass(), Thread.currentThread().getName(), e);
			} catch (java.lang.Error err) {
				MessageLog.traceError(getClass(), Thread.currentThread().getName(), err);
			}
		}
	}


	/**
	 * 240000 ms is 4 minutes after the period starts.
	 */
	public static final int ROP_CLOSE_LIMIT = 240000; // max number of ms to wait before terminating the rop
	/**
	 * Keyed by GranularityPeriod, with one consumer per key.
	 */
	protected static Map consumers = new Hashtable();
	private ScannerInterrupter interrupter;
	/**
	 * Scanner owners, each listed at most once. The timer runs while the list is non-empty.
	 */
	protected List producers = new LinkedList();
	private PeriodHandler periodHandler;
	private DataConsumer callbackRef;
	private GranularityPeriod gperiod;
	private Formatter formatter;
	/**
	 * Stays true until the first period event. free() sets it again.
	 */
	private boolean locked = true;
	private boolean pushNotAllowedAlreadyTraced = false; // Is true if the trace line  has already been logged once. Is reset every ROP.
	private Watchdog watchdog;// Forcefully stops the Rop
	/**
	 * Values 1 to 12 come from calculateCurrentSeqNo().
	 */
	private int seqNo = 0; // current seqNo, zero between ROP. 
	/**
	 * Checked at the end of actionNewPeriod(). When true, the timer is stopped after that period
	 * has started, and the flag is cleared.
	 */
	private boolean stop;
	private boolean bIncompletePeriod = true;

	/**
	 * Returns the pm data consumer for a specific granularity period, creating it if needed
	 * 
	 * @param gperiod the granularity period
	 * 
	 * @return PmDataConsumer instance
	 */
	static synchronized PmDataConsumer getInstance(GranularityPeriod gperiod, Formatter formatter, ScannerInterrupter interrupter) {
		// The formatter and interrupter are used only when the consumer is first created. Later
		// calls get the existing instance unchanged.
		PmDataConsumer dataConsumer = (PmDataConsumer) consumers.get(gperiod);
		if (dataConsumer == null) {
			// Consumer doesn't exist yet - create it and add to the list of
			// consumers
			dataConsumer = new PmDataConsumer(gperiod, formatter, interrupter);
			consumers.put(gperiod, dataConsumer);
		}
		return dataConsumer;
	}

	/**
	 * Get the callback object which receives pushed data. The DataConsumer is synchronized 
	 * @return Callback object
	 * 
	 */
	synchronized DataConsumer getCallbackObject() {
		if (callbackRef==null) {
			callbackRef = new CallbackObject();
		}
		return callbackRef;
	}

	/**
	 * Reserve this PmDataConsumer for the scanner represented by the provided owner object
	 * 
	 * @param owner
	 */
	synchronized void reserve(Object owner) {
		// The timer starts when the first owner is added. Duplicates are ignored.
		if (!producers.contains(owner))
			producers.add(owner);
		if (producers.size()==1) start();
	}

	/**
	 * Free this PmDataConsumer for the scanner represented by the provided owner object
	 * 
	 * @param owner
	 */
	synchronized void free(Object owner) {
		if (producers.size() > 0) {
			producers.remove(owner);
			if (producers.size() == 0){
				stop(); 
				MessageLog.info(getClass(),"No active scanners. Requesting premature stop of fileWorker thread");
				// The file is ended with the current number before it is reset to 0, so this order
				// matters.
				formatter.endFile(getSequenceNumber());
				seqNo = 0;
				locked = true;				
			}
		}
	}

	/**
	 * Handles period changes. Starts the watchdog and marks a new period
	 */
	void actionNewPeriod(ActionEvent action) {
		// Called on the timer thread. The consumer is unlocked and seqNo is recomputed before the
		// watchdog is created, so the watchdog closes the new slot.
		locked = false; // Unlocked for new data
		pushNotAllowedAlreadyTraced = false;
		
		setSequenceNo();
		if (bIncompletePeriod) {
			MessageLog.trace(8, getClass(),
					"First complete ROP period starts now.");
			bIncompletePeriod = false;
		}
		// A "stopped" event still unlocks the consumer and sets seqNo, but starts no watchdog.
		if (!action.getActionCommand().equals("stopped")) {
			watchdog = new Watchdog(ROP_CLOSE_LIMIT, seqNo);
			Thread handler = new Thread(watchdog, "Oms_pms_DC" + gperiod.inSeconds()); 
			// Maximum priority within the group helps the period close close to its limit.
			handler.setPriority(handler.getThreadGroup()
					.getMaxPriority());
			handler.start();
		}
		if (stop) {
			stop();
			stop = false;
		}
	}

	/**
	 * Constructor
	 * 
	 */
	private PmDataConsumer(GranularityPeriod gperiod, Formatter formatter, ScannerInterrupter interrupter) {
		this.gperiod = gperiod;
		this.formatter = formatter;
		this.interrupter = interrupter;
	}

	/**
	 * Start timer
	 * 
	 */
	private void start() {
		if(periodHandler==null){
			periodHandler= new PeriodHandler();
		}
		periodHandler.start(gperiod);
	}

	/**
	 * Stop timer
	 * 
	 */
	private void stop() {
		if(periodHandler!=null){
			periodHandler.stop();
		}
	}
	
	/**
	 * Maps the current minute to a sequence number: 5 minute slots numbered 1..11, with 0-4 giving 12
	 */
	protected static int calculateCurrentSeqNo() {
		// Minute / 5, with 0 mapped to 12. For example, minute 37 gives 7 and minute 3 gives 12.
		// The time comes from Time.instance().
		int mySeqNo = 0;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(Time.instance().getDate());
		int actualMinute = calendar.get(Calendar.MINUTE);
		if (actualMinute >= 0 && actualMinute < 5)
			mySeqNo = 12;
		else if (actualMinute >= 5 && actualMinute < 10)
			mySeqNo = 1;
		else if (actualMinute >= 10 && actualMinute < 15)
			mySeqNo = 2;
		else if (actualMinute >= 15 && actualMinute < 20)
			mySeqNo = 3;
		else if (actualMinute >= 20 && actualMinute < 25)
			mySeqNo = 4;
		else if (actualMinute >= 25 && actualMinute < 30)
			mySeqNo = 5;
		else if (actualMinute >= 30 && actualMinute < 35)
			mySeqNo = 6;
		else if (actualMinute >= 35 && actualMinute < 40)
			mySeqNo = 7;
		else if (actualMinute >= 40 && actualMinute < 45)
			mySeqNo = 8;
		else if (actualMinute >= 45 && actualMinute < 50)
			mySeqNo = 9;
		else if (actualMinute >= 50 && actualMinute < 55)
			mySeqNo = 10;
		else if (actualMinute >= 55)
			mySeqNo = 11;
		return mySeqNo;
	}
	
	/**
	 * Set sequence number to reflect current time
	 */
	private void setSequenceNo() {
		seqNo = calculateCurrentSeqNo();
	}

	/**
	 * @return the current sequenceNumber
	 */
	int getSequenceNumber() {
		return seqNo;
	}
	
	//Logs the MO IDs of the pushed data when a push is not allowed
	void logPushNotAllowed(MeasuredData[] measuredDataSources) {
		// The name comes from the first element only. An empty array logs "unknown".
		String pushingMOName = "unknown";
		if(measuredDataSources.length == 0) {
			MessageLog.trace(8,
					getClass(), "Data Consumer has recieved an empty MeasuredData!");
		} else if(measuredDataSources[0] != null)
		 pushingMOName = measuredDataSources[0].getFirstMoId();
		
		MessageLog.info(getClass(), "Push not allowed. Pushing MO is "+ pushingMOName);
		StringBuffer idsBuffer = null;
		for(int i = 0; i < measuredDataSources.length; i++) {
			// A fresh buffer per element means each trace line lists only that element's MO IDs.
			idsBuffer = new StringBuffer();
			measuredDataSources[i].getMoIds(idsBuffer);
			MessageLog.trace(8,
					getClass(), "Pushing MOs: "+idsBuffer.toString());
		}
	}

	
}
