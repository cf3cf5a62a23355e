package se.elnolia.cello.commandlog;

import se.elnolia.cello.genericlog.Log;
import se.elnolia.cello.genericlog.LogAlreadyExistsException;
import se.elnolia.cello.genericlog.LogInternalErrorException;
import se.elnolia.cello.genericlog.LogMgr;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.BlockingQueue;

/**
 * The class <code>CmdFileMgr</code> manages the storing of the data describing CORBA operations in
 * the audit trail log file.
 */
class CmdFileMgr implements Runnable {
  private BlockingQueue myQueue = null;
  private Thread thread = null;
  Log auditTrailLog = null;
  
  /**
   * Created eagerly when the class is first used. The constructor tries to create the log, builds
   * the queue and starts the writer thread.
   */
  static private CmdFileMgr instance = new CmdFileMgr();

  // Java heap break point
  private static final int JAVA_HEAP_BREAKPOINT = 10000000;
  private static final int MAX_QUEUE_SIZE = 6000; // Max queue length on bigger machines
  private static final int MIN_QUEUE_SIZE = 1000; // Max queue length on min configurations
  /**
   * 300 * 1024 = 307200 bytes.
   */
  private static final int LOG_SIZE = 300 * 1024; // Size in bytes of auditTrailLog
  /**
   * In milliseconds. With 20 retries this gives 20 * 2000 ms = 40 s.
   */
  private static final int RETRY_INTERVAL = 2000;
  private static final int MAX_NO_OF_RETRIES = 20;
  private static final long SYSTEM_PARAMETER = 3L;
  // Log Attributes.
  private static final String LOG_NAME = "CORBA_AUDITTRAIL_LOG";
  private static final String SUB_DIR = "audit_trail";
  private static final String ADDITIONAL_INFO = "Audit Trail Log for MIB modifying CORBA operations";

  static final long AUDIT_BASE_EVENT_ID = 37;
  static final long CREATE_EVENT_ID = 38;
  static final long DELETE_EVENT_ID = 39;
  static final long ACTION_EVENT_ID = 40;
  static final long SET_EVENT_ID = 41;

  /**
   * Returns the single instance.
   * 
   * @return Current instance.
   */
  static CmdFileMgr instance() {
    return instance;
  }

  /**
   * Writes queued commands to the audit trail log.
   */
  public void run() {
    Object obj = null;
    try {
      while (true) {
        // Blocks until a command is queued. An interrupt ends the loop, and the thread is not
        // restarted.
        obj = myQueue.dequeue();

        try {
          // A non-CMD item throws ClassCastException, which the inner catch traces before dropping
          // that item.
          long eventId = getEventId((CMD) obj);

          // Try again to create the log
          if (auditTrailLog == null) {
            // Can block this thread for up to 40 s. Meanwhile the queue fills, and addDataToFile
            // then drops commands.
            waitUntilLogIsCreated();
          }

          if (auditTrailLog != null) {
            writeRecord(eventId, obj.toString());
          }
        }
        catch (RuntimeException e) {
          MessageLog.traceError(getClass(), "run: ", e);
        }
      }
    } 
    catch (InterruptedException e) {
      MessageLog.traceError(getClass(), "run: ", e);
    } 
    catch (RuntimeException e) {
      MessageLog.traceError(getClass(), "run: ", e);
    } 
    catch (Error e) {
      MessageLog.traceError(getClass(), "run: ", e);
    }
  }

    /*
    * This should only get trigger when log is not ready on first startup. It will periodically try
    * to create or reuse existing log.
    */
    private void waitUntilLogIsCreated() throws InterruptedException {
      int noOfRetries = 0;

      // createLog runs up to 21 times. A message is logged at retries 1, 5, 10, 15 and 20.
      while (!createLog() && noOfRetries < MAX_NO_OF_RETRIES) {
        noOfRetries++;
        Thread.sleep(RETRY_INTERVAL);

        if (noOfRetries == 1 || noOfRetries % 5 == 0) {
          MessageLog.info(getClass(), "Failed to create/find AuditTrail Log, retrying...");
        }
      }

      if (auditTrailLog == null && noOfRetries == MAX_NO_OF_RETRIES) {
        MessageLog.traceError(getClass(), "Failed to create/find the Audit " +
                              "Trail Log despite retrying for " +
                              (MAX_NO_OF_RETRIES * RETRY_INTERVAL / 1000) + " sec.");
      }
    }

    /**
     * Returns the event ID corresponding to the CMD sent in.
     * 
     * @param cmd the CMD object to get the event id for.
     * @return The event ID of the CMD object.
     */
    public long getEventId(CMD cmd) {
      long eventId = AUDIT_BASE_EVENT_ID;
      
      // The match ignores case. Unknown command names get AUDIT_BASE_EVENT_ID (37).
      if ((cmd.getCMDName()).equalsIgnoreCase("CREATE")) {
        eventId = CREATE_EVENT_ID;
      } 
      else if ((cmd.getCMDName()).equalsIgnoreCase("DELETE")) {
        eventId = DELETE_EVENT_ID;
      } 
      else if ((cmd.getCMDName()).equalsIgnoreCase("ACTION")) {
        eventId = ACTION_EVENT_ID;
      } 
      else if ((cmd.getCMDName()).equalsIgnoreCase("SET")) {
        eventId = SET_EVENT_ID;
      }
      return eventId;
    }

    /**
     * Gives the file writer thread data to write in the audit trail log file.
     * 
     * @param data The data to write.
     */
    void addDataToFile(Object data) {
      // enqueue for later insertion in the file.
      if (!(myQueue.enqueue(data))) {
        MessageLog.info(getClass(), "CORBA Audit Trail queue is full, dropping one message");
      }
    }

    /**
     * Writes a given event to the audit trail log.
     * 
     * @param eventId Event ID.
     * @param log Event text.
     */
    private void writeRecord(long eventId, String log) {
      boolean again = true;
      int noOfRetries = 0;
      
      /*
       * Records that are too large are cut off at the end.
       */
      
      if (log.length() >= 60000) {
        MessageLog.trace(5, getClass(),
            "Audit trail record too big (" + log.length() + " bytes), "
                + "logging the first " + 59999 + " bytes");
        
        log = log.substring(0, 59999);
      }
      
      while (again) {
        noOfRetries++;
        try {
          // Only LogInternalErrorException is retried, re-creating or re-finding the log each
          // time. Any other exception drops the record.
          auditTrailLog.lsi5WriteRecord(Log.ADD_NO_TIME_STAMP, 0L, eventId, log);
          again = false;
        } 
        catch (LogInternalErrorException e) {
          if (noOfRetries < MAX_NO_OF_RETRIES) {
            if ((noOfRetries == 1) || ((noOfRetries % 5) == 0)) {
              MessageLog.info(getClass(), "Failed to write to the Audit Trail Log due to "
                      + e.getMessage() + ", trying again...");
            }
            
            try {
              Thread.sleep(RETRY_INTERVAL);
            } 
            catch (InterruptedException ie) {
              // The interrupt is only traced, and the retry loop continues.
              MessageLog.traceError(getClass(), "Thread interupted", ie);
            }
            createLog();
          } 
          else {
            MessageLog.traceError(getClass(), 
              "Failed when writing to the Audit Trail log.", e);
            return;
          }
        } 
        catch (Exception e) {
          again = false;
          MessageLog.traceError(getClass(), 
            "Failed when writing to the Audit Trail Log.", e);
        }
      }
    }

    /**
     * Instance method to create audit trail log.
     * 
     * @return True if creation is successful, false otherwise.
     */
    private boolean createLog() {
      boolean isLogCreated = false;

      try {
        // If the log already exists, the existing one is looked up by name instead.
        auditTrailLog = LogMgr.instance().lsi3CreateLog(LOG_NAME, LOG_SIZE,
            LogMgr.GLOBAL_STORAGE, LogMgr.XML_FORMAT, SUB_DIR,
            LogMgr.PUSHED, LogMgr.NO_INFO_RECORDS,
            SYSTEM_PARAMETER, ADDITIONAL_INFO);
        isLogCreated = true;
      } 
      catch (LogAlreadyExistsException e1) {
        try {
          auditTrailLog = LogMgr.instance().findLog(LOG_NAME);
          // The result counts as success even if findLog returned null.
          isLogCreated = true; // could not create but found instead
        } 
        catch (LogInternalErrorException e) {
          MessageLog.info(getClass(), 
            "Failed to find the Audit Trail log due to " + e.getMessage() + ", "
              + "another try is done later.");
        } 
        catch (Exception e) {
          MessageLog.traceError(getClass(), 
                                "Finding the Audit Trail Log failed.", e);
        }
      } 
      catch (LogInternalErrorException e) {
        MessageLog.info(getClass(), 
          "Failed to create the Audit Trail log due to " + e.getMessage() + ", "
              + "another try is done later.");
      } 
      catch (Exception e) {
        MessageLog.traceError(getClass(), 
                              "Creating the Audit Trail Log failed.", e);
      }
      return isLogCreated;
    }

    /**
     * Chooses the maximum queue size, based on the total heap size.
     * 
     * @return Max queue size depending on setup.
     */
    private int getMaxQueueSize() {
      // totalMemory can be below the maximum heap early in the run, which selects the smaller
      // queue.
      if (Runtime.getRuntime().totalMemory() < JAVA_HEAP_BREAKPOINT) {
        return MIN_QUEUE_SIZE;
      } 
      else {
        return MAX_QUEUE_SIZE;
      }
    }

    /**
     * Constructor.
     * 
     * Performs initializations.
     * Creates a file writer thread.
     */
    private CmdFileMgr() {
      try {
        // A failed createLog does not stop startup. The writer thread retries when the first
        // record arrives.
        createLog();
        myQueue = new BlockingQueue(getMaxQueueSize());
        thread = new Thread(this, "AuditTrailLogWriter");
        thread.start();
      } 
      catch (Exception e) {
        MessageLog.traceError(getClass(), 
          "Error, AuditTrailLogWriter could not be started: " + e, null);
      }
    }
  }
