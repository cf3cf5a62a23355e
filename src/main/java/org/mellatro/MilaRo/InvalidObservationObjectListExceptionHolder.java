/*
 * Streamable wrapper around an InvalidObservationObjectListException, with TypeCode, reading and
 * writing forwarded to InvalidObservationObjectListExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidObservationObjectListExceptionHolder
	implements Streamable
{
	public InvalidObservationObjectListException value;

	public InvalidObservationObjectListExceptionHolder()
	{
	}

	public InvalidObservationObjectListExceptionHolder(InvalidObservationObjectListException initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidObservationObjectListExceptionHelper.type();
	}

	public void _read(InputStream i)
	{
		// Overwrites value with a new instance whose message is the repository id read from the
		// stream, not the message of the exception that was written.
		value = InvalidObservationObjectListExceptionHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidObservationObjectListExceptionHelper.write(o, value);
	}
}
