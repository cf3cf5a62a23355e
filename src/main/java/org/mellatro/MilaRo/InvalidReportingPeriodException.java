/*
 * CORBA user exception with no data members, identified only by the repository id from
 * InvalidReportingPeriodExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidReportingPeriodException
	extends UserException
{
	public InvalidReportingPeriodException()
	{
		super(InvalidReportingPeriodExceptionHelper.id());
	}

	public InvalidReportingPeriodException(String reason)
	{
		super(reason);
	}
}
