/*
 * Fixed set of output modes as shared instances, each paired with an int constant of the same
 * code, so value() results can be used in switch statements.
 */
package se.elnolia.cello.pms.generic;

public final class OutputMode {

    public int value() {
        return value;
    }

    private int value = -1;

    public final static int _FILE = 0x0;

    public final static OutputMode FILE =
            new OutputMode(0x0);

    public final static int _STREAMING = 0x1;

    public final static OutputMode STREAMING =
            new OutputMode(0x1);

    public final static int _FILE_AND_STREAMING = 0x2;

    public final static OutputMode FILE_AND_STREAMING =
            new OutputMode(0x2);

    protected OutputMode(int value) {
        this.value = value;
    }
}
