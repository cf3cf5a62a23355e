/*
 * Streamable wrapper around an InvalidScheduleException, with every method forwarding to
 * InvalidScheduleExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidScheduleExceptionHolder
	implements Streamable
{
	/**
	 * This may stay null, because the helper's write ignores its argument and _write still emits
	 * the id.
	 */
	public InvalidScheduleException value;

	public InvalidScheduleExceptionHolder()
	{
	}

	public InvalidScheduleExceptionHolder(InvalidScheduleException initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidScheduleExceptionHelper.type();
	}

	public void _read(InputStream i)
	{
		value = InvalidScheduleExceptionHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidScheduleExceptionHelper.write(o, value);
	}
}
