/*
 * Serves the alarm IRP operations through one shared instance: acknowledging and unacknowledging
 * alarms, listing and counting them with or without an extension filter, and editing the severity
 * configuration. Most operations hand their work to Alarm, SeverityConfiguration or
 * NotificationIRPImpl. The IRP operations log any RuntimeException or Error and rethrow it as the
 * operation's own CORBA exception. The extension operations pass their FilterType through
 * lookupAndCheck, which either builds a Filter or fetches a registered subscription's filter.
 * notifyAlarmListRebuilt builds a structured event from the registered MIB's root object and
 * queues it through notifyAlarm.
 */
package se.elnolia.cello.faultmanagement;

import FenbeFen.AlarmIRPExtensionOperations;
import FenbeFen.FilterType;
import FenbeFen.FilterTypeKind;
import FenbeFen.GetAlarmCountExt;
import FenbeFen.GetAlarmListExt;
import FenbeFen.GetAllModifiedSeverity;
import FenbeFen.RemoveSeverityConfiguration;
import FenbeFen.SetSeverity;
import FenbeFen.SeverityInfo;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CosNotification.EventHeader;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.FixedEventHeader;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;
import org.omg.TimeBase.UtcT;
import org.omg.TimeBase.UtcTHelper;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder;
import org.mellatro.AlarmIRPSystem.AcknowledgeAlarms;
import org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder;
import org.mellatro.AlarmIRPSystem.GetAlarmCount;
import org.mellatro.AlarmIRPSystem.GetAlarmIRPVersion;
import org.mellatro.AlarmIRPSystem.GetAlarmList;
import org.mellatro.AlarmIRPSystem.InvalidParameter;
import org.mellatro.AlarmIRPSystem.OperationNotSupported;
import org.mellatro.AlarmIRPSystem.ParameterNotSupported;
import org.mellatro.AlarmIRPSystem.UnacknowledgeAlarms;
import org.mellatro.CommonIRPConstDefs.Signal;

import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.notification.Filter;
import se.elnolia.cello.notification.NotificationIRPImpl;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;

public final class AlarmIRP_1Impl implements AlarmIRPExtensionOperations {
	
	private static final int	MILLISEC 			 = 1000;
	private static final int	SEC 				 = 60;
	/**
	 * Equals 10000, the number of 100-nanosecond units in one millisecond; notifyAlarmListRebuilt
	 * scales its millisecond difference by it.
	 */
	private final static int	CONVERT_MS_TO_100NS	 = (MILLISEC * 1000) / 100; // 100 nanoseconds
	
	/**
	 * Created eagerly when the class loads; together with the private constructor this is the only
	 * instance, reached through instance().
	 */
	private static AlarmIRP_1Impl theOneAndOnly = new AlarmIRP_1Impl(); 
	
	public  static AlarmIRP_1Impl instance() {
		return theOneAndOnly;
	}
	
	/**
	 * Synchronized on the singleton, so it never runs at the same time as unacknowledge_alarms.
	 * Checked exceptions such as InvalidParameter pass straight out because the catch blocks only
	 * take RuntimeException and Error. A null id list or holder instead raises
	 * NullPointerException, which surfaces as AcknowledgeAlarms.
	 */
	public synchronized Signal acknowledge_alarms(String[] alarm_information_id_list, 
									 			    String       ack_user_id, 
										  		    String       ack_system_id,
										  		    AlarmInformationIdSeqHolder      failed_alarm_information_id_list) 
									throws AcknowledgeAlarms, 
										   ParameterNotSupported, 
										   InvalidParameter {
		Alarm alarm;
		// Value handed to Alarm.setAckStatus for every alarm found; unacknowledge_alarms passes 2
		// instead.
		int ackState = 1;
		
		try {
			Signal return_val = Signal.OK;
			Vector failedAlarmInformationIds = new Vector();
				
			if (null == ack_user_id || ack_user_id.length() == 0) {
				throw new InvalidParameter("Invalid ack_user_id");
			}
			
			// Only a null or empty system id is accepted; any other value rejects the whole call
			// before any alarm is touched.
			if(ack_system_id ==null || ack_system_id.length()==0){
				; // no op					 								  
			} else {
				throw new ParameterNotSupported("ack_system_id not supported");
			}
			
			// An empty id list counts as Failure with an empty failed list rather than as OK.
			if (0 == alarm_information_id_list.length) {
				MessageLog.info(AlarmIRP_1Impl.class,"alarm_information_id_list.length == 0");
				return_val = Signal.Failure;
				failed_alarm_information_id_list.value = new String[0];
			} else {
					for (int i = 0; i < alarm_information_id_list.length; i++) {	
						alarm = Alarm.lookup(alarm_information_id_list[i]);
									
						if (alarm != null) {
							
							if (alarm.getAckState() != 2) { 
								failedAlarmInformationIds.addElement(alarm_information_id_list[i]);
							}
							
							Alarm.setAckStatus(alarm, ack_user_id, ack_system_id, (short)ackState);	
						}
						else {								
							// Ids with no matching alarm are reported back to the caller as
							// failed.
							failedAlarmInformationIds.addElement(alarm_information_id_list[i]);
						}   	
					}
				
				String[] failed_ids = new String[failedAlarmInformationIds.size()];
				failedAlarmInformationIds.copyInto(failed_ids);
				failed_alarm_information_id_list.value = failed_ids;
							
				// Example: with three ids of which one fails the result is PartialFailure; if all
				// three fail it is Failure; if none fail it stays OK.
				if (failedAlarmInformationIds.size() != 0) {
					if (failedAlarmInformationIds.size() == alarm_information_id_list.length) {
						return_val = Signal.Failure;
					} else {
						return_val = Signal.PartialFailure;
					}
				}
			}
			return return_val;
		} catch(RuntimeException e) {
			MessageLog.traceError(getClass(), "acknowledge_alarms: ", e);
			throw new AcknowledgeAlarms(e.toString());
		} catch(Error err) {
			MessageLog.traceError(getClass(), "acknowledge_alarms: ", err);
			throw new AcknowledgeAlarms(err.toString());
		}
	}

	/**
	 * Follows the same steps as acknowledge_alarms under the same lock, but here only ids with no
	 * matching alarm are counted as failed.
	 */
	public synchronized Signal unacknowledge_alarms(String[] alarm_information_id_list, 
												   String       ack_user_id,  
												   String       ack_system_id,
												   AlarmInformationIdSeqHolder      failed_alarm_information_id_list) 
									throws UnacknowledgeAlarms, 
				   						   OperationNotSupported, 
				   						   ParameterNotSupported, 
		  								   InvalidParameter {
		Alarm alarm;
		int ackState = 2;
		
		try {
			Signal return_val = Signal.OK;
			Vector failedAlarmInformationIds = new Vector(); 			
		
			if (null == ack_user_id || ack_user_id.length() == 0) {
				throw new InvalidParameter("Invalid ack_user_id");
			}
										
			if(ack_system_id == null || ack_system_id.length() == 0) {						
						; // no op	   
			} else {
				throw new ParameterNotSupported("ack_system_id not supported");
			}
			
			// Empty input yields Failure with an empty failed list, as in acknowledge_alarms.
			if (0 == alarm_information_id_list.length) {
				return_val = Signal.Failure;
				failed_alarm_information_id_list.value = new String[0];
			} else {
						for (int i = 0; i < alarm_information_id_list.length; i++) {
							alarm = Alarm.lookup(alarm_information_id_list[i]);
									
							if (alarm != null) {
								Alarm.setAckStatus(alarm, ack_user_id, ack_system_id, (short)ackState);
							} else {								
								failedAlarmInformationIds.addElement(alarm_information_id_list[i]);
							}				    	   			   		
						}
				
				String[] failed_ids = new String[failedAlarmInformationIds.size()];
				failedAlarmInformationIds.copyInto(failed_ids);
				failed_alarm_information_id_list.value = failed_ids;
				
				if (failedAlarmInformationIds.size() != 0) {
					if (failedAlarmInformationIds.size() == alarm_information_id_list.length) {
						return_val = Signal.Failure;
					} else {
						return_val = Signal.PartialFailure;
					}
				}
			}
			return return_val;
		} catch(RuntimeException e) {
			MessageLog.traceError(getClass(), "unacknowledge_alarms: ", e);
			throw new UnacknowledgeAlarms(e.toString());
		} catch(Error err) {
			MessageLog.traceError(getClass(), "unacknowledge_alarms: ", err);
			throw new UnacknowledgeAlarms(err.toString());
		}
	}
	
	/**
	 * Not synchronized; returns every alarm in one array.
	 */
	public StructuredEvent[] get_alarm_list(String filter,
			BooleanHolder more_alarm_info,
	        AlarmInformationIteratorHolder alarm_information_iterator
	        ) 
	        throws GetAlarmList, 
	        		ParameterNotSupported, 
            		InvalidParameter {

		try {
			// Only a null or empty filter string is accepted; ParameterNotSupported is a checked
			// CORBA exception, so the catch blocks below do not wrap it.
			if (null != filter && filter.length() != 0) {
				throw new ParameterNotSupported("Filter not supported!");
			}

			// The whole list is returned at once, so the caller is told there is no more data and
			// is given no iterator.
			more_alarm_info.value = false;
			
			alarm_information_iterator.value = null;
			
			StructuredEvent[] list = Alarm.getAlarmListAsStructuredEvents();

			return list;
		} catch (RuntimeException e) {
			MessageLog.traceError(getClass(), "get_alarm_list: ", e);
			GetAlarmList ex = new GetAlarmList(e.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "get_alarm_list: ", err);
			GetAlarmList ex = new GetAlarmList(err.toString());
			throw ex;
		}

	} // end public StructuredEvent[] get_alarm_list(String,
	
	
	public void get_alarm_count(String filter,
		      IntHolder indeterminate,
		      IntHolder warning,
			  IntHolder minor,
			  IntHolder major,
			  IntHolder cleared,
			  IntHolder critical) 
			throws GetAlarmCount, 
					OperationNotSupported, 
					ParameterNotSupported,
					InvalidParameter{
		
		// Checked before the try block, so ParameterNotSupported is never wrapped as
		// GetAlarmCount.
		if (null != filter && filter.length() != 0) {
			throw new ParameterNotSupported("Filter not supported!");
		}					
		
		try {
			Enumeration allAlarms = Alarm.lookupAll();
			
			getAlarmCount(allAlarms, indeterminate, warning,
							minor, major, cleared, critical);
		} catch(RuntimeException e) {
			MessageLog.traceError(getClass(), "get_alarm_count: ", e);
			GetAlarmCount ex = new GetAlarmCount(e.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "get_alarm_count: ", err);
			GetAlarmCount ex = new GetAlarmCount(err.toString());
			throw ex;
		}
	} // end public void get_alarm_count(String,....
	
	public  String[] get_alarm_IRP_version() throws GetAlarmIRPVersion {
		// Builds a new array of the two supported version strings on each call.
		try {
			// We support the following IRP versions
			return  new String[] { "1f1", "1fx1" };
		} catch (RuntimeException e) {
			MessageLog.traceError(getClass(), "get_alarm_IRP_version: ", e);
			GetAlarmIRPVersion ex = new GetAlarmIRPVersion(e.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "get_alarm_IRP_version: ", err);
			GetAlarmIRPVersion ex = new GetAlarmIRPVersion(err.toString());
			throw ex;
		}

	} // end public String[] get_alarm_IRP_version()
	public StructuredEvent[] get_alarm_list_ext(
			FilterType filter_ext)  
		throws GetAlarmListExt, 					
			InvalidParameter {
		
		try {
			// lookupAndCheck returns null for an empty filter or an unrecognized discriminator,
			// and that null goes straight to Alarm; its InvalidParameter propagates unwrapped.
			return Alarm.getAlarmListAsStructuredEvents(lookupAndCheck(filter_ext)); 
		} catch (RuntimeException e) {
			MessageLog.traceError(getClass(), "get_alarm_list_ext: ", e);
			GetAlarmListExt ex = new GetAlarmListExt(e.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "get_alarm_list_ext: ", err);
			GetAlarmListExt ex = new GetAlarmListExt(err.toString());
			throw ex;
		} // catch(Error err)	

	} //  end public StructuredEvent[] get_alarm_list_ext(FilterType filter_ext) 
	
	public void get_alarm_count_ext(FilterType filter_ext, 
			IntHolder indeterminate,IntHolder warning,
			IntHolder minor,  IntHolder major,
			IntHolder cleared, IntHolder critical) 
		throws GetAlarmCountExt, 
		       InvalidParameter {
	
		try { 
			// Uses the same filter handling as get_alarm_list_ext, but tallies the matching alarms
			// by severity instead of returning them.
			Enumeration allAlarms = Alarm.lookupAll(lookupAndCheck(filter_ext));
			
			getAlarmCount(allAlarms, indeterminate, warning,
								minor, major, cleared, critical);
			
		} catch (RuntimeException e) {
			MessageLog.traceError(getClass(), "get_alarm_count_ext: ", e);
			GetAlarmCountExt ex = new GetAlarmCountExt(e.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "get_alarm_count_ext: ", err);
			GetAlarmCountExt ex = new GetAlarmCountExt(err.toString());
			throw ex;
		} // catch(Error err)
	} // public void get_alarm_count_ext(FilterType filter_ext...
	
	public void set_severity(String alarm_type,  short alarm_severity)
		throws SetSeverity , InvalidParameter {

		 try {
			 // Only severities 1 to 6 are accepted, the same range getAlarmCount tallies; a value
			 // such as 0 or 7 is rejected before the configuration changes.
			 if (alarm_severity < 1 || alarm_severity > 6) {
				 throw new InvalidParameter("severity");
			 }

			 SeverityConfiguration.instance().setSeverity(alarm_type, alarm_severity);
		 } catch(RuntimeException re) {
			MessageLog.traceError(getClass(), "set_severity: ", re);
			SetSeverity ex = new SetSeverity(re.toString());
			throw ex;
		 }catch (Error err) {
			MessageLog.traceError(getClass(), "set_severity: ", err);
			SetSeverity ex = new SetSeverity(err.toString());
			throw ex;
		} // catch(Error err)	 
	} // public void set_severity(String alarm_type,short alarm_severity)

	public SeverityInfo[] get_all_modified_severity()
		throws GetAllModifiedSeverity {

 	       try {
			return SeverityConfiguration.instance().getAllSeverityConfigurations();
		} catch(RuntimeException re) {
			MessageLog.traceError(getClass(), "get_all_modified_severity: ",
					re);
			GetAllModifiedSeverity ex = new GetAllModifiedSeverity(re.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "get_all_modified_severity: ",
					err);
			GetAllModifiedSeverity ex = new GetAllModifiedSeverity(err.toString());
			throw ex;
		} // catch(Error err)	
	}// end public SeverityInfo[] get_all_modified_severity()

	public  void remove_severity_configuration(String[] alarm_type_list)
		throws RemoveSeverityConfiguration {

	        try {
		   // The list is passed on unchanged; a failure there is logged and rethrown as
		   // RemoveSeverityConfiguration.
		   SeverityConfiguration.instance().removeSeverityConfiguration(alarm_type_list);
		} catch(RuntimeException re) {
			MessageLog.traceError(getClass(), "remove_severity_configuration: ", re);
			RemoveSeverityConfiguration ex = new RemoveSeverityConfiguration(re.toString());
			throw ex;
		} catch (Error err) {
			MessageLog.traceError(getClass(), "remove_severity_configuration: ",
					err);
			RemoveSeverityConfiguration ex = new RemoveSeverityConfiguration(err.toString());
			throw ex;
		} // catch(Error err)	
	} // end public void remove_severity_configuration(String[] alarm_type_list)


	/**
	 * Package-private; the event is queued as given, with no fields added here.
	 */
	void notifyAlarm(StructuredEvent ev) {
		NotificationIRPImpl.instance().enqueue(ev);	
	}
		
	/**
	 * Variant that also passes the clearing state, the cleared alarm's id and additional text to
	 * the queue.
	 */
	void notifyAlarm(StructuredEvent ev, short clearingState, String clearedAlarmId, String addText) {
		NotificationIRPImpl.instance().enqueue(ev, clearingState, clearedAlarmId,addText);	
	}
	
	/**
	 * Sends a notificationAlarmListRebuilt notification.
	 */
	public void notifyAlarmListRebuilt() {
		// Without a registered MIB there is no root object to name in the event, so nothing is
		// queued.
		if (MibMgr.instance().getMib() == null) {
			MessageLog.info(AlarmIRP_1Impl.class, "notifyAlarmListRebuilt: no MIB registered, no alarm list to rebuild");
			return;
		}
		StructuredEvent ev = new StructuredEvent();			
		// Sized for exactly the five properties filled in below; adding a property means enlarging
		// this array.
		ev.filterable_data = new Property[5];
		
		int i = 0;
		String alarmType = "1f1"; 
		
		String mibPrefix =  MibMgr.instance().getMib().getMibPrefix();
				
		final String dn = MibMgr.instance().getMib().getRootMo().getFullDistinguishedName();		
		final String emsId =  MibMgr.instance().getMib().getRootMo().getType();
				
		int pps = 0;
		GregorianCalendar gc = new GregorianCalendar();
		// ZONE_OFFSET is in milliseconds, so dividing by 60000 gives minutes; an offset of 3600000
		// ms becomes 60.
		short minutes = (short)(gc.get(Calendar.ZONE_OFFSET) / (MILLISEC * SEC));
					
		// UTC time is number of 100-nanosecond units since 15 October 1582 
		long utcTime = (gc.getTime().getTime() - gc.getGregorianChange().getTime()) * CONVERT_MS_TO_100NS; 
		
		// utcTime is the milliseconds elapsed since the calendar's Gregorian change date times
		// 10000; both inaccuracy fields are zero and the time displacement is the minute count
		// from above.
		UtcT eventTime = new UtcT(utcTime, pps, (short)0, minutes);

		// Type of the root managed object
		Any anyData = CelloOrb.instance().create_any();							
		anyData.insert_string(emsId);
		ev.filterable_data[i++] = new Property("e", anyData);

		// Distinguished name of the root managed object
		anyData = CelloOrb.instance().create_any();	
		anyData.insert_string(dn);			
		ev.filterable_data[i++] = new Property("f", anyData);
		
		// A notification identifier
		anyData = CelloOrb.instance().create_any();	
		// The identifier is taken from NotificationIRPImpl at the moment the event is built.
		anyData.insert_long(NotificationIRPImpl.instance().getNotificationId());			
		ev.filterable_data[i++] = new Property("a", anyData);
				
		// Event time
		anyData = CelloOrb.instance().create_any();																						
		UtcTHelper.insert(anyData, eventTime);		
		ev.filterable_data[i++] = new Property("c", anyData);
		
		// MIB prefix
		anyData = CelloOrb.instance().create_any();	
		anyData.insert_string(mibPrefix);		
		ev.filterable_data[i++] = new Property("d", anyData);

		// The event type uses the same string as the first entry returned by
		// get_alarm_IRP_version, with an empty type name.
		EventType et = new EventType(alarmType, ""); 
		
		// X.5 structured event format 
		FixedEventHeader hdr = new FixedEventHeader(et, "x5");		
		// The header carries no variable properties; all the data travels in filterable_data.
		EventHeader evHdr = new EventHeader(hdr, new Property[0]);
		ev.header = evHdr;

		// Empty body 
		ev.remainder_of_body = CelloOrb.instance().create_any();

		// Now enqueue the notification 
		notifyAlarm(ev);	
	}

    /**
     * Turns a FilterType union into a Filter. A filter member builds a new Filter, a subscription
     * member reuses the filter of a registered subscription, and any other discriminator returns
     * null. An empty filter also gives null, while size and severity errors become
     * InvalidParameter.
     */
    private Filter lookupAndCheck(FilterType filter) throws InvalidParameter{
         Filter   f = null;

         FilterTypeKind kind = filter.discriminator();

        if(kind == FilterTypeKind.FilterMember) {
			RendaVo.Filter filterSpec = filter.filter();
			try {
			    f = new Filter(filterSpec);
		    } catch (Filter.EmptyFilterException  e) {
			    // An empty filter maps to null rather than to an error.
			    return null;
            } catch (Filter.FilterSizeException e) {
			    throw new InvalidParameter("filter size");
		    } catch (Filter.FilterSeverityException e) {
			    throw new InvalidParameter("severity");
            }
        } else if (kind == FilterTypeKind.SubscriptionMember) {
            // checkSubscription throws for an unparsable or unregistered id, so getFilter only
            // ever sees registered ids.
            long id = checkSubscription(filter.subscription_id());
	        f = NotificationIRPImpl.instance().getFilter(id);
        }

        return f;
    }
	/**
	 * Parses the subscription id and checks that it is registered.
	 * @param subscriptionId
	 * @return the subscription id
	 * @throws InvalidParameter if the subscription id is not a number or is not registered
	 */

    private long checkSubscription(String subscriptionId) throws InvalidParameter{
		long   id;
		
        try {
		   // A value such as "12a" fails parsing and is reported with the same message as an
		   // unregistered id.
		   id = Long.parseLong(subscriptionId);
        } catch (NumberFormatException e) {
	      throw new InvalidParameter("subscription id");
        }
        if(!NotificationIRPImpl.instance().isSubscriptionRegistered(id)) {
	        throw new InvalidParameter("subscription id");
        }
        return id;
    }

    
	/**
	 * Tallies alarms by perceived severity into six local counters and then writes every holder,
	 * so an empty enumeration sets all six to zero.
	 */
	private void getAlarmCount(Enumeration allAlarms, 
						IntHolder indeterminate, IntHolder warning,
			  			IntHolder minor, IntHolder major,
			  			IntHolder cleared, IntHolder critical) {	
	
		int ind 	= 0;
		int warn 	= 0;
		int min 	= 0;
		int maj 	= 0;
		int clear 	= 0;
		int crit 	= 0;
				
		while (allAlarms.hasMoreElements()) {
			Alarm a = (Alarm) allAlarms.nextElement();
			short severity = a.getPerceivedSeverity();
			// Mapping: 1 cleared, 2 indeterminate, 3 warning, 4 minor, 5 major, 6 critical; any
			// other value is not counted anywhere.
			if (severity == 2) {
				ind++;
			}
			else if (severity == 3) {
				warn++;
			}
			else if (severity == 4) {
				min++;
			}
			else if (severity == 5) {
				maj++;
			}
			else if (severity == 1) {
				clear++;
			}
			else if (severity == 6) {
				crit++;
			}
		}
		
		// The holders are written only after the loop, so an exception while iterating leaves them
		// unchanged.
		indeterminate.value	= ind;
		warning.value	 	= warn; 
		minor.value			= min;
		major.value			= maj;
		cleared.value		= clear;				
		critical.value		= crit;				
	} // end private void getAlarmCount(Enumeration... 
		
	/**
	 * Private, so theOneAndOnly stays the only instance.
	 */
	private AlarmIRP_1Impl() {};	
	
} // end public final class AlarmIRP_1Impl implements AlarmIRPExtensionOperations
