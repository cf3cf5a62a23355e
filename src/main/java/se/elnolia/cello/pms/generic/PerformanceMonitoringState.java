/*
 * Type-safe enumeration of the two monitoring states, each holding the int code that value()
 * returns: ACTIVE is 0 and SUSPENDED is 1.
 */
package se.elnolia.cello.pms.generic;

public final class PerformanceMonitoringState {

    public static final int _ACTIVE = 0;

    public static final int _SUSPENDED = 1;

    public static final PerformanceMonitoringState ACTIVE = new PerformanceMonitoringState(
            _ACTIVE);

    public static final PerformanceMonitoringState SUSPENDED = new PerformanceMonitoringState(
            _SUSPENDED);

    private int _value;

    protected PerformanceMonitoringState(int value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

}
