/*
 * Holds a long array in public field value so it can be streamed as a CORBA Streamable, deferring
 * its TypeCode, read and write to LongLongSeqHelper.
 */
package se.elnolia.cello.configirpimpl.helpers;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongLongSeqHolder implements Streamable {
    public long value[];

    public LongLongSeqHolder() {
    }

    public LongLongSeqHolder(long s[]) {
        value = s;
    }

    public TypeCode _type() {
        return LongLongSeqHelper.type();
    }

    public void _read(InputStream in) {
        value = LongLongSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        LongLongSeqHelper.write(out, value);
    }
}
