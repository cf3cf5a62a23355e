/*
 * Holds the attributes of one managed object and locks it to one transaction at a time. A new
 * object takes a primary key from a shared counter; if persistent, it also creates an empty
 * database row inside the given active transaction. A stored object is rebuilt from the string
 * that buildString produces. Every read or write first calls handleTransaction or
 * handleTransactionNonBlocking. These bind the object to the caller's transaction and register a
 * MoDataTxResource with its coordinator; for writes they also run access control and mark the
 * object modified. Through that resource, prepare writes the row and pushes change notifications,
 * while commit or rollback finishes the attributes, releases the lock and wakes waiting threads.
 */
package se.elnolia.cello.moframework;

import java.io.Serializable;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Vector;

import se.elnolia.cello.configirpimpl.MoRefMgr;
import se.elnolia.cello.moframework.stringhandlers.MoDataStringHandler;
import se.elnolia.cello.mopersistence.MoCompressedLDNStorage;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.recovery.AttributeLookUp;
import se.elnolia.cello.recovery.AttributeLookupFactory;
import se.elnolia.cello.recovery.MoTypeLookup;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;
import se.elnolia.cello.transaction.Status;
import se.elnolia.cello.vls.VLS;
import se.elnolia.cello.vls.VLSException;

public class MoData implements Serializable {
	/**
	 * The two access markers are compared by identity in the handleTransaction methods. A
	 * READ_ACCESS with a null transaction is the only case allowed without a transaction.
	 */
	public static final AccessType READ_ACCESS = new AccessType();

	public static final AccessType WRITE_ACCESS = new AccessType();

	/**
	 * Only created for persistent objects. It is the only attribute list that is serialized and
	 * written to the database.
	 */
	private Vector persistentAttributes = null;

	/**
	 * Created on the first registerTransientAttr call. It is not serialized and never goes into
	 * the stored string.
	 */
	private transient Vector transientAttributes = null;

	private String moType;

	private String moName;

    /**
     * The transaction that currently holds this object; null means the object is unlocked. It is
     * set only by startTransaction and cleared by commit and rollback.
     */
    private transient Coordinator currentTransaction = null;
    /**
     * Name of the thread that took the lock. It appears only in the trace message logged when
     * another transaction collides.
     */
    private String currentThread = "";
    
    
	private boolean isPersistent;

	// set to true when a write access has been made
	private transient boolean isModified = false;

	/**
	 * Written as the second field of the stored string and read back from it.
	 */
	private int revision;

	/**
	 * Key of this object's row in MoCompressedLDNStorage, and the fourth field of the stored
	 * string.
	 */
	private int primaryKey;

	// Primary key is obtained from the last used key.
	private static int clLastPrimaryKey = 0;

	/**
	 * Zero-length array used only as the monitor that guards clLastPrimaryKey in both
	 * constructors.
	 */
	private static int[] clPrimaryKeyLock = new int[0];

	static final long serialVersionUID = 1L;

	/**
	 * REP_ID and METHOD are the fixed interface and operation identifiers passed to every VLS
	 * authorization check in performAccessControl.
	 */
	private static final String REP_ID = "IDL:MisaLor/ConfigurationExtended:1.0";

	private static final String METHOD = "basic_set_MO";

    public MoData(String aLocalDistinguishedName, String aMoTypeName,
            boolean aPersistenceRequired, Coordinator aTransaction)
            throws TransactionRequiredException {
        isPersistent = aPersistenceRequired;
        moType = aMoTypeName;
        moName = aLocalDistinguishedName;
        // The key is taken before the transaction check, so a key is used up even when
        // TransactionRequiredException is thrown below.
        synchronized (clPrimaryKeyLock) {
            primaryKey = ++clLastPrimaryKey;
        }
        if (aPersistenceRequired) {
            persistentAttributes = new Vector();
            if ((aTransaction == null)
                    || (aTransaction.getStatus() != Status.ACTIVE)) {
                throw new TransactionRequiredException();
            }
            
            try {
				// Creates an empty row under this transaction; the attribute content is filled in
				// later by prepare through updateRow.
				MoCompressedLDNStorage.instance().createRow(aTransaction.getTransactionID(), primaryKey);
			} catch (DbAccessException e) {
				// A database failure is reported through the assertion and is not thrown to the
				// caller.
				Assert.cppAssert(false, new StringBuffer().append("MoData() could not get database :").append(e).toString());
			}
        }
        if (aTransaction != null) {
            // Records the coordinator for this name whenever a transaction is supplied, whether or
            // not the object is persistent.
            MoRefMgr.storeMoCoordinator(aLocalDistinguishedName, aTransaction);            
        }
    }

    /**
     * Rebuilds a persistent object from its stored string. It reads the fields in the same order
     * getMoDataAttributes and buildString write them: type code, revision, short-form name,
     * primary key, and then pairs of attribute code and value until an empty or null code is read.
     */
    public MoData(final String aMoDataString) {
        MoTypeLookup inverter = MoTypeLookup.instance();
        AttributeLookUp tmpAttributeLookup = AttributeLookupFactory
                .instance();
        StringRepository.instance();

        MoDataStringHandler tmpStringHandler = new MoDataStringHandler(
                aMoDataString);

        final String tmpTypeCode = tmpStringHandler.nextSubstring();
        // Stored type codes are numeric and are mapped back to the type name; a non-numeric code
        // throws NumberFormatException.
        moType = inverter.lookup(Integer.parseInt(tmpTypeCode));

        final String tmpRevisionCode = tmpStringHandler.nextSubstring();
        revision = Integer.parseInt(tmpRevisionCode);

        final String tmpShortFormat = tmpStringHandler.nextSubstring();
        moName = inverter.convertToLDN(tmpShortFormat);

        final String tmpPrimaryKey = tmpStringHandler.nextSubstring();
        primaryKey = Integer.parseInt(tmpPrimaryKey);

        // Anything loaded from storage is treated as persistent, so registerPersistentAttr's
        // assertion holds during the loop.
        isPersistent = true;
        persistentAttributes = new Vector();

        String tmpAttributeType;
        String tmpAttributeCode;
        String tmpAttributeValue;
        char tmpValue;

        tmpAttributeCode = tmpStringHandler.nextSubstring();

        while (tmpAttributeCode != null && !tmpAttributeCode.equals("")) {
            tmpAttributeType = tmpAttributeLookup.lookup(Integer
                    .parseInt(tmpAttributeCode));
            tmpAttributeType = StringRepository.fixString(tmpAttributeType);
            tmpAttributeValue = tmpStringHandler.nextSubstring();
            tmpAttributeValue = StringRepository.fixString(tmpAttributeValue);

            // The first character of the value tells the attribute kind.
            tmpValue = tmpAttributeValue.charAt(0);

            // Dispatches on the value's leading kind letter and passes the whole value, letter
            // included, to the attribute constructor. A value whose first letter is not one of
            // these eight is skipped without error.
            if (tmpValue == 's') {
                registerPersistentAttr(new StringAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 'i') {
                registerPersistentAttr(new IntegerAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 'l') {
                registerPersistentAttr(new LongAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 'b') {
                registerPersistentAttr(new BooleanAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 'f') {
                registerPersistentAttr(new FloatAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 'r') {
                registerPersistentAttr(new ReferenceAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 'q') {
                registerPersistentAttr(new SequenceAttribute(tmpAttributeType,
                        tmpAttributeValue));
            } else if (tmpValue == 't') {
                registerPersistentAttr(new StructAttribute(tmpAttributeType,
                        tmpAttributeValue));
            }
            tmpAttributeCode = StringRepository.fixString(tmpStringHandler.nextSubstring());
        }
        // Raises the shared counter past every loaded key, so objects created after loading never
        // reuse one. For example, loading keys 7 and 3 leaves the counter at 7, and the next new
        // object gets 8.
        synchronized (clPrimaryKeyLock) {
            if (primaryKey > clLastPrimaryKey) {
                clLastPrimaryKey = primaryKey;
            }
        }

    }

    /**
     * Scans transient attributes first and then persistent ones, comparing names exactly, and
     * returns null when neither list has a match. The register methods assert that names are
     * unique across both lists.
     */
    public Attribute getAttribute(String aAttributeName) {
        if (transientAttributes != null) {
            Enumeration tmpAttributes = transientAttributes.elements();
            while (tmpAttributes.hasMoreElements()) {
                Attribute tmpAttribute = (Attribute) tmpAttributes
                        .nextElement();
                if (tmpAttribute.getName().equals(aAttributeName)) {
                    return tmpAttribute;
                }
            }
        }
        if (persistentAttributes != null) {
            Enumeration tmpAttributes = persistentAttributes.elements();
            while (tmpAttributes.hasMoreElements()) {
                Attribute tmpAttribute = (Attribute) tmpAttributes
                        .nextElement();
                if (tmpAttribute.getName().equals(aAttributeName)) {
                    return tmpAttribute;
                }
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty enumeration for a transient object.
     */
    public Enumeration getAllPersistentAttributes() {
        if (persistentAttributes != null) {
            return persistentAttributes.elements();
        }
        return null;
    }

    public String getLocalDistinguishedName() {
        return moName;
    }

    public String getMoTypeName() {
        return moType;
    }

	/**
	 * The uniqueness check covers both lists, so a transient attribute cannot share a name with a
	 * persistent one.
	 */
	public void registerTransientAttr(Attribute aAttribute) {
		Assert.cppAssert(getAttribute(aAttribute.getName()) == null,
                new StringBuffer().append("MoData.registerTransientAttr() Attribute already  registered, attrname :").append(aAttribute.getName()).toString());
		if (transientAttributes == null) {
			transientAttributes = new Vector();
		}
		transientAttributes.addElement(aAttribute);
	}

	public void registerPersistentAttr(Attribute aAttribute) {
        Assert.cppAssert(getAttribute(aAttribute.getName()) == null,
                new StringBuffer().append("MoData.registerPersistentAttr() Attribute already  registered, attrname :").append(aAttribute.getName()).toString());
        // persistentAttributes is null for transient objects, so this assertion is what stands
        // between such a call and a NullPointerException on the next line.
        Assert.cppAssert(isPersistent,
                "MoData.registerAttribute() Only transient attributes"
                        + "can be added since this object is transient");
		persistentAttributes.addElement(aAttribute);
	}

	/**
	 * Asserts that an attribute with this name is registered, then removes the given instance from
	 * whichever list holds it.
	 */
	public void deregisterAttribute(Attribute aAttribute) {
		Assert.cppAssert(getAttribute(aAttribute.getName()),
				"MoData.deregisterAttribute No such attribute registered");
		if (transientAttributes != null) {
			transientAttributes.removeElement(aAttribute);
		}
		if (persistentAttributes != null) {
			persistentAttributes.removeElement(aAttribute);
		}
	}

	/**
	 * Does nothing when no attribute has this name.
	 */
	public void deregisterAttribute(String aAttrName) {
		Attribute tmpAttr = getAttribute(aAttrName);
		if (tmpAttr != null) {
			deregisterAttribute(tmpAttr);
		}
	}

    /**
     * This method is only to be called from the transaction coordinator, on
     * commit.
     */
    private synchronized void commit() {
        Assert.cppAssert(currentTransaction != null);

        // Commits every attribute of both lists, transient ones first.
        if (transientAttributes != null) {
            Enumeration tmpAttributes = transientAttributes.elements();
            while (tmpAttributes.hasMoreElements()) {
                ((Attribute) tmpAttributes.nextElement()).commit();
            }
        }
        if (persistentAttributes != null) {
            Enumeration tmpAttributes = persistentAttributes.elements();
            while (tmpAttributes.hasMoreElements()) {
                ((Attribute) tmpAttributes.nextElement()).commit();
            }
        }
        // Clearing the owner releases the lock. The notifyAll that follows wakes threads parked in
        // handleTransaction's wait loop.
        currentTransaction = null;
        currentThread= "";
        
        // wake any threads waiting for this transaction to end.
        notifyAll();

    }

    /**
     * Runs only while a transaction holds the lock.
     */
    private synchronized boolean prepare() {
        Assert.cppAssert(currentTransaction, "prepare, no tx active");

        // The row is rewritten only for persistent objects that had a write access in this
        // transaction, which is why delete clears isModified. A database failure returns false to
        // the coordinator.
        if (isPersistent && isModified) {
           try {
               final String moString = buildString();
               MoCompressedLDNStorage.instance().updateRow(
                       currentTransaction.getTransactionID(), primaryKey,
                       moString);
           } catch (DbAccessException e) {
                Assert.cppAssert(false, new StringBuffer().append("Modata.prepare exception :").append(e).toString());
               return false;
           }
        }
        // Notifications are reported on every prepare, even when nothing was written. The managed
        // object is found by name in MoRepository.
        reportChangedAttributesToAVCCollector(NotificationSender.instance(),
                MoRepository.instance().lookup(moName));
        return true;
    }

    /**
     * Sorts modified attributes by notification type: type 1 goes to an attribute-value-change
     * push, type 3 to a sequence-delta push, and any other type is ignored. For example, three
     * modified attributes of types 1, 1 and 3 give one pushAVC with two names and values and one
     * sequence-delta push with one name; an empty group sends no push.
     */
    private void reportChangedAttributesToAVCCollector(
			NotificationSender sender, ManagedObject object) {
	
		Vector avcAttributes = new Vector();
		Vector sequenceAttributes = new Vector();
		
		Enumeration tmpAttributes;
		Attribute tmpAttribute;
		
		// Notification types: 1 = AVC, 3 = sequence delta, 0 = none
		if (transientAttributes != null) {
            tmpAttributes = transientAttributes.elements();
            while (tmpAttributes.hasMoreElements()) {
                tmpAttribute = (Attribute) tmpAttributes.nextElement();
                if(tmpAttribute.isModified()){
            		if(tmpAttribute.getNotificationType() == 1){
            			avcAttributes.addElement(tmpAttribute);
            		}
            		else if(tmpAttribute.getNotificationType() == 3){
            			sequenceAttributes.addElement(tmpAttribute);
            		}
            		else if(tmpAttribute.getNotificationType() == 0){
            			// Do nothing.
            		}
                }
            }       
        }
        if (persistentAttributes != null) {
        	tmpAttributes = persistentAttributes.elements();
        	while (tmpAttributes.hasMoreElements()) {
        		tmpAttribute = (Attribute) tmpAttributes.nextElement();
                if(tmpAttribute.isModified()){
                	if(tmpAttribute.getNotificationType() == 1){
                		avcAttributes.addElement(tmpAttribute);
                	}
                	else if(tmpAttribute.getNotificationType() == 3){
                		sequenceAttributes.addElement(tmpAttribute);
                	}
                	else if(tmpAttribute.getNotificationType() == 0){
                		// Do nothing.
                	}
                }
        	}
        }
        
        // Create the AVC Push...
        int size = avcAttributes.size();
        String[] attrnames = new String[size];
        Object[] attrvalues = new Object[size];      
        
        if(size > 0){
        	for(int i=0; i<size; i++){
                tmpAttribute = (Attribute) avcAttributes.elementAt(i);
                attrnames[i] = tmpAttribute.getName();
                // Values are read within the locking transaction, so the pending new values are
                // what gets reported.
                attrvalues[i] = tmpAttribute.getValueAsObject(currentTransaction);
            }
        	MessageLog.trace(5, getClass(), new StringBuffer().append("Reporting ").append(size).append(" changed attributes for ").append(object).toString());
        	// DO the push.
            sender.pushAVC(object, attrnames, attrvalues, currentTransaction);
        }
        
        // Create the SequenceDeltaNotification push...
        size = sequenceAttributes.size();
        attrnames = new String[size];
        SequenceDiffInfo[] infos = new SequenceDiffInfo[size];
        
        if(size > 0){
        	for(int i=0; i<size; i++){
        		// Every type-3 attribute must be a SequenceAttribute, otherwise this cast throws
        		// ClassCastException.
        		SequenceAttribute seqAttr = (SequenceAttribute) sequenceAttributes.get(i); 
    			attrnames[i] = seqAttr.getName();
                infos[i] = seqAttr.getSequenceDiffInfo(currentTransaction);
        	}
        	MessageLog.trace(5, getClass(), new StringBuffer().append("Reporting ").append(size).append(" changed SequenceDeltaNotification attributes for ").append(object).toString());
        	// DO the push.
        	sender.pushSequenceDeltaNotification(object, attrnames, infos, currentTransaction);        
		}
		
	}		

	/**
     * The build string is used when storing the MO in the persistence store.
     */
    String buildString() {
        // Produces the header from getMoDataAttributes, then each persistent attribute's own
        // string followed by a caret. Transient attributes are left out, so they are not restored
        // by the parsing constructor.
        final StringBuffer tmpDataString = new StringBuffer(200);

        tmpDataString.append(getMoDataAttributes());

        if (persistentAttributes != null) {
            persistentAttributes.trimToSize();
            // persistent data go into DB
            final Enumeration tmpAttributes = persistentAttributes.elements();
            while (tmpAttributes.hasMoreElements()) {
                final Attribute tmpAttribute = (Attribute) tmpAttributes
                        .nextElement();
                tmpDataString
                        .append(new StringBuffer().append(
                                tmpAttribute.buildString()).append("^").toString());
            }
        }
        return tmpDataString.toString();
    }

	/**
	 * Returns the stored form, so logging an object builds the full string.
	 */
	public String toString() {
		return buildString();
	}

    /**
     * For revision 2 and primary key 15 this yields the type code, then 2, the short-form name and
     * 15, each followed by a caret, matching the read order in the parsing constructor.
     */
    private String getMoDataAttributes() {
        MoTypeLookup lookup = MoTypeLookup.instance();

        final StringBuffer tempBuffer = new StringBuffer();
        tempBuffer.append(lookup.lookup(moType)).append("^").append(
                String.valueOf(revision)).append("^").append(
                lookup.convertToShortLDNFormat(moName)).append("^").append(
                String.valueOf(primaryKey)).append("^");
        return tempBuffer.toString();
    }

	/**
	 * Returns all writable data to the state before the transaction took place.
	 */
	private synchronized void rollback() {
        // Rolls back every attribute of both lists, transient first, then releases the lock.
        Assert.cppAssert(currentTransaction, "rollback, no tx active");

        if (transientAttributes != null) {
            Enumeration attrs = transientAttributes.elements();
            while (attrs.hasMoreElements()) {
                ((Attribute) attrs.nextElement()).rollback();
            }
        }
        if (persistentAttributes != null) {
            Enumeration attrs = persistentAttributes.elements();
            while (attrs.hasMoreElements()) {
                ((Attribute) attrs.nextElement()).rollback();
            }
        }
        // Clears the owner so that waiting or future transactions can take the lock; notifyAll
        // then wakes the waiters.
        currentTransaction = null;
        currentThread = "";
        
        // wake any threads waiting for this transaction to end.
        notifyAll();
	}

    /**
     * Removes the database row inside an active transaction. For a transient object it does
     * nothing and needs no transaction.
     */
    public void delete(Coordinator aTransaction)
            throws TransactionRequiredException {
        //Delete only the persistent data.
        if (isPersistent) {
            if ((aTransaction == null)
                    || (aTransaction.getStatus() != Status.ACTIVE)) {
                throw new TransactionRequiredException();
            }
            try {
                MoCompressedLDNStorage.instance().deleteRow(
                        aTransaction.getTransactionID(), primaryKey);
                // Clearing the flag stops prepare from writing an updateRow for the row just
                // deleted.
                isModified = false;
            } catch (DbAccessException e) {
                MessageLog.traceError(getClass(),"DB Access exception: ",e);
                Assert.cppAssert(false, new StringBuffer().append("MoData.delete exception :").append(e).toString());
            }
        }
    }

    /**
     * Blocking entry point called before each access. A null transaction is accepted only for
     * reads, and any given transaction must be active. If a different transaction holds the lock,
     * the method waits until it is released and then takes the lock. If the same transaction
     * already holds it, the lock is reused without registering the resource again.
     */
    public synchronized void handleTransaction(final Coordinator aTransaction,
            final AccessType aAccessType) throws TransactionRequiredException,
            NoPermissionException {
        if (aTransaction == null) {
            // aTransaction is only deliberately null for reading
            // transient attributes:
            if (aAccessType == READ_ACCESS)
                return;
            throw new TransactionRequiredException();
        }
        if (aTransaction.getStatus() != Status.ACTIVE) {
            throw new TransactionRequiredException();
        }

        if (currentTransaction == null
                || !(currentTransaction.isSameTransaction(aTransaction))) {
            try {
                if (currentTransaction != null){
                    // This is already an MO that is locked by another transaction
                    MessageLog.trace(5, getClass(), new StringBuffer().append("Trying to access modata of MO ").append(moName).append(" within tx ")
                            .append(aTransaction.getTransactionID()).append(", but this modata is locked by tx ")
                            .append(currentTransaction.getTransactionID()).append(". Locking thread: ").append(currentThread).toString());
                }
                
                // Wait for other transactions to end for this MO.
                while(currentTransaction != null) {
                    // wait releases the monitor, so the synchronized commit or rollback of the
                    // owning transaction can run. The one-second timeout only makes the loop
                    // re-check the owner.
                    wait(1000);
                }
                startTransaction(aTransaction);
            } catch (InterruptedException e) {
                // On interrupt, the assertion fires and startTransaction is skipped.
                Assert.cppAssert(false, new StringBuffer().append("MoData Unexpected Exception: ").append(e).toString());
            }
        }

        if (aAccessType == WRITE_ACCESS) {
            // Access control runs before the modified flag is set, so a refused write leaves
            // isModified unchanged; the lock taken above stays held by this transaction.
            performAccessControl();
            isModified = true;
        }
    }

    /**
     * Same checks as handleTransaction, but a lock held by another transaction raises
     * ResourceLockedException at once instead of waiting.
     */
    public synchronized void handleTransactionNonBlocking(final Coordinator aTransaction,
            final AccessType aAccessType) throws ResourceLockedException,
            TransactionRequiredException, NoPermissionException {
        if (aTransaction == null) {
            // aTransaction is only deliberately null for reading
            // transient attributes:
            if (aAccessType == READ_ACCESS)
                return;
            throw new TransactionRequiredException();
        }
        if (aTransaction.getStatus() != Status.ACTIVE) {
            throw new TransactionRequiredException();
        }

        if (currentTransaction == null) {

            startTransaction(aTransaction);

        } else if (!(currentTransaction.isSameTransaction(aTransaction))) {
            throw new ResourceLockedException(moName);
        }

        if (aAccessType == WRITE_ACCESS) {
            performAccessControl();

            isModified = true;
        }
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    /**
     * Registers the resource so the coordinator will drive prepare, commit and rollback on this
     * object. The lock fields are set only after both registrations succeed, and then every
     * attribute starts its own transaction state.
     */
    private void startTransaction(Coordinator aTransaction)
    throws TransactionRequiredException {
    	Assert.cppAssert(currentTransaction == null,"Already started");

    	try {
    		// Register a transaction resource
    		aTransaction.registerResource(new MoDataTxResource(this));
    		// Register the notification sender
    		NotificationSender.instance().registerCollector(aTransaction);

    	} catch (InactiveTransactionException e) {
    		// Registering with an inactive coordinator is reported as a missing transaction and
    		// leaves the object unlocked.
    		throw new TransactionRequiredException();
    	}
    	currentTransaction = aTransaction;
    	currentThread = Thread.currentThread().getName();
    	isModified = false;
    	
    	if (transientAttributes != null) {
    		Enumeration attrs = transientAttributes.elements();
    		while (attrs.hasMoreElements()) {
    			((Attribute) attrs.nextElement()).startTransaction();
    		}
    	}
    	if (persistentAttributes != null) {
    		Enumeration attrs = persistentAttributes.elements();
    		while (attrs.hasMoreElements()) {
    			((Attribute) attrs.nextElement()).startTransaction();
    		}
    	}
    }

    /**
     * Does nothing unless ORB security is activated, and requests from the local principal are
     * always allowed. Otherwise the acting principal's unique ID is checked; if it has none, its
     * name is checked instead, and a null name is refused outright. Any VLS error becomes a
     * NoPermissionException.
     */
    private void performAccessControl() throws NoPermissionException {
        if (CelloOrb.instance().securityActivated()) {
            String tmpUserID = null;
            String tmpUserDN = null;

            final Principal actingPrincipal = CelloOrb
                    .instance().getCurrent().getActingPrincipal();

            //If actingPrincipal==null -> no acting principal exists! -> throw exception
            if (actingPrincipal == null) {
                MessageLog.info(getClass(), "No acting principal");
                throw new NoPermissionException("No acting principal");
            }

            if (actingPrincipal.equals(CelloOrb.instance().getCurrent().getLocalPrincipal())) {
                return; // local request -> no access control
            }

            try {
                tmpUserID = CelloOrb.instance().getCurrent().getUniqueID(actingPrincipal);

                if (tmpUserID == null) { //If no UserID -> get userDN
                    tmpUserDN = actingPrincipal.getName();
                    if (tmpUserDN == null) {
                        //Both userID and userDN are null.
                        MessageLog.info(getClass(), "Both userName and userDN are null");
                        throw new NoPermissionException("Both userName and userDN are null");
                    }
                    if (!VLS.instance().isAuthorized(null, tmpUserDN, REP_ID, METHOD)) {
                        throw new NoPermissionException("Access denied");
                    }
                } else {
                    if (!VLS.instance().isAuthorized(tmpUserID, null, REP_ID, METHOD)) {
                        throw new NoPermissionException("Access denied");
                    }
                }
            } catch (VLSException e) {
                throw new NoPermissionException(e.toString());
            }
        }
    }

	/**
	 * This class was added to hide the transaction related methods from the
	 * client. It implements the method needed by the transaction coordinator.
	 */
	private static class MoDataTxResource implements Resource {
		/**
		 * The MoData whose private prepare, commit and rollback the coordinator reaches through
		 * this wrapper.
		 */
		private MoData delegate;

		public MoDataTxResource(MoData aDelegate) {
			delegate = aDelegate;
		}

		public void commit() {
			delegate.commit();
		}

		public boolean prepare() {
			return delegate.prepare();
		}

		public void rollback() {
			delegate.rollback();
		}
	}

	/**
	 * The interface AccessType is not a list of possibilities, it is an object
	 * for identifying what kind of access to perform. Do not create more
	 * instances of this class, it would make no sense.
	 */
	public static class AccessType {
		/**
		 * The package-private constructor keeps instances other than READ_ACCESS and WRITE_ACCESS
		 * from being created outside this package.
		 */
		AccessType() {
		}
	}

}
