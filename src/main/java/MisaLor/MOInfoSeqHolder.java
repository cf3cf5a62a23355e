/*
 * Carries an MOInfo array through CORBA out and inout parameters. _read and _write go through
 * MOInfoSeqHelper, so the array uses the count-then-elements encoding, and _type reports the
 * sequence alias TypeCode.
 */
package MisaLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MOInfoSeqHolder implements Streamable {
	public MOInfo value[];

	public MOInfoSeqHolder() {
	}

	public MOInfoSeqHolder(MOInfo initial[]) {
		value = initial;
	}

	public TypeCode _type() {
		return MOInfoSeqHelper.type();
	}

	public void _read(InputStream i) {
		value = MOInfoSeqHelper.read(i);
	}

	public void _write(OutputStream o) {
		MOInfoSeqHelper.write(o, value);
	}
}
