package se.elnolia.cello.pms.generic;

/**
 * What a monitoring records: 0 event data, 1 measurement data, 2 both
 * (the values of PerformanceIRPConstDefs.RecordingType).
 */
public final class RecordingType {

    public int value() {
        return value;
    }

    private int value = -1;

    protected RecordingType(int value) {
        this.value = value;
    }
}
