package se.elnolia.cello.pms.generic;

/**
 * The Performance Measurement Load Control (PMLoadControl) function checks
 * the number of active counters against the configured alarm levels.
 */
public interface PmLoadControl {

	/**
	 * This method registers a CounterCalculator by providing a hook to its
	 * instrumentation point. For each instrumentation point there shall be one
	 * registered Counter Calculator. An Instrumentation Point is a point in the
	 * different layers of the SW where a specific service is performed. It
	 * commonly resides at the transitions between layers.
	 * 
	 * 
	 * @param instrumentationPoint
	 *            hook to basis of measurements (IN)
	 * @param calculator
	 *            instance of CounterCalculator (IN)
	 */
	public void registerCounterCalculator(String[] instrumentationPoint, CounterCalculator calculator);

	/**
	 * This method deregisters a CounterCalculator.
	 * 
	 * 
	 * @param calculator
	 *            instance of CounterCalculator (IN)
	 */
	public void deregisterCounterCalculator(CounterCalculator calculator);


       
    /**
     * This method causes a check if the number of counters in the PM load is
     * above the warning limit or alarm limit. If so, the appropriate alarms
     * will be created.
     *
     * Calling this method is OK if the total number of active counters has
     * changed considerably due to e.g a change in PM load or a dynamic counter
     * calculator registration.
     */
	public void triggerPmLoadControl();
        

	/**
	 * Sets the warning limit.
	 * 
	 * @param n
	 *            is an integer.
	 */
	public void setWarningLimit(int n);

	/**
	 * @return the warning limit
	 */
	public int getWarningLimit();

	/**
	 * Sets the warning limit delta percentage.
	 * 
	 * @param n
	 *            is an integer.
	 */
	public void setWarningLimitDelta(int n);

	/**
	 * @return the warning limit delta percentage
	 */
	public int getWarningLimitDelta();

	/**
	 * Sets the minimum alarm limit.
	 * 
	 * @param n
	 *            is an integer.
	 */
	public void setAlarmLimitMin(int n);

	/**
	 * @return the minimum alarm limit
	 */
	public int getAlarmLimitMin();

	/**
	 * Sets the maximum number of pm counters active in the PM.
	 * 
	 * @param n
	 *            is an integer.
	 */
	public void setMaxCounterLimit(int n);

	/**
	 * @return the maximum number of pm counters active in the PM
	 */
	public int getMaxCounterLimit();

}
