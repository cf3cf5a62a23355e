/*
 * Exposes BasicConfig's NameValue struct under a MisaLor repository id. type wraps BasicConfig's
 * TypeCode in an alias built once from the default ORB. read and write hand the stream straight to
 * BasicConfig's helper, so the bytes on the wire match that helper's encoding. insert and extract
 * pair the alias TypeCode with those streams.
 */
package MisaLor;

import BasicConfig.NameValue;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NameValueHelper {
	private static TypeCode _type = null;

	public NameValueHelper() {
	}

	public static void insert(Any any, NameValue val) {
		any.type(type());
		write(any.create_output_stream(), val);
	}

	public static NameValue extract(Any any) {
		if (any.type().kind() == TCKind.tk_null)
			throw new BAD_OPERATION("Can't extract from Any with null type.");
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(),
					"NameValue",
					BasicConfig.NameValueHelper.type());
		return _type;
	}

	public static String id() {
		return "IDL:MisaLor/NameValue:1.0";
	}

	public static NameValue read(InputStream input) {
		return BasicConfig.NameValueHelper.read(input);
	}

	public static void write(OutputStream output, NameValue val) {
		BasicConfig.NameValueHelper.write(output, val);
	}
}
