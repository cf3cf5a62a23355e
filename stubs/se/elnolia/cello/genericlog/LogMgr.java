// Stand-in for se.elnolia.cello.genericlog.LogMgr of the node's log server: creates and finds the named
// logs. Here each log is a file <root>/logfiles/<path>/<name>.log, where <root> is system property
// oms.javasim.root.dir (default: the temporary directory); records of earlier runs stay in the file.
// Storage, format and type are accepted as given: every log is stored, one line per record, and wraps.
package se.elnolia.cello.genericlog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogMgr {
    public static final int GLOBAL_STORAGE = 1;
    public static final int XML_FORMAT = 1;
    public static final int WRAPPED = 1;
    public static final int PUSHED = 2;
    public static final int NO_INFO_RECORDS = 0;

    private static final LogMgr instance = new LogMgr();
    private final Map logs = new HashMap();

    private LogMgr() {
    }

    public static LogMgr instance() {
        return instance;
    }

    public synchronized Log createLog(String name, int sizeBytes, int storage, int format, String path, int type)
            throws LogAlreadyExistsException, LogInternalErrorException, InvalidParameterException {
        if (logs.containsKey(name)) {
            throw new LogAlreadyExistsException(name);
        }
        File dir = new File(System.getProperty("oms.javasim.root.dir", System.getProperty("java.io.tmpdir")),
                "logfiles" + File.separator + path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new LogInternalErrorException("Cannot create directory " + dir);
        }
        Log log = new Log(new File(dir, name + ".log"), sizeBytes);
        logs.put(name, log);
        return log;
    }

    public Log lsi3CreateLog(String name, int sizeBytes, int storage, int format, String subDir, int type,
            int infoRecords, long systemParameter, String additionalInfo)
            throws LogAlreadyExistsException, LogInternalErrorException, InvalidParameterException {
        return createLog(name, sizeBytes, storage, format, subDir, type);
    }

    public synchronized Log findLog(String name) throws LogInternalErrorException {
        Log log = (Log) logs.get(name);
        if (log == null) {
            throw new LogInternalErrorException("No log " + name);
        }
        return log;
    }
}
