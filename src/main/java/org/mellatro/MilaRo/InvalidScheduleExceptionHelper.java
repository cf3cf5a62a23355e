/*
 * Marshals InvalidScheduleException as nothing but its repository id. write emits the id, read
 * checks it before constructing the exception, and insert and extract apply those two calls to an
 * Any after type has set its TypeCode.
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

public final class InvalidScheduleExceptionHelper
{
	/**
	 * Stays null until type first runs, and later calls return this same TypeCode.
	 */
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if(_type == null)
			_type = ORB.init().create_exception_tc(id(), "InvalidScheduleException",
					new StructMember[0]);
		return _type;
	}

	public static void insert(Any i, InvalidScheduleException o)
	{
		i.type(type());
		write(i.create_output_stream(), o);
	}

	public static InvalidScheduleException extract(Any any)
	{
		// The finally block closes this stream even when read throws. If close fails, its
		// RuntimeException replaces read's result or exception.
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
		return "IDL:MilaRo/InvalidScheduleException:1.0";
	}

	public static InvalidScheduleException read(InputStream is)
	{
		String src = is.read_string();
		if(!src.equals(id()))
			throw new MARSHAL("wrong id: " + src);
		return new InvalidScheduleException(src);
	}

	public static void write(OutputStream os, InvalidScheduleException t)
	{
		os.write_string(id());
	}
}
