/*
 * Streamable holder carrying one PerceivedSeverityValue reference in the public value field. _read
 * replaces value from a stream and _write sends it, both through PerceivedSeverityValueHelper;
 * value stays null until set or read.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PerceivedSeverityValueHolder implements Streamable {
    public PerceivedSeverityValue value;

    public PerceivedSeverityValueHolder() {
    }

    public PerceivedSeverityValueHolder(PerceivedSeverityValue value) {
        this.value = value;
    }

    public TypeCode _type() {
        return PerceivedSeverityValueHelper.type();
    }

    public void _read(InputStream is) {
        value = PerceivedSeverityValueHelper.read(is);
    }

    public void _write(OutputStream os) {
        PerceivedSeverityValueHelper.write(os, value);
    }
}
