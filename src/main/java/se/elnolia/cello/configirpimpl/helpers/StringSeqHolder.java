/*
 * Holds a String array in public field value so it can be passed as a CORBA Streamable, delegating
 * its TypeCode, reading and writing to StringSeqHelper.
 */
package se.elnolia.cello.configirpimpl.helpers;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringSeqHolder implements Streamable {
    public String value[];

    public StringSeqHolder() {
    }

    public StringSeqHolder(String s[]) {
        value = s;
    }

    public TypeCode _type() {
        return StringSeqHelper.type();
    }

    public void _read(InputStream in) {
        value = StringSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        StringSeqHelper.write(out, value);
    }
}
