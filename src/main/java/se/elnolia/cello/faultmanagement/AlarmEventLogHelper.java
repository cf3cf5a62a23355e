package se.elnolia.cello.faultmanagement;

import se.elnolia.cello.genericlog.InvalidParameterException;
import se.elnolia.cello.genericlog.Log;
import se.elnolia.cello.genericlog.LogAlreadyExistsException;
import se.elnolia.cello.genericlog.LogInternalErrorException;
import se.elnolia.cello.genericlog.LogMgr;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.BlockingQueue;

/**
 * Helper class for Alarm class.
 * Called directly by the Alarm to enqueue the strings to log into the log queue.
 * A writer thread looks up the log and writes the strings pending to be written.
 */
class AlarmEventLogHelper implements Runnable {

	private BlockingQueue logEntriesQueue;
	private final String LOG_NAME;
    private final int LOG_SIZE;
    private final String LOG_PATH;
	private Thread logWriterThread;
	private Log log;

	// Constant definitions
	private static final int RETRY_INTERVAL = 2000; // ms
	private static final int MAX_NUMBER_RETRIES = 20;
	private static final int ENQUEUE_MAX_NUMBER_RETRIES = 60; // maximum waiting time = 60 * 2000 = 2 mins
	private static final int JAVA_HEAP_BREAKPOINT = 10000000;
	private static final int MAX_QUEUE_SIZE = 6000;
	private static final int MIN_QUEUE_SIZE = 1000;
	
	
	AlarmEventLogHelper (String LOG_NAME, int LOG_SIZE, String LOG_PATH){
		// Capacity is fixed here, so later heap growth never enlarges the queue.
		logEntriesQueue = new BlockingQueue(getMaxQueueSize());
		this.LOG_NAME = LOG_NAME;
		this.LOG_SIZE = LOG_SIZE;
		this.LOG_PATH = LOG_PATH;
		
		StringBuffer temp = new StringBuffer()
			.append(LOG_NAME)
			.append("_Writer");
		// Started only after every field is assigned, so the writer thread sees them all.
		logWriterThread = new Thread(this, temp.toString());
		logWriterThread.start();
	}
		
	/**
	 * Writes queued log entries to the log, one at a time.
	 */
	public void run() {
		boolean  logWriteSuccess;
		boolean  logBuffered;
		int retries;

		Object entry = null;
		String entrystring;
		
		// Never exits. Any Exception or Error is traced and the thread moves to the next entry, so
		// the entry in progress is dropped.
		while (true) {
			try {
				entry = logEntriesQueue.dequeue();
				if (!(entry instanceof String)) {
					if (entry != null) {
						MessageLog.traceError(this.getClass(), "Dequeued invalid object of type: " + 
								entry.getClass());
					}
					else {
						MessageLog.traceError(this.getClass(), "Dequeued null object");
					}
					
					continue;
				}
				
				entrystring = (String)entry;
				logWriteSuccess = false;
				logBuffered = false;
				retries = 0;
				// Up to 20 attempts 2000 ms apart, so one entry can hold the writer about 40 s
				// while the queue fills.
				while (retries < MAX_NUMBER_RETRIES){
					try {
						if (log == null) {
							lookupLogRef();
						}
						// Exceptions other than LogInternalErrorException skip the retries and
						// reach the outer catches.
						log.writeRecord(Log.ADD_TIME_STAMP, entrystring);
						logWriteSuccess = true;
						break;
					}
					catch (LogInternalErrorException e) {
						// 10002: the log server buffers the entry itself
						if(e.resultCode == 10002){ 
							logBuffered = true;
							MessageLog.info(this.getClass(), "Failed to write to log " + LOG_NAME + " due to " + e.getMessage() + 
									". Log entry should be buffered in log server and written later. Data to be logged: " + entrystring);
							// A buffered entry is neither retried nor reported as lost.
							break;
						}
						
						// Drop the reference so the next attempt creates or finds the log again.
						log = null;
						if (retries == 0) {
							MessageLog.info(this.getClass(), "Failed to write to log " + LOG_NAME + " due to: " + e.getMessage()
								+ ", trying again...");
						}
						try {
							Thread.sleep(RETRY_INTERVAL);
						} catch (InterruptedException e1) {
							// After an interrupt the retry goes ahead as normal.
							MessageLog.traceError(this.getClass(), "Thread interupted", e1);
						}
						retries++;
					}
				}
				if (!logWriteSuccess && !logBuffered) {
					MessageLog.traceError(this.getClass(), "Failed to write to log " + LOG_NAME + " despite " + 
							MAX_NUMBER_RETRIES + " retries. The following data will not be logged: " + entrystring);
				}
			} catch (InterruptedException e) {
				MessageLog.traceError(this.getClass(), "Failed to write to log " + LOG_NAME + 
						" due to unexpected InterruptedException ", e);
			}
			catch (RuntimeException e) {
				MessageLog.traceError(this.getClass(), "Failed to write to log " + LOG_NAME + 
						" due to unexpected RuntimeException ", e);
			}
			catch (Exception e) {
				MessageLog.traceError(this.getClass(), "Failed to write to log " + LOG_NAME + 
						" due to unexpected exception ", e);
			}
			catch (Error e) {
				MessageLog.traceError(this.getClass(), "Failed to write to log " + LOG_NAME + 
						" due to unexpected error ", e);
			}
		}
	}
	
	
	/**
	 * Gets a reference to the log instance, creating the log if it does not exist.
	 * 
	 * @throws LogInternalErrorException	the log service reported an internal error.
	 */
	synchronized void lookupLogRef() throws LogInternalErrorException,
		InvalidParameterException,
		Exception {
		try {
			log = LogMgr.instance().createLog(
					LOG_NAME, 
					LOG_SIZE, 
					LogMgr.GLOBAL_STORAGE, 
					LogMgr.XML_FORMAT, 
		            LOG_PATH,
		            LogMgr.WRAPPED) ;
		} catch (LogAlreadyExistsException e) {
			// Already exists, so fetch it.
			log = LogMgr.instance().findLog(LOG_NAME);
		}
	}
	
	
	/**
	 * Adds a String to the logEntriesQueue
	 * 
	 * @param entrystring
	 */
	
	void enqueue(String entrystring) {
	    boolean enqueueSuccess;
	    int enqueueRetries;
	    
		// Runs on the caller's thread. While the queue is full the caller is blocked between
		// retries.
		enqueueSuccess = logEntriesQueue.enqueue(entrystring);
		if(!enqueueSuccess){
			MessageLog.info(this.getClass(), "Failed to write to the log " + LOG_NAME
					+ " due to full log data queue, trying again...");
			enqueueRetries = 0;
			while(enqueueRetries < ENQUEUE_MAX_NUMBER_RETRIES){
				try {
					Thread.sleep(RETRY_INTERVAL);
				} catch (InterruptedException e1) {
					MessageLog.traceError(Alarm.class, "Thread interupted", e1);
				}
				enqueueSuccess = logEntriesQueue.enqueue(entrystring);
				if(enqueueSuccess){
					break;
				}
				enqueueRetries++;
			}
			if(!enqueueSuccess){
				MessageLog.traceError(this.getClass(), "Failed to write to log " + LOG_NAME
					+ " despite " + ENQUEUE_MAX_NUMBER_RETRIES +
					" retries. Log data queue was constantly full. "
					+"The following data will not be logged: " + entrystring);
			}
		}
	}
	
	
	/**
	 * Checks available heap memory and returns maximum allowed queue size
	 * 
	 * @return maximum allowed queue size
	 */
	private static int getMaxQueueSize() {
		// totalMemory is the heap currently reserved, not the maximum. Below 10,000,000 bytes the
		// queue holds 1000 entries, otherwise 6000.
		if(Runtime.getRuntime().totalMemory() < JAVA_HEAP_BREAKPOINT) {
			return MIN_QUEUE_SIZE;
		}
		else {
			return MAX_QUEUE_SIZE;
		}
		
	}

}
