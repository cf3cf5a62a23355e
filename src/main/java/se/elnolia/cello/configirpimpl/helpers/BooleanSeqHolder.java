/*
 * Wraps a boolean array in a public value field so it can travel as a CORBA Streamable, handing
 * its TypeCode, reading and writing to BooleanSeqHelper.
 */
package se.elnolia.cello.configirpimpl.helpers;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BooleanSeqHolder implements Streamable {
    public boolean value[];

    public BooleanSeqHolder() {
    }

    public BooleanSeqHolder(boolean s[]) {
        value = s;
    }

    public TypeCode _type() {
        return BooleanSeqHelper.type();
    }

    public void _read(InputStream in) {
        value = BooleanSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        BooleanSeqHelper.write(out, value);
    }
}
