package se.elnolia.cello.commandlog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

/**
 * The class <code>AuditLogWriter</code> is a facade for writing the data a CORBA client writes or
 * changes in the managed object database to the audit trail log file. This class is a Singleton
 * (implemented through instance access).
 */
public class AuditLogWriter {
  /**
   * Created lazily under the class lock in instance().
   */
  private static AuditLogWriter instanceOfAuditLogWriter;
  private CmdFileMgr filemanager;
  /**
   * Maps a transaction ID (Integer) to its CommandTxResource. Commit and rollback remove the
   * entry.
   */
  private Map objectMap;

  private AuditLogWriter() {
    filemanager = CmdFileMgr.instance();
    objectMap = new HashMap();
  }

  /**
   * Returns the current instance, or creates one if this is the first call.
   * 
   * @return Current instance.
   */
  public static synchronized AuditLogWriter instance() {
    if (instanceOfAuditLogWriter == null) {
      instanceOfAuditLogWriter = new AuditLogWriter();
    }
    return instanceOfAuditLogWriter;
  }

  /**
   * Registers a transaction resource for this transaction, unless such a resource is already
   * registered.
   * 
   * @param coordinator
   *          Coordinator that contains the current transaction.
   */
  public synchronized void addResource(Coordinator coordinator) {

    if (coordinator != null) {
      int transactionID = coordinator.getTransactionID();

      // Integer keys compare by value, so a fresh Integer for the same ID finds the existing
      // entry.
      if (!objectMap.containsKey(new Integer(transactionID))) {
        // No resource registered for this transaction yet, so add one.

        try {
          // Register Resource
          CommandTxResource mo = new CommandTxResource(new Integer(transactionID));
          // The resource is registered before the map entry is added. If registration throws,
          // nothing is stored and later commands for this transaction are written directly.
          coordinator.registerResource(mo);
          objectMap.put(new Integer(transactionID), mo);
        } 
        catch (InactiveTransactionException inte) {
          MessageLog.trace(5, getClass(), "Register CommandTxResource failed: " 
                                                                   + inte.toString());
        }
      }
    }
  }

  /**
   * Removes a registered transaction resource.
   * 
   * @param transactionId
   *          ID of transaction that is to be deleted.
   */
  public synchronized void removeObjectMapElement(Integer transactionId) {
    objectMap.remove(transactionId);
  }

  /**
   * Adds XML create data to the transaction resource, or writes the command data directly if it
   * is not part of a transaction.
   * 
   * @param parentLDN
   *          Parent LDN.
   * @param identity
   *          ID number of MO.
   * @param attributes
   *          Attribute list.
   * @param moType
   *          MO type.
   * @param userName
   *          Client user name.
   * @param coordinator
   *          Coordinator that contains the current transaction.
   * @param exception
   *          Exception.
   */
  public synchronized void addCreateCmd(String parentLDN, String identity, AttrList attributes,
      String moType, String userName, Coordinator coordinator, String exception) {
     // Strings are escaped before the command is built; attribute values are escaped later inside
     // CMD. Any failure is only traced and never reaches the caller.
     try {      
       addCommand(coordinator, new CreateCmd(escapeXml(parentLDN), escapeXml(identity), attributes,
           escapeXml(moType), escapeXml(userName), escapeXml(exception)));
     } 
     catch (Throwable t) {
       MessageLog.trace(5, getClass(), "Failed: " + t.toString());
    }
  }

  /**
   * Adds XML delete data to the transaction resource, or writes the command data directly if it
   * is not part of a transaction.
   * 
   * @param moName
   *          MO name.
   * @param userName
   *          Client user name.
   * @param coordinator
   *          Coordinator that contains the current transaction.
   * @param exception
   *          Exception.
   */
  public synchronized void addDeleteCmd(String moName, String userName, Coordinator coordinator, 
                                        String exception) {
     try {
       addCommand(coordinator, new DeleteCmd(escapeXml(moName), escapeXml(userName),
           escapeXml(exception)));
     } 
     catch (Throwable t) {
       MessageLog.trace(5, getClass(), "Failed: " + t.toString());
    }
  }

  /**
   * Adds XML set data to the transaction resource, or writes the command data directly if it is
   * not part of a transaction.
   * 
   * @param moName
   *          MO name.
   * @param attributes
   *          Attribute list.
   * @param userName
   *          Client user name.
   * @param coordinator
   *          Coordinator that contains the current transaction.
   * @param exception
   *          Exception.
   */
  public synchronized void addSetCmd(String moName, AttrList attributes, String userName,
      Coordinator coordinator, String exception) {

    try {
      addCommand(coordinator, new SetCmd(escapeXml(moName), attributes, escapeXml(userName),
          escapeXml(exception)));
    } 
    catch (Throwable t) {
      MessageLog.trace(5, getClass(), "Failed: " + t.toString());
    }
  }

  /**
   * Adds XML action data to the transaction resource, or writes the command data directly if it
   * is not part of a transaction.
   * 
   * @param actionName
   *          Action name.
   * @param inparameters
   *          Parameters sent to the action.
   * @param moName
   *          MO name.
   * @param userName
   *          Client user name.
   * @param returnValue
   *          Return value.
   * @param coordinator
   *          Coordinator that contains the current transaction.
   * @param exception
   *          Exception.
   * @see se.elnolia.cello.transaction.Resource
   * @see se.elnolia.cello.transaction.Coordinator
   */
  public synchronized void addActionCmd(String actionName, Object[] inparameters, String moName,
      String userName, Object returnValue, Coordinator coordinator, String exception) {
    try {
      // Parameters and the return value are not escaped here. CMD escapes each parameter value it
      // writes, and the return value content is never written.
      addCommand(coordinator, 
        new ActionCmd(escapeXml(actionName), inparameters, escapeXml(moName), escapeXml(userName),
            returnValue, escapeXml(exception)));
    } 
    catch (Throwable t) {
      MessageLog.trace(5, getClass(), "Failed: " + t.toString());
    }
  }

  /**
   * Encodes the XML markup characters of a text value written to the audit trail log.
   * 
   * @param text
   *          Text value, may be null.
   * @return Encoded text, or null if the text is null.
   */
  private static String escapeXml(String text) {
    // Null stays null. The command classes then append it as the text "null", except in the CMD
    // header, where a null user becomes "Unknown".
    if (text == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Only &, < and > are encoded; quotes pass unchanged. For example, "a<b&c" becomes
      // "a&lt;b&amp;c".
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

  /**
   * Writes the command data to the command file manager that writes to the audit trail log file.
   * 
   * @param data
   *          Command data to be written.
   */
  private synchronized void write(CMD data) {
    try {
      // This only enqueues the command. The log write happens later on the CmdFileMgr thread, so
      // log errors never surface here.
      filemanager.addDataToFile(data);
    } 
    catch (Throwable t) {
      MessageLog.trace(5, getClass(), "Failed: " + t.toString());
    }
  }

  /**
   * Retrieves the resource that contains the command log data if this belongs to a transaction
   * (otherwise the data is written directly), and adds the data to it.
   * 
   * @param coordinator
   *          Coordinator that contains the current transaction.
   * @param data
   *          Command data to be added.
   */
  private synchronized void addCommand(Coordinator coordinator, CMD data) {
    // With no coordinator, or with no resource registered for the transaction, the command is
    // written immediately instead of waiting for commit or rollback.
    if (coordinator != null) {
      // This command is part of a transaction.

      CommandTxResource mo = 
        (CommandTxResource) objectMap.get(new Integer(coordinator.getTransactionID()));
      if (mo != null) {
        mo.addCommandData(new Integer(coordinator.getTransactionID()), data);
      } 
      else {
        // Transaction resouce could not be found do not add data to transaction resource.
        write(data);
      }
    } else {
      // This command is not part of a transaction
      write(data);
    }
  }

  /**
   * The class <code>CommandTxResource</code> manages information about a transaction.
   */
  private class CommandTxResource implements Resource {
    /**
     * Commands of the transaction in the order they were added. They are kept until commit or
     * rollback drains them.
     */
    List commandData = Collections.synchronizedList(new ArrayList());
    Iterator itr;
    Integer transactionId;

    // holds the last operation on a rollback
    CMD lastOperation = null;

    // true while a rollback is in progress
    boolean inProgress = false;

    /**
     * Constructor.
     * 
     * @param transactionId
     *          ID of the transaction.
     */
    public CommandTxResource(Integer transactionId) {
      this.transactionId = transactionId;
    }

    /**
     * Adds the data to the buffer containing all changes for this transaction.
     * 
     * @param transactionId
     *          ID of the transaction.
     * @param data
     *          Command data to be added.
     */
    public void addCommandData(Integer transactionId, CMD data) {

      // While a rollback is running, the command is set aside instead of added to the list being
      // iterated. Only the latest one is kept.
      if (inProgress) {
        lastOperation = data;
      } else {
        synchronized (commandData) {
          commandData.add(data);
        }
      }
    }

    /**
     * Prepare-phase of a transaction has completed successfully.
     * 
     * @return True as the audit trail log should not fail a transaction.
     */
    public boolean prepare() {
      // Always true, so audit logging never vetoes a transaction.
      return true;
    }

    /**
     * Transaction have been rolled back for some reason, write the command data to the output
     * managers log file.
     */
    public void rollback() {

      // Set before taking the lock, so commands arriving during the rollback go to lastOperation.
      inProgress = true;

      // Every add method holds this same lock, so no new command enters the list while it is
      // drained.
      synchronized (AuditLogWriter.this) {
        for (itr = commandData.iterator(); itr.hasNext();) {
          CMD data = (CMD) itr.next();
          // Commands that had succeeded get the rollback text, so their records show "Failed".
          // Commands that already failed keep their own exception.
          if (data.exception == null) {
            // This was a legal command
            data.exception = "Transaction Rolled Back";
          }
          write(data);
        }
        commandData.clear();

        if (lastOperation != null) {
          write(lastOperation);
        }
      }

      // Runs after the lock is released; removeObjectMapElement takes the writer lock itself.
      removeObjectMapElement(transactionId);
      inProgress = false;
    }

    /**
     * Transaction have been committed, write the command data to the output manager.
     */
    public void commit() {
      // Commit writes the buffered commands unchanged, in the order they were added.
      synchronized (AuditLogWriter.this) {
        for (itr = commandData.iterator(); itr.hasNext();) {
          write((CMD) itr.next());
        }
        commandData.clear();
      }
      removeObjectMapElement(transactionId);
    }
  }
}
