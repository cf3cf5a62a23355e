// Stand-in for enea.ose.system.UnlinkedSignal of the OSE Java API: a signal with a number and a payload,
// which the subclass writes in initSend() before sending and reads in initReceive() after receiving.
package enea.ose.system;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;

public abstract class UnlinkedSignal {
    private final int signo;
    private byte[] data = new byte[0];
    private SignalOutputStream out;

    protected UnlinkedSignal(int signo) {
        this.signo = signo;
    }

    public int getSignalNumber() {
        return signo;
    }

    public abstract void initSend();

    public abstract void initReceive();

    protected SignalInputStream getSignalInputStream() {
        return new SignalInputStream(data);
    }

    protected SignalOutputStream getSignalOutputStream() {
        if (out == null) {
            out = new SignalOutputStream();
        }
        return out;
    }

    /**
     * Returns the payload: what was written to the output stream, else what was received.
     */
    public byte[] getData() {
        return out != null ? out.toByteArray() : data;
    }

    /**
     * Sets the payload, dropping what was written to the output stream.
     */
    public void setData(byte[] data) {
        this.data = data;
        out = null;
    }
}
