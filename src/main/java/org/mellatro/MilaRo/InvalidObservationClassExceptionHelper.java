/*
 * Marshals InvalidObservationClassException. write emits the repository id and then the class
 * list, and read checks that id before rebuilding the exception. insert and extract move the
 * exception into and out of an Any by calling write and read. type builds the matching exception
 * TypeCode once and caches it.
 */
package org.mellatro.MilaRo;

import PerformanceIRPConstDefs.ObservationClass;
import PerformanceIRPConstDefs.ObservationClassListHelper;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class InvalidObservationClassExceptionHelper
{
	/**
	 * Set on the first call to type and returned unchanged on every later call.
	 */
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if(_type == null)
			_type = ORB.init().create_exception_tc(id(),
					"InvalidObservationClassException", new StructMember[] { new StructMember(
							"observation_class_list", ObservationClassListHelper.type(),
							null) });
		return _type;
	}

	public static void insert(Any i, InvalidObservationClassException o)
	{
		i.type(type());
		write(i.create_output_stream(), o);
	}

	public static InvalidObservationClassException extract(Any any)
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
		return "IDL:MilaRo/InvalidObservationClassException:1.0";
	}

	public static InvalidObservationClassException read(InputStream is)
	{
		String src = is.read_string();
		// The id must match exactly, so a stream that begins with
		// IDL:MilaRo/InvalidScheduleException:1.0 fails here with MARSHAL("wrong id:
		// IDL:MilaRo/InvalidScheduleException:1.0").
		if(!src.equals(id()))
			throw new MARSHAL("wrong id: " + src);
		ObservationClass observation_class_list[] = ObservationClassListHelper.read(is);
		return new InvalidObservationClassException(src, observation_class_list);
	}

	public static void write(OutputStream os, InvalidObservationClassException t)
	{
		// The id is always written, whatever t's message holds, and the field order must stay in
		// step with read and with the member list in type.
		os.write_string(id());
		ObservationClassListHelper.write(os, t.observation_class_list);
	}
}
