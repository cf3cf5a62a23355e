/*
 * Carries a float array in its public value field as a CORBA Streamable, with TypeCode, decoding
 * and encoding all delegated to FloatSeqHelper.
 */
package se.elnolia.cello.configirpimpl.helpers;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FloatSeqHolder implements Streamable {
    public float value[];

    public FloatSeqHolder() {
    }

    public FloatSeqHolder(float s[]) {
        value = s;
    }

    public TypeCode _type() {
        return FloatSeqHelper.type();
    }

    public void _read(InputStream in) {
        value = FloatSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        FloatSeqHelper.write(out, value);
    }
}
