/*
 * Keeps a registry of notification subscriptions. Each new subscription gets the next value of an
 * increasing id, is placed in an in-memory table, and is mirrored as a serializable record in a
 * vector; the whole vector is written to a file after each change. restoreSubscriptions picks the
 * file location, and then restoreConsumers reads the file back. It converts the older record
 * format, rebuilds each Subscription from its stringified consumer reference, and moves the id
 * counter past the highest id it restores. The number of subscriptions is capped at 25, so adding
 * one more first terminates the one with the lowest id. subscriptionFile is assigned only in
 * restoreSubscriptions, so that method has to run before any subscription is stored.
 */
package se.elnolia.cello.csnotification;

import MisaLor.NotificationConsumer;
import MisaLor.NotificationConsumerHelper;
import MisaLor.NotificationProducerPackage.MOTypeAndAttributes;
import MisaLor.NotificationProducerPackage.NoTransactionException;
import MisaLor.NotificationProducerPackage.NotificationFilter;
import MisaLor.NotificationProducerPackage.NotificationFilterExt;
import MisaLor.OverflowNotification;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import org.jacorb.orb.ParsedIOR;
import org.jacorb.orb.etf.ProfileBase;
import org.jacorb.orb.iiop.IIOPAddress;
import org.jacorb.orb.iiop.IIOPProfile;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class SubscriptionMgr {

    // Counter for generation of unique subscription ids
    private static int nextSubscriptionId=0;

    // Table of all subscriptions, indexed by the subscription id.
    private static Hashtable allSubscriptions = new Hashtable();

    /**
     * Serializable mirror of allSubscriptions, with one PersistentSubscription_r2 per subscription
     * id; storeConsumers writes this vector as a single object.
     */
    private static Vector persistentSubscriptions = new Vector();
    /**
     * Full path of the current-format file, built in restoreSubscriptions from the chosen
     * directory and FILE_NAME.
     */
    private static String subscriptionFile;
    /**
     * Full path of the older-format file; if it exists at restore time, it is read instead of the
     * current one and is then deleted.
     */
    private static String oldSubscriptionFile;

    /**
     * Used both as the cap on live subscriptions and as the cap on active Consumer threads; a
     * restored file holding more records than this is discarded.
     */
    private static int MAX_NO_OF_SUBSCRIPTIONS = 25;
    private static int TRACE_GROUP = 5;

    /**
     * Directory used when the SIM system property is absent; with SIM set, HOST_PATH is used if it
     * is a directory, otherwise the working directory.
     */
    private static String TARGET_PATH = "/c/configuration/";
    private static String HOST_PATH = "/host/tmp";
    private static String OLD_FILE_NAME="cssubscr.dat";
    private static String FILE_NAME="cssubscr_r2.dat";

    /**
     * Class used as the source for log calls; it is filled on first use through loadClass at each
     * logging site.
     */
    static Class subscriptionMgrClass;
    // private class for persistent subscriptions, including filter
    private static class PersistentSubscription implements Serializable {
        private String ior;
        private int subId;
        private int timetick;
        private NotificationFilter filter;

	/**
	 * Java serialization checks this value, so it must stay the same for files written earlier to
	 * be read back into this class.
	 */
	static final long serialVersionUID = 1;

        PersistentSubscription(String ior, int subId, int timetick, NotificationFilter filter)
        {
            this.ior = ior;
            this.subId = subId;
            this.timetick = timetick;
            this.filter = filter;
        }

	/**
	 * Equality looks only at the subscription id, so a probe record built with just an id matches
	 * the stored record.
	 */
	public boolean equals(Object anObject) {
	    if (anObject == null || 
		(anObject.getClass().equals(getClass())== false)){
		return false;
	    }
	    
	    PersistentSubscription entry = (PersistentSubscription)anObject;
	    // only subscription id is relevant when filtering out persistent subscriptions
            return (entry.getSubId() == subId);
	}

	/**
	 * Because hashCode throws, these records cannot serve as keys in hash-based collections; here
	 * they are only kept in a Vector.
	 */
	public int hashCode() {
	    throw new UnsupportedOperationException();
	}
        
        String getIor()
        {
            return ior;
        }

        int getSubId()
        {
            return subId;
        }

        int getTimeTick()
        {
            return timetick;
        }

        NotificationFilter getFilter()
        {
            return filter;
        }
    }

    /**
     * Current record format, holding a NotificationFilterExt with per-type attribute lists plus
     * the SDN flag; restoreConsumers converts older PersistentSubscription records into this type.
     */
    private static class PersistentSubscription_r2 implements Serializable {
        private String ior;
        private int subId;
        private int timetick;
        private NotificationFilterExt filter;
	private boolean SDNSupported=false;

	static final long serialVersionUID = 1;

        PersistentSubscription_r2(String ior, int subId, int timetick, NotificationFilterExt filter, boolean SDNSupported)
        {
            this.ior = ior;
            this.subId = subId;
            this.timetick = timetick;
            this.filter = filter;
	    this.SDNSupported = SDNSupported;            
        }

	/**
	 * Same id-only equality as the old record type; terminateSubscription relies on it to remove
	 * records with a probe whose other fields are null.
	 */
	public boolean equals(Object anObject) {
	    if (anObject == null || 
		(anObject.getClass().equals(getClass())== false)){
		return false;
	    }
	    
	    PersistentSubscription_r2 entry = (PersistentSubscription_r2)anObject;
	    // only subscription id is relevant when filtering out persistent subscriptions
            return (entry.getSubId() == subId);
	}

	public int hashCode() {
	    throw new UnsupportedOperationException();
	}
        
        String getIor()
        {
            return ior;
        }

        int getSubId()
        {
            return subId;
        }

        int getTimeTick()
        {
            return timetick;
        }

        NotificationFilterExt getFilter()
        {
            return filter;
        }

	boolean isSDNSupported() {
	    return SDNSupported;
	}
    }

    /**
     * Normalizes the filter in place, enforces both limits, registers the subscription in the
     * table and the persistent vector, writes the file, and returns the new id.
     */
    private synchronized static int startSubscription(
		       NotificationConsumer consumer, 
		       NotificationFilterExt filter, 
		       int timetick, boolean isSDNSupported) {
        
//        Delete any blanks in the MO name and attribute list 
        for (int i=0; i<filter.typesAndAttributes.length; i++) {
            // Trimming overwrites the caller's filter arrays, so the filter kept in Subscription
            // and in the persisted record is the normalized one.
            filter.typesAndAttributes[i].typeOfMO = filter.typesAndAttributes[i].typeOfMO.trim();
            for (int j=0; j<filter.typesAndAttributes[i].attributes.length; j++)
                filter.typesAndAttributes[i].attributes[j] =
                    filter.typesAndAttributes[i].attributes[j].trim();
        }
        
//        Delete any leading whitespaces and the MIB prefix from the base MO name
        Mib mib = MibMgr.instance().getMib();
        // For example, with MIB prefix "Pre" the base "  Pre,Node=1" is first trimmed and then
        // becomes "Node=1".
        filter.baseMO = removePrefix(filter.baseMO.trim(), mib);
        
//        If base object is empty, set it to the root MO
        if (filter.baseMO.equals("")) {
            // An empty base after prefix removal is replaced by the root MO's local name, so
            // scoping starts at the top of the tree.
            filter.baseMO = mib.getRootMo().getLocalDistinguishedName();
        } 
        
	// supports only upto 25 subscriptions. Delete the oldest one if there already 25 subscriptions
	if (allSubscriptions.size() >= MAX_NO_OF_SUBSCRIPTIONS) {
	    MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Maximum number of subscriptions reached, deleting oldest subscription.");
	    
	    deleteOldestSubscription();

            // Sleep for two seconds
	    try { 
		// The method is synchronized on the class, so other synchronized calls on this manager
		// wait during this two-second pause.
		Thread.currentThread().sleep(2000); 
	    } catch (InterruptedException ie) {}
	} 
	
	// Notifications can have upto 25 asynchronous consumers, so the number of active consumers is limited as well
	if(Consumer.getNumberOfActiveConsumers() >= MAX_NO_OF_SUBSCRIPTIONS) {
            MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Maximum CM notification thread limit reached - subscription can not be created.");
            throw new NO_RESOURCES("Maximum CM notification thread limit reached - subscription can not be created.");
	} 

	// The current counter value serves as the id in the Subscription, the table key, the persisted
	// record and the return value; it is incremented only after all of these use it.
	Subscription subscription = new Subscription(consumer, filter, 
		    nextSubscriptionId, timetick, isSDNSupported);

	Integer newId = new Integer(nextSubscriptionId);
	
	allSubscriptions.put(newId, subscription);
	// The consumer is saved as a stringified object reference so that restoreConsumers can rebuild
	// it with string_to_object.
	persistentSubscriptions.addElement(
	    new PersistentSubscription_r2(CelloOrb.instance().object_to_string(consumer), 
			     nextSubscriptionId, 
			     timetick, 
			     filter, isSDNSupported));
			     
	storeConsumers();

	nextSubscriptionId++;

	MessageLog.trace(TRACE_GROUP, (subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Added CS subscription with id = " + subscription.getId() + ", timeout = " + timetick + " sec." +" isSDNSupported = " + subscription.getSupportSDN());

	return subscription.getId();

    }

    // ECIM SN support
    // If flag is set for '0', SDN is supported else if flag = '1', SDN is not supported
    public synchronized static int startSubscription(
		    NotificationConsumer consumer, 
		    NotificationFilterExt filter, 
		    int timetick, int flag) {
                boolean isSDNSupported = false;
                if (flag == 0){
                    isSDNSupported = true;
                }
                return startSubscription(consumer, filter, timetick, isSDNSupported);
    }

    public static OverflowNotification createOverflowNotification(String message) {
        // Builds the notification text as "yyyy-MM-dd hh:mm:ss;message" from the current local
        // time and logs the message.
        String time = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(Calendar.getInstance().getTime());
        MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "OverflowNotification: " + message);
 	return new OverflowNotification(time+";"+message);
    }
    
    /**
     * Callers use this as a keepalive: a known id restarts that subscription's timer and returns
     * true, and an unknown or terminated id returns false.
     */
    public static boolean isSubscriptionActive(int subNumber) {
	Subscription subscription = lookup(subNumber);
	if (subscription == null) {
            // Subscription has expired
	    return false;
	}
        // Restart timer
	subscription.restartTimer();
	return true;
    }

    /**
     * An unknown id is ignored; NoTransactionException can come only from the Subscription's own
     * excludeTx.
     */
    public static void excludeTx(int subId, Coordinator transId)
                                                 throws NoTransactionException {
	Subscription subscription = lookup(subId);
	if (subscription != null) {
	    subscription.excludeTx(transId);
	}
    }

    /**
     * Starts from empty tables, chooses the storage directory, and restores from the old-format
     * file if present, otherwise from the current one; nextSubscriptionId is not reset here.
     */
    public synchronized static void restoreSubscriptions() {
	try {
	    // allSubscriptions are created as new Objects and then
	    // setting the value of the existing object to null to make them
	    // eligible for GC.
            allSubscriptions = null;
	    persistentSubscriptions = null;
            
	    allSubscriptions = new Hashtable();
	    persistentSubscriptions = new Vector();

	    String path = null;
	     // Without the SIM property the fixed target directory is used; in simulation a file
	     // separator is appended so the file names can be concatenated directly.
	     if (System.getProperty("SIM") == null) {
		path = TARGET_PATH;
	    } else {	    
		 // check whether "/host/tmp" directory exists or not. Based on this check value of path is assigned.
		 if (new File(HOST_PATH).isDirectory())
		 	path = HOST_PATH;
		 else
	    		path = System.getProperty("user.dir");
		 path += (path.endsWith(System.getProperty("file.separator"))) ? "":System.getProperty("file.separator");
	    }
	    
	    File file = new File(path);
	    if (!file.exists()) {
	        // The directory is created so that later calls to storeConsumers can open the file.
	        file.mkdirs();
	    }

	    oldSubscriptionFile = path + OLD_FILE_NAME;
	    subscriptionFile = path + FILE_NAME;

	    // The old file wins when both exist; after conversion, restoreConsumers overwrites the
	    // current-format file with the converted records.
	    if (new File(oldSubscriptionFile).exists()) {
	        restoreConsumers(oldSubscriptionFile, true); 
	    } else if (new File(subscriptionFile).exists()) {
 	        restoreConsumers(subscriptionFile, false); 
	    }

    	} catch (IOException e) {
	    
	    	// delete the file if stream corruption happened
	    	new File(new File(oldSubscriptionFile).exists() ? oldSubscriptionFile : subscriptionFile).delete();
		// IOException, including StreamCorruptedException, deletes whichever file was being read
		// (the old one while it still exists), so the next start begins with no subscriptions;
		// other exceptions are only logged and leave the file in place.
		MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Subscription file is deleted due to " + e.toString() +
		    ". No subscriptions are recovered since the subscription file is corrupt");

	} catch (Exception e) {
	    MessageLog.traceError((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Error during recovery of CM subscriptions.", e);
	}
    }

    /**
     * Each old MO type becomes an entry with an empty attribute array, and the other filter fields
     * are copied; for example, types {"A","B"} give two entries with zero attributes each.
     */
    public static NotificationFilterExt convertToNewFilter(NotificationFilter oldFilter) {
	    MOTypeAndAttributes newTypesAndAttributes[] = new MOTypeAndAttributes[oldFilter.types.length];
	    for(int i=0; i<oldFilter.types.length; i++) {
		    newTypesAndAttributes[i] = new MOTypeAndAttributes(oldFilter.types[i], new String[0]);
	    }
	    return new NotificationFilterExt(newTypesAndAttributes, oldFilter.topologyEvents, oldFilter.avcEvents, oldFilter.baseMO, oldFilter.scope);
    }

    private static Subscription lookup(int subId) {
	// Returns null for an id that is not in the table.
	return (Subscription)allSubscriptions.get(new Integer(subId));
    }

    /**
     * An unknown id does nothing, so terminating the same id twice has no effect.
     */
    public synchronized static void terminateSubscription(int subscriptionId) {

	Subscription subscription = lookup(subscriptionId);
	if (subscription != null) {
	    terminateSubscription(subscription);
	}    
    }

    /**
     * Closes the subscription, removes it from the table, removes every persisted record with its
     * id, and rewrites the file.
     */
    synchronized static void terminateSubscription(Subscription subscription) {

	MessageLog.trace(TRACE_GROUP, (subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Removed CS subscription with id = " + subscription.getId());
 
	subscription.close();

	allSubscriptions.remove(new Integer(subscription.getId()));
	// removeElement returns true while a record with the same id remains, so the empty loop
	// removes all such records, duplicates included.
	while (persistentSubscriptions.removeElement(
	    new PersistentSubscription_r2(null,subscription.getId(),0,null,false)));
	storeConsumers();
    }

    static Enumeration getAllSubscriptions() {
	// The clone lets callers walk a snapshot while subscriptions are added or removed; the
	// Subscription objects themselves are shared.
	return ((Hashtable)allSubscriptions.clone()).elements();
    }

    // To prevent Application classes from instantiating this class
    private SubscriptionMgr() {
    }

    /**
     * Overwrites the file with the whole vector; IOException is only logged, so the file can lag
     * behind memory until the next successful store.
     */
    private synchronized static void storeConsumers() {
	try {	
	    FileOutputStream fout = new FileOutputStream(subscriptionFile);
	    ObjectOutputStream oos = new ObjectOutputStream(fout);
	    oos.writeObject(persistentSubscriptions);
	    oos.flush();		
	    fout.close();
	} catch(IOException ex) {
	    MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "A subscription is not stored due to " + ex.toString() + ".  The file system is temporarily unavailable.");
	} catch(Exception e) {
	    MessageLog.traceError((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Error when writing "+ subscriptionFile, e);
	}
    }
    
	
    /**
     * Loads the records from fileName into persistentSubscriptions, rewriting the file if it
     * converted the format or dropped null entries, then rebuilds a Subscription for each record.
     */
    public synchronized static void restoreConsumers(String fileName, boolean recoverFromOldFormat) throws FileNotFoundException, 
                         IOException, 
		         StreamCorruptedException, 
		         ClassNotFoundException {

	Enumeration persSubscriptions;

	boolean ignoreException = false;

	// Clears the previous records first so the vector holds exactly what this file contains.
	persistentSubscriptions.removeAllElements();

	if(recoverFromOldFormat) {
	    FileInputStream fileinputstream = new FileInputStream(fileName);
	    ObjectInputStream ois = new ObjectInputStream(fileinputstream);
	    Vector tempvector = (Vector)ois.readObject();
	    fileinputstream.close();
	    Enumeration e = tempvector.elements();
	    while(e.hasMoreElements()) {
		Object o = e.nextElement();
		if (o != null) {
		    // Old-format elements are cast to PersistentSubscription and converted with SDN
		    // support set to false.
		    PersistentSubscription _persSubscr = (PersistentSubscription) o;
		    PersistentSubscription_r2 persSubscription_r2 = new PersistentSubscription_r2(_persSubscr.getIor(),
		    		_persSubscr.getSubId(), _persSubscr.getTimeTick(), convertToNewFilter(_persSubscr.getFilter()),false);
		    persistentSubscriptions.addElement(persSubscription_r2);
		} else {
		    MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Encountered null object in subscription file, removing it.");
		}
	    }
	    // Deleting the old file and storing the converted records means the conversion happens
	    // only once.
	    new File(fileName).delete();
	    storeConsumers();
	}
	else {
		FileInputStream fileinputstream = new FileInputStream(fileName);
		ObjectInputStream ois = new ObjectInputStream(fileinputstream);
		Vector tempvector = (Vector)ois.readObject();
		fileinputstream.close();
		Enumeration e = tempvector.elements();
		while(e.hasMoreElements()) {
			Object o = e.nextElement();
			if (o != null) {
				persistentSubscriptions.addElement(o);
			} else {
				// Here the flag marks that null entries were dropped, so the file is rewritten
				// without them; the same flag is reset and reused below to stop the rebuild loop.
				ignoreException = true;
				MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Encountered null object in subscription file, removing it.");
			}
		}
		if(ignoreException) {
			new File(fileName).delete();
			storeConsumers();
		}

	}

	// A file with 26 or more records restores nothing and is overwritten with an empty vector;
	// exactly 25 records are still restored.
	if (persistentSubscriptions.size() > MAX_NO_OF_SUBSCRIPTIONS ) {
	    persistentSubscriptions.clear();
	    storeConsumers();
	    MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Subscription file contained too many subscriptions, clearing it.");	    
	} else {

	    boolean storeConsumerAfterRecovery = false;
	    PersistentSubscription_r2 _persSubscr;
	    persSubscriptions = persistentSubscriptions.elements(); // get all available persistent subscriptions
	    ignoreException = false;
	    while (!ignoreException && persSubscriptions.hasMoreElements()) {
		_persSubscr = (PersistentSubscription_r2) persSubscriptions.nextElement();
		// A record whose id is already in the table counts as a duplicate and triggers removal of
		// all subscriptions.
		if (lookup(_persSubscr.getSubId()) == null) {
		    try {
			// A CORBA SystemException while resolving or narrowing the reference skips only this
			// record, and the loop continues with the next one.
			NotificationConsumer producer = 
			    NotificationConsumerHelper.narrow(CelloOrb.instance().string_to_object(_persSubscr.getIor()));
			
			Subscription subscription = new Subscription(producer, 
					     _persSubscr.getFilter(), 
					     _persSubscr.getSubId(), 
					     _persSubscr.getTimeTick(), 
					     _persSubscr.isSDNSupported());


			allSubscriptions.put(new Integer(_persSubscr.getSubId()), subscription);
			// Keeps new ids above every restored id; for example, restored ids 3 and 7 leave the
			// counter at 8.
			if (_persSubscr.getSubId() >= nextSubscriptionId) {
			    nextSubscriptionId = _persSubscr.getSubId() + 1;
			}

		    } catch (SystemException e) {
			// Sets a flag so that the file is written again once the loop ends.
			storeConsumerAfterRecovery = true;
			MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Failed to recover subscription due to: " + e);
		    }
		} else {
		    // Terminating each live subscription also removes its records and rewrites the file;
		    // setting the flag then ends the loop.
		    deleteAllSubscriptions();
		    ignoreException = true;
		    MessageLog.info((subscriptionMgrClass != null)?subscriptionMgrClass:(subscriptionMgrClass = loadClass("se.elnolia.cello.csnotification.SubscriptionMgr")), "Found multiple subscriptions using the same id, deleting all subscriptions.");
		}
	    }

	    if (storeConsumerAfterRecovery) {
		storeConsumers();
	    }
	}
    }

	/**
	 * Terminates every subscription in the table through terminateSubscription, so each one is
	 * closed, unpersisted and the file rewritten.
	 */
	private synchronized static void deleteAllSubscriptions(){
		Enumeration subscriptions = allSubscriptions.elements();
		Subscription subscription;
		while (subscriptions.hasMoreElements()) {
			subscription = (Subscription) subscriptions.nextElement();
			terminateSubscription(subscription);
		}
	}

    /**
     * Keys are Integer ids, and a TreeSet orders them ascending, so first() is the smallest id,
     * which is the earliest created because ids only increase; it is called only when the table
     * holds at least 25 entries.
     */
    private synchronized static void deleteOldestSubscription() {
	SortedSet set = new TreeSet(allSubscriptions.keySet());
	Object oldest = set.first();
	terminateSubscription((Subscription)allSubscriptions.get(oldest));
    }
    
	/**
	 * Strips the MIB prefix and the single character after it only when the string starts with the
	 * prefix; with prefix "Pre", "Pre,Node=1" becomes "Node=1", "Pre" becomes "", and "X,Pre" is
	 * unchanged.
	 */
	private static String removePrefix(String original,Mib mib) {
	    String mibPrefix = MibMgr.instance().getMib().getMibPrefix();
	    String noPrefix;
	    if (mibPrefix.equals(""))
		noPrefix = original;
	    else
		if (original.indexOf(mibPrefix) == 0)
		    noPrefix = (original.length() > mibPrefix.length()) ? original.substring(mibPrefix.length()+1) : "";
		else
		    noPrefix = original;
	    return noPrefix;
	}
    /**
     * Expects a PersistentSubscription_r2 and builds multi-line text with its id, time tick,
     * filter fields, each MO type with space-separated attributes, and finally IOR version, host
     * and port.
     */
    public static String getSubscriptionInfo(Object storedEntry) {
        StringBuffer buffer = new StringBuffer();
        // This ORB is used only to parse the stored IOR string in getIORInfo.
        ORB jacorbOrb = org.jacorb.orb.ORB.init((String[]) null,null);
        PersistentSubscription_r2 per = (PersistentSubscription_r2) storedEntry;
        buffer.append("Sub ID: ").append(per.subId).append("\n");
        buffer.append("Time tick: ").append(per.timetick).append("\n");
        buffer.append("Filter:\n");
        buffer.append("  Base MO = ").append(per.filter.baseMO).append("\n");
        buffer.append("  Scope   = ").append(per.filter.scope).append("\n");
        buffer.append("  Toplogy = ").append(per.filter.topologyEvents).append("\n");
        buffer.append("  AVC     = ").append(per.filter.avcEvents).append("\n");
        buffer.append("  isSDNSupported     = ").append(per.SDNSupported).append("\n");
        buffer.append("  Data: \n");
        MOTypeAndAttributes data[] = per.filter.typesAndAttributes;
        for (int i=0; i<data.length; i++) {
            buffer.append("    MO Type    = ").append(data[i].typeOfMO).append("\n");
            buffer.append("    Attributes = ");
            for (int j=0; j<data[i].attributes.length; j++)
                buffer.append(data[i].attributes[j]).append(" ");
            buffer.append("\n");
        }
        buffer.append(getIORInfo(jacorbOrb, per.ior));
        return new String(buffer);
    }
    
    /**
     * Only the first profile is examined, and only if it is an IIOPProfile; otherwise, or when
     * there are no profiles, an empty buffer is returned.
     */
    private static StringBuffer getIORInfo(ORB jacorbOrb, String ior) {
        StringBuffer buffer = new StringBuffer();
        // Parse IOR and get profiles. Get host and port info from IIOPProfile.
        ParsedIOR pior = new ParsedIOR((org.jacorb.orb.ORB) jacorbOrb, ior);
        List profiles = pior.getProfiles();
        if ((profiles == null) || (profiles.size() == 0))
            return buffer;

        ProfileBase profileBase = (ProfileBase) profiles.get(0);

	if(profileBase instanceof IIOPProfile) {
	    IIOPProfile p = (IIOPProfile)profileBase;
	    buffer.append("Contents of IOR:").append("\n");
	    buffer.append("\tIIOPProfileTemplate = ").append("\n");
	    buffer.append("\t\tmajor version = " + profileBase.version().major).append("\n");
	    buffer.append("\t\tminor version = " + profileBase.version().minor).append("\n");
	    buffer.append("\t\thost name = " + ((IIOPAddress) p.getAddress()).getOriginalHost()).append("\n");
	    buffer.append("\t\tport number = " + ((IIOPAddress) p.getAddress()).getPort()).append("\n");
	}
        
        return buffer;
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError with the original as its cause, so
     * the lazy caching of the logging class never needs a checked catch.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
