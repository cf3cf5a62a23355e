/*
 * Marshals InvalidParameterException as its repository id followed by the reason string. read
 * verifies the id, and insert and extract route an Any through write and read. type caches the
 * exception TypeCode.
 */
package org.mellatro.MilaRo;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class InvalidParameterExceptionHelper
{
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		// Built on first use. create_string_tc(0) declares reason as an unbounded string, which
		// matches write_string in write.
		if(_type == null)
			_type = ORB.init().create_exception_tc(id(),
					"InvalidParameterException",
					new StructMember[] { new StructMember("reason", ORB.init().create_string_tc(0), null) });
		return _type;
	}

	public static void insert(Any i, InvalidParameterException o)
	{
		i.type(type());
		write(i.create_output_stream(), o);
	}

	public static InvalidParameterException extract(Any any)
	{
		InputStream is = any.create_input_stream();
		try
		{
			return read(is);
		}
		finally
		{
			try
			{
				is.close();
			}
			catch(IOException e)
			{
				throw new RuntimeException("Unexpected exception " + e.toString());
			}
		}
	}

	public static String id()
	{
		return "IDL:MilaRo/InvalidParameterException:1.0";
	}

	public static InvalidParameterException read(InputStream is)
	{
		String src = is.read_string();
		if(!src.equals(id()))
			throw new MARSHAL("wrong id: " + src);
		// The reason follows the id, and the id itself becomes the new exception's message, so
		// getMessage and reason differ.
		String _reason = is.read_string();
		return new InvalidParameterException(src, _reason);
	}

	public static void write(OutputStream os, InvalidParameterException t)
	{
		os.write_string(id());
		os.write_string(t.reason);
	}
}
