/*
 * Holds an int attribute with transaction support. startTransaction copies the live value into a
 * backup, setValue changes the live value, commit keeps it and rollback restores the backup. While
 * a transaction is open, reads with a null coordinator see the backup and reads with a coordinator
 * see the live value. buildValueString writes "^i", a T/F notification flag and the decimal value,
 * and the string constructor reads back the flag and value.
 */
package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.transaction.Coordinator;

public class IntegerAttribute extends Attribute implements Serializable {
	static final long serialVersionUID = -4197439496890601005L;

	private int myValue;
	/**
	 * Transient, so it is not serialized; it only has meaning after startTransaction.
	 */
	private transient int myBackup;
	private transient boolean myIsTransactionActive = false;

	public IntegerAttribute(String name, boolean notifier) {
		super(name, notifier);
		myValue = 0;
	}

	public IntegerAttribute(String name, boolean notifier, int value) {
		super(name, notifier);
		myValue = value;
	}

	/**
	 * The flag is expected at index 1 and the decimal value from index 2, so "iT42" gives flag 'T'
	 * and value 42; a non-numeric tail throws NumberFormatException.
	 */
	public IntegerAttribute(String name, String data) {
		super(name, data.charAt(1));
		myValue = Integer.parseInt(data.substring(2));
	}

	/**
	 * A null coordinator marks a reader outside the transaction, which must not see uncommitted
	 * writes, so it gets the snapshot taken by startTransaction.
	 */
	public synchronized int getValue(Coordinator coordinator) {
		if (coordinator == null) {
			if (myIsTransactionActive) {
				return myBackup;
			} else {
				return myValue;
			}
		} else {
			//This is the NBI access case readWrite for update in Tx
			return myValue;
		}
	}

	public synchronized void setValue(int value) {
		myValue = value;
	}

	public synchronized void setValue(Integer value) {
		myValue = value.intValue();
	}

	/**
	 * Undoes every setValue since startTransaction and returns readers to the live value.
	 */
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
		return new Integer(getValue(coordinator));
	}
	
	Object getBackUpValueAsObject(Coordinator coordinator) {
		return new Integer(myBackup);
	}

	/**
	 * Compares against the last snapshot, so a value set back to its starting number counts as
	 * unmodified.
	 */
	boolean isModified() {
		return (myValue != myBackup);
	}

	public String buildString() {
		AttributeLookUp lookup = AttributeLookupFactory.instance();
		String name = this.getName();
		// An empty name skips the lookup, leaving only the value string.
		if (!name.equalsIgnoreCase(""))
		{
			name = "" + lookup.lookup(name);
		}

		return name + this.buildValueString();
	}

	public String buildValueString() {
		String value = "";
		String notificationFlag = "F";
		// Any non-zero notification type is written as "T".
		if (this.getNotificationType() != 0)
			notificationFlag = "T";
		value = "^i" + notificationFlag + myValue;

		return value;
	}

}
