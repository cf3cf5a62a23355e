package se.elnolia.cello.faultmanagement;

/**
 * This interface will be implemented by those software modules that need to be informed
 * on a state change of an alarm. 
 *
 */
public interface AlarmInterceptor {
	
		/**
		 * A new alarm has been raised
		 * @param alarm a new alarm
		 */
		public void newAlarm(Alarmable alarm) throws AlarmDuplicatedException;
		
		/**
	     * An alarm was cleared
		 * @param clearingAlarm an alarm that will clear the committed alarm
		 */	
		public void  clearedAlarm(Alarmable clearingAlarm);
		
		/**
	     * One or more properties of the eventlist entry has changed.
	     * @param anAlarm the alarm after its changes has been committed.
		 */	
		public void changedAlarm(Alarmable anAlarm);
}
