/*
 * Stores a long attribute with the same transactional scheme as the int version. The live value
 * holds writes, and startTransaction takes a transient backup that commit discards and rollback
 * restores. Only a read with a null coordinator during an open transaction returns the backup. The
 * text form is "^l", a T/F flag and the value.
 */
package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.transaction.Coordinator;

public class LongAttribute extends Attribute implements Serializable {
	
	static final long serialVersionUID = -671952936463016200L;
	private long myValue;
	private transient long myBackup;
	private transient boolean myIsTransactionActive = false;
 
	public LongAttribute(String name, boolean notifier) {
		super(name, notifier);
		myValue = 0;
	}
 
	public LongAttribute(String name, boolean notifier, long value) {
		super(name, notifier);
		myValue = value;
	}

	/**
	 * The flag is read from index 1 and the value from index 2, so "lF7" gives flag 'F' and value
	 * 7.
	 */
	public LongAttribute(String name, String data) {
		super(name,data.charAt(1));
		myValue = Long.parseLong(data.substring(2));
	}
    
	public synchronized long getValue(Coordinator coordinator) {
		// With a non-null coordinator, or when no transaction is active, the live value is
		// returned.
		if (coordinator==null && myIsTransactionActive) {
			return myBackup;
		} else {
			return myValue;
		}
	}

	public synchronized void setValue(long value) {
		myValue = value;
	}
 
	public synchronized void setValue(Long value) {
		myValue = value.longValue();
	}
 
	
	synchronized void rollback() {
		myValue = myBackup;
		myIsTransactionActive = false;
	}

	synchronized void commit() {
		myIsTransactionActive = false;
	}

	synchronized void startTransaction() {
		myBackup = myValue;
		myIsTransactionActive = true;
	}
    
	Object getValueAsObject(Coordinator coordinator) {
		return new Long(getValue(coordinator));
	}

	/**
	 * Returns the snapshot whatever the coordinator, unlike getValueAsObject.
	 */
	Object getBackUpValueAsObject(Coordinator coordinator) {
		return new Long(myBackup);
	}

	/**
	 * Only meaningful after startTransaction, because before that the backup holds no snapshot of
	 * the current value.
	 */
	boolean isModified() {
		return myValue != myBackup;
	}

	public String buildString() {
		AttributeLookUp lookup = AttributeLookupFactory.instance();
		String name = this.getName();
		if (!name.equalsIgnoreCase(""))
		{
			name = "" + lookup.lookup(name);
		}
		
		return name + this.buildValueString();		
	}

	public String buildValueString() {
		String value="";
		String notificationFlag="F";
		if (this.getNotificationType()!=0)
			notificationFlag="T";
		// For example, a notifying attribute holding 7 gives "^lT7".
		value = "^l" + notificationFlag + myValue;

		return value;
	}
}
