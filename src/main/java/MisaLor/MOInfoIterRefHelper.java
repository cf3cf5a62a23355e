/*
 * Maps the MOInfoIterRef alias of unsigned long to a Java int. read and write use the CDR ulong
 * encoding, and type builds and caches an alias TypeCode over the primitive ulong kind.
 */
package MisaLor;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class MOInfoIterRefHelper {
	private static TypeCode _type = null;

	public MOInfoIterRefHelper() {
	}

	public static void insert(Any any, int val) {
		any.insert_ulong(val);
	}

	public static int extract(Any any) {
		return any.extract_ulong();
	}

	public static TypeCode type() {
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(), "MOInfoIterRef",
					ORB.init().get_primitive_tc(
							TCKind.from_int(TCKind._tk_ulong)));
		return _type;
	}

	public static String id() {
		return "IDL:MisaLor/MOInfoIterRef:1.0";
	}

	/**
	 * A Java int is signed, so the wire value 4294967295 reads back as -1.
	 */
	public static int read(InputStream input) {
		return input.read_ulong();
	}

	public static void write(OutputStream output, int val) {
		output.write_ulong(val);
	}
}
