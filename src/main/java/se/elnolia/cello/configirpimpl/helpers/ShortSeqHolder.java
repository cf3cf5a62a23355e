/*
 * Keeps a short array in public field value so it works as a CORBA Streamable, with TypeCode and
 * marshalling delegated to ShortSeqHelper.
 */
package se.elnolia.cello.configirpimpl.helpers;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ShortSeqHolder implements Streamable {
    public short value[];

    public ShortSeqHolder() {
    }

    public ShortSeqHolder(short[] s) {
        value = s;
    }

    public TypeCode _type() {
        return ShortSeqHelper.type();
    }

    public void _read(InputStream in) {
        value = ShortSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        ShortSeqHelper.write(out, value);
    }
}
