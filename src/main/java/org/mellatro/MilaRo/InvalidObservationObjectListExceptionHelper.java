/*
 * Marshals InvalidObservationObjectListException as its repository id followed by the object list.
 * read rejects any other id, and insert and extract wrap write and read around an Any whose
 * TypeCode is set first. type creates the exception TypeCode on first use and caches it.
 */
package org.mellatro.MilaRo;

import PerformanceIRPConstDefs.ObservationObject;
import PerformanceIRPConstDefs.ObservationObjectListHelper;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class InvalidObservationObjectListExceptionHelper
{
	/**
	 * Lazily filled by type, so the ORB builds the TypeCode only once.
	 */
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if(_type == null)
			_type = ORB.init().create_exception_tc(id(),
					"InvalidObservationObjectListException", new StructMember[] { new StructMember(
							"observation_object_list", ObservationObjectListHelper.type(), null) });
		return _type;
	}

	public static void insert(Any i, InvalidObservationObjectListException o)
	{
		i.type(type());
		write(i.create_output_stream(), o);
	}

	public static InvalidObservationObjectListException extract(Any any)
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
		return "IDL:MilaRo/InvalidObservationObjectListException:1.0";
	}

	public static InvalidObservationObjectListException read(InputStream is)
	{
		String src = is.read_string();
		// Reading InvalidParameterException's stream here throws MARSHAL("wrong id:
		// IDL:MilaRo/InvalidParameterException:1.0") before any list data is read.
		if(!src.equals(id()))
			throw new MARSHAL("wrong id: " + src);
		ObservationObject observation_object_list[] = ObservationObjectListHelper.read(is);
		return new InvalidObservationObjectListException(src, observation_object_list);
	}

	public static void write(OutputStream os, InvalidObservationObjectListException t)
	{
		// The list must follow the id in this order, because read and the member list in type
		// expect that layout.
		os.write_string(id());
		ObservationObjectListHelper.write(os, t.observation_object_list);
	}
}
