/*
 * Streamable wrapper around an InvalidParameterException, with each method delegating to
 * InvalidParameterExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidParameterExceptionHolder
	implements Streamable
{
	/**
	 * _write passes this to the helper, which reads its reason field, so it must hold an exception
	 * before _write runs.
	 */
	public InvalidParameterException value;

	public InvalidParameterExceptionHolder()
	{
	}

	public InvalidParameterExceptionHolder(InvalidParameterException initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidParameterExceptionHelper.type();
	}

	public void _read(InputStream i)
	{
		value = InvalidParameterExceptionHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidParameterExceptionHelper.write(o, value);
	}
}
