package se.elnolia.cello.commandlog;

import java.text.SimpleDateFormat;
import java.util.Date;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * The class <code>CMD</code> is an abstract class defining the common methods and variables needed
 * by the command class to store the command and its related information.
 */

public abstract class CMD {

  /**
   * The constructor writes the header into this buffer, and the subclass toString appends the
   * body.
   */
  protected StringBuffer data = null;
  private String userName = null;
  protected String cmdName = null;

  protected static final String EXCEPTIONTAG = "exception";
  protected static final String MOTAG = "mo";
  protected static final String NROFPARAMTAG = "nrOfParameters";

  /**
   * Package-private so that a rollback can overwrite it before the record is rendered.
   */
  String exception = null;

  /**
   * Constructor.
   * 
   * @param cmdName Command name.
   * @param userName Command client user name.
   * @param exception Exception in the command (null if no exception).
   */
  public CMD(String cmdName, String userName, String exception) {
    this.cmdName = cmdName;
    this.exception = exception;
    data = new StringBuffer();

    // The "Unknown" substitute is used only in the header. Subclasses keep their own copy of the
    // user name.
    if (userName != null) {
      this.userName = userName;
    } 
    else {
      this.userName = "Unknown";
    }

    // The timestamp is taken when the command is built, not when it is written. Buffered
    // transaction commands therefore carry their original time.
    Date date = new Date();

    // SimpleDateFormat uses the default locale and time zone for day names, month names and time.
    SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d yyyy\',\' HH:mm:ss");

    data.append("<Request>" + "\n");
    data.append("// " + escapeXml(this.userName) + " " + formatter.format(date) + "\n");
    data.append(cmdName);
  }

  /**
   * Returns the command name.
   */
  String getCMDName() {
    return cmdName;
  }

  /**
   * Abstract definition of the toString-method (XML formatted).
   */
  public abstract String toString();

  /**
   * Adds the beginning of the tag to the command data object.
   */
  protected void addBeginTag() {
    data.append("\n(");
  }

  /**
   * Adds the ending of the tag to the command data object.
   */
  protected void addEndTag() {
    data.append("\n)\n");
  }

  /**
   * Handle arrays produced from an action invocation.
   * 
   * @param attrArray Array of attributes.
   */
  protected void handleContainedArray(Object[] attrArray) {

    // is the attribute an array?
    if (attrArray == null) { // one parameter with null value
      // A null array writes only a single space.
      data.append(" ");
    } 
    else if (cmdName.equals("ACTION")) {
      for (int i = 0; i < attrArray.length; i++) {
        // is the attribute an object array?
        if (attrArray[i] instanceof Object[]) {
          Object[] objArr = (Object[]) attrArray[i];
          // A nested array writes "Array <type> <length>" on its own line, followed by one entry
          // per element.
          data.append("\n\tArray " + ObjectHelper.getObjectByType(objArr) + " "
              + Integer.toString(objArr.length));
          for (int j = 0; j < objArr.length; j++) {
            if (objArr[j] instanceof se.elnolia.cello.moframework.Struct) {
              // for array[struct]
              handleStructInArray((Struct) objArr[j]);
            } else {
              // for single objects in arrays
              handleAllObjects(objArr[j], false);
            }
          }
        } else {
          // for single objects of the attrArray
          handleAllObjects(attrArray[i], false);
          // add the handled object to data.
        }
      }
    } 
    else {
      for (int i = 0; i < attrArray.length; i++) {
        if (attrArray[i] instanceof se.elnolia.cello.moframework.Struct) {
          // for array[struct]
          handleStructInArray((Struct) attrArray[i]);
        } 
        else {
          // Non-action commands write each non-struct element on its own line, indented by two
          // tabs.
          data.append("\n\t\t" + escapeXml(ObjectHelper.getObjectValue(attrArray[i])));
        }
      }
    }
  }

  /**
   * Adds the attributes of each MO and its values to the command data object.
   * 
   * @param list AttrList.
   */
  protected void addAttributes(AttrList list) {
    // Each attribute is written as "name value". A deleted MO becomes a ManagedObjectDeleted
    // marker. An access failure leaves the value null, and the line is still written.
    if (list == null) {
      data.append(" "); // one parameter with null value
    } 
    else {
      int size = list.size();
      Object obj = null;

      for (int i = 0; i < size; i++) {
        data.append("\n " + escapeXml(list.getName(i)) + " ");
        try {
          obj = list.getValue(i);
        } 
        catch (MoNotFoundException e) {
          obj = new ManagedObjectDeleted();
          MessageLog.info("The CORBA AuditTrailLog could not store the correct LDN because " +
                          "the MO in question has already been deleted.");
        } 
        catch (MoAccessException e) {
          obj = null;
          MessageLog.traceError(getClass(), "AttrList Exception", e);
        }
        
        if (obj instanceof Object[]) {
          Object[] objArr = (Object[]) obj;
          int len = objArr.length;
          // The length is written before the elements so that the count matches the lines that
          // follow.
          data.append(" Array " + ObjectHelper.getObjectByType(objArr) + " " + Integer.toString(len));
          handleContainedArray(objArr);
        } 
        else {
          handleAllObjects(obj, false);
        }
      }
    }
  }

  /**
   * Adds all array objects to the command data object.
   * 
   * @param obj Attribute array.
   */
  private void handleArray(Object[] obj) {
    if (obj.length > 0) {
      // The type name comes from the first element only.
      data.append("\n\tArray " + ObjectHelper.getObjectByType(obj[0]) + " " + Integer.toString(obj.length));
      // Relies on strArr having at least obj.length entries.
      String[] strArr = ObjectHelper.getSequenceObjectValue(obj);
      for (int i = 0; i < obj.length; i++) {
        data.append("\n\t\t" + escapeXml(strArr[i]));
      }
    } 
    else {
      handleEmptyArray(obj);
    }
  }

  /**
   * Adds the empty array obejct to the command data object.
   * 
   * @param obj Attribute array.
   */
  private void handleEmptyArray(Object obj) {
    if (cmdName.equals("ACTION")) {
      data.append("\n ");
    }
    if (obj instanceof int[]) {
      data.append(" \tArray Integer 0");
    } 
    else if (obj instanceof float[]) {
      data.append(" \tArray Float 0");
    } 
    else if (obj instanceof boolean[]) {
      data.append(" \tArray Boolean 0");
    } 
    else if (obj instanceof long[]) {
      data.append(" \tArray Long 0");
    } 
    else {
      data.append(" \tArray " + ObjectHelper.getObjectByType(obj) + " 0"); // emtpy object array
    }
  }

  /**
   * Converts a single object to String and adds it to the command data object.
   * 
   * @param obj Attribute single value.
   * @param nestedInStruct True if object is included in a struct.
   */
  private void handleObject(Object obj, boolean nestedInStruct) {
    // Top-level action values start on a new line. Values inside a struct stay on the same line as
    // their member name.
    if (cmdName.equals("ACTION") && nestedInStruct == false) {
      data.append("\n ");
    }
    // Primitive arrays are not Object[], so they arrive here and are rendered whole on one line.
    if (obj instanceof int[]) {
      data.append(" Array Integer " + ObjectHelper.getObjectValue(obj));
    } 
    else if (obj instanceof float[]) {
      data.append(" Array Float " + ObjectHelper.getObjectValue(obj));
    } 
    else if (obj instanceof boolean[]) {
      data.append(" Array Boolean " + ObjectHelper.getObjectValue(obj));
    } 
    else if (obj instanceof long[]) {
      data.append(" Array Long " + ObjectHelper.getObjectValue(obj));
    } 
    else {
      data.append(ObjectHelper.getObjectByType(obj)+ " " + escapeXml(ObjectHelper.getObjectValue(obj)));
    }
  }

  /**
   * The method <code>handleStruct</code> converts a single struct to String, and adds it to the
   * command data object.
   * 
   * @param struct Attribute struct.
   * @param nestedInStruct True if object is included in a struct.
   * 
   */
  private void handleStruct(Struct struct, boolean nestedInStruct) {

    if (cmdName.equals("ACTION") && nestedInStruct == false) {
      data.append("\n\t" + ObjectHelper.getObjectByType(struct));
    } 
    else {
      data.append(" " + ObjectHelper.getObjectByType(struct));
    }
    handleStructInArray(struct);
  }

  /**
   * Converts struct contained in an array to String and adds it to the command data object.
   * 
   * @param struct Attribute struct.
   */
  private void handleStructInArray(Struct struct) {
    // Both loops run to struct.size(), so names must hold at least that many entries. A
    // MoAccessException leaves that slot null, and it is written as a null value.
    String[] names = struct.getNames();
    Object[] values = new Object[struct.size()];

    for (int k = 0; k < values.length; k++) {
      try {
        values[k] = struct.getValue(names[k]);
      } 
      catch (MoNotFoundException e) {
        values[k] = new ManagedObjectDeleted();
        MessageLog.info("The CORBA AuditTrailLog could not store the correct LDN because " +
                        "the MO in question has already been deleted.");
      } 
      catch (MoAccessException e) {
        MessageLog.traceError(getClass(), "Struct exception", e);
      }
    }
    data.append("\n\tnrOfElements " + Integer.toString(struct.size()));
    try {
      for (int i = 0; i < struct.size(); i++) {
        data.append("\n\t\t" + escapeXml(names[i]) + " ");
        handleAllObjects(values[i], true);
      }
    } catch (Exception e) {
      MessageLog.traceError(getClass(), "Struct exception", e);
    }
  }

  /**
   * Handle all object types in the command data object.
   * 
   * @param attr Attribute value.
   * @param nestedInStruct True if object is included in a struct.
   */
  private void handleAllObjects(Object attr, boolean nestedInStruct) {
    // Is the attribute a struct?
    if (attr instanceof Struct) {
      handleStruct((Struct) attr, nestedInStruct);
    } 
    else if (attr instanceof Object[]) {
      handleArray((Object[]) attr);
    } 
    else {
      handleObject(attr, nestedInStruct);
    }
  }
  
  /**
   * Encodes the XML markup characters of a value written to the audit trail log.
   * 
   * @param value Value to encode.
   * @return Encoded text of the value.
   */
  private static String escapeXml(Object value) {
    // String.valueOf turns null into "null", so this never returns null.
    String text = String.valueOf(value);
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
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
   * Marks the value of an MO that has already been deleted.
   */
  static class ManagedObjectDeleted {
        
  /* No need to add any data yet. Only need to be able to send back MO 
   * deleted from the auditlog from within a struct, array or list of attributes. 
   */
    
  }
}
