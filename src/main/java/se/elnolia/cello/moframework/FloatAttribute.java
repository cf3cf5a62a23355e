package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.transaction.Coordinator;

/**
 * An attribute holding a float value with synchronized access and
 * transaction support.
 *
 */
public class FloatAttribute extends Attribute implements Serializable {
    static final long serialVersionUID = -8695339137367652444L;

	/**
	 * Constructs a FloatAttribute
	 *
	 * @param name the name of this FloatAttribute
	 * @param notifying true if this FloatAttribute fires notifications
	 */
	public FloatAttribute(String name, boolean notifying) {
		super(name, notifying);
		// Zero is the starting value when none is given.
		myValue = 0;
	}

	/**
	 * Constructs a float Attribute with a value provided by the given string.
	 */
	public FloatAttribute(String name, String value) {
		super(name,value.charAt(1));
		// The rest must parse as a float, e.g. "fF2.5" or "fTNaN"; a malformed number throws
		// NumberFormatException.
		Float tmp=Float.valueOf(value.substring(2)); // skip type and notify flag
		myValue=tmp.floatValue();
	}

	/**
	 * Constructs a FloatAttribute
	 *
	 * @param name the name of this FloatAttribute
	 * @param notifying true if this FloatAttribute fires notifications
	 * @param value the value of this FloatAttribute
	 */
	public FloatAttribute(String name, boolean notifying, float value) {
		super(name,notifying);
		myValue=value;
	}

	/**
	 * Returns the value of this FloatAttribute.
	 */
	public synchronized float getValue(Coordinator tx) {
    // Current MO value
    if(tx==null) {
			// While a transaction is open, tx == null reads the backup and any tx reads the
			// current value.
			if(myIsTransactionActive) {
				// Committed MO value
				return myBackup;
			}

	       	return myValue;
    }

		// Committed MO value
		return myValue;

	}

	/**
	 * Sets the value of this FloatAttribute
	 */
	public synchronized void setValue(float value) {
		myValue=value;
	}
	
	/**
	 * Sets the value of this FloatAttribute
	 */
	public synchronized void setValue(Float value) {
        // A null Float throws NullPointerException on unboxing.
        myValue = value.floatValue();
    }
	
	// for internl MO class use
	
	synchronized void rollback() {
		myValue=myBackup;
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
		return new Float(getValue(tx));
	}

	Object getBackUpValueAsObject(Coordinator tx) {
		return new Float(myBackup);
	}

	boolean isModified() {
		// NaN != NaN, so a NaN value always reports as modified. 0.0f and -0.0f compare equal, so
		// a sign change is not reported.
		if(myValue != myBackup)
                        return true;
		return false;
	}

	/**
	 * Transient: after deserialization no transaction is active and the backup is 0.
	 */
	private transient boolean myIsTransactionActive = false;
	private float myValue;
	private transient float myBackup;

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

                // Float.toString gives the text, so 2.5 becomes "^fT2.5" and 1e10 becomes
                // "^fT1.0E10".
                val=val+"^f"+notify+myValue;
		return val;
	}
}
