/*
 * Carries an MOInfo through CORBA out and inout parameters. The ORB calls _read and _write, which
 * delegate to MOInfoHelper, and _type reports MOInfoHelper's TypeCode.
 */
package MisaLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MOInfoHolder implements Streamable {
	public MOInfo value;

	public MOInfoHolder() {
	}

	public MOInfoHolder(MOInfo initial) {
		value = initial;
	}

	public TypeCode _type() {
		return MOInfoHelper.type();
	}

	public void _read(InputStream i) {
		value = MOInfoHelper.read(i);
	}

	public void _write(OutputStream o) {
		MOInfoHelper.write(o, value);
	}
}
