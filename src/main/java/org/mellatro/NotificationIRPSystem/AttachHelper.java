/*
 * Marshals Attach between CORBA streams and Any values. The wire form is the repository id
 * followed by the reason string, and type() describes the same layout as an exception TypeCode
 * with one unbounded string member.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class AttachHelper
{
	private static TypeCode _type = null;

	public static TypeCode type () 
	{
		// A length of 0 in create_string_tc means an unbounded string.
		if (_type == null)
			_type=
				ORB.init().create_exception_tc(
					AttachHelper.id(),
					"Attach",
					new StructMember[]{					new StructMember(
						"reason",
						ORB.init().create_string_tc(0),
						null
					)}
				);

		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, Attach s) 
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}

	public static Attach extract (org.omg.CORBA.Any a) 
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		try {
			return read(in);
		} finally {
			try {
				in.close();
			} catch (java.io.IOException ex) {
				throw new RuntimeException ("Unexpected exception " + ex.toString());
			}
		}
	}

	public static String id () {
		return "IDL:3gppsa5.org/NotificationIRPSystem/Attach:1.0";
	}

	public static Attach read (org.omg.CORBA.portable.InputStream _in) 
	{
		String rid = _in.read_string();
		if (! rid.equals(id())) {
			throw new MARSHAL("wrong id: " + rid);
		}
		// Example: a stream holding the Attach id and then "busy" yields an Attach whose message
		// is the id and whose reason is "busy".
		String _reason = _in.read_string();
		return new Attach(rid, _reason);
	}

	public static void write (org.omg.CORBA.portable.OutputStream _out, Attach __e) 
	{
		_out.write_string(id());
		_out.write_string(__e.reason);
	}

}
