package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * StringAttributes use java.lang.String values.
 *
 */
public class StringAttribute extends Attribute implements Serializable {

  static final long serialVersionUID = 201212237626519827L;
  private String myValue;
  /**
   * Set by startTransaction and cleared only by commit. rollback restores from it but leaves it
   * set.
   */
  private transient String myBackup;

  /**
   * The constructor.
   *
   * @param name The name of the attribute.
   * @param toNotify should a notification I sent when this attribute is deleted.
   */
  public StringAttribute(String name, boolean toNotify) {
    super(name, toNotify);
    myValue = "";
  }

  /**
   * Constructs a new StringAttribute with a name and a value.
   *
   * @param name the name of the attribute.
   * @param toNotify should a notification I sent when this attribute is deleted.
   * @param value the value of the attribute.
   */
  public StringAttribute(String name, boolean toNotify, String value) {
    super(name, toNotify);
    // A null value becomes "", and the separator characters are stripped.
    myValue = removeSpecialChar(value);
  }

  /**
   * Constructs a new StringAttribute with a name and a value in
   * encoded, string type form.
   *
   * @param name The name of the attribute.
   * @param enc The encoded string representing the StringAttribute object.
   */
  public StringAttribute(String name, String enc) {
    super(name, enc.charAt(1));
    // Takes the raw text after type letter and flag without stripping: "sTabc" gives "abc".
    myValue = enc.substring(2);
  }

  /**
   * Returns the value of the StringAttribute object associated with this operation in
   * string format.
   *
   * @param coordinator
   * the coordinator associated with the operation to be performed
   * @return
   * The string value of the StringAttribute object associated with this operation in
   * string format.
   * @see StringAttribute#setValue(String)
   */
  public synchronized String getValue(Coordinator coordinator) {
    // A null coordinator during a transaction sees the pre-transaction text.
    if (coordinator == null && myBackup != null) {
      return myBackup;
    }
    return myValue;
  }

  /**
   * Sets the value for the StringAttribute based on value.
   *
   * @param value The String value of the StringAttribute
   * object associated with this operation in string format.
   * @see StringAttribute#getValue(Coordinator)
   */
  public synchronized void setValue(String value) {
    // Unlike the constructor, null is rejected here instead of becoming "".
    Assert.cppAssert(value);
    myValue = removeSpecialChar(value);
  }

  /**
   * Handle the rollback of the transaction for this attribute and all its
   * children.
   */
  synchronized void rollback() {
    // Without a started transaction, rollback empties the value.
    if (myBackup == null) {
      myValue = "";
    } else {
      myValue = myBackup;
    }
  }

  /**
   * Handle the commit of the transaction for this attribute and all its
   * children.
   */
  synchronized void commit() {
    myBackup = null;
  }

  /**
   * Handle the start of the transaction for this attribute and all its
   * children.
   */
  synchronized void startTransaction() {
    myBackup = myValue;
  }

  /**
   * Fetch the value as an Java object.
   */
  Object getValueAsObject(Coordinator coordinator) {
    return getValue(coordinator);
  }

  /**
   * Fetch the value as an Java object.
   */
  Object getBackUpValueAsObject(Coordinator coordinator) {
    // Null outside a transaction.
    return myBackup;
  }

  /**
   * @see Attribute#isModified.
   */
  boolean isModified() {
    if (myBackup != null) {
      // Compares text, so setting the original value back counts as unmodified.
      return !myValue.equals(myBackup);
    }
    return false;
  }

  /**
   * Serializes the StringAttribute into an encoded string that can be used to
   * deserialize the object.
   *
   * @return A string representing all the serialized attributes of the StringAttribute
   * object associated with this operation in string format.
   */
  public String buildString() {
    AttributeLookUp lookup = AttributeLookupFactory.instance();
    String formattedName = getName();
    if (!formattedName.equalsIgnoreCase("")) {
      formattedName = lookup.lookup(formattedName) + "";
    }
    return formattedName + buildValueString();
  }

  /* (non-Javadoc)
   * @see se.elnolia.cello.moframework.Attribute#buildValueString()
   */
  public String buildValueString() {
    String str = "";

    if (getNotificationType() != 0) {
      str = "T";
    } else {
      str = "F";
    }

    // Format: "^s", the T/F flag, then the text. "hello" with notification gives "^sThello".
    return "^s" + str + myValue;
  }

  /**
   * removes all special characters in a string and replaces it with an empty
   * string.
   *
   * @param value
   * the value for the string to be saved.
   * @return
   * the new value after removing all special characters, if any, from the string.
   */

  private String removeSpecialChar (String value) {
       if (value==null) return "";

       if (value.indexOf("\u00a4") != -1) value = removeChar(value, "\u00a4");
       if (value.indexOf("|") != -1) value = removeChar(value, "|");
       if (value.indexOf("^") != -1) value = removeChar(value, "^");
       if (value.indexOf("'") != -1) value = removeChar(value, "'");

       return value;
  }

  /**
   * removes any specified character in a string and replaces it with an empty
   * string.
   *
   * @param value
   * the value for the string to be saved.
   * @param ch
   * the character to be removed from the string
   * @return
   * the new value after removing all the character, if any, from the string.
   */
  private String removeChar(String value, String ch) {
    String orig = value;

    int index = value.indexOf(ch);
    while (index != -1) {
      // Skipping index + 1 assumes ch is a single character. For example, "a|b|c" becomes "abc".
      StringBuffer sb = new StringBuffer(value.substring(0, index));
      sb.append(value.substring(index + 1));
      value = sb.toString();
      index = value.indexOf(ch);
    }

    // Logs once per stripped character kind, quoting the value before removal.
    MessageLog.info(getClass(),"Removed illegal character " + ch + " from string '" + orig);

    return value;
  }

}
