/*
 * Marshals MOInfo structs. type builds a struct TypeCode whose four members reuse the TypeCodes of
 * OIDTYPE, MOType, LDN and PrefixType, and caches it after the first call. write and read send the
 * fields in that same member order, and insert and extract wrap them around an Any's streams.
 */
package MisaLor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class MOInfoHelper {
	private static TypeCode _type = null;

	public MOInfoHelper() {
	}

	public static TypeCode type() {
		if (_type == null)
			_type = ORB.init().create_struct_tc(id(), "MOInfo",
					new StructMember[] {
							new StructMember("moId",
									OIDTYPEHelper.type(), null),
							new StructMember("type",
									MOTypeHelper.type(), null),
							new StructMember("localDN",
									LDNHelper.type(), null),
							new StructMember("prefix",
									PrefixTypeHelper.type(), null) });
		return _type;
	}

	public static void insert(Any any, MOInfo s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static MOInfo extract(Any any) {
		MOInfo s;
		InputStream stream = any.create_input_stream();
		try {
			s = read(stream);
		} finally {
			try {
				stream.close();
			} catch (IOException ex) {
				throw new RuntimeException("Unexpected exception "
						+ ex.toString());
			}
		}
		return s;
	}

	public static String id() {
		return "IDL:MisaLor/MOInfo:1.0";
	}

	/**
	 * Fields must be read in the order write emits them: moId, type, localDN, prefix. A mismatch
	 * would shift every later value. moId is unsigned on the wire, so a value above 2^63-1 comes
	 * back as a negative long.
	 */
	public static MOInfo read(InputStream input) {
		MOInfo s = new MOInfo();
		s.moId = input.read_ulonglong();
		s.type = input.read_string();
		s.localDN = input.read_string();
		s.prefix = input.read_string();
		return s;
	}

	public static void write(OutputStream output, MOInfo s) {
		output.write_ulonglong(s.moId);
		output.write_string(s.type);
		output.write_string(s.localDN);
		output.write_string(s.prefix);
	}
}
