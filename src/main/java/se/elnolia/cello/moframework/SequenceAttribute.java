package se.elnolia.cello.moframework;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

import se.elnolia.cello.moframework.stringhandlers.SequenceStringHandler;
import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.transaction.Coordinator;

/**
 * SequenceAttribute contains an array of Attributes of any type.
 *
 */
public class SequenceAttribute extends Attribute implements Serializable {
  /**
   * Any change to the serializable fields below needs a matching review of this serialVersionUID.
   * The transient fields are not written and come back with their defaults.
   */
  static final long serialVersionUID = 8501275921934577630L;

  /**
   * Live contents. myValueBackup is non-null only between startTransaction and commit or rollback.
   */
  private Vector myValue;
  /**
   * Shallow copy taken in startTransaction. The elements are shared with myValue, and each element
   * keeps its own backup.
   */
  private transient Vector myValueBackup = null;
  private transient Class myElementClass = null;
  /**
   * Raised only while a transaction is open. commit and rollback reset it.
   */
  private transient boolean isModified = false;

  /**
   * The constructor.
   *
   * @param name The name of the attribute.
   * @param toNotify should a notification I sent when this attribute is deleted.
   */
  public SequenceAttribute(String name, boolean toNotify) {
    super(name, toNotify);
    myValue = new Vector();
  }

  /**
   * Constructs a new object from an encoded string
   *
   * @param name
   * the name of the object
   * @param enc
   * the encoded string representing the object as a sequence
   */
  public SequenceAttribute(String name, String enc) {
    // enc starts with the type letter, then the T/F notification flag written by buildValueString.
    // The element data begins at index 2.
    super(name, enc.charAt(1));
    AttributeLookUp lookup = AttributeLookupFactory.instance();
    StringRepository.instance();

    myValue = new Vector();

    SequenceStringHandler ssh = new SequenceStringHandler(enc.substring(2));

    // The first token is the element count. A non-numeric token throws NumberFormatException.
    int length = Integer.parseInt(ssh.nextSubstring());
    // Tokens then alternate: name, encoding, name, encoding. A non-empty name token must be a
    // numeric id for lookup.
    String elementName = ssh.nextSubstring();
    for (int i = 0; i < length; i++) {
      // An empty name token stays empty and skips the lookup.
      if (!elementName.equalsIgnoreCase("")) {
        elementName = lookup.lookup(Integer.parseInt(elementName));
      }
      String elementEncoding = StringRepository.fixString(ssh.nextSubstring());
      // the first character of the encoding tells the element type
      char elementType = elementEncoding.charAt(0);
      // A type letter not listed below, including 'q', adds no element, but its tokens have still
      // been consumed.
      if (elementType == 's') {
        addElement(new StringAttribute(elementName, elementEncoding));
      } else if (elementType == 'i') {
        addElement(new IntegerAttribute(elementName, elementEncoding));
      } else if (elementType == 'l') {
        addElement(new LongAttribute(elementName, elementEncoding));
      } else if (elementType == 'b') {
        addElement(new BooleanAttribute(elementName, elementEncoding));
      } else if (elementType == 'f') {
        addElement(new FloatAttribute(elementName, elementEncoding));
      } else if (elementType == 'r') {
        addElement(new ReferenceAttribute(elementName, elementEncoding));
      } else if (elementType == 't') {
        addElement(new StructAttribute(elementName, elementEncoding));
      }
      // The next name is read after every element, including the last one.
      elementName = StringRepository.fixString(ssh.nextSubstring());
    }
  }

  /**
   * returns the all the values of this object
   *
   * @param coordinator
   * the coordinator associated with the operation to be performed
   * @return The <code>Attribute</code> value
   */
  public synchronized Attribute[] getValue(Coordinator coordinator) {
    // A null coordinator during a transaction sees the pre-transaction contents. Either way the
    // caller gets a fresh array, but the elements are shared.
    if (coordinator == null && myValueBackup != null) {
      Attribute[] arr = new Attribute[myValueBackup.size()];
      myValueBackup.copyInto(arr);
      return arr;
    } else {
      Attribute[] arr = new Attribute[myValue.size()];
      myValue.copyInto(arr);
      return arr;
    }
  }

  /**
   * sets the value of this object
   *
   * @param value
   * the <code>Attribute</code> value representing the value of the
   * object
   */
  public synchronized void setValue(Attribute[] value) {
    Assert.cppAssert(value);
    myValue.removeAllElements();

    for (int index = 0; index < value.length; index++) {
      myValue.addElement(value[index]);
    }

    // Only the sizes are tested, not the contents. Backup [] with value [] stays unmodified, while
    // replacing [a] with the same [a] still counts as modified.
    if (myValueBackup != null) {
      if ((myValueBackup.size() != 0) || (value.length != 0)) {
        isModified = true;
      }
    }
    // This only has an effect until an element class has been found once.
    determineArrayType();
  }

  /**
   * Set the notification type for this attribute. Nothing changes if the
   * attribute had no notification type. Type 3 is stored directly, other
   * types are handled by <code>Attribute</code>.
   *
   * @param type The new notification type. See <code>Attribute</code> for values.
   */
  public void setNotificationType(int type) {
    // Type 0 (no notification) is permanent: it can never be switched on later.
    if (this.myNotificationType == 0) {
      // Can not change to notify when there was no notify initially
      return;
    } else if (type == 3) {
      this.myNotificationType = type;
    } else {
      super.setNotificationType(type);
    }
  }

  /**
   * Add an element to the sequence.
   *
   * @param element The value to add to the sequence.
   */
  public synchronized void addElement(Attribute element) {
    Assert.cppAssert(element, "Element in SequenceAttribute: " + getName() + " is null.");

    // add to the vector
    myValue.addElement(element);

    if (myValueBackup != null) {
      isModified = true;
    }
    determineArrayType();
  }


  /**
   * Removes the first (lowest-indexed) occurrence of the argument from this vector.
   *
   * @param element The value to remove from the sequence.
   *
   * @return true if the element was removed otherwise false;
   */
  public synchronized boolean removeElement(Attribute element) {
    // Set before the removal, so the flag is raised even when the element was not present.
    if (myValueBackup != null) {
      isModified = true;
    }
    return myValue.removeElement(element);
  }

  /**
   * @return Returns true when the size of the sequence is zero.
   */
  public synchronized boolean isEmpty() {
    return myValue.isEmpty();
  }

  /**
   * @return the enumeration of attributes
   *
   * @see SequenceAttribute#addElement
   */
  public synchronized Enumeration elements() {
    // Enumerates the live vector. Changes made during enumeration show through.
    return myValue.elements();
  }

  /**
   * @return the number of spcified components in this vector
   */
  public synchronized int size() {
    return myValue.size();
  }

  /**
   * Handle the start of the transaction for this attribute and all its
   * children.
   */
  synchronized void startTransaction() {
    // Capture the backup before the children start, so that rollback restores these same element
    // objects.
    myValueBackup = (Vector)myValue.clone();

    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      ((Attribute)e.nextElement()).startTransaction();
    }
  }

  /**
   * Handle the commit of the transaction for this attribute and all its
   * children.
   */
  synchronized void commit() {
    myValueBackup = null;
    isModified = false;

    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      ((Attribute)e.nextElement()).commit();
    }
  }

  /**
   * Handle the rollback of the transaction for this attribute and all its
   * children.
   */
  synchronized void rollback() {
    // Restores the backed-up vector itself. Without a prior startTransaction the backup is null
    // and the sequence becomes empty.
    myValue = myValueBackup;
    myValueBackup = null;
    isModified = false;

    if (myValue == null) {
      myValue = new Vector();
    }

    // Only the restored pre-transaction elements are rolled back. Elements added during the
    // transaction are dropped untouched.
    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      ((Attribute)e.nextElement()).rollback();
    }
  }

  /**
   * Get the difference between the values before the transaction started.
   */
  public SequenceDiffInfo getSequenceDiffInfo(Coordinator coordinator) {
    // Outside a transaction this reports the current value with empty added and removed lists.
    SequenceDiffInfo dif =
        new SequenceDiffInfo(getValueAsObject(coordinator));
    if (myValueBackup == null) {
      return dif;
    }

    // Marks matched new indexes so each new element pairs with at most one old one. Old [a,a] with
    // new [a] reports one a removed.
    HashSet usedIndexes = new HashSet();

    // Iterate over the original set and add deleted values.
    for (int i = 0; i < myValueBackup.size(); i++) {
      boolean found = false;
      Attribute a = (Attribute)myValueBackup.get(i);
      // Check if the value occurs in one of the new objects
      try {
        for (int nv = 0; nv < myValue.size(); nv++) {
          if (usedIndexes.contains(new Integer(nv))) {
            continue;
          }
          if (a.equal((Attribute)myValue.get(nv), coordinator)) {
            // Indicate a match and stop the search
            found = true;
            usedIndexes.add(new Integer(nv));
            break;
          }
        }
        if (!found) {
          // The object has been removed, add it to removed list
          dif.addRemoved(a.getBackUpValueAsObject(coordinator));
        }
      } catch (IndexOutOfBoundsException e) {
        dif.addRemoved(a.getBackUpValueAsObject(coordinator));
      }
    }
    // Iterate over the new set and find objects not found in the old one.
    for (int i = 0; i < myValue.size(); i++) {
      boolean found = false;
      if (usedIndexes.contains(new Integer(i))) {
        continue;
      }
      Attribute a = (Attribute)myValue.get(i);
      try {
        for (int ov = 0; ov < myValueBackup.size(); ov++) {
          if (a.equal((Attribute)myValueBackup.get(ov), coordinator)) {
            // Indicate a match and stop the search
            found = true;
            break;
          }
        }
        if (!found) {
          // The object has been added, add it to added list
          dif.addAdded(a.getValueAsObject(coordinator));
        }
      } catch (IndexOutOfBoundsException e) {
        dif.addAdded(a.getValueAsObject(coordinator));
      }
    }
    return dif;
  }

  /**
   * Fetch the value as an Java object.
   */
  Object getValueAsObject(Coordinator coordinator) {
    // Returns null while no element class is known, i.e. the sequence has been empty and never
    // determined.
    Object[] ret = null;
    determineArrayType();
    if (myElementClass != null) {
      // Every element value must be assignable to myElementClass, or the store throws
      // ArrayStoreException.
      ret = (Object[])Array.newInstance(myElementClass,
              myValue.size());
      for (int i = 0; i < myValue.size(); i++) {
        ret[i] = ((Attribute)myValue.elementAt(i)).getValueAsObject(coordinator);
      }
    }
    return ret;
  }

  /**
   * @see Attribute#isModified.
   */
  boolean isModified() {
    return isModified;
  }

  /**
   * Determines the Java class that contains the elements in the sequence.
   * This will be used to create the Java array in the return value, in case
   * the users define their own MO implementations.
   */
  private void determineArrayType() {
    // Determined once from the first element and never reset afterwards. A null value or a
    // ManagedObject value yields the ManagedObject class.
    if (myElementClass == null) {
      if (myValue.size() != 0) {
        Object o = ((Attribute)myValue.elementAt(0)).getValueAsObject(null);
        if (o == null) {
          // If type is null we guess that it is a MO reference.
          // This means no reference sequences. Bad luck...
          myElementClass = (managedObjectClass == null) ?
              (managedObjectClass = classForName("se.elnolia.cello.moframework.ManagedObject")) :
              managedObjectClass;
        } else {
          myElementClass = o.getClass();

          // If it's a ManGedObject it might really be another class, but
          // we don't know, so just give the interface as type.
          if (o instanceof ManagedObject) {
            myElementClass = (managedObjectClass == null) ?
                (managedObjectClass = classForName("se.elnolia.cello.moframework.ManagedObject")) :
                managedObjectClass;
          }
        }
      } else if ( (myValueBackup != null) && (myValueBackup.size() != 0)) {
        // When the sequence is empty during a transaction, the first backed-up element decides the
        // type.
        Object o = ((Attribute)myValueBackup.elementAt(0)).getValueAsObject(null);
        if (o == null) {
          // If type is null we guess that it is a MO reference.
          // This means no reference sequences. Bad luck...
          myElementClass = (managedObjectClass == null) ?
              (managedObjectClass = classForName("se.elnolia.cello.moframework.ManagedObject")) :
              managedObjectClass;
        } else {
          myElementClass = o.getClass();

          // If it's a ManGedObject it might really be another class, but
          // we don't know, so just give the interface as type.
          if (o instanceof ManagedObject) {
            myElementClass = (managedObjectClass == null) ?
                (managedObjectClass = classForName("se.elnolia.cello.moframework.ManagedObject")) :
                managedObjectClass;
          }
        }
      }
    }
  }

  /**
   * Serializes the SequenceAttribute into an encoded string
   * that can be used to deserialize the object.
   *
   * @return
   * A string representing all the serialized attributes of the SequenceAttribute
   * object associated with this operation in string format.
   * @see SequenceAttribute#
   * SequenceAttribute(String, boolean), SequenceAttribute(String, String)
   */
  public String buildString() {
    AttributeLookUp lookup = AttributeLookupFactory.instance();
    String formattedName = getName();
    if (!formattedName.equalsIgnoreCase("")) {
      // The name is written as its numeric id from lookup. An empty name stays empty, matching the
      // decoding constructor.
      formattedName = lookup.lookup(formattedName) + "";
    }
    return formattedName + buildValueString();
  }

  /**
   * builds the value of a SequenceAttribute.
   *
   * @return The string containing the structural representation of the
   * SequenceAttribute object.
   */
  String buildValueString() {
    // Elements are written without names. Two unnamed strings x and y with notification give
    // "T2|^sFx|^sFy|", and after replacement "^qT2||sFx||sFy|".
    StringBuffer sb = new StringBuffer(64);

    if (getNotificationType() != 0) {
      sb.append("T");
    } else {
      sb.append("F");
    }

    sb.append(size());
    sb.append('|');

    for (int i = 0; i < myValue.size(); i++) {
      sb.append(( (Attribute)myValue.elementAt(i)).buildValueString());
      sb.append('|');
    }

    return "^q" + (sb.toString().replace('^', '|'));
  }

  /**
   * Loaded lazily and shared by all instances.
   */
  static Class managedObjectClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Converts the checked exception into an Error that keeps the original as its cause.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
}
