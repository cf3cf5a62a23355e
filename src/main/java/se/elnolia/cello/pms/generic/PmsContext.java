package se.elnolia.cello.pms.generic;

/**
 * Gives PM components the measurement bookkeeping, counter limits and alarm levels, plus
 * configuration. PmStorage builds file paths by appending names directly to
 * getPerformanceDataPath, so that path needs a trailing separator. PmStorage also reads it each
 * time a worker starts, which means a changed path applies to the next file rather than to one
 * already being written. The "changed" flags are set and read through separate calls, and nothing
 * here clears them, so callers must reset them after acting on a change.
 */
public interface PmsContext {
	
	/**
	 * The PM Service Mediation uses this method to add new Measurements to the PMS
	 * Context.
	 * 
	 * The Measurement specification includes information about required
	 * observation classes and observation objects. This information needs to be
	 * saved in the Load Control Port, so that the PM kernel can retreive it at
	 * a later stage.
	 * 
	 * Furthermore, this information needs to be propagated to the Active
	 * Counter Calculator Port.
	 * 
	 * @param measurement
	 */
	public void addMeasurement(Measurement measurement);
	
	/**
	 * The Measurement specification includes information about required
	 * observation classes and observation objects. This information needs to be
	 * removed from the Load Control Port.
	 * 
	 * Furthermore, this information needs to be propagated to the Active
	 * Counter Calculator Port.
	 * 
	 * @param measurement
	 */
	public void removeMeasurement(Measurement measurement);
	
	/**
	 * Returns the maximum number of measurements
	 * @return max number of supported measurements
	 */
	public int getMaxNoOfMonitors();
	
	/** 
	 * Registers a counter calculator for the given counters in the
	 * <code>ActiveCounterCalculator</code> port.
	 *     
	 * @param counterNames
	 * @param ctrCalc
	 */
	public void registerCounterCalculator(String[] counterNames, CounterCalculator ctrCalc);

	/**
	 * Removes a counter calculator.
	 * 
	 * This operation has the opposite effect to 
	 * <code>registerCounterCalculator()</code>.
	 *   
	 *  @param ctrCalc
	 */
	public void deregisterCounterCalculator(final CounterCalculator ctrCalc);
	
	/** 
	 * Queries if activation of the new counters is accepted.
	 * 
	 * @param oc list of observation classes
	 * @param oo list of observation objects
	 *    
	 * @return boolean. TRUE if activation is accepted, FALSE if not.
	 */	
	public boolean acceptCounterActivation(final ObservationClass[] oc, final ObservationObject[] oo);
	
	/** Check whether maximum number of active counters is exceeded.
	 * 
	 * @return boolean TRUE if yes, FALSE if not
	 * 
	 */	
	public boolean isMaxNoOfCountersExceeded();

	/** 
	 * Is configuration value MAX_NO_OF_CTRS changed
	 * @return boolean TRUE - changed  FALSE - not changed
	 * 
	 */
	public boolean isMaxNoOfCountersChanged();
	
	/** 
	 * Is configuration value Warning Alarm Threshold changed
	 * @return boolean TRUE - changed  FALSE - not changed
	 */
	public boolean isAlarmThresholdChanged();
	
	/** 
	 * Is configuration value Ceasing Alarm level changed
	 * @return boolean TRUE - changed  FALSE - not changed
	 */
	public boolean isAlarmCeasingLevelChanged();
	
	/** 
	 * Set if configuration value MAX_NO_OF_CTRS changed
	 * 
	 * @param maxNoOfCountersChanged
	 */
	public void setMaxNoOfCountersChanged(boolean maxNoOfCountersChanged);	
	
	/** 
	 * Set if configuration value ALARM_THRESHOLD changed
	 * 
	 * @param alarmThresholdChanged
	 */
	public void setAlarmThresholdChanged(boolean alarmThresholdChanged);	
	
	/** 
	 * Set if configuration value ALARM_CEASING_LEVEL changed
	 * 
	 * @param alarmCeaseLevelChanged
	 */
	public void setAlarmCeasingLevelChanged(boolean alarmCeaseLevelChanged);		
	
	/** 
	 * Returns the number of active counters on behalf of all 
	 * observation classes and observation objects. 
	 *   
	 * @return int 
	 */
	public int getNoOfActiveCounters();

	/** 
	 * Returns the number of counters for the given lists of 
	 * observation classes and observation objects.
	 *   
	 * @param 	oc list of observation classes
	 * @param 	oo list of observation objects
	 *    
	 * @return  int 
	 */
	public int getNoOfCountersForObservations (final ObservationClass[] oc, final ObservationObject[] oo);
	
	/** Returns maximum number of allowed active counters
	 * 
	 * @return int maximum number of counters
	 * 
	 */	
	public int getMaxNoOfCounters();

	
	/** Returns warning alarm threshold in percent
	 * 
	 * @return int warning alarm threshold in percent
	 * 
	 */	
	public int getWarningAlarmThreshold();

	/** Returns warning alarm ceasing level in percent
	 * 
	 * @return int warning alarm ceasing level in percent
	 * 
	 */	
	public int getWarningAlarmCeasingLevel();
	
	/** Returns minor alarm ceasing level in percent
	 * 
	 * @return int minor alarm ceasing level in percent
	 * 
	 */	
	public int getMinorAlarmCeasingLevel();

	/** Forces the monitors to be reloaded whenever a configuration 
	 * change occurs.
	 * 
	 */
	public void reloadMonitors(String monitorName);
	
	/** 
	 * Returns the performance data path directory
	 */
	public String getPerformanceDataPath();
	
	/** 
	 * Returns the maximum number of generated pm files
	 */
	public int getMaxNoOfPmFiles();
	
	/**
	 * Only used internally in pms
	 */
	public void createMinorAlarm();
	
	/**
	 * Only used internally in pms
	 */
	public void checkLoad();
	
	/**
	 * Only used internally in pms
	 */
	public void setSystemSuspended(boolean isSystemSuspended);
	
	/**
	 * Only used internally in pms
	 */
	public boolean isSystemSuspended();

}
