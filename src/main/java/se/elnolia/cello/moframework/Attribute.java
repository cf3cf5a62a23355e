package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * A base class implemented by all attributes. No methods are generic but
 * used by MOF generated mgrc source code to avoid specific references
 * to an attribute type.
 */
public abstract class Attribute implements Serializable {
    static final long serialVersionUID = 1L;


	/**
	 * NotificationType class.  The NOTIFICATION_TYPE is the set of (AVC) notifications used
	 * in the MAO attributes.
	 */
	public static class NotificationType {
		public static final int NONE = 0;				// doesn't provide AVC notification
		public static final int ATTRIBUTE_VALUE_CHANGED = 1; // any attribute
		/**
		 * There is no value 2, and setNotificationType cannot select this type.
		 */
		public static final int SEQENCE_DELTA_NOTIFICATION = 3; // NODSs
	}

	/**
	 * Returns the name of this attribute.
	 */
	public final String getName() {
		return myName;
	}

	/**
	 * Returns the notification type of this attribute.
	 */
	public int getNotificationType() {
		return myNotificationType;
	}

	/**
	 * Set the notification type of this attribute. If NONE was set earlier then that cannot be changed.
	 */
	public void setNotificationType(int type) {
			// Once NONE, the type never changes. Only ATTRIBUTE_VALUE_CHANGED is accepted, so
			// notifications also cannot be switched off; other values are logged and ignored.
			if(myNotificationType==NotificationType.NONE) {
					// do not need to change to anything
					return;
			} else {
					switch(type) {                       // check if type is to be supported
							case NotificationType.ATTRIBUTE_VALUE_CHANGED:
									myNotificationType=type;
									break;
							default:
									MessageLog.trace(5, this.getClass(), "This notification type is not supported: "+type);
					}
			}
	}

	/**
	 * Simple method that return true then this attribute fire notifications.
	 */
	public boolean isAVCNotifier() {
			// With the constants above this is true for 1 or 3.
			return myNotificationType!=NotificationType.NONE; // does the notification mask have any bits set?
	}

	/**
	 * The constructor that will be used when an atomic builtin sequence type must be instantiated.
	 */
	protected Attribute(String name, char notifyType) {
		// The literal string "null" gives a null name; name itself must not be null.
		if (name.equals("null")) {
			name = null;
		} else {
			name = StringRepository.instance().assignString(name);
		}
		myName = name;

		// Only 'T' enables notifications; 'F' or any other char disables them.
		if(notifyType=='T'){
			myNotificationType=NotificationType.ATTRIBUTE_VALUE_CHANGED;
		} else {
			myNotificationType=NotificationType.NONE;
		}

	}

	/**
	 * Used by the MAO generated source code.
	 */
	protected Attribute(String name, boolean notifying) {
		// Unlike the char constructor, the string "null" is kept here as an ordinary name.
		name = StringRepository.instance().assignString(name);
		myName = name;
		if(notifying==true) {
			myNotificationType = NotificationType.ATTRIBUTE_VALUE_CHANGED;
		} else {
			myNotificationType = NotificationType.NONE;
		}
	}

	/**
	 * Starts a transaction for this attribute.
	 * This is done by storing a backup of the old value.
	 */
	abstract void startTransaction();

	/**
	 * Rolls back a transaction for this attribute.
	 * This is done by copying a backup of the old value to the main attribute.
	 */
	abstract void rollback();

	/**
	 * Commits a transaction for this attribute.
	 */
	abstract void commit();

	/**
	 * Returns a string representing this attribute.
	 */
	abstract String buildString();

	/**
	 * Builds the string representation of this attribute (used in SimpleAttribute)
	 */
	abstract String buildValueString();

	/**
	 * Returns an Object reference to the current value of this attribute.
	 * The argument should point to the current transaction,
	 * so that it will be possible to return a different value if the attribute is modified.
	 */
	abstract Object getValueAsObject(Coordinator tx);

	/**
	 * Returns an Object reference to the back-up value of this attribute.
	 * The Object is wrapped if it is already not an Object.
	 */
	Object getBackUpValueAsObject(Coordinator tx) { return null; }

	/**
	 * Returns true if the object is the same as this object,
	 * false if it is not. The Object argument must be of the same
	 * attribute class.
	 */
	boolean equal(Attribute attr, Coordinator tx) {
		// The comparison covers the whole built string, including name and type prefix, ignores
		// case and ignores tx, so "ABC" and "abc" compare equal.
		boolean ok=false;
		if(this.buildString().equalsIgnoreCase(attr.buildString()))
			ok=true;
		return ok;
	}

	/**
	 * Returns true if the attribute has been modified.
	 * That is if the value differs from the backup value.
	 */
	abstract boolean isModified();

	private String myName;
	/**
	 * Subclasses read this when building their notify flag.
	 */
	protected int myNotificationType;
}
