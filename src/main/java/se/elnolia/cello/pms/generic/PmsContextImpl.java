package se.elnolia.cello.pms.generic;

import se.elnolia.cello.pms.ne.PmAttributeSetting;

/**
 * Delegates to three parts: the active counter calculator, load control and attribute settings.
 * Each part is given this context when the fields are initialised.
 */
class PmsContextImpl implements PmsContext {
	
	/**
	 * The calculator receives this context before the constructor body has run.
	 */
	private ActiveCounterCalculator activeCounterCalculator
		= new ActiveCounterCalculator(this);
	
	private PmLoadControlImpl pmLoadControlImpl = new PmLoadControlImpl(this);
	
	private PmAttributeSetting pmAttributeSetting = new PmAttributeSettingImpl(this);
	
	/**
	 * Only the setter changes this flag, and nothing here synchronizes access to it.
	 */
	private boolean isSystemSuspended;
	
	/**
	 * The field initialisers run before this body, so pmLoadControlImpl already exists when it is
	 * handed to the portal and to LoadControl.
	 */
	PmsContextImpl() {
		// Exposing the port towards Performance Portal...
		new PmsPortalImpl(pmLoadControlImpl);
		// This registers the load control with the LoadControl singleton, so the most recently
		// created context takes effect there.
		LoadControl.instance().setPmLoadControlImpl(pmLoadControlImpl);
	}

	/**
	 * Load control is updated before the counter calculator.
	 */
	public void addMeasurement(Measurement m) {
		pmLoadControlImpl.addObservations(m.getObservationClassList(), m.getObservationObjectList());
		activeCounterCalculator.addMeasurement(m);		
	}

	/**
	 * Removal follows the same order as adding.
	 */
	public void removeMeasurement(Measurement m) {
		pmLoadControlImpl.removeObservations(m.getObservationClassList(), m.getObservationObjectList());
		activeCounterCalculator.removeMeasurement(m);
	}

	public int getMaxNoOfMonitors() {
		return pmAttributeSetting.getMaxNoOfMonitors();
	}

	public void registerCounterCalculator(String[] counterNames, CounterCalculator ctrCalc) {
		activeCounterCalculator.registerCounterCalculator(counterNames, ctrCalc);		
	}

	public void deregisterCounterCalculator(final CounterCalculator ctrCalc) {
		activeCounterCalculator.deregisterCounterCalculator(ctrCalc);
	}

	public boolean acceptCounterActivation(final ObservationClass[] oc, final ObservationObject[] oo) {
		return activeCounterCalculator.acceptActivation(oc, oo);
	}

	public boolean isMaxNoOfCountersExceeded() {
		return activeCounterCalculator.isMaxLimitExceeded();
	}

	public int getNoOfActiveCounters() {
		return activeCounterCalculator.getNoOfActiveCounters();
	}

	public int getNoOfCountersForObservations(ObservationClass[] oc,
			ObservationObject[] oo) {
		return activeCounterCalculator.getNoOfCountersForObservations(oc, oo);
	}

	public int getMaxNoOfCounters() {
		return pmAttributeSetting.getMaxNoOfCounters();
	}
	
	/** 
	 * Is configuration value MAX_NO_OF_CTRS changed
	 * @return boolean TRUE - changed  FALSE - not changed
	 */
	public boolean isMaxNoOfCountersChanged(){
		return pmAttributeSetting.isMaxNoOfCtrValueCahnged();
	}
	
	/** 
	 * Set if configuration value MAX_NO_OF_CTRS changed
	 * 
	 * @param isChanged
	 */
	public void setMaxNoOfCountersChanged(boolean isChanged){
		pmAttributeSetting.setMaxNoOfCountersChanged(isChanged);
	}
	
	/** 
	 * Set if configuration value ALARM_THRESHOLD changed
	 * 
	 * @param alarmThresholdChanged
	 */
	public void setAlarmThresholdChanged(boolean alarmThresholdChanged){
		pmAttributeSetting.setAlarmThresholdChanged(alarmThresholdChanged);
	}

	
	/** 
	 * Get if configuration value ALARM_THRESHOLD changed
	 * 
	 */
	public boolean isAlarmThresholdChanged(){
		return pmAttributeSetting.isAlarmThresholdChanged();
	}
	
	/** 
	 * Set if configuration value ALARM_CEASING_LEVEL changed
	 * 
	 * @param alarmCeaseLevelChanged
	 */
	public void setAlarmCeasingLevelChanged(boolean alarmCeaseLevelChanged){
		pmAttributeSetting.setAlarmCeasingLevelChanged(alarmCeaseLevelChanged);
	}

	
	/** 
	 * Get if configuration value ALARM_CEASING_LEVEL changed
	 * 
	 */
	public boolean isAlarmCeasingLevelChanged(){
		return pmAttributeSetting.isAlarmCeasingLevelChanged();
	}
	
	/** Returns warning alarm threshold in percent
	 * 
	 * @return int warning alarm threshold in percent
	 * 
	 */	
	public int getWarningAlarmThreshold() {
	    return pmAttributeSetting.getWarningAlarmThreshold();
	}

	/** Returns warning alarm ceasing level in percent
	 * 
	 * @return int warning alarm ceasing level in percent
	 * 
	 */	
	public int getWarningAlarmCeasingLevel() {
	    return pmAttributeSetting.getWarningAlarmCeasingLevel();
	}
	
	/** Returns minor alarm ceasing level in percent
	 * 
	 * @return int minor alarm ceasing level in percent
	 * 
	 */	
	public int getMinorAlarmCeasingLevel() {
	    return pmAttributeSetting.getMinorAlarmCeasingLevel();
	}
	
	/** Forces the monitors to be reloaded whenever a configuration 
	 * change occurs.
	 * 
	 */
	public void reloadMonitors(String monitorName) {
       // Reloading goes through the MonitoringTaskMgr singleton rather than through any part held
       // by this context.
       MonitoringTaskMgr.instance().reloadTasks(monitorName);
	}
	
	/** 
	 * Returns the performance data path directory 
	 */
	public String getPerformanceDataPath() {
		return pmAttributeSetting.getPerformanceDataPath();
	}

	/** 
	 * Returns the maximum number of generated pm files 
	 */
	public int getMaxNoOfPmFiles() {
		return pmAttributeSetting.getMaxNoOfPmFiles();
	}

	public void createMinorAlarm() {
		pmLoadControlImpl.createMinorAlarm();
	}

	public void checkLoad() {
		pmLoadControlImpl.checkLoad();
	}
	
	public void setSystemSuspended(boolean isSystemSuspended){
		this.isSystemSuspended = isSystemSuspended;
	}

	public boolean isSystemSuspended() {
		return isSystemSuspended;
	}
}
