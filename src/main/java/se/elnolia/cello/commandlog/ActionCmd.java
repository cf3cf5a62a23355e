package se.elnolia.cello.commandlog;

/**
 * The class <code>ActionCmd</code> manages the XML Action data to write to the audit trail log file.
 * It also writes the data to the audit trail log file according to the XML format.
 */
public class ActionCmd extends CMD {
  private String userName = null;
  private String moName = null;
  private String actionName = null;
  private Object returnValue = null;
  private Object[] inparameters = null;

  private static final String ACTIONTAG = "actionName";
  private static final String RETURNTAG = "returnValue";

  /**
   * Constructor.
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
   *          Return value if any.
   * @param exception
   *          Exception.
   */
  public ActionCmd(String actionName, Object[] inparameters, String moName, String userName,
      Object returnValue, String exception) {
    super("ACTION", userName, exception);
    this.userName = userName;
    this.moName = moName;
    this.inparameters = inparameters;
    this.actionName = actionName;
    this.returnValue = returnValue;
  }

  /**
   * The method <code>toString</code> returns the XML Action data as a String.
   * 
   * @return XML Action data as String.
   */
  public String toString() {
    // Each call appends the action body again to the buffer begun by the CMD constructor.
    // CmdFileMgr.run renders each queued command once.
    addActionData();
    return data.toString();
  }


  /**
   * The method <code>addActionData</code> adds the XML action data to the XML String object.
   */
  private void addActionData() {
    addBeginTag();

    // The action name and MO name were already escaped by AuditLogWriter, so they are appended as
    // they are.
    data.append("\n " + ACTIONTAG + " " + actionName);
    data.append("\n " + MOTAG + " " + "\"" + moName + "\"");
    // This tag is always "none". The real exception text goes in the Result element at the end of
    // the record.
    data.append("\n " + EXCEPTIONTAG + " none");

    if (inparameters == null) {
      data.append("\n " + NROFPARAMTAG + " none");
    } else {
      data.append("\n " + NROFPARAMTAG + " " + inparameters.length);
    }

    // A null parameter array writes only a single space. Otherwise each parameter is written on
    // its own line.
    handleContainedArray(inparameters);

    if (returnValue == null) {
      data.append("\n " + RETURNTAG + " none");
    } else {
      // Only whether a return value exists is logged, never its content.
      data.append("\n " + RETURNTAG + " ignore");
    }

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
