package se.elnolia.cello.commandlog;

import se.elnolia.cello.moframework.AttrList;

/**
 * The class <code>CreateCmd</code> manages the XML CREATE command data to write to the audit trail
 * log file. It also writes the data to the audit trail log file according to the XML format.
 */
public class CreateCmd extends CMD {
  private static final String PARENTTAG = "parent";
  private static final String MOTYPETAG = "moType";
  private static final String IDENTITYTAG = "identity";
  private static final String NROFATTRTAG = "nrOfAttributes";

  private AttrList attributes = null;
  private String parentLDN = null;
  private String identity = null;
  private String moType = null;
  private String userName = null;

  /**
   * Constructor.
   * 
   * @param parentLDN Parent LDN.
   * @param identity ID number of MO.
   * @param attributes Attribute list.
   * @param moType MO type.
   * @param userName Client user name.
   * @param exception Exception.
   */
  public CreateCmd(String parentLDN, String identity, AttrList attributes, String moType,
      String userName, String exception) {
    super("CREATE", userName, exception);
    this.userName = userName;
    this.attributes = attributes;
    this.identity = identity;
    this.parentLDN = parentLDN;
    this.moType = moType;
  }

  /**
   * The method <code>toString</code> returns the XML CREATE command data as a String.
   * 
   * @return XML CREATE command data as String.
   */
  public String toString() {
    // Each call appends the body again to the buffer begun by CMD. CmdFileMgr.run renders each
    // queued command once.
    addCreateData();
    return data.toString();
  }

  /**
   * The method <code>addCreateData</code> adds the XML CREATE command data to the XML String object.
   */
  private void addCreateData() {

    addBeginTag();
    // Only the parent LDN is quoted. The identity and MO type are written bare.
    data.append("\n " + PARENTTAG + " \"" + parentLDN + "\"");
    data.append("\n " + IDENTITYTAG + " " + identity);
    data.append("\n " + MOTYPETAG + " " + moType);
    // This tag is always "none". The real exception text goes in the Result element at the end of
    // the record.
    data.append("\n " + EXCEPTIONTAG + " none");

    // With null attributes the count is "none", and addAttributes then writes a single space.
    if (attributes == null) {
      data.append("\n " + NROFATTRTAG + " none");
    } 
    else {
      data.append("\n " + NROFATTRTAG + " " + attributes.size());
    }
    addAttributes(attributes);

    addEndTag();
    data.append("</Request>");
    data.append("\n\n<User>" + userName + "</User>");

    // The inherited exception field is read at render time, so a rollback shows "Failed" here.
    if (exception == null) {
      data.append("\n\n<Result value=\"Successful\"/>");
    } 
    else {
      data.append("\n\n<Result value=\"Failed\">\nException " + exception
          + "\n" + "</Result>");
    }
  }
}
