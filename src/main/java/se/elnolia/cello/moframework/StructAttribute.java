package se.elnolia.cello.moframework;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import se.elnolia.cello.moframework.stringhandlers.StructStringHandler;
import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.transaction.Coordinator;

/**
 * StructAttributes contain Attributes of any type. But each Attribute in
 * the StructAttribute must have its own name. The Attribute names must be
 * unique.
 *
 */
public class StructAttribute extends Attribute implements Serializable {
  /**
   * Any change to the serializable fields below needs a matching review of this serialVersionUID.
   */
  static final long serialVersionUID = -1504871491009003745L;
  private Vector myValue;
  /**
   * Shallow copy, non-null only between startTransaction and commit or rollback.
   */
  private transient Vector myValueBackup = null;

  /**
   * The constructor.
   *
   * @param name The name of the attribute.
   * @param toNotify should a notification I sent when this attribute is deleted.
   */
  public StructAttribute(String name, boolean toNotify) {
    super(name, toNotify);
    myValue = new Vector();
  }

  /**
   * Constructs a new StructAttribute
   *
   * @param name the structure name of the attribute
   * @param enc the encoded string representing the object
   */
  public StructAttribute(String name, String enc) {
    // enc starts with the type letter 't' and the T/F flag. The element data starts at index 2.
    super(name, enc.charAt(1));

    AttributeLookUp lookup = AttributeLookupFactory.instance();
    StringRepository.instance();

    myValue = new Vector();

    StructStringHandler ssh = new StructStringHandler(enc.substring(2));

    // The first token is the element count, followed by alternating name and encoding tokens.
    // Non-empty names are numeric ids.
    int length = Integer.parseInt(ssh.nextSubstring());
    String elementName = StringRepository.fixString(ssh.nextSubstring());
    for (int i = 0; i < length; i++) {

      if (!elementName.equalsIgnoreCase("")) {
        elementName = lookup.lookup(Integer.parseInt(elementName));
      }

      String elementEncoding = StringRepository.fixString(ssh.nextSubstring());

      // the first character of the encoding tells the element type
      char elementType = elementEncoding.charAt(0);
      // Unlisted type letters add no element, but their tokens are still consumed.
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
      } else if (elementType == 'q') {
        addElement(new SequenceAttribute(elementName, elementEncoding));
      } else if (elementType == 't') {
        // a nested struct gets the rest of its encoding appended
        // from the handler
        StringBuffer sb = new StringBuffer(elementEncoding);
        sb.append('\u00a4').append(ssh.nextSubstringForStruct());
        elementEncoding = sb.toString();

        // addElement asserts unique names, so a duplicate name in the encoding fails here.
        addElement(new StructAttribute(elementName, elementEncoding));
      }
      elementName = StringRepository.fixString (ssh.nextSubstring());
    }
  }

  /**
   * Returns the value of the StructAttribute object associated with
   * this operation.
   *
   * @param coordinator
   * the coordinator associated with the operation to be performed
   * @return
   * An object representing the attributes of the StructAttribute object.
   * @see StructAttribute# StructAttribute(String, boolean),
   * StructAttribute(String, String)
   */
  public synchronized Struct getValue(Coordinator coordinator) {
    Vector value;
    // With a null coordinator during a transaction, both the element list and the values read from
    // it are pre-transaction.
    if (coordinator != null || myValueBackup == null) {
      value = myValue;
    } else {
      value = myValueBackup;
    }

    String[] names = new String[value.size()]; 
    Object[] values = new Object[value.size()];
    for (int i = 0; i < value.size(); i++) {
      Attribute attr = (Attribute)value.elementAt(i);
      names[i] = attr.getName();
      values[i] = attr.getValueAsObject(coordinator);
    }    
    // Each call builds new arrays, so callers never share them with this attribute.
    return new StructImpl(names, values);
  }

  /**
   *  Returns all the elements of the attributes of this StructAttribute
   *  object 
   */
  public synchronized Attribute[] getElements(Coordinator coordinator) {
    if (coordinator != null || myValueBackup == null) {
      Attribute[] arr = new Attribute[myValue.size()];
      myValue.copyInto(arr);
      return arr;
    } else {
      Attribute[] arr = new Attribute[myValueBackup.size()];
      myValueBackup.copyInto(arr);
      return arr;
    }
  }

  /**
   * Retrieves a single element by name
   *
   * @param name
   * The name of the element in string format.
   * @param coordinator
   * The coordinator associated with the operation to be performed
   * @return
   * An attribute object of the required element
   */
  public synchronized Attribute getElement(String name,
      Coordinator coordinator) {
    if (coordinator != null || myValueBackup == null) {
      return lookup(name, myValue);
    } else {
      return lookup(name, myValueBackup);
    }
  }

  /**
   * Linear, case-sensitive search. Returns null when absent, and the first match wins.
   */
  private Attribute lookup(String name, Vector attributVector) {

    for (int i = 0; i < attributVector.size(); i++) {
      Attribute attr = (Attribute)attributVector.elementAt(i);

      if (attr.getName().equals(name)) {
        return attr;
      }
    }

    return null;
  }

  /**
   * Add a value to the StructAttribute instance with this name. This method add
   * the required attribute to the StructAttribute instance associated with this
   * operation. This specifies the attributes of the StructAttribute.
   *
   * @param value
   * The required values for the StructAttribute instance associated with
   * this operation.
   * @see StructAttribute#addElement
   */
  public synchronized void addElement(Attribute value) {
    Assert.cppAssert(value,
                     "Element in StructAttribute: " + getName() + " is null.");
    // A null coordinator makes getElement search the backup during a transaction and the current
    // elements otherwise.
    Assert.cppAssert(getElement(value.getName(), null) == null,
                     "Element already registered");

      // add to the vector
      myValue.addElement(value);

  }

  /**
   * Removes the first (lowest-indexed) occurrence of the argument from this
   * vector.
   *
   * @param element
   * The value to remove from the sequence.
   *
   * @return
   * true if the element was removed otherwise false;
   */
  public synchronized boolean removeElement(Attribute element) {
    // The backup is untouched; isModified reflects only the children still present.
    return myValue.removeElement(element);
  }

  /**
   *
   * @return
   * true if the specified StructAttribure instance associated with this
   * operation is empty.
   */
  public synchronized boolean isEmpty() {
    return myValue.isEmpty();
  }

  /**
   *
   * @return
   * the enumeration of all the Attribute instances for this StructAttribute
   * instance
   *
   * @see StructAttribute#addElement
   */
  public synchronized Enumeration elements() {
    return myValue.elements();
  }

  /**
   * returns the number of components in this StructAttribute instance.
   *
   * @return
   * the number of components in this StructAttribute instance.
   */
  public synchronized int size() {
    return myValue.size();
  }

  /**
   * Handles the start of the transaction for this StructAttribute.
   */
  synchronized void startTransaction() {
    // Capture the backup before the children start, so that rollback restores these element
    // objects.
    myValueBackup = (Vector)myValue.clone();

    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      ((Attribute)e.nextElement()).startTransaction();
    }
  }

  /**
   * Handle the commit of the transaction for this StructAttribute.
   */
  synchronized void commit() {
    myValueBackup = null;

    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      ((Attribute)e.nextElement()).commit();
    }
  }

  /**
   * Handle the rollback of the transaction for this StructAttribute.
   */
  synchronized void rollback() {
    // Without a prior startTransaction the backup is null and the struct becomes empty.
    myValue = myValueBackup;
    myValueBackup = null;

    if (myValue == null) {
      myValue = new Vector();
    }

    // Only the restored pre-transaction elements roll back. Elements added during the transaction
    // are dropped.
    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      ((Attribute)e.nextElement()).rollback();
    }
  }

  /**
   * Fetches the value as a Java object.
   *
   */
  Object getValueAsObject(Coordinator coordinator) {
    Vector value;
    if (coordinator != null || myValueBackup == null) {
      value = myValue;
    } else {
      value = myValueBackup;
    }

    String[] names = new String[value.size()]; 
    Object[] values = new Object[value.size()];
    for (int i = 0; i < value.size(); i++) {
      Attribute attr = (Attribute)value.elementAt(i);
      names[i] = attr.getName();
      values[i] = attr.getValueAsObject(coordinator);
    }
    return new StructImpl(names, values);
  }

  /**
   * Fetch the value associated with the backed up data of the StructAttribute
   * as an Java object.
   *
   */
  Object getBackUpValueAsObject(Coordinator coordinator) {
    // Precondition: a transaction is open. myValueBackup is used without a null check.
    Vector value = myValueBackup;

    String[] names = new String[value.size()]; 
    Object[] values = new Object[value.size()];
    for (int i = 0; i < value.size(); i++) {
      Attribute attr = (Attribute)value.elementAt(i);
      names[i] = attr.getName();
      // A null coordinator makes each child report its own pre-transaction value.
      values[i] = attr.getValueAsObject(null);
    }
    return new StructImpl(names, values);
  }

  /**
   * Whether the value for this StructAttribute instance has been modified or not.
   * Returns true if one of the component Attribute instances are modified.
   * @return
   * whether the value for this StructAttribute instance has been modified or not.
   */
  boolean isModified() {
    // Derived from the children only. Adding or removing elements is not itself reported.
    Enumeration e = myValue.elements();
    while (e.hasMoreElements()) {
      if (((Attribute)e.nextElement()).isModified()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Serializes the StructAttribute into an encoded string that can be used
   * to de-serialize the StructAttribute
   *
   * @return
   * A string representing all the serialized attributes of the StructAttribute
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

  /**
   * Serializes the StructAttribute into an encoded string that can be used
   * to de-serialize the StructAttribute
   *
   * @return
   * The string containing the structural representation of the StructAttribute
   * object.
   */
  public String buildValueString() {
    StringBuffer sb = new StringBuffer(64);

    if (getNotificationType() != 0) {
      sb.append("T");
    } else {
      sb.append("F");
    }

    sb.append(size());
    sb.append('\u00a4');

    for (int i = 0; i < myValue.size(); i++) {
      sb.append(((Attribute)myValue.elementAt(i)).buildString());
      sb.append('\u00a4');
    }

    return "^t" + (sb.toString().replace('^', '\u00a4'));
  }
}
