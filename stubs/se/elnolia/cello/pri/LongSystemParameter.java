// Stand-in for se.elnolia.cello.pri.LongSystemParameter of the node platform: the value of a system
// parameter of type long.
package se.elnolia.cello.pri;

public class LongSystemParameter {
    private final long value;

    public LongSystemParameter(long value) {
        this.value = value;
    }

    public boolean isValid() {
        return true;
    }

    public long getValue() {
        return value;
    }
}
