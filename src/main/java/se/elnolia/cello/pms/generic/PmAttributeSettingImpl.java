/*
 * Holds the PM configuration values (file and monitor limits, data path, transaction timeout,
 * counter limit, alarm levels) and registers itself with the service locator as the
 * PmAttributeSetting service when constructed. Every numeric field starts at -1 and the path at
 * null, meaning not yet set; every getter except getTransactionTimeout logs an error for an unset
 * value but still returns it. Some setters react: lowering the file limit cleans the data
 * directory, lowering the monitor limit or changing the counter limit or warning levels reloads
 * monitors through PmsContext, and the file limit and data path go on to
 * PmAttributeSettingListenerMgr.
 */
package se.elnolia.cello.pms.generic;

import se.elnolia.cello.pms.ne.PmAttributeSetting;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;

class PmAttributeSettingImpl implements PmAttributeSetting {
		
	private PmsContext pmsContext;
	private static final String TRACE_MSG_MONITORS = " is suspended due to re-configuration of max number of monitors.";
	private static final String TRACE_MSG_COUNTERS = " is Suspended due to re-configuration of max number of counters.";
	private static final String TRACE_MSG_THRESHOLD = " is Suspended due to re-configuration of Warning alarm threshold level.";
	private static final String TRACE_MSG_CEASING_LEVEL = " is Suspended due to re-configuration of warning alarm ceasing level.";

    private int myMaxNoOfFiles = -1;

    private int myMaxNoOfMonitors = -1;

    private String myPerformanceDataPath = null;

    private int myTransactionTimeout = -1;
    
    private int myMaxNoOfCounters = -1;
    
    private int myWarningAlarmThreshold = -1;
    
    private int myWarningAlarmCeasingLevel = -1;
    
    private int myMinorAlarmCeasingLevel = -1;

    /**
     * These three changed flags are set to true by the matching setter when its value changes, and
     * are reset only by calling their set...Changed methods with false.
     */
    private boolean isMaxNoOfCtrValueChanged = false; //flag to monitor value change for no. of counters
	
    private boolean isAlarmThresholdChanged = false; //flag to monitor value change for warning alarm threshold
    
    private boolean isAlarmCeasingLevelChanged = false; //flag to monitor value change for warning alarm ceasing level
    
	private PmAttributeSettingListenerMgr pmAttributeSettingListenerMgr;

	
	PmAttributeSettingImpl(PmsContext pmsContext) {
		this.pmsContext = pmsContext;
		
		// The interface class is resolved on first use and cached in the static
		// pmAttributeSettingClass, then used as the key this object is registered under.
		ServiceLocatorFacade.getRepository().addService(
                this,
                pmAttributeSettingClass== null ? pmAttributeSettingClass = classForName("se.elnolia.cello.pms.ne.PmAttributeSetting") : pmAttributeSettingClass,
                null);

		pmAttributeSettingListenerMgr = PmAttributeSettingListenerMgr.getInstance();		
		
	}

	public void setMaxNoOfPmFiles(int noOfFiles) {

		MessageLog.trace(8, getClass(),
				"setMaxNoOfFiles: " + noOfFiles);
		
		int oldValue = myMaxNoOfFiles;
		myMaxNoOfFiles = noOfFiles;
		
		// Cleaning happens only when the limit is lowered, so a first set from -1 to any
		// non-negative value never cleans. Lowering 10 to 5 with a known path asks DiskCleaner to
		// trim that path to 5 files.
		if(noOfFiles < oldValue) {
			//check if the data path has been set, to make sure there is
			//something to clean
			if(myPerformanceDataPath != null) {
				DiskCleaner.instance().clean(noOfFiles, myPerformanceDataPath);
			}
			
		}

		// Listeners are notified on every call, even when the value is unchanged.
		pmAttributeSettingListenerMgr.setMaxNoOfPmFiles(noOfFiles);

	}

	public int getMaxNoOfPmFiles() {
		// Returns -1 while unset after logging the error, so callers must treat -1 as unset; the
		// other getters follow the same pattern.
		if (myMaxNoOfFiles == -1) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"maxNoOfPmFiles not initialized");
		}
		return myMaxNoOfFiles;
	}

	public void setMaxNoOfMonitors(int noOfMonitors) {
		MessageLog.trace(8, getClass(),
				"setMaxNoOfMonitors: " + noOfMonitors);
		
		int previousNo = myMaxNoOfMonitors;
		myMaxNoOfMonitors = noOfMonitors;
		
		// Only a decrease reloads monitors; raising the limit, or setting it first from -1 to a
		// non-negative value, just stores it.
		if(noOfMonitors < previousNo)
			pmsContext.reloadMonitors(TRACE_MSG_MONITORS);
		
	}

	public int getMaxNoOfMonitors() {
		if (myMaxNoOfMonitors == -1) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"maxNoOfMonitors not initialized");
		}
		return myMaxNoOfMonitors;
	}

	public void setPerformanceDataPath(String path) {
		MessageLog.trace(8, getClass(),
				"setPerformanceDataPath: " + path);
		myPerformanceDataPath = path;
		
		pmAttributeSettingListenerMgr.setPerformanceDataPath(path);
	}

	public String getPerformanceDataPath() {
		if (myPerformanceDataPath == null) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"performanceDataPath not initialized");
		}
		return myPerformanceDataPath;
	}

	public void setTransactionTimeout(int timeout) {
		MessageLog.trace(8, getClass(),
				"setTransactionTimeout: " + timeout);
		// Stored only: no reload, notification or changed flag follows.
		myTransactionTimeout = timeout;
	}

	public int getTransactionTimeout() {
		// Returns -1 until set, without the error log the other getters write.
		return myTransactionTimeout;
	}

	public void setMaxNoOfCounters(int noOfCounters) {
		MessageLog.trace(8, getClass(),
				"setMaxNoOfCounters: " + noOfCounters);
		
		int previousNo = myMaxNoOfCounters;
		myMaxNoOfCounters = noOfCounters; 
		
		MessageLog.trace(8, getClass(), "Previous no. Of counter were: " + previousNo + 
				                                       "And the Maximum no. Of counters are: " + myMaxNoOfCounters);
		
		// Any change reloads, including the first set from -1, so initial configuration also
		// triggers a reload with the counters message.
		if (noOfCounters != previousNo) {
			MessageLog.trace(8, getClass(),
					"Reloading monitors because the current no. of counters are different from previous counter value");
			setMaxNoOfCountersChanged(true);
			
			pmsContext.reloadMonitors(TRACE_MSG_COUNTERS);
		}	
	}
	
	public void setMaxNoOfCountersChanged(boolean flag)
	{
		isMaxNoOfCtrValueChanged = flag;
	}
	
	public void setAlarmThresholdChanged(boolean flag)
	{
		isAlarmThresholdChanged = flag;
	}

	public int getMaxNoOfCounters() {
		if (myMaxNoOfCounters == -1) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"maxNoOfCounters not initialized");
		}
		
		MessageLog.trace(8, getClass(), "The maximum number of counters are: " + myMaxNoOfCounters);
		return myMaxNoOfCounters;
	}
	
	public boolean isMaxNoOfCtrValueCahnged() {
		return isMaxNoOfCtrValueChanged;
	}
	
	public void setWarningAlarmThreshold(int value) {
		MessageLog.trace(8, getClass(), "setWarningAlarmThreshold: " + value);
		
		int previousValue = myWarningAlarmThreshold;
		myWarningAlarmThreshold = value;
		
		MessageLog.trace(8, getClass(), "Previous Threshold was: " + previousValue + 
                										"And the new Threshold is: " + myWarningAlarmThreshold);
		
		// Same rule as the counter limit: any change, the first set included, marks the flag and
		// reloads monitors.
		if(value != previousValue) {
			MessageLog.trace(8, getClass(), "Reloading monitors because the Threshold changed");
			setAlarmThresholdChanged(true);
			
			pmsContext.reloadMonitors(TRACE_MSG_THRESHOLD);
		}
				
	}
	
	public int getWarningAlarmThreshold() {
		if (myWarningAlarmThreshold == -1) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"warningAlarmThreshold not initialized");
		}
		return myWarningAlarmThreshold;
	}
	
	public boolean isAlarmThresholdChanged() {
		return isAlarmThresholdChanged;
	}
	
	public void setWarningAlarmCeasingLevel(int value) {
		MessageLog.trace(8, getClass(), "setWarningAlarmCeasingLevel: " + value);
		
		int previousValue = myWarningAlarmCeasingLevel;
		myWarningAlarmCeasingLevel  = value;
		
		// Any change, the first set included, marks the ceasing-level flag and reloads monitors
		// with the ceasing-level message.
		if(value != previousValue) {
			MessageLog.trace(8, getClass(), "Reloading monitors because the ceasing level changed");
			setAlarmCeasingLevelChanged(true);
			
			pmsContext.reloadMonitors(TRACE_MSG_CEASING_LEVEL);
		}
		
		myWarningAlarmCeasingLevel = value;
	}
	
	public int getWarningAlarmCeasingLevel() {
		if (myWarningAlarmCeasingLevel == -1) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"warningAlarmCeasingLevel not initialized");
		}
		return myWarningAlarmCeasingLevel;
	}
	
	public void setAlarmCeasingLevelChanged(boolean isAlarmCeasingLevelChanged) {
		this.isAlarmCeasingLevelChanged = isAlarmCeasingLevelChanged;
	}
	
	public boolean isAlarmCeasingLevelChanged() {
		return isAlarmCeasingLevelChanged;
	}
	
	//for minor alarm ceasing levels
	public void setMinorAlarmCeasingLevel(int value) {
		MessageLog.trace(8, getClass(), "setMinorAlarmCeasingLevel: " + value);
		
		// Unlike the warning ceasing level, this value is stored without reloading monitors or
		// setting a changed flag.
		myMinorAlarmCeasingLevel = value;
	}
	
	public int getMinorAlarmCeasingLevel() {
		if (myMinorAlarmCeasingLevel == -1) {
			MessageLog.traceError(PmAttributeSettingImpl.this.getClass(),
					"minorAlarmCeasingLevel not initialized");
		}
		return myMinorAlarmCeasingLevel;
	}
	
	  /**
     * This variable is used for hook on service locator repository.
     */
    static Class pmAttributeSettingClass;

    /**
     * Helper to remove checked exceptions.
     */
    static Class classForName(String className) {
        // Turns a missing class into NoClassDefFoundError with the ClassNotFoundException as its
        // cause, so the constructor can call it without a throws clause.
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException cnfe) {
            NoClassDefFoundError ncdfe = new NoClassDefFoundError();
            ncdfe.initCause(cnfe);
            throw ncdfe;
        }
    }

}
