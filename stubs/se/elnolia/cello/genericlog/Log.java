// Stand-in for se.elnolia.cello.genericlog.Log of the node's log server: a log, here a file that gets one
// line per record. The log wraps: when the file would pass half the log's size it becomes <file>.old,
// replacing the one before, and a new file is begun, so the newest records up to the size are kept.
package se.elnolia.cello.genericlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {
    public static final int ADD_NO_TIME_STAMP = 0;
    public static final int ADD_TIME_STAMP = 1;

    private final File file;
    private final int sizeBytes;

    Log(File file, int sizeBytes) {
        this.file = file;
        this.sizeBytes = sizeBytes;
    }

    public void writeRecord(int timeStampMode, String record) throws LogInternalErrorException {
        write(timeStamp(timeStampMode) + record);
    }

    /**
     * Writes a record with its event id. The time is not used: only ADD_TIME_STAMP adds one.
     */
    public void lsi5WriteRecord(int timeStampMode, long time, long eventId, String record)
            throws LogInternalErrorException {
        write(timeStamp(timeStampMode) + eventId + ";" + record);
    }

    private static String timeStamp(int timeStampMode) {
        return timeStampMode == ADD_TIME_STAMP
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + ";" : "";
    }

    private synchronized void write(String record) throws LogInternalErrorException {
        byte[] line = (record.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8);
        try {
            if (file.length() > 0 && file.length() + line.length > sizeBytes / 2) {
                File old = new File(file.getPath() + ".old");
                old.delete();
                if (!file.renameTo(old)) {
                    throw new IOException("cannot rename " + file + " to " + old);
                }
            }
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(line);
            }
        } catch (IOException e) {
            throw new LogInternalErrorException(e.toString());
        }
    }
}
