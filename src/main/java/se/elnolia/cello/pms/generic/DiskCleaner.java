/*
 * Deletes stale performance data files from the directory supplied by the context. The public
 * clean subtracts the number of reporting files due in the current period from the configured
 * maximum, lists files matching the A1/A2/C1/C2 XML patterns, sorts them by name without their
 * first character and deletes the lowest-sorting surplus. cleanTemporaryFiles separately removes
 * every file whose name starts with tmp. Each constructor call installs the new object as the
 * shared singleton, and instance() returns null, after logging an error, until one is built.
 */
package se.elnolia.cello.pms.generic;

import java.io.File;
import java.io.FilenameFilter;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * The DiskCleaner cleans the (performance)data directory so that
 * it does not contain more files than that has been configured
 * in the "MaxNoOfPMFiles" MIB parameter.
 * 
 * The cleaner cleans in two levels:
 * First removes the temporary files (tmp prefix), and then
 * when it knows how many file types that is configured to
 * repport, then it removes older files.
 */
public class DiskCleaner {

    private static final int TRACE_GROUP = 8;

    private static DiskCleaner instance;
    
    private PmsContext pmsContext;

    /**
     * <p>
     * Singleton accessor.
     * </p>
     */
    public static DiskCleaner instance() {
	// The class object used as the log source is looked up once and cached in diskCleanerClass.
	if (instance == null) {
	    MessageLog.traceError(diskCleanerClass == null ? (diskCleanerClass = classForName("se.elnolia.cello.pms.generic.DiskCleaner"))
											: diskCleanerClass, "no instance of DiskCleaner exists");
	}
	return instance;
    }

    /**
     * Cleans the performance data directory.
     */
    public void clean() {
	// Example: a maximum of 10 files with 2 reports due leaves room for 8 existing files.
	int maxNoOfFiles = getMaxNoOfPmFiles();
	int noOfReportingFiles = getNoOfReportingFiles();
	clean(maxNoOfFiles - noOfReportingFiles, getPerformanceDataPath());
    }

    /**
     * noOfFiles is how many matching files may remain; nothing is deleted if path is not a
     * directory or cannot be listed.
     */
    void clean(int noOfFiles, String path) {
	File f = new File(path);
	if (!f.isDirectory()) {
	    return;
	}
	String[] pmfileList = f.list(new PMFilesFilter());
	if (pmfileList == null) {
	    MessageLog.info(this.getClass(), "Unable to access the file list");
	    return;
	}
	pmfileList = sort(pmfileList);
	// With exactly noOfFiles matches the loop below runs zero times, so nothing is removed either.
	if (pmfileList.length < noOfFiles) {
	    return;
	}
	// Example: 12 matching files and noOfFiles 8 give 4 aged files, the first 4 after sorting.
	int noOfAgedFiles = pmfileList.length - noOfFiles;
	File oldFile;
	for (int i = 0; i < noOfAgedFiles; i++) {
	    // The name is appended straight to path, so path must end with a separator for the right
	    // file to be found.
	    String fileName = path + pmfileList[i];
	    oldFile = new File(fileName);
	    if (oldFile.exists()) {
		oldFile.delete();
	    }
	}
    }

    /**
     * Exchange sort in place on the given array, comparing names from their second character so
     * the A/C letter is ignored; for example "C1x" sorts before "A2x" because "1x" is less than
     * "2x".
     */
    private String[] sort(String[] array) {
	String temp = "";
	for (int i = 0; i < (array.length - 1); i++) {
	    for (int j = i + 1; j < (array.length); j++) {
		if ((array[i].substring(1)).compareTo(array[j].substring(1)) > 0) {
		    temp = array[i];
		    array[i] = array[j];
		    array[j] = temp;
		}
	    }
	}

	return array;
    }

    private String getPerformanceDataPath() {
	return pmsContext.getPerformanceDataPath();
    }

    private int getMaxNoOfPmFiles() {
	return pmsContext.getMaxNoOfPmFiles();
    }

    /**
     * Counts the reporting files due at the current sequence number: one for an active 5-minute
     * consumer, one for an active 15-minute consumer when the number is 3, 6, 9 or 12, and one for
     * an active hourly consumer at 12; seqNo 12 with all three active gives 3.
     */
    private int getNoOfReportingFiles() {
	int retVal = 0;
	int currentSeqNo = PmDataConsumer.calculateCurrentSeqNo();

	// A consumer counts only if it is registered for that period and has at least one producer.
	PmDataConsumer dataConsumer = (PmDataConsumer) PmDataConsumer.consumers.get(GranularityPeriod.MINUTES_5);
	if (dataConsumer != null) {
	    if (dataConsumer.producers.size() > 0) {
		retVal = retVal + 1;
	    }
	}
	dataConsumer = (PmDataConsumer) PmDataConsumer.consumers.get(GranularityPeriod.MINUTES_15);
	if (dataConsumer != null) {
	    if (dataConsumer.producers.size() > 0) {
		if (currentSeqNo == 3 || currentSeqNo == 6 || currentSeqNo == 9 || currentSeqNo == 12) {
		    retVal = retVal + 1;
		}
	    }
	}
	dataConsumer = (PmDataConsumer) PmDataConsumer.consumers.get(GranularityPeriod.HOURS_1);
	if (dataConsumer != null) {
	    if (dataConsumer.producers.size() > 0) {
		if (currentSeqNo == 12) {
		    retVal = retVal + 1;
		}
	    }
	}
	return retVal;
    }

    protected void cleanTemporaryFiles() {
	cleanTemporaryFiles(getPerformanceDataPath());
    }

    /**
     * Removes every tmp-prefixed file; such names never match PMFilesFilter, so clean never counts
     * them.
     */
    private void cleanTemporaryFiles(String path) {
	File f = new File(path);
	if (!f.isDirectory()) {
	    return;
	}
	String[] tmpFileList = f.list(new TempFilesFilter());
	for (int i = 0; i < tmpFileList.length; i++) {
	    String fileName = path + tmpFileList[i];
	    File oldFile = new File(fileName);
	    if (oldFile.exists()) {
		MessageLog.trace(TRACE_GROUP, this.getClass(), "Deleteing temporary PM file");
		oldFile.delete();
	    }
	}
    }

    DiskCleaner(PmsContext pmsContext) {
	this.pmsContext = pmsContext; 
	// A later construction replaces the singleton, and instance() returns whichever was built
	// last.
	setInstance(this);
    }

    class TempFilesFilter implements FilenameFilter {
	public boolean accept(File dir, String name) {
	    if (name.startsWith("tmp"))
		return true;
	    return false;
	}
    }

    class PMFilesFilter implements FilenameFilter {
	public boolean accept(File dir, String name) {
	    // Accepts names beginning with A1, A2, C1 or C2 and ending in .xml or .xml.gz; anything
	    // else is left alone by clean.
	    if ((name.startsWith("A2") && name.endsWith(".xml")) || (name.startsWith("A2") && name.endsWith(".xml.gz"))
		    || (name.startsWith("A1") && name.endsWith(".xml")) || (name.startsWith("A1") && name.endsWith(".xml.gz"))
		    || (name.startsWith("C2") && name.endsWith(".xml")) || (name.startsWith("C2") && name.endsWith(".xml.gz"))
		    || (name.startsWith("C1") && name.endsWith(".xml")) || (name.startsWith("C1") && name.endsWith(".xml.gz")))
		return true;
	    return false;
	}
    }

    private static void setInstance(DiskCleaner arg) {
	instance = arg;
    }

    static Class diskCleanerClass;

    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (java.lang.ClassNotFoundException t) {
	    // A missing class surfaces as NoClassDefFoundError, with the original exception kept as
	    // its cause.
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(t);
	}
    }
}
