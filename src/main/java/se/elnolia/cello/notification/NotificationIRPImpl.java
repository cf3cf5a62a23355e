/*
 * Serves the notification IRP over CORBA through one shared instance. Clients attach
 * SequencePushConsumer callbacks, and each attachment gets a numeric subscription id and its own
 * NotificationCommunicator, held in a SubscriptionList; enqueue hands events to those
 * communicators, either all of them or those whose filter matches. Alongside the live list, a
 * Vector of PersistentSubscription records (consumer IOR, id, time tick, filter) is serialized
 * whole to alarmsubscr.dat after each attach, detach and filter change. init must run first:
 * restoreSubscriptions picks the file path, reads the records back and rebuilds communicators
 * before the servant is published.
 */
package se.elnolia.cello.notification;

import RendaVo.AttachPushExt;
import RendaVo.ChangeSubscriptionFilterExt;
import RendaVo.FilterHolder;
import RendaVo.GetSubscriptionStatusExt;
import RendaVo.NotificationIRPExtensionOperations;
import RendaVo.NotificationIRPExtensionPOATie;
import RendaVo.SpecificProblemMOPair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.Vector;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPullSupplierHolder;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHolder;
import org.omg.CosNotifyComm.SequencePushConsumer;
import org.omg.CosNotifyComm.SequencePushConsumerHelper;
import org.mellatro.NotificationIRPConstDefs.EventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHolder;
import org.mellatro.NotificationIRPConstDefs.SubscriptionState;
import org.mellatro.NotificationIRPConstDefs.SubscriptionStateHolder;
import org.mellatro.NotificationIRPSystem.AlreadySubscribed;
import org.mellatro.NotificationIRPSystem.AtLeastOneNotificationCategoryNotSupported;
import org.mellatro.NotificationIRPSystem.Attach;
import org.mellatro.NotificationIRPSystem.ChangeSubscriptionFilter;
import org.mellatro.NotificationIRPSystem.DetachException;
import org.mellatro.NotificationIRPSystem.GetNotificationCategories;
import org.mellatro.NotificationIRPSystem.GetSubscriptionIds;
import org.mellatro.NotificationIRPSystem.GetSubscriptionStatus;
import org.mellatro.NotificationIRPSystem.InvalidParameter;
import org.mellatro.NotificationIRPSystem.OperationNotSupported;
import org.mellatro.NotificationIRPSystem.ParameterNotSupported;

import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Implementation of the Notification IRP.<br>
 * CORBA notifications are sent out to consumers with the use 
 * of the NotificationCommunicator-class.<br> 
 * The subscription data is stored persistent to make the subscription survive
 * a restart of the system (see file alarmsubscr.dat).<br>
 */

public final class NotificationIRPImpl implements NotificationIRPExtensionOperations {

    /**
     * Created when the class loads; subscriptionFile stays null until restoreSubscriptions sets
     * it, so stores before init cannot reach a file.
     */
    private static NotificationIRPImpl theOneAndOnly = new NotificationIRPImpl();
    private SubscriptionList mySubscriptions;
    /**
     * Persistent records, one per subscription, in attach order; restoreConsumers replaces this
     * Vector object, and so does restoreSubscriptions when some records fail to recover.
     */
    private Vector myConsumers;
    /**
     * Full path that storeConsumers writes; checkOldFileLocation briefly points it at the old
     * location while moving a file.
     */
    private String subscriptionFile;

    private String ALARMSUBSCR_DAT_FILE_OLDPATH = "/c/logs/obj_logs/";
    private String ALARMSUBSCR_DAT_FILE_NEWPATH = "/c/configuration/";
    private String ALARMSUBSCR_DAT_FILE = "alarmsubscr.dat";//Name of the file where subscriptons will be saved/loaded
	/**
	 * Directory used when the SIM system property is set; user.dir is used instead if this is not
	 * a directory.
	 */
	private String TEMP_FILE = "/host/tmp";
    
    private static final String IRP_NAME_AND_VERSION = "NOTIFICATION_IRP_VERSION_1_1";
    /**
     * Static counters shared through the singleton; notificationId is pre-incremented, so the
     * first id handed out is 1.
     */
    private static int notificationId = 0;
    /**
     * Raised during restore to the highest stored id, so new ids follow stored ones: stored ids 4
     * and 9 make the next attach get 10.
     */
    private static long lastUsedSubscriptionId = 0;    

private NotificationIRPImpl() {
    super();
    mySubscriptions = new SubscriptionList();
    myConsumers = new Vector();
}

public static NotificationIRPImpl instance() {
    return theOneAndOnly;
}

/**
 * Registers the singleton with the ORB and the naming service; everything else expects this to
 * have run.
 */
public static void init() throws UserException, SystemException {
    NotificationIRPImpl ni = instance();
    NotificationIRPExtensionPOATie niTie = new NotificationIRPExtensionPOATie(ni);
    // Subscriptions are restored before the servant is connected, so live subscriptions exist
    // before the object is reachable under its name.
    ni.restoreSubscriptions();
	CelloOrb.instance().connect(IRP_NAME_AND_VERSION, niTie);
    NameComponent  mcName = new NameComponent(IRP_NAME_AND_VERSION,"");
	NameComponent [] mcPath = new NameComponent[1];
    mcPath[0] = mcName;
    // rebind replaces any existing binding for the one-component name, whose kind is empty.
    CelloOrb.instance().rebind(mcPath, CelloOrb.instance().servant_to_reference(niTie));
}

public String attach_push_ext(org.omg.CORBA.Object consumerReference, int timeTickPeriod, String[] categories,
						  RendaVo.Filter filter) throws AttachPushExt, InvalidParameter,
						  AlreadySubscribed, AtLeastOneNotificationCategoryNotSupported {
	// Stays null for an empty filter, which means the subscription receives every notification
	// sent through the filtered enqueue path.
	Filter myFilter = null;
	try{
		myFilter = new Filter(filter);
	}catch(Filter.EmptyFilterException e){//We allow empty filters
	}catch(Filter.FilterSeverityException e){
		//Incorrect severity was entered
		throw new InvalidParameter(e.toString());
	}catch(Filter.FilterSizeException e){
		//Too large filter
		throw new InvalidParameter(e.toString());
	}
	// Only Attach is rewrapped as AttachPushExt; InvalidParameter, AlreadySubscribed and the
	// category exception pass through unchanged.
	try{
		return attach(consumerReference, timeTickPeriod, categories, myFilter);
	}catch(Attach e){
		throw new AttachPushExt(e.toString());
	}
}

public String attach_push(org.omg.CORBA.Object consumerReference, int timeTickPeriod, String[] categories,
						  String filter) throws Attach, ParameterNotSupported, InvalidParameter, 
						  AlreadySubscribed, AtLeastOneNotificationCategoryNotSupported {
	// String filters are not parsed; only a null or empty string is accepted, giving an unfiltered
	// subscription.
	if(filter == null || filter.length() == 0){
		return attach(consumerReference, timeTickPeriod, categories, null);//Empty filter
	}
	else{
		throw new ParameterNotSupported("Filter not supported!");
	}
}//attach_push

/**
 * Always refused with OperationNotSupported; only the push variants that take a consumer callback
 * are served.
 */
public String attach_push_b(org.omg.CORBA.Object consumerReference,
                         int timeTickPeriod,
                         String[] categories, String filter,
                         SequenceProxyPushSupplierHolder sequenceProxyPushSupplier)
                         throws Attach, OperationNotSupported, ParameterNotSupported, 
				InvalidParameter, AlreadySubscribed, AtLeastOneNotificationCategoryNotSupported {
    throw new OperationNotSupported("Not implemented");
}

public String attach_pull(org.omg.CORBA.Object consumerReference,
                         int timeTickPeriod,
                         String[] categories, String filter,
                         SequenceProxyPullSupplierHolder sequenceProxyPullSupplier)
                         throws Attach, OperationNotSupported, ParameterNotSupported, InvalidParameter, AlreadySubscribed, AtLeastOneNotificationCategoryNotSupported {
    throw new OperationNotSupported("Not implemented");
}

public synchronized void detach(org.omg.CORBA.Object consumerReference,
                    String subscriptionId) throws DetachException, InvalidParameter {
	try{
		// Id 0 stands for "no subscription id given"; addSubscription never assigns 0.
		long id = 0;
		// The _is_a call asks the remote object whether it supports the SequencePushConsumer
		// interface before it is narrowed.
		if(consumerReference == null || ! consumerReference._is_a("IDL:omg.org/CosNotifyComm/SequencePushConsumer:1.0")){
			throw new InvalidParameter("Invalid callback reference specified!");
		}
		if(subscriptionId != null && subscriptionId.length() > 0){
			try{
				id = Long.parseLong(subscriptionId);
			}catch(NumberFormatException e2){
				throw new InvalidParameter("Bad format on subscriptionId");
			}
		}
		
		mySubscriptions.removeSubscription(
			SequencePushConsumerHelper.narrow(consumerReference),
				id);
		// A comparison-only record: with id 0 its equals matches every stored record with the same
		// IOR, otherwise it matches IOR and id.
		PersistentSubscription ps = new PersistentSubscription(
									CelloOrb.instance().object_to_string(consumerReference),
									id, 0, null);
									//Create dummy subscription data for comparison							
		while(myConsumers.removeElement(ps));//Remove all instances of requested subscription. 	
		//We shouldn't have more that one
		storeConsumers();
	}catch(RuntimeException e){
		// Only runtime exceptions and errors become DetachException; InvalidParameter is a user
		// exception and reaches the caller unchanged.
		MessageLog.traceError(getClass(),"detach: ", e);
		throw new DetachException(e.toString());
	}catch(Error e){
		MessageLog.traceError(getClass(),"detach: ", e);
		throw new DetachException(e.toString());
	}
}


public String[] get_notification_IRP_version() {
    String[] ans = new String[2];
    ans[0] = "1n1";
    ans[1] = "1nx1";
    return ans;

}

public synchronized String[] get_subscription_status_ext(String subscriptionId,
                         FilterHolder filter,
                         SubscriptionStateHolder subscriptionState,
                         IntHolder timeTickPeriod)
                         throws GetSubscriptionStatusExt, InvalidParameter {
  try{
	  // The state is always reported as DontKnow; only the time tick, filter and category carry
	  // real values.
	  subscriptionState.value = SubscriptionState.DontKnow;
	  long subId;
	  try{
		  // Long.parseLong also throws NumberFormatException for null, so a null id becomes
		  // InvalidParameter too.
		  subId = Long.parseLong(subscriptionId);
	  }catch(NumberFormatException e){
		  throw new InvalidParameter("Bad format on subscriptionId");
	  }
	  if(mySubscriptions.isSubscriptionRegistered(subId)){
		  timeTickPeriod.value = mySubscriptions.getTimetick(subId);
		  // Each successful status query calls restartTimer on that subscription's communicator.
		  mySubscriptions.getNotCom(subId).restartTimer();
		  Filter myFilter = mySubscriptions.getFilter(subId);
		  // A subscription without a filter is reported as severity 0 with empty problem and
		  // MO-pair arrays.
		  if(myFilter == null){
		  	filter.value = new RendaVo.Filter(
		  		(short)0, new String[0], new SpecificProblemMOPair[0]);//return empty filter
		  }else{  	
			filter.value = new RendaVo.Filter(
				myFilter.getSeverity(), myFilter.getSpecficProblem(), myFilter.getSpecificProblemMOPair());
		  }
		  // The only category that attach accepts, so it is the only one a subscription can have.
		  String[] irps = {"1f1"};
		  return irps;	  	  
	  }else{
		  throw new InvalidParameter("Subscription doesn't exist");
	  }
  }catch(RuntimeException e){
	  MessageLog.traceError(getClass(),"get_subscription_status: ", e);
	  throw new GetSubscriptionStatusExt(e.toString());
  }catch(Error e){
	  MessageLog.traceError(getClass(),"get_subscription_status: ", e);
	  throw new GetSubscriptionStatusExt(e.toString());
  }
}

public synchronized String[] get_subscription_status(String subscriptionId, StringHolder filter,
                         SubscriptionStateHolder subscriptionState,  IntHolder timeTickPeriod)
                         throws GetSubscriptionStatus, OperationNotSupported, InvalidParameter {
  try{
	  // Always empty because string filters are never stored; filters are readable only through
	  // the _ext variant.
	  filter.value = "";
	  subscriptionState.value = SubscriptionState.DontKnow;
	  long subId;
	  try{
		  subId = Long.parseLong(subscriptionId);
	  }catch(NumberFormatException e){
		  throw new InvalidParameter("Bad format on subscriptionId");
	  }
	  if(mySubscriptions.isSubscriptionRegistered(subId)){
		  timeTickPeriod.value = mySubscriptions.getTimetick(subId);
		  mySubscriptions.getNotCom(subId).restartTimer();
		  String[] irps = {"1f1"};
		  return irps;	  	  
	  }else{
		  throw new InvalidParameter("Subscription doesn't exist");
	  }
  }catch(RuntimeException e){
	  MessageLog.traceError(getClass(),"get_subscription_status: ", e);
	  throw new GetSubscriptionStatus(e.toString());
  }catch(Error e){
	  MessageLog.traceError(getClass(),"get_subscription_status: ", e);
	  throw new GetSubscriptionStatus(e.toString());
  }
}

public String[] get_subscription_ids(org.omg.CORBA.Object consumerReference)
                         throws GetSubscriptionIds, OperationNotSupported, InvalidParameter {
    throw new OperationNotSupported("Not implemented");
}

public synchronized void change_subscription_filter_ext(String subscriptionId,
                         RendaVo.Filter filter) throws ChangeSubscriptionFilterExt, InvalidParameter {
	try{
		long subId = 0;
		// Unlike detach, an id is mandatory here; an empty string is rejected before parsing.
		if(subscriptionId == null || subscriptionId.length() <= 0){
			throw new InvalidParameter("No value set for subscriptionId");
		}
		try{
			subId = Long.parseLong(subscriptionId);
		}catch(NumberFormatException e2){
				throw new InvalidParameter("Bad format on subscriptionId");
		}
		Filter myFilter = null;
		try{
			// An empty filter is rejected here, although attach_push_ext accepts one as "no
			// filter", so this method cannot clear a filter.
			myFilter = new Filter(filter);
		}catch(Filter.EmptyFilterException e){
			//Throw exception if empty filter is entered.
			throw new InvalidParameter(e.toString());
		}catch(Filter.FilterSeverityException e){
			//Incorrect severity was entered
			throw new InvalidParameter(e.toString());
		}catch(Filter.FilterSizeException e){
			//Too large filter
			throw new InvalidParameter(e.toString());
		}
		// A false return means no live subscription has this id, and the stored records are left
		// alone.
		if(mySubscriptions.updateSubscription(subId, myFilter)){
			// The clone is shallow, so setFilter changes the same record object that myConsumers
			// holds and storeConsumers then writes.
			Enumeration liste = ((Vector)myConsumers.clone()).elements();
			while(liste.hasMoreElements()){
				PersistentSubscription ps = (PersistentSubscription)liste.nextElement();
				if(ps.getSubId() == subId){
					ps.setFilter(myFilter);
					break;//We assume there won't be other subscription-objects with same subscriptionId
				}			
			}
			storeConsumers();
		}else{
			//The subscription id wasn't valid
			throw new InvalidParameter("Specified subscription does not exist");
		}
	}catch(RuntimeException e){
		MessageLog.traceError(getClass(),"change_subscription_filter_ext: ", e);
		throw new ChangeSubscriptionFilterExt(e.toString());
	}catch(Error e){
		MessageLog.traceError(getClass(),"change_subscription_filter_ext: ", e);
		throw new ChangeSubscriptionFilterExt(e.toString());
	}


}

public void change_subscription_filter(String subscriptionId,
						String filter)
                         throws ChangeSubscriptionFilter, OperationNotSupported, InvalidParameter {
    throw new OperationNotSupported("Not implemented");   
}

public String[] get_notification_categories(EventTypesSetHolder eventTypes, ExtendedEventTypesSetHolder extendedEventTypes)
                                         throws GetNotificationCategories, OperationNotSupported{
    throw new OperationNotSupported("Not implemented");   
}

/**
 * Enqueues the notification to every notification communicator.
 */
public synchronized void enqueue(StructuredEvent notification) {
    // Ignores filters and reaches every live subscription.
    for ( Enumeration notComms = mySubscriptions.getAllNotCom(); notComms.hasMoreElements(); ) {
        ((NotificationCommunicator)notComms.nextElement()).enqueue(notification);
    }
}

/**
 * Enqueues the notification only to the notification communicators
 * (consumer subscriptions) whose filter matches the given severity,
 * specific problem and MO type.
 */
public synchronized void enqueue(StructuredEvent notification, short severity, String specificProblem, String moType) {
    // Matching against severity, specific problem and MO type is left to
    // SubscriptionList.getAllNotCom.
    for(Enumeration notComms =  mySubscriptions.getAllNotCom(severity, specificProblem, moType) ; notComms.hasMoreElements() ; ){
		((NotificationCommunicator)notComms.nextElement()).enqueue(notification);
    }
}

public synchronized int getNotificationId() {
    return ++notificationId;
}



public boolean isSubscriptionRegistered(long subId) {
	return mySubscriptions.isSubscriptionRegistered(subId);
}

public Filter getFilter(long subId){
	return mySubscriptions.getFilter(subId);
}

private String attach (org.omg.CORBA.Object consumerReference, int timeTickPeriod,
						String[] categories, Filter filter) throws Attach, InvalidParameter,
							AlreadySubscribed, AtLeastOneNotificationCategoryNotSupported{
	try{
		// Same interface check as detach; a null or non-SequencePushConsumer reference is an
		// InvalidParameter.
		if(consumerReference == null || ! consumerReference._is_a("IDL:omg.org/CosNotifyComm/SequencePushConsumer:1.0")){
			throw new InvalidParameter("Invalid callback reference!");
		}
		// Normalizes the period: 0 or negative turns the timer off, 1 to 15 is raised to 15, e.g.
		// 7 becomes 15, and 30 stays 30.
		if(timeTickPeriod <= 0) {
			timeTickPeriod = 0;//Don't use a timer.
		} else if (timeTickPeriod >= 1 && timeTickPeriod <= 15){
			timeTickPeriod = 15;//Set minimum allowed period to 15.
		}
		// Categories must be exactly one entry equal to "1f1"; an empty array or {"1f1","x"} gives
		// AtLeastOneNotificationCategoryNotSupported.
		if(categories == null){
			throw new InvalidParameter("Category parameter can't be null!");
		}else if(categories.length != 1 || !categories[0].equals("1f1")){
			throw new AtLeastOneNotificationCategoryNotSupported();
		}
		// One subscription per consumer: a second attach by the same consumer is refused rather
		// than given a new id.
		if(mySubscriptions.isSubscriptionRegistered(SequencePushConsumerHelper.narrow(consumerReference))){
			throw new AlreadySubscribed();
		}else{
			return addSubscription(SequencePushConsumerHelper.narrow(consumerReference), timeTickPeriod, filter);
		}
	}catch(RuntimeException e){
		MessageLog.traceError(getClass(),"attach_push: ", e);
		throw new Attach(e.toString());
	}catch(Error e){
		MessageLog.traceError(getClass(),"attach_push: ", e);
		throw new Attach(e.toString());
	}
}

private synchronized String addSubscription(SequencePushConsumer consumer, int timeTickPeriod,
				Filter filter) throws Attach{
	// Pre-increment makes fresh ids start at 1, leaving 0 free as detach's "no id" value.
	long subId = ++lastUsedSubscriptionId;
	NotificationCommunicator nc = new NotificationCommunicator(consumer, subId, timeTickPeriod);
	// The communicator is registered before it is started and before its record is stored.
	mySubscriptions.addSubscription(nc, consumer, subId, timeTickPeriod, filter);
	nc.start();
	//Keep track of living consumers, to recreate subscriptions
	//if the system is rebooted.
		PersistentSubscription ps = new PersistentSubscription(
										CelloOrb.instance().object_to_string(consumer),
										subId, timeTickPeriod, filter);							
		myConsumers.addElement(ps);
		storeConsumers();
	return new Long(subId).toString();	
}

/**
 * Clears the stored records and the file only; live subscriptions in mySubscriptions keep running.
 */
public void removeAllStoredSubscriptions() {
    myConsumers.removeAllElements();
    storeConsumers();
}
/**
 * Overwrites the file with the whole Vector. Failures are only logged, so callers carry on and
 * memory can differ from the file until the next successful store.
 */
private synchronized void storeConsumers(){
	FileOutputStream fstream = null;
	ObjectOutputStream ostream = null;
	try{
		fstream = new FileOutputStream(subscriptionFile);
		ostream = new ObjectOutputStream(fstream);	
		ostream.writeObject(myConsumers);
		ostream.flush();
		fstream.close();
	}catch (FileNotFoundException e) {
		MessageLog.info(this.getClass(),"A subscription is not stored since the file system is temporarily unavailable");
	}catch (Exception e) {
		MessageLog.traceError(this.getClass(), "File system error.", e);
	}
}

/**
 * Any read or deserialization failure propagates to restoreSubscriptions, which then starts with
 * no records.
 */
private synchronized void restoreConsumers() throws FileNotFoundException , IOException, StreamCorruptedException, ClassNotFoundException {
	myConsumers.removeAllElements();
	if(new File(subscriptionFile).exists()){
		FileInputStream fstream = null;
		ObjectInputStream ostream = null;
		fstream = new FileInputStream(subscriptionFile);	
		ostream = new ObjectInputStream(fstream);
		// Replaces the Vector object instead of filling the one cleared above; a missing file
		// leaves it empty.
		myConsumers = (Vector)ostream.readObject();
		fstream.close();
	}

}

/**
 * Restore all alarm subscriptions that have been stored 
 */
void restoreSubscriptions() {
	// Set when any stored record cannot be turned back into a live subscription, so the file gets
	// rewritten without it.
	boolean storeConsumers = false;
    myConsumers = null;
    // Any live subscriptions are dropped from the list before it is rebuilt from the file.
    mySubscriptions = new SubscriptionList();
    myConsumers = new Vector();
    String path;
    try {
        
        // With the SIM property set, the file goes under TEMP_FILE or user.dir; otherwise any
        // old-location file is moved first and the new path is used.
        if (System.getProperty("SIM") != null) {            
            if (new File(TEMP_FILE).isDirectory()) {
                path = TEMP_FILE;                
            } else {
                path = System.getProperty("user.dir");
            }
            // Ensures a trailing separator so the file name can be appended, e.g. "/tmp/sim"
            // becomes "/tmp/sim/".
            if (!path.endsWith(System.getProperty("file.separator"))) {
                path = path + System.getProperty("file.separator");
            }
        } else {
			//Try to catch possibly stored alarmsubscr.dat-file in "old path"
			//If there is any, we just move the file to the new place
			checkOldFileLocation();
			//Now we should be OK to use the "new path"
            path = ALARMSUBSCR_DAT_FILE_NEWPATH;
        }
        
        File directory = new File(path);
                
        if (!directory.exists()) {
            // Creates the directory so the first storeConsumers can write the file.
            directory.mkdirs();
        }
        subscriptionFile = path + ALARMSUBSCR_DAT_FILE;
        // Rereads from the final path, which includes anything checkOldFileLocation has just moved
        // there.
        restoreConsumers();
    } catch (Throwable tr) {    		
        // Any failure here, including in the path setup, leaves no records to recover; the file
        // keeps its contents until the next store overwrites it.
        myConsumers = new Vector();//clear the vector if the file was corrupt
        MessageLog.traceError(getClass(), "Failure in restoreSubscriptions() when trying to read file " + ALARMSUBSCR_DAT_FILE + ".", tr);
    }        
    
    //If we have more subscriptions than we can handle we must unfortunately
    //just wipe all subscriptions.
	if(myConsumers.size() >= SubscriptionList.MAX_NO_OF_SUBSCRIPTIONS){
		// Reached when the count is at or above SubscriptionList.MAX_NO_OF_SUBSCRIPTIONS, so a
		// file holding exactly the limit is also wiped, and nothing is recreated.
		removeAllStoredSubscriptions();
        MessageLog.info(this.getClass(),"File " + ALARMSUBSCR_DAT_FILE + " contains too many subscriptions, removing all");
	}else{	
    	// Recreate the saved consumers.
		final Enumeration liste = myConsumers.elements();
		NotificationCommunicator nc;
		Vector recoveredSubscriptions = new Vector();		
		for(;liste.hasMoreElements();){
			try{
				PersistentSubscription ps = (PersistentSubscription)liste.nextElement();
				// The stored IOR is turned back into a reference; a consumer that cannot be
				// resolved or narrowed throws and is dropped.
				SequencePushConsumer consumer = SequencePushConsumerHelper.narrow(
					CelloOrb.instance().string_to_object(ps.getIor()));
				// Here the communicator is started before it is registered, unlike in
				// addSubscription.
				nc = new NotificationCommunicator(consumer, ps.getSubId(), ps.getTimeTick());
				nc.start();
				mySubscriptions.addSubscription(nc, consumer, ps.getSubId(), ps.getTimeTick(), ps.getFilter() );
				// Keeps the id counter above every recovered id so new attaches cannot reuse one.
				if(ps.getSubId() > lastUsedSubscriptionId){
					lastUsedSubscriptionId = ps.getSubId();
				}				
				// Collects only the records that recovered, to replace myConsumers if any failed.
				recoveredSubscriptions.add(ps);
			}catch(SystemException e){//Unable to recreate subscription, remove from list of stored...	
				storeConsumers = true;
				MessageLog.info(this.getClass(),
					"Failed to recover alarm subscription due to: " + e);
			}catch(Throwable t){
				// Any other failure is handled the same way: the record is logged and dropped.
				storeConsumers = true;
				MessageLog.info(this.getClass(),
					"Failed to recover alarm subscription due to: " + t);
			}	
		}//for
		// The file is rewritten only when something was dropped; otherwise it is left untouched.
		if(storeConsumers){
			myConsumers = recoveredSubscriptions;
			storeConsumers();//update the alarmsubscr.dat-file
		} 
	} //if		
}

/**
 * Checks if an alarmsubscr.dat-file exists in the old localtion.
 * If that is the case this method will restore all subscriptions
 * from the old location, move the file to the correct (new) place
 * and remove the old.
 */
private void checkOldFileLocation()throws FileNotFoundException , IOException, 
		StreamCorruptedException, ClassNotFoundException {	
	// Relies on restoreSubscriptions having emptied myConsumers, so the size check below sees only
	// records read from the old file.
	File file = new File(ALARMSUBSCR_DAT_FILE_OLDPATH + ALARMSUBSCR_DAT_FILE);
	if(file.exists()) {
		//The file alarmsubscr.dat exists in the old location,
		//read the content from that file and remove the file in the old location
		subscriptionFile = ALARMSUBSCR_DAT_FILE_OLDPATH + ALARMSUBSCR_DAT_FILE;
		restoreConsumers();
		// Reached only after a successful read; if reading throws, the old file stays and the
		// exception goes to restoreSubscriptions.
		file.delete();
	}
	if(myConsumers.size()>0){
		//There are subscriptions loaded, store them in the new location
		File newDirectory = new File(ALARMSUBSCR_DAT_FILE_NEWPATH);
                
        if (!newDirectory.exists()) {
            newDirectory.mkdirs();
        }
		//change the subcriptionFile path to the new location and store the subscriptions
		subscriptionFile = ALARMSUBSCR_DAT_FILE_NEWPATH + ALARMSUBSCR_DAT_FILE;
		// Writes the loaded records to the new location before restoreSubscriptions rereads that
		// same file.
		storeConsumers();
	}
}


/**
 * One stored subscription. Filter is written as part of this object, so it must be serializable
 * for storeConsumers to succeed.
 */
private static class PersistentSubscription implements Serializable {
	private String ior;
	private long subId;
	private int timetick;
	private Filter filter;
	/**
	 * Fixed so that existing alarmsubscr.dat files still deserialize after this class is
	 * recompiled; changing it makes stored subscriptions unreadable.
	 */
	static final long serialVersionUID = 9154286636307060292L;
	
	PersistentSubscription(String ior, long subId, int timetick, Filter filter){
		this.ior = ior;
		this.subId = subId;
		this.timetick = timetick;
		this.filter = filter;
	}
	
	/**
	 * Compares against the argument using this object's subId, so a record with id 0 matches any
	 * record with the same IOR; detach relies on this.
	 */
	public boolean equals(Object o){
		if(o == null || ! o.getClass().equals(this.getClass())){
			return false;
		}else{
			if(subId == 0){
				return ((PersistentSubscription)o).getIor().equals(ior);
			}else{
				return ((PersistentSubscription)o).getIor().equals(ior) && ((PersistentSubscription)o).getSubId() == subId;
			}
		}
	}
	
	public int hashCode(){
		// Throws whenever called, so these records must not be used as keys in hash-based
		// collections.
		throw new UnsupportedOperationException();
	}
	
	void setFilter(Filter f){
		filter = f;
	}
	
	Filter getFilter(){
		return filter;
	}
	
	String getIor(){
		return ior;
	}
	
	long getSubId(){
		return subId;
	}
	
	int getTimeTick(){
		return timetick;	
	}
}


}
