/*
 * Wraps an int array in public field value as a CORBA Streamable, leaving TypeCode, reading and
 * writing to LongSeqHelper.
 */
package se.elnolia.cello.configirpimpl.helpers;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongSeqHolder implements Streamable {
    public int value[];

    public LongSeqHolder() {
    }

    public LongSeqHolder(int s[]) {
        value = s;
    }

    public TypeCode _type() {
        return LongSeqHelper.type();
    }

    public void _read(InputStream in) {
        value = LongSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        LongSeqHelper.write(out, value);
    }
}
