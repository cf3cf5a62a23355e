package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.transaction.Coordinator;

/**
 * An attribute holding a boolean value with transaction support.
 *
 */
public class BooleanAttribute extends Attribute implements Serializable {
    static final long serialVersionUID = 2571041969554567398L;

	/**
	 * Constructs a BooleanAttribute
	 *
	 * @param name the name of this BooleanAttribute
	 * @param notifying true if this BooleanAttribute fires notifications
	 * @param value the value of this BooleanAttribute
	 */
	public BooleanAttribute(String name, boolean notifying, boolean value) {
		super(name,notifying);
		myValue = value;
	}

	/**
	 * Constructs a boolean Attribute with a value provided by the given string.
	 */
	public BooleanAttribute(String name, String value) {
		// Char 0 is the type, char 1 the notify flag and the rest the value, e.g. "bTtrue" gives a
		// notifying true. Anything other than "true" in any case gives false, and a string under
		// two chars throws.
		super(name,value.charAt(1));
		Boolean tmp=Boolean.valueOf(value.substring(2)); // skip type and notify flag
		myValue=tmp.booleanValue();
	}

	/**
	 * Returns the value of this BooleanAttribute
	 */
	public synchronized boolean getValue(Coordinator tx) {
		// Current MO value
    if(tx==null) {
			// Without a transaction, readers see the backup taken at startTransaction while one is
			// open. With any tx the current, possibly uncommitted value is returned.
			if(myIsTransactionActive)
				return myBackup;	    // Committed MO value

	    	return myValue;
    }

		// Committed MO value
		return myValue;
	}

	/**
	 * Sets the value of this BooleanAttribute
	 */
	public synchronized void setValue(boolean value) {
		// This does not start a transaction; rollback restores only the value saved at the last
		// startTransaction.
		myValue = value;
	}
	
	/**
	 * Sets the value of this BooleanAttribute
	 */
	public synchronized void setValue(Boolean value) {
        // A null Boolean throws NullPointerException on unboxing.
        myValue = value.booleanValue();
    }
	
	// for internal MO class use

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

	Object getValueAsObject(Coordinator tx) {
		return new Boolean(getValue(tx));
	}

	Object getBackUpValueAsObject(Coordinator tx) {
		return new Boolean(myBackup);
	}

	/**
	 * The result is meaningful only after startTransaction. Before that the backup is false, so a
	 * true value reports as modified.
	 */
	boolean isModified() {
		if(myValue != myBackup)
                        return true;
		return false;
	}

	/**
	 * Transient: after deserialization no transaction is active and the backup is false.
	 */
	private transient boolean myIsTransactionActive = false;
	private boolean myValue;
	private transient boolean myBackup;

	/**
	 * Returns a string representing this attribute.
	 */
	public String buildString() {
		String ret="";
		AttributeLookUp look=AttributeLookupFactory.instance();
		String value=getName();
		if(!value.equalsIgnoreCase(""))
			ret=ret+look.lookup(value);

		return ret+buildValueString();
	}

	/**
	 * Builds the string representation of this attribute (used in SimpleAttribute)
	 */
	public String buildValueString() {

		String val="";
		String notify;

		if( getNotificationType() != NotificationType.NONE ) {
			notify="T";
		} else {
			notify="F";
		}

                // For example, a notifying attribute holding true gives "^bTtrue".
                val=val+"^b"+notify+myValue;
		return val;
	}
}
