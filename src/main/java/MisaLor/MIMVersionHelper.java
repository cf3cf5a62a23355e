/*
 * Maps the MIMVersion IDL alias to Java String values in Any and CDR streams. Its TypeCode aliases
 * the MIMVersion TypeCode from BasicConfig under a MisaLor repository id, is built from the
 * default ORB and is kept in _type. insert and extract pair that TypeCode with read and write,
 * which carry the value as a plain CDR string.
 */
package MisaLor;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class MIMVersionHelper {
	private static TypeCode _type = null;

	public MIMVersionHelper() {
	}

	public static void insert(Any any, String val) {
		any.type(type());
		write(any.create_output_stream(), val);
	}

	public static String extract(Any any) {
		if (any.type().kind() == TCKind.tk_null)
			throw new BAD_OPERATION("Can't extract from Any with null type.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type() {
		// The aliased content comes from BasicConfig's helper, so that class must be loadable the
		// first time this runs.
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(),
					"MIMVersion", BasicConfig.MIMVersionHelper.type());
		return _type;
	}

	public static String id() {
		return "IDL:MisaLor/MIMVersion:1.0";
	}

	public static String read(InputStream input) {
		return input.read_string();
	}

	public static void write(OutputStream output, String val) {
		output.write_string(val);
	}
}
