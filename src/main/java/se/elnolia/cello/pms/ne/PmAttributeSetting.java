package se.elnolia.cello.pms.ne;

/**
 * This interface provides operations to set and get the value of the different Pm attributes.
 * 
 */


public interface PmAttributeSetting
{

	/**
	* Operation setMaxNoOfPmFiles
	*
	* This is a method for setting the Maximum Number of Pm files.
	* @param noOfPmFiles - Maximum number of PM files that will be kept in the system.
	*/
	void setMaxNoOfPmFiles(int noOfPmFiles);

	/**
	* Operation getMaxNoOfPmFiles
	*
	* This is a method for getting the Maximum number of Pm files.
	* @return An integer containing the Maximum Number of Pm Files.
	*/
	int getMaxNoOfPmFiles();

	/**
	* Operation setMaxNoOfMonitors
	*
	* This is a method for setting the Maximum Number of monitors.
	* @param noOfMonitors - Maximum number of monitors that will be allowed in the system.
	*/
	void setMaxNoOfMonitors(int noOfMonitors);

	/**
	* Operation getMaxNoOfMonitors
	*
	* This is a method for getting the Maximum number of monitors.
	* @return An integer containing the Maximum Number of monitors allowed in the system.
	*/
	int getMaxNoOfMonitors();

	/**
	* Operation setPerformanceDataPath
	*
	* This is a method for setting the path of the directory where the performance files are kept.
	* @param directoryPath A String containing the directory path including the name of the 
	* directory where the performance data files are held. 
	*
	*/
	void setPerformanceDataPath(String directoryPath);

	/**
	* Operation getPerformanceDataPath
	*
	* This is a method for getting the directory path for the performance data files. 
	* @return A String containing the directory path and including the name of the directory.
	* 
	*/
	String getPerformanceDataPath();

	/**
	* Operation setTransactionTimeout
	*
	* This is a method for setting the limit of the transaction time out.
	* @param timeout in seconds
	*
	*/
        void setTransactionTimeout(int timeout);

	/**
	* Operation getTransactionTimeout
	*
	* This is a method for getting the limit of the transaction time out.
	* @return timeout value in seconds
	*
	*/
        int getTransactionTimeout();



	/**
	* Operation setMaxNoOfCounters
	*
	* This is a method for setting the maximum number of counters.
	* @param noOfCounters An integer containing the maximum number of counters.
	*/
        void setMaxNoOfCounters(int noOfCounters);

	/**
	* Operation getMaxNoOfCounters
	*
	* This is a method for getting the maximum number of counters.
	* @return An integer containing the maximum number of counters.
	*/
        int getMaxNoOfCounters();


        /**
	* Operation isMaxNoOfCtrValueCahnged
	*
	* This is a method to tell whether the value of MaxNoOfCounters attribute was changed
	* @return A boolean value
	*/
        boolean isMaxNoOfCtrValueCahnged();

	/**
	* Operation setMaxNoOfCountersChanged
	*
	* This is a method for setting the MaxNoOfCountersChange attribute
	* @param A boolean value
	*/
        void setMaxNoOfCountersChanged(boolean changeStatus);

	/**
	* Operation setAlarmThresholdChanged
	*
	* This is a method for setting the AlarmThresholdChanged attribute
	* @param A boolean value
	*/
        void setAlarmThresholdChanged(boolean changeStatus);

	/**
	* Operation setWarningAlarmThreshold
	*
	* This is a method for setting the alarm threshold value
	* @param an integer value
	*/
        void setWarningAlarmThreshold(int alarmThreshold);

	/**
	* Operation getWarningAlarmThreshold
	*
	* This is a method for getting the alarm threshold level
	* @return an integer value
	*/
        int getWarningAlarmThreshold();

	/**
	* Operation isAlarmThresholdChanged
	*
	* This is a method to tell whether the attribute AlarmThresholdChanged was changed
	* @return a boolean value
	*/
        boolean isAlarmThresholdChanged();

	/**
	* Operation setWarningAlarmCeasingLevel
	*
	* This is a method to set the ceasing alarm threshold
	* @param an integer value
	*/
        void setWarningAlarmCeasingLevel(int ceasingAlarmThreshold);

	/**
	* Operation getWarningAlarmCeasingLevel
	*
	* This is a method to get the ceasing alarm threshold
	* @return an integer value
	*/
        int getWarningAlarmCeasingLevel();

	/**
	* Operation isAlarmCeasingLevelChanged
	*
	* This is a method to tell whether the attribute AlarmCeasingLevel was changed
	* @return a boolean value
	*/
        boolean isAlarmCeasingLevelChanged();


	/**
	* Operation setAlarmCeasingLevelChanged
	*
	* This is a method for setting the AlarmCeasingLevelChanged attribute
	* @param A boolean value
	*/
        void setAlarmCeasingLevelChanged(boolean changeStatus);

	/**
	* Operation setMinorAlarmCeasingLevel
	*
	* This is a method to set the ceasing alarm threshold
	* @param an integer value
	*/
        void setMinorAlarmCeasingLevel(int minorCeasingAlarmThreshold);

	/**
	* Operation getMinorAlarmCeasingLevel
	*
	* This is a method to get the ceasing alarm threshold
	* @return an integer value
	*/
        int getMinorAlarmCeasingLevel();


}
