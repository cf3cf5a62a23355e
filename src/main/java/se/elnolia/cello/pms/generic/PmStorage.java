/*
 * Writes performance measurement data for one granularity period per instance, with one worker
 * thread per sequence number, each fed through its own BlockingQueue. storeMeasuredData maps a
 * 5-minute sequence number to its period's number, starts a worker if none is alive and enqueues
 * the data array. endFile enqueues an Integer stop marker, which makes the worker finish. Normally
 * the worker writes an XML file (header, data, footer) to a temporary path, gzip-compressed by
 * default, and then renames it. When high capacity PM is enabled, it instead hands the data to
 * pushXml and writes no file. The static context, handler map and temp file counter are shared by
 * all instances.
 */
package se.elnolia.cello.pms.generic;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.BlockingQueue;
import se.elnolia.cello.support.thread.CelloGZIPOutputStream;

public class PmStorage implements Formatter {

	/**
	 * Maps each GranularityPeriod to its single PmStorage; it is read and written only inside the
	 * class-synchronized storageHandler.
	 */
	private static HashMap storageHandlers = new HashMap();

	private static final int TRACE_GROUP = 8;

	private String senderType = "";

	private String vendorName = "";

	private static final String FILE_FORMAT_VERSION = "32.401 V6.2";

	private static final String UTF8 = "UTF-8";

	private static PmsContext pmsContext;

	/**
	 * Global counter behind nextTmpFileNo, so workers of every instance get distinct temporary
	 * file names.
	 */
	private static int tmpFileNo = 0;

	private GranularityPeriod rop = null;

	/**
	 * Returns the cached handler for rop, creating it on first use. Every call also replaces the
	 * shared static pmsContext, so all instances read the data path from the context passed most
	 * recently.
	 */
	static synchronized PmStorage storageHandler(GranularityPeriod rop,
			PmsContext pmsPort) {
		PmStorage storageHandler = (PmStorage) storageHandlers.get(rop);
		if (storageHandler == null) {
			storageHandler = new PmStorage(rop);
			storageHandlers.put(rop, storageHandler);
		}
		pmsContext = pmsPort;
		return storageHandler;
	}

	/**
	 * Null arrays are ignored. Synchronized so that starting a worker and enqueuing do not
	 * interleave with another store on the same instance.
	 */
	public synchronized void storeMeasuredData(MeasuredData[] measuredData,
			int seqNo) {
		if (measuredData != null) {
			int translatedSeqNo = translateSeqNo(seqNo);
			// Must run before the queue lookup, because starting a new worker installs a new queue
			// for that sequence number; enqueuing first would leave the data on the old queue.
			startFileWorkerThread(translatedSeqNo);
			BlockingQueue bq = getBlockingQueue(translatedSeqNo);
			if (bq != null) {
				bq.enqueue(measuredData);
			} else {
				MessageLog.traceError(this.getClass(),
						"Can not find blocking queue for sequence number "
								+ seqNo + ".Data will not be stored.");
			}
		}
	}

	/**
	 * Uses the same translation as storeMeasuredData, so a stop sent with any 5-minute number
	 * reaches the worker of the period that number maps to.
	 */
	public void endFile(int seqNo) {
		MessageLog.trace(TRACE_GROUP, this.getClass(),
				"Complete file for seq no " + seqNo);
		initStopFileWorkerThread(translateSeqNo(seqNo));
	}

	private PmStorage(GranularityPeriod rop) {
		this.rop = rop;
		// Capacities match how many translated sequence numbers can occur: 12 for 5-minute
		// periods, 4 (12, 3, 6, 9) for 15-minute periods and 1 (12) for hourly ones.
		if (this.rop.equals(GranularityPeriod.MINUTES_5)) {
			fileWorkers = new HashMap(12);
			dataQueues = new HashMap(12);
		} else if (this.rop.equals(GranularityPeriod.MINUTES_15)) {
			fileWorkers = new HashMap(4);
			dataQueues = new HashMap(4);
		} else {
			fileWorkers = new HashMap(1);
			dataQueues = new HashMap(1);
		}
	}

	/**
	 * Used when the worker cannot write, so that queued arrays are dropped rather than kept;
	 * Errors are also caught so the worker still returns after logging.
	 */
	private void emptyQueue(int seqNo) {
		BlockingQueue bq = null;
		try {
			bq = getBlockingQueue(seqNo);
			if (bq != null) {
				bq.clear();
			} else {
				MessageLog
						.traceError(
								this.getClass(),
								"emptyQueue(): Can not find blocking queue for sequence number "
										+ seqNo);
			}
		} catch (Exception e) {
			MessageLog.traceError(this.getClass(), Thread.currentThread()
					.getName(), e);
		} catch (Error e) {
			MessageLog.traceError(this.getClass(), Thread.currentThread()
					.getName(), e);
		}
	}

	/**
	 * Returns true if the path is already a directory; otherwise returns the mkdirs result, which
	 * is false when creation fails.
	 */
	private static boolean assureDirectory(String path) {
		File performanceData = new File(path);

		if (!performanceData.isDirectory()) {
			return performanceData.mkdirs();
		} else {
			return true;
		}
	}

	private String getPath() {
		return pmsContext.getPerformanceDataPath();
	}

	private Calendar convertToBeginningOfPeriod(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// The date is taken as the end of the period being completed: the minute is rounded down
		// to the period boundary and one period is subtracted; other periods leave the date
		// unchanged.
		if (rop.equals(GranularityPeriod.MINUTES_5)) {
			// time of data collection = time when current file is COMPLETED
			int currentMinute = cal.get(Calendar.MINUTE);
			// Example for 10:17: 17 % 5 = 2, offset 15, minute set to 10, giving 10:10. At 10:03
			// the minute becomes -5, which the lenient Calendar rolls back to 09:55.
			int offset = (currentMinute - (currentMinute % 5));
			// offset received is a multiple of 5 that is the time when last
			// file was completed
			// The 5 minute file, that is being completed at this time, started 5
			// minutes before that
			cal.set(Calendar.MINUTE, offset - 5); // the begin time
		} else if (rop.equals(GranularityPeriod.MINUTES_15)) {
			// time of data collection = time when current file is COMPLETED
			int currentMinute = cal.get(Calendar.MINUTE);
			// Example for 10:17: 17 % 15 = 2, offset 15, minute set to 0, giving 10:00.
			int offset = (currentMinute - (currentMinute % 15));
			// offset received is a multiple of 15 that is the time when last
			// file was completed
			// The 15 minute file, that is being completed at this time, started
			// 15 minutes before that
			cal.set(Calendar.MINUTE, offset - 15);
		} else if (rop.equals(GranularityPeriod.HOURS_1)) {
			// time of data collection = time when current file is COMPLETED
			cal.set(Calendar.MINUTE, 0);
			// The 1 hour file, that is being completed at this time, started
			// one hour before the current full hour

			cal.add(Calendar.HOUR, -1);
		}

		return cal;

	}

	/**
	 * Leaves the mdc root element open; printFooter closes it, so the two must bracket all data
	 * output. The flush lets the caller's checkError see write failures.
	 */
	private void printHeader(PrintWriter writer, String periodStartTime) {

		final String MDC_TAG = "mdc";

		writer.write("<?xml version=\"1.0\"?>\n");
		writer
				.write("<?xml-stylesheet type=\"text/xsl\" href=\"MeasDataCollection.xsl\"?>\n");
		writer.write("<!DOCTYPE " + MDC_TAG
				+ " SYSTEM \"MeasDataCollection.dtd\">\n");
		writer.write("<" + MDC_TAG + " xmlns:HTML=\"http://www.w3.org/TR/REC-xml\">\n");
		writer.write("<mfh>\n");
		writer.write("<ffv>" + FILE_FORMAT_VERSION + "</ffv>\n");
		writer.write("<sn>" + senderName() + "</sn>\n");
		writer.write("<st>" + senderType + "</st>\n");
		writer.write("<vn>" + vendorName + "</vn>\n");
		writer.write("<cbt>" + periodStartTime + "Z" + "</cbt>\n");
		writer.write("</mfh>\n");
		writer.flush();
	}

	/**
	 * Null entries are skipped; each element writes its own XML using the period end time, and the
	 * writer is flushed after every index.
	 */
	private void printMeasuredData(PrintWriter writer,
			MeasuredData[] measuredData, String periodEndTime) {
		for (int i = 0; i < measuredData.length; i++) {
			if (measuredData[i] != null) {
				measuredData[i].printXml(writer, periodEndTime, rop);
				Thread.yield();
			}
			writer.flush();
		}
	}

	/**
	 * Same traversal as printMeasuredData, but no writer is involved; it is used only in high
	 * capacity mode.
	 */
	private void pushMeasuredData(MeasuredData[] measuredData,
			String periodEndTime) {
		for (int i = 0; i < measuredData.length; i++) {
			if (measuredData[i] != null) {
				measuredData[i].pushXml(periodEndTime, rop);
				Thread.yield();
			}
		}
	}

	private void printFooter(PrintWriter writer, String periodEndTime) {

		writer.write("<mff>" + "<ts>" + periodEndTime + "Z" + "</ts>"
				+ "</mff>\n");
		writer.write("</mdc>\n");
		writer.flush();
	}

	/**
	 * notLast is passed as the FileOutputStream append flag. The worker passes true, but init
	 * deletes any old temporary file first, so writing starts from an empty file. Returns null on
	 * an IOException, and the worker then writes nothing.
	 */
	private PrintWriter getPrintWriter(boolean notLast, boolean notGZip,
			String tmpFilePath) {
		BufferedWriter bw = null;

		try {
			if (notGZip) {
				bw = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(tmpFilePath, notLast), UTF8));
			} else {

				bw = new BufferedWriter(new OutputStreamWriter(
						new CelloGZIPOutputStream(new FileOutputStream(
								tmpFilePath, notLast)), UTF8));
			}

		} catch (IOException e) {
			MessageLog.traceError(this.getClass(), "Unexpected file error", e);
			return null;
		}
		return new PrintWriter(bw);
	}

	/**
	 * If the rename fails, the temporary file is deleted, so that period's data is not kept under
	 * either name.
	 */
	private void renameFile(String fromFileName, String toFileName) {

		File tmpFile = new File(fromFileName);

		if (!tmpFile.renameTo(new File(toFileName))) {
			MessageLog.info(this.getClass(),
					"Temporary file could not be renamed.");
			if (!tmpFile.delete()) {
				MessageLog.info(this.getClass(),
						"Temporary file could not be deleted.");
			}
		}
	}

	// File name: A<StartDate>.<StartTime>-<EndTime>:<SeqNo>.xml
	private String createFileName(Date beginTime) {

		StringBuffer fileName = new StringBuffer();
		Time time = Time.instance();
		final String qualifier = "A";
		final String startDateTime = time.yyyyMMddTime(beginTime);
		// endTime holds the HHmm of beginTime and is placed where the start time goes in the name.
		final String endTime = time.HHmmTime(beginTime);

		Calendar cal = Calendar.getInstance();
		cal.setTime(beginTime);
		// Example: a 5-minute file beginning at 10:10 gets 10:15 as its end; the sequence part is
		// always ":1".
		cal.add(Calendar.SECOND, rop.inSeconds());
		final String end = time.HHmmTime(cal.getTime());
		final String seqNo = ":1";

		// <PmsQualifier>
		fileName.append(qualifier);
		// <PmsQualifier><PmsStartDateTime>
		fileName.append(startDateTime);
		// <PmsQualifier><PmsStartDateTime>.
		fileName.append(".");
		// <PmsQualifier><PmsStartDateTime>.<PmsStartTime>
		fileName.append(endTime);
		// <PmsQualifier><PmsStartDateTime>.<PmsStartTime>-
		fileName.append("-");
		// <PmsQualifier><PmsStartDateTime>.<PmsStartTime>-<PmsEndTime>
		fileName.append(end);
		// <PmsQualifier><PmsStartDateTime>.<PmsStartTime>-<PmsEndTime>:<PmsSeqNo>
		fileName.append(seqNo);
		// <PmsQualifier><PmsStartDateTime>.<PmsStartTime>-<PmsEndTime>:<PmsSeqNo>.
		fileName.append(".");
		// <PmsQualifier><PmsStartDateTime>.<PmsStartTime>-<PmsEndTime>:<PmsSeqNo>.xml
		fileName.append("xml");

		return fileName.toString();
	}

	private String senderName() {
		// Falls back to an empty sender name while no MIB is loaded.
		if (MibMgr.instance().getMib() == null) {
			return "";
		} else {
			return MibMgr.instance().getMib().getMibPrefix();
		}
	}

	/**
	 * Adds one period to the begin time, then joins the date and HHmm strings and appends "00" as
	 * seconds; getStartOfPeriodTime does the same without adding.
	 */
	private String getEndOfPeriodTime(Date periodBeginTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(periodBeginTime);
		cal.add(Calendar.SECOND, rop.inSeconds());
		String period = Time.instance().yyyyMMddTime(cal.getTime());
		period += Time.instance().HHmmTime(cal.getTime());
		StringBuffer tempTime = new StringBuffer();
		tempTime.append(period);
		tempTime.append("00");
		return tempTime.toString();
	}

	private String getStartOfPeriodTime(Date periodBeginTime) {
		String period = Time.instance().yyyyMMddTime(periodBeginTime);
		period += Time.instance().HHmmTime(periodBeginTime);
		StringBuffer tempTime = new StringBuffer();
		tempTime.append(period);
		tempTime.append("00");
		return tempTime.toString();
	}

	private static final int STOP = 1;

	/**
	 * Translated sequence number to worker thread; an entry is removed once a stop has been sent
	 * to that thread.
	 */
	Map fileWorkers;

	/**
	 * Translated sequence number to queue; an entry is replaced whenever a new worker starts and
	 * is never removed here.
	 */
	private Map dataQueues;

	private void startFileWorkerThread(int seqNo) {
		Thread fileWorker = (Thread) fileWorkers.get(new Integer(seqNo));

		if (fileWorker == null || !fileWorker.isAlive()) {
			// The queue is stored before the FileWorker is built, because the FileWorker
			// constructor looks up its queue at construction time.
			dataQueues.put(new Integer(seqNo), new BlockingQueue());
			fileWorker = new Thread(new FileWorker(seqNo), "Oms_pms_file" + rop.inSeconds() + "_seqNo_"
					+ seqNo);
			MessageLog.trace(TRACE_GROUP, this.getClass(),
					"Starting File Worker Thread: " + fileWorker.getName());
			fileWorkers.put(new Integer(seqNo), fileWorker);
			fileWorker.start();
		}
	}

	/*
	 * Translate a 5 minute sequence number to the sequence number of the
	 * 15 minute or 1 hour period it belongs to
	 */
	private int translateSeqNo(int seqNo) {
		if (rop.equals(GranularityPeriod.MINUTES_5)) {
			return seqNo;
		} else if (rop.equals(GranularityPeriod.MINUTES_15)) {
			// 15-minute mapping: 12, 1, 2 (and anything up to 2) give 12; 3 to 5 give 3; 6 to 8
			// give 6; every other value, such as 9 to 11 or 13, gives 9. Hourly always gives 12.
			if (seqNo == 12 || seqNo <= 2)
				return 12;
			else if (seqNo < 3 || seqNo > 5)
				if (seqNo < 6 || seqNo > 8)
					return 9;
				else
					// seqNo is 6,7,8
					return 6;
			else
				// seqNo is 3,4,5
				return 3;

		} else {
			// GranularityPeriod.HOURS_1
			return 12;
		}
	}

	private void initStopFileWorkerThread(int seqNo) {
		Thread fileWorker = (Thread) fileWorkers.get(new Integer(seqNo));

		// Does nothing if no live worker exists. Removing the map entry makes the next store for
		// this number start a fresh worker and queue, while the stopping worker keeps its own
		// queue reference.
		if (fileWorker != null && fileWorker.isAlive()) {
			BlockingQueue bq = getBlockingQueue(seqNo);
			if (bq != null) {
				bq.enqueue(new Integer(STOP));
			} else {
				MessageLog
						.traceError(
								this.getClass(),
								"Can not find blocking queue for sequence number "
										+ seqNo
										+ ". File can not be finished.");
			}
			fileWorkers.remove(new Integer(seqNo));
			MessageLog.trace(TRACE_GROUP, this.getClass(),
					"Removed thread reference from fileworker map");
			MessageLog.trace(TRACE_GROUP, this.getClass(),
					"Sending stop request to file worker thread: "
							+ fileWorker.getName());
		}
	}

	private BlockingQueue getBlockingQueue(int seqNo) {
		return (BlockingQueue) dataQueues.get(new Integer(seqNo));
	}

	/**
	 * Captures its queue once when constructed; the path and time fields are filled by init at the
	 * start of run.
	 */
	private class FileWorker implements Runnable {

		private int seqNo = 0;

		private BlockingQueue queue;

		public FileWorker(int seqNo) {
			this.seqNo = seqNo;
			this.queue = getBlockingQueue(seqNo);
		}

		private String tmpFilePath;

		private String filePath;

		private boolean notGZip = true;

		private Date periodBeginTime;

		private String startOfPeriodTime;

		private String endOfPeriodTime;

		public void run() {

			boolean stopReceived = false;
			// Write a ROP file unless high capacity PM is enabled

			if (PerformanceMgmntService.getHighCapacityPMEnabled() == 0) {
				if (!assureDirectory(getPath())) {
					MessageLog
							.info(
									this.getClass(),
									"Unexpected file error: the performance data path does not exist and cannot be created.");
					// Queued data is discarded and the thread ends; since it is then not alive,
					// the next store starts a new worker.
					emptyQueue(seqNo);
					return;
				}

				// Must run before getPrintWriter, because it sets tmpFilePath and notGZip.
				init();
				PrintWriter writer = getPrintWriter(true, notGZip, tmpFilePath);

				MessageLog.trace(TRACE_GROUP, this.getClass(),
						"Starting work for " + filePath);
				long workerStartTime = System.currentTimeMillis();
				long waitTimeFirstTime = 0l;
				long waitTimeSecondTime = 0l;
				int numberOfPushes = 0;

				// With a null writer the thread ends without draining the queue and without
				// writing a file.
				if (writer != null) {
					// Start of period time is used in header

					printHeader(writer, startOfPeriodTime);
					if (writer.checkError()) {
						stopReceived = true;
						MessageLog.traceError(getClass(),
								"Unexpected error in PrintHeader : Data can not be written to file");
					}

					while (!stopReceived) {
						try {
							if (queue != null) {
								long waitTimeStart = System
										.currentTimeMillis(); // Start waiting
								// time
								Object data = queue.dequeue(); // Block waiting
								// for data or
								// stop request

								numberOfPushes++;
								// numberOfPushes above counts every dequeued item, the stop marker
								// included. Objects that are neither arrays nor Integers are
								// skipped.
								long waitTimeStop = System
										.currentTimeMillis(); // End waiting
								// time
								waitTimeFirstTime += (waitTimeStop - waitTimeStart); // Add
																						// waiting
																						// time
								if (data instanceof MeasuredData[]) {
									// End of period time is used in trailer
									// section
									printMeasuredData(writer, (MeasuredData[]) data,
											endOfPeriodTime);
								} else if (data.getClass().equals(
										PmStorage.integerClass == null ? PmStorage.integerClass = PmStorage
												.classForName("java.lang.Integer")
														: PmStorage.integerClass)) {
									// Excludes the last wait, the one ended by the stop marker.
									// Example: waits of 100, 200 and then 4700 ms give a first
									// total of 5000 and a second total of 300.
									waitTimeSecondTime = waitTimeFirstTime
											- (waitTimeStop - waitTimeStart);
									stopReceived = true;

								}
							} else {
								MessageLog
										.traceError(
												this.getClass(),
												"Can not find blocking queue for sequence number "
														+ seqNo
														+ ".Data will not be written to file.");
							}
						} catch (Exception e) {
							stopReceived = true;
							MessageLog.traceError(this.getClass(), Thread
									.currentThread().getName(), e);
						} catch (Error e) {
							stopReceived = true;
							MessageLog.traceError(this.getClass(),
									Thread.currentThread().getName(), e);

						} finally {
							// Checked after every item, so a write error also ends the loop; the
							// footer and rename below still happen.
							if (writer.checkError()) {
								stopReceived = true;
								MessageLog.traceError(getClass(),
										"Unexpected error in PrintWriter : Data can not be written to file");
							}
						}
					}
					// The footer is written even after errors, so a file is closed and renamed in
					// every case where the writer was opened.
					printFooter(writer, endOfPeriodTime);
					if (writer.checkError()) {
						MessageLog.traceError(getClass(),
								"Unexpected error in PrintFooter : Data can not be written to file");
					}

					writer.close();
					renameFile(tmpFilePath, filePath);

					// Elapsed time since the worker started, minus all time spent blocked in
					// dequeue.
					long busyTime = System.currentTimeMillis() - workerStartTime
							- waitTimeFirstTime;
					MessageLog
							.trace(
									TRACE_GROUP,
									this.getClass(),
									"Time (ms) spent waiting for data and stop signal: "
											+ waitTimeFirstTime);
					MessageLog.trace(TRACE_GROUP, this.getClass(),
							"Total time waiting for data: "
									+ waitTimeSecondTime);
					MessageLog.trace(TRACE_GROUP, this.getClass(),
							"Time (ms) spent on writing rop file: " + busyTime);
					MessageLog.trace(TRACE_GROUP, this.getClass(),
							"Data was pushed " + numberOfPushes + " times");
					MessageLog.trace(TRACE_GROUP, this.getClass(),
							"Finished work for " + filePath);
				}
			} else {
				// No header, file or rename; only the end time is needed by pushXml.
				periodBeginTime = convertToBeginningOfPeriod(
						Time.instance().getDate()).getTime();
				endOfPeriodTime = getEndOfPeriodTime(periodBeginTime);
				while (!stopReceived) {
					try {
						if (queue != null) {
							Object data = queue.dequeue(); // Block waiting for
							// data or stop
							// request
							if (data instanceof MeasuredData[]) {
								pushMeasuredData((MeasuredData[]) data,
										endOfPeriodTime);
							} else if (data.getClass().equals(
									PmStorage.integerClass == null ? PmStorage.integerClass = PmStorage
											.classForName("java.lang.Integer")
											: PmStorage.integerClass)) {
								stopReceived = true;
							}
						} else {
							MessageLog
									.traceError(
											this.getClass(),
											"Can not find blocking queue for sequence number "
													+ seqNo
													+ ".Data will not be written to file.");
						}
					} catch (Exception e) {
						stopReceived = true;
						MessageLog.traceError(this.getClass(), Thread
								.currentThread().getName(), e);
					} catch (Error e) {
						stopReceived = true;
						MessageLog.traceError(this.getClass(), Thread
								.currentThread().getName(), e);
					}

				}

			}
		}

		private void init() {

			// The period is computed from the current time when the worker starts, so the first
			// data for a sequence number fixes which period its file covers.
			periodBeginTime = convertToBeginningOfPeriod(
					Time.instance().getDate()).getTime();
			tmpFilePath = getPath() + "tmp" + nextTmpFileNo();
			filePath = getPath() + createFileName(periodBeginTime);

			// Call the disk cleaner
			DiskCleaner.instance().clean();

			startOfPeriodTime = getStartOfPeriodTime(periodBeginTime);
			endOfPeriodTime = getEndOfPeriodTime(periodBeginTime);

			// Boolean.getBoolean is false unless the system property is "true", so output is
			// gzip-compressed by default and both names get ".gz".
			notGZip = Boolean.getBoolean("se.elnolia.cello.PMdataNotCompressed");

			if (!notGZip) {
				tmpFilePath = tmpFilePath + ".gz";
				filePath = filePath + ".gz";
			}

			File tmpFile = new File(tmpFilePath);

			// Clears any leftover file so that the append-mode writer starts from an empty file.
			if (tmpFile.exists()) {
				tmpFile.delete();
			}
		}
	}

	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the original as
	 * its cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	private static synchronized int nextTmpFileNo() {
		return tmpFileNo++;
	}

	/**
	 * Holds java.lang.Integer once a worker has first looked it up; workers compare dequeued
	 * objects against it to detect the stop marker.
	 */
	static Class integerClass;

}
