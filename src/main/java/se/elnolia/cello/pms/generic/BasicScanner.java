/*
 * Runs a periodic measurement: a timer set to the granularity period calls prepareScan, which
 * queues a SCAN for a worker thread that calls the subclass's scan. State changes (create, resume,
 * suspend, delete) are registered as transaction resources and take effect only in commit, since
 * prepare always agrees and rollback does nothing. Activation starts the worker and timer;
 * suspension sends STOP to the worker and resets the sequence number, while the timer keeps
 * running and prepareScan ignores its ticks.
 */
package se.elnolia.cello.pms.generic;

import java.util.Calendar;
import java.util.Date;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;
import se.elnolia.cello.support.thread.BlockingQueue;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Resource;

public abstract class BasicScanner {

	protected GranularityPeriod granularityPeriod;

	private int seqNo = 0;
	private Thread worker;
	private BlockingQueue inQueue;
	protected DataConsumer destination;
	private PeriodHandler periodHandler = null;
	/**
	 * Starts true, so a scanner stays idle until a committed state of value 0 activates it.
	 */
	private boolean isSuspended = true;
	/**
	 * False right after activation, so the first SCAN runs init instead of scan and only later
	 * ticks scan.
	 */
	private boolean allowedToScan;

	protected String name;

	/** The Constant SCAN, STOP: possible inputs of inQueue. */
	private static final int SCAN = 1;

	private static final int STOP = 2;

	public BasicScanner(GranularityPeriod aGranularityPeriod,
			PerformanceMonitoringState state, DataConsumer aDestination,
			String aName, Coordinator coordinator) {
		// The initial state is applied by CreateTx only when the coordinator commits.
		TransactionHelper.registerResource(coordinator, new CreateTx(state));

		this.granularityPeriod = aGranularityPeriod;
		this.destination = aDestination;
		this.name = aName;
	}

	public abstract void scan();

	public void init() {
	};

	public void setScannerState(PerformanceMonitoringState state,
			Coordinator coordinator) throws OverloadException,
			GranularityAndAttributeActivationException {
		// Value 0 resumes a suspended scanner and value 1 suspends an active one; any other
		// combination registers nothing.
		if (state.value() == 0
				&& isSuspended) {
			TransactionHelper.registerResource(coordinator, new ResumeTx());
		} else if (state.value() == 1
				&& !isSuspended) {
			TransactionHelper.registerResource(coordinator, new SuspendTx());
		}
	}

	protected PerformanceMonitoringState getScannerState() {
		PerformanceMonitoringState result = PerformanceMonitoringState.ACTIVE;
		if (isSuspended) {
			result = PerformanceMonitoringState.SUSPENDED;
		}
		return result;
	}

	public void delete(Coordinator coordinator) {
		TransactionHelper.registerResource(coordinator, new DeleteTx());
	}

	protected int getSeqNo() {
		return this.seqNo;
	}

	protected String getTimeStamp() {
		return "";
	}

	void runWorker() {
		while (true) {
			try {
				// Blocks until the timer or stopWorkerThread queues a value; STOP ends the loop
				// and the thread.
				int value = ((Integer) inQueue.dequeue()).intValue();
				switch (value) {
				case SCAN:
					if (allowedToScan) {
						setSequenceNo();
						scan();
					} else {
						init();
						allowedToScan = true;
					}
					break;
				case STOP:
					return;
				}
			} catch (InterruptedException e) {
			} catch (Exception e) {
				// Exceptions and errors from scan are logged and the loop goes on, so one failing
				// scan does not end the worker; interrupts are ignored the same way.
				MessageLog.traceError(getClass(), Thread.currentThread()
						.getName(), e);
			} catch (Error error) {
				MessageLog.traceError(getClass(), Thread.currentThread()
						.getName(), error);
			}
		}
	}

	void prepareScan(ActionEvent event) {
		if (isSuspended) {
			return;
		}

		// Restarts the worker if it has ended, so a tick after an earlier STOP is still processed.
		if (worker == null || !worker.isAlive()) {
			startWorkerThread();
		}

		// A tick whose command is "stopped" only makes sure the worker runs; it queues no SCAN.
		if (!event.getActionCommand().equals("stopped")) {
			inQueue.enqueue(new Integer(SCAN));
		}
	}

	void stop() {
		if (this.periodHandler != null) {
			this.periodHandler.stop();
		}
		suspend();
	}

	private void init(PerformanceMonitoringState state) {
		if (state.value() == 0
				&& isSuspended) {
			activate();
		} else if (state.value() == 1
				&& !isSuspended) {
			suspend();
		}
	}

	private void activate() {
		this.isSuspended = false;
		allowedToScan = false;
		startWorkerThread();
		if (periodHandler == null) {
			periodHandler = new PeriodHandler();
			periodHandler.start(granularityPeriod);
		}
	}

	private void startWorkerThread() {
		// A non-empty queue is replaced, dropping pending SCAN or STOP entries; because the worker
		// reads the field on each pass, a STOP left by an earlier suspend no longer ends a worker
		// that is still alive.
		if (inQueue == null || !inQueue.isEmpty()) {
			inQueue = new BlockingQueue();
		}
		if (worker == null || !worker.isAlive()) {
			// Start pms worker thread...
			worker = new Thread(new Worker(), "Pms_" + name);
			worker.start();
		}
	}

	private void stopWorkerThread() {
		if (worker != null && worker.isAlive()) {
			inQueue.enqueue(new Integer(STOP));
		}
	}

	private void suspend() {
		this.isSuspended = true;
		stopWorkerThread();
		this.seqNo = 0;
	}

	private void setSequenceNo() {
		Calendar calender = Calendar.getInstance();
		Date currentTime = Time.instance().getDate();
		calender.setTime(currentTime);
		int minute = calender.get(Calendar.MINUTE);
		// Maps the minute of the current time to a five-minute slot number: 10:37 falls in 35–39
		// and gives 7, while minutes 0–4 give 12 rather than 0.
		if (minute >= 0 && minute < 5) {
			this.seqNo = 12;
		} else if (minute >= 5 && minute < 10) {
			this.seqNo = 1;
		} else if (minute >= 10 && minute < 15) {
			this.seqNo = 2;
		} else if (minute >= 15 && minute < 20) {
			this.seqNo = 3;
		} else if (minute >= 20 && minute < 25) {
			this.seqNo = 4;
		} else if (minute >= 25 && minute < 30) {
			this.seqNo = 5;
		} else if (minute >= 30 && minute < 35) {
			this.seqNo = 6;
		} else if (minute >= 35 && minute < 40) {
			this.seqNo = 7;
		} else if (minute >= 40 && minute < 45) {
			this.seqNo = 8;
		} else if (minute >= 45 && minute < 50) {
			this.seqNo = 9;
		} else if (minute >= 50 && minute < 55) {
			this.seqNo = 10;
		} else if (minute >= 55) {
			this.seqNo = 11;
		}
	}

	private class CreateTx implements Resource {

		private PerformanceMonitoringState txState;

		CreateTx(PerformanceMonitoringState txState) {
			this.txState = txState;
		}

		public boolean prepare() {
			return true;
		}

		public void commit() {
			init(this.txState);
			this.txState = null;
		}

		public void rollback() {
		}

	}

	private class ResumeTx implements Resource {

		public boolean prepare() {
			return true;
		}

		public void commit() {
			activate();
		}

		public void rollback() {
		}

	}

	private class SuspendTx implements Resource {

		public boolean prepare() {
			return true;
		}

		public void commit() {
			suspend();
		}

		public void rollback() {
		}

	}

	private class DeleteTx implements Resource {

		public boolean prepare() {
			return true;
		}

		public void commit() {
			stop();
		}

		public void rollback() {
		}

	}

	private class Worker implements Runnable {

		public void run() {
			runWorker();
		}
	}

	private class PeriodHandler implements ActionListener {

		private ScannerTimer timer = null;

		public void actionPerformed(ActionEvent event) {
			prepareScan(event);
		}

		PeriodHandler() {

		}

		void start(GranularityPeriod aGranularityPeriod) {
			// The timer is created once; a second start on the same handler adds no second
			// listener.
			if (this.timer == null) {
				this.timer = ScannerTimer.create(aGranularityPeriod);
				this.timer.addActionListener(this);
			}
		}

		void stop() {
			if (this.timer != null) {
				// The listener is detached before the timer stops, and timer is nulled so start
				// can create a fresh one.
				this.timer.removeActionListener(this);
				this.timer.stop();
				this.timer = null;
			}
		}
	}

}
