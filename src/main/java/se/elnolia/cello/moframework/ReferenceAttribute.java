package se.elnolia.cello.moframework;

import java.io.Serializable;

import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.recovery.MoTypeLookup;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The ReferenceAttribute class represents an attribute that references a MO.
 * This attribute keeps the referenced MO for the duration of an ongoing
 * transaction.
 * 
 */
public class ReferenceAttribute extends Attribute implements Serializable {

	/** The serialVersionUID. */
	static final long serialVersionUID = 259823827781573047L;

	/**
	 * Constructs a new ReferenceAttribute.
	 * 
	 * @param name
	 *            the name
	 * @param notifyAtChange
	 *            the notify at change
	 */
	public ReferenceAttribute(String name, boolean notifyAtChange) {
		super(name, notifyAtChange);
	}

	/**
	 * Constructs a new ReferenceAttribute.
	 * 
	 * @param name
	 *            the name
	 * @param notifyAtChange
	 *            the notify at change
	 * @param initalValue
	 *            the inital value
	 */
	public ReferenceAttribute(String name, boolean notifyAtChange, ManagedObject initalValue) {
		super(name, notifyAtChange);
		this.myReferredMo = initalValue;
	}

	/**
	 * Constructs a new ReferenceAttribute.
	 * 
	 * @param name
	 *            the name
	 * @param initalValue
	 *            the LDN of the referred MO
	 * @param notifyAtChange
	 *            the notify at change
	 */
	public ReferenceAttribute(String name, String initalValue, boolean notifyAtChange) {
		super(name, notifyAtChange);
		this.myReferredDName = initalValue;
	}

	/**
	 * Constructs a new ReferenceAttribute.
	 * 
	 * @param name
	 *            the name
	 * @param initValueAsTheString
	 *            the init value as the string
	 */
	public ReferenceAttribute(String name, String initValueAsTheString) {
		// The character at index 1 goes to the superclass, and the reference text starts at index
		// 2. Input shorter than two characters throws StringIndexOutOfBoundsException.
		super(name, initValueAsTheString.charAt(1));
		final String value = initValueAsTheString.substring(2);
		// The literal "null" means no reference. buildValueString writes it when there is no LDN,
		// because Java concatenates a null String as "null".
		if (value.equals("null")) {
			this.myReferredDName = null;
		} else {
			this.myReferredDName = MoTypeLookup.instance().convertToLDN(value);
		}
	}

	/**
	 * Gets the value.
	 * 
	 * @param coordinator
	 *            the coordinator
	 * @return the value
	 * @throws MoRemovedException
	 *             the mo removed exception
	 */
	public synchronized ManagedObject getValue(final Coordinator coordinator)
			throws MoRemovedException {
		// The stored name is resolved on first read. If the MO is no longer in the repository,
		// MoRemovedException is thrown.
		if (this.myReferredMo == null && this.myReferredDName != null) {
			this.resolve();
		}
		if (this.myReferredMo != null && this.myReferredMo.isRemoved()) {
			throw new MoRemovedException(this.myReferredMo.getLocalDistinguishedName());
		}
		// A caller holding a transaction ID other than 0 sees the current, possibly uncommitted,
		// value.
		if (coordinator != null && coordinator.getTransactionID() != 0L) {
			return this.myReferredMo;
		}
		// Other callers see the value from before the transaction while one is active.
		if (!myIsTransactionActive) {
			return this.myReferredMo;
		} else {
			return this.myReferredMoBackup;
		}
	}

	/**
	 * Gets the reference as ldn.
	 * 
	 * @return the reference as ldn
	 */
	public synchronized String getReferenceAsLDN() {
		// Does not trigger a lookup: a pending name is returned as is.
		if (this.myReferredDName != null) {
			return this.myReferredDName;
		} else if (this.myReferredMo != null) {
			return this.myReferredMo.getLocalDistinguishedName();
		} else {
			return null;
		}
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 *            the new value
	 */
	public synchronized void setValue(final ManagedObject value) {
		// The pending name is cleared so that a later resolve cannot overwrite the MO set here. A
		// null value means no reference.
		this.myReferredDName = null;
		this.myReferredMo = value;
	}

	/**
	 * Rollback.
	 */
	synchronized void rollback() {
		this.myReferredMo = this.myReferredMoBackup;
		myIsTransactionActive = false;
		// After rollback the backup alone defines the value, and any pending name is discarded.
		this.myReferredDName = null;
	}

	/**
	 * Commit.
	 */
	synchronized void commit() {
		// Once committed, the current MO is the only value kept.
		this.myReferredMoBackup = null;
		myIsTransactionActive = false;
	}

	/**
	 * Start transaction.
	 */
	synchronized void startTransaction() {
		try {
			// Resolving first makes the backup hold the referred MO rather than null. If resolving
			// fails, both stay null.
			resolve();
		} catch (MoRemovedException ex) {
			// A removed reference is left unresolved.
		}
		myReferredMoBackup = myReferredMo;
		myIsTransactionActive = true;
	}

	/**
	 * Resolve.
	 * 
	 * @throws MoRemovedException
	 *             the mo removed exception
	 */
	private void resolve() throws MoRemovedException {
		if (this.myReferredMo == null && this.myReferredDName != null) {
			final ManagedObject mo = MoRepository.instance().lookup(this.myReferredDName);
			if (mo == null) {
				throw new MoRemovedException(this.myReferredDName);
			} else {
				// Current and backup are set together, and the name is cleared, so the lookup
				// happens only once.
				this.myReferredMo = mo;
				this.myReferredMoBackup = mo;
				this.myReferredDName = null;
			}
		}
	}

	/**
	 * Gets the value as object.
	 * 
	 * @param coordinator
	 *            the coordinator
	 * @return the value as object
	 */
	Object getValueAsObject(final Coordinator coordinator) {
		try {
			return this.getValue(coordinator);
		} catch (MoRemovedException ex) {
			// A removed referred MO is reported as null rather than as an exception.
			return null;
		}
	}

	/**
	 * Gets the back up value as object.
	 * 
	 * @param coordinator
	 *            the coordinator
	 * @return the back up value as object
	 */
	Object getBackUpValueAsObject(final Coordinator coordinator) {
		// The coordinator is not consulted; the backup is returned as stored.
		return this.myReferredMoBackup;
	}

	/**
	 * Checks if is modified.
	 * 
	 * @return true, if is modified
	 */
	boolean isModified() {
		// Compares identity, not equals. An unresolved reference has both fields null and so
		// counts as unmodified.
		return this.myReferredMo != this.myReferredMoBackup;
	}

	/**
	 * Return value string.
	 * 
	 * @return the string
	 */
	public String buildValueString() {
		String notif = "F";
		String buildValueString;
		String refMoLDN = null;

		if (this.myReferredMo != null || this.myReferredDName == null) {
			if (this.myReferredMo != null) {
				// Side effect: the resolved MO's LDN is stored as the name, so the short form is
				// built from it.
				this.myReferredDName = this.myReferredMo.getLocalDistinguishedName();
			}
		}

		if (this.getNotificationType() != 0) {
			notif = "T";
		}

		if (this.myReferredDName != null) {
			refMoLDN = MoTypeLookup.instance().convertToShortLDNFormat(this.myReferredDName);
		}

		// Example: with a non-zero notification type and a reference, the result is "^rT" followed
		// by the short LDN. With no reference and type 0 it is "^rFnull".
		buildValueString = "^r" + notif + refMoLDN;

		return buildValueString;
	}

	/**
	 * Build string.
	 * 
	 * @return the string
	 */
	public String buildString() {
		final AttributeLookUp att = AttributeLookupFactory.instance();
		String attributeName = this.getName();

		// An empty name is kept, so the output begins directly with "^r". Otherwise the lookup
		// result is concatenated, and a null result becomes "null".
		if (!attributeName.equalsIgnoreCase("")) {
			attributeName = "" + att.lookup(attributeName);
		}

		final String buildString = attributeName + this.buildValueString();

		return buildString;
	}

	/**
	 * Compares the ids of the referred MOs.
	 * 
	 * @param comapareTo
	 *            the compare to
	 * @param coordinator
	 *            the coordinator
	 * @return true, if successful
	 */
	boolean equal(final Attribute comapareTo, final Coordinator coordinator) {
		boolean isEqual = false;
		// Removed MOs come back as null here and take part in the null checks below.
		final ManagedObject firstReferringMO = (ManagedObject) this.getValueAsObject(coordinator);
		final ManagedObject secondReferringMO = (ManagedObject) comapareTo.getValueAsObject(coordinator);
		// Two absent references are equal; one absent and one present are not.
		if (firstReferringMO == null && secondReferringMO == null) {
			isEqual = true;
			return isEqual;
		} else if ((firstReferringMO == null && secondReferringMO != null) || (firstReferringMO != null && secondReferringMO == null)) {
			return isEqual;
		} else {
			final Integer firstReferringMoId = firstReferringMO.getId();
			final Integer secondReferringMoId = secondReferringMO.getId();
			// Compares ids by int value, so two distinct Integer objects with the same value
			// match.
			if (firstReferringMoId.intValue() == secondReferringMoId.intValue()) {
				isEqual = true;
			}
			return isEqual;
		}
	}

	/**
	 * The transient containing the backup of the contained Mo.
	 */
	private transient ManagedObject myReferredMoBackup = null;

	/**
	 * The transient containing the contained Mo.
	 */
	private transient ManagedObject myReferredMo = null;

	/**
	 * The logical representation of the referred Mo.
	 */
	private String myReferredDName = null;

	/**
	 * Is a transaction active.
	 */
	private transient boolean myIsTransactionActive = false;

}
