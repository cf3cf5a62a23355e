package se.elnolia.cello.pms.generic;

import se.elnolia.cello.transaction.Coordinator;

/** 
 * Represents a performance measurement entity. An entity 
 * can be a cello class for example. Entities measure, 
 * calculates and they can be clear. A measurable must 
 * provide the result.
 */
public interface Measurable {

    /**
     * Clears measurables entities variables like counters,
     * flags etc.
     */
    public void clear();

    /**
     * Executes measurement
     * 
     * @param coordinator
     * @param scanner the scanner performing the measurement
     * @return true if the measurement is complete
     */
    public boolean measure(Coordinator coordinator, CounterBasedScanner scanner);

    /**
     * Called for every measurable on a normal push, but interrupt() calls it only when
     * isMeasured() is true.
     */
    public MeasuredData result();

    /**
     * Lets interrupt() skip measurables with nothing to report.
     */
    public boolean isMeasured();
}
