package se.elnolia.cello.commandlog;

/**
 * The class <code>DeleteCmd</code> manages the XML DELETE command data to write to the audit trail
 * log file. It also writes the data to the audit trail log file according to XML format.
 */
public class DeleteCmd extends CMD {
  private String moName = null;
  private String userName = null;

  /**
   * Constructor.
   * 
   * @param moName MO name.
   * @param userName Client user name.
   * @param exception Exception.
   */
  public DeleteCmd(String moName, String userName, String exception) {
    super("DELETE", userName, exception);
    this.moName = moName;
    this.userName = userName;
  }

  /**
   * The method <code>toString</code> returns the XML DELETE command data as a String.
   * 
   * @return XML DELETE command data as String.
   */
  public String toString() {
    // Each call appends the body again to the buffer begun by CMD, so it is rendered once per
    // record.
    addDeleteData();
    return data.toString();
  }

  /**
   * The method <code>addDeleteData</code> adds the XML DELETE command data to the XML String object.
   */
  private void addDeleteData() {
    addBeginTag();
    // The MO name is quoted. It was already escaped by AuditLogWriter.
    data.append("\n " + MOTAG + " \"" + moName + "\"");
    data.append("\n " + EXCEPTIONTAG + " none");
    addEndTag();
    data.append("</Request>");
    data.append("\n\n<User>" + userName + "</User>");

    // The inherited exception field is read at render time, so a value set by a rollback after
    // construction shows here as "Failed".
    if (exception == null) {
      data.append("\n\n<Result value=\"Successful\"/>");
    } else {
      data.append("\n\n<Result value=\"Failed\">\nException " + exception + "\n"
          + "</Result>");
    }
  }
}
