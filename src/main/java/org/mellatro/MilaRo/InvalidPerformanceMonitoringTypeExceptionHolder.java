/*
 * Streamable wrapper around an InvalidPerformanceMonitoringTypeException, with every method
 * forwarding to InvalidPerformanceMonitoringTypeExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidPerformanceMonitoringTypeExceptionHolder
	implements Streamable
{
	public InvalidPerformanceMonitoringTypeException value;

	public InvalidPerformanceMonitoringTypeExceptionHolder()
	{
	}

	public InvalidPerformanceMonitoringTypeExceptionHolder(InvalidPerformanceMonitoringTypeException initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidPerformanceMonitoringTypeExceptionHelper.type();
	}

	public void _read(InputStream i)
	{
		value = InvalidPerformanceMonitoringTypeExceptionHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		// The helper's write never reads its argument and emits only the id, so this still works
		// while value is null.
		InvalidPerformanceMonitoringTypeExceptionHelper.write(o, value);
	}
}
