/*
 * Streamable wrapper around an InvalidReportingPeriodException, with each method delegating to
 * InvalidReportingPeriodExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidReportingPeriodExceptionHolder
	implements Streamable
{
	public InvalidReportingPeriodException value;

	public InvalidReportingPeriodExceptionHolder()
	{
	}

	public InvalidReportingPeriodExceptionHolder(InvalidReportingPeriodException initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidReportingPeriodExceptionHelper.type();
	}

	public void _read(InputStream i)
	{
		// Replaces any earlier value after the helper reads and checks the repository id.
		value = InvalidReportingPeriodExceptionHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidReportingPeriodExceptionHelper.write(o, value);
	}
}
