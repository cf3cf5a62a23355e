// Stand-in for enea.ose.io.SignalInputStream of the OSE Java API: reads the payload of a received signal.
package enea.ose.io;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class SignalInputStream extends DataInputStream {

    public SignalInputStream(byte[] data) {
        super(new ByteArrayInputStream(data));
    }

    /**
     * Reads an unsigned 32-bit value.
     */
    public long readU32() throws IOException {
        return readInt() & 0xFFFFFFFFL;
    }
}
