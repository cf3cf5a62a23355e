// Stand-in for enea.ose.io.SignalOutputStream of the OSE Java API: writes the payload of a signal to send.
package enea.ose.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SignalOutputStream extends DataOutputStream {

    public SignalOutputStream() {
        super(new ByteArrayOutputStream());
    }

    /**
     * Writes the low 32 bits of the value as an unsigned 32-bit value.
     */
    public void writeU32(long value) throws IOException {
        writeInt((int) value);
    }

    /**
     * Returns the bytes written so far.
     */
    public byte[] toByteArray() {
        return ((ByteArrayOutputStream) out).toByteArray();
    }
}
