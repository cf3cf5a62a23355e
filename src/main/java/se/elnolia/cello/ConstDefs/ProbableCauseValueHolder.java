/*
 * Streamable holder for one ProbableCauseValue reference in the public value field. _read
 * overwrites value from a stream and _write sends it, both through ProbableCauseValueHelper, with
 * the TypeCode also taken from there.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ProbableCauseValueHolder implements Streamable {
    public ProbableCauseValue value;

    public ProbableCauseValueHolder() {
    }

    public ProbableCauseValueHolder(ProbableCauseValue value) {
        this.value = value;
    }

    public TypeCode _type() {
        return ProbableCauseValueHelper.type();
    }

    public void _read(InputStream is) {
        value = ProbableCauseValueHelper.read(is);
    }

    public void _write(OutputStream os) {
        ProbableCauseValueHelper.write(os, value);
    }
}
