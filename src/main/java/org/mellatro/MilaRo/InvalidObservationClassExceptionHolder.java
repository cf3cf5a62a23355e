/*
 * Streamable wrapper around an InvalidObservationClassException, with each method forwarding to
 * InvalidObservationClassExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidObservationClassExceptionHolder
	implements Streamable
{
	/**
	 * Null until it is set. _write hands it to the helper, which reads its observation_class_list,
	 * so it must hold an exception first.
	 */
	public InvalidObservationClassException value;

	public InvalidObservationClassExceptionHolder()
	{
	}

	public InvalidObservationClassExceptionHolder(InvalidObservationClassException initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidObservationClassExceptionHelper.type();
	}

	public void _read(InputStream i)
	{
		value = InvalidObservationClassExceptionHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidObservationClassExceptionHelper.write(o, value);
	}
}
