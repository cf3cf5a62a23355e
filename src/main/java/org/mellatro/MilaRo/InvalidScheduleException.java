/*
 * CORBA user exception with no data members, whose repository id is supplied by
 * InvalidScheduleExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidScheduleException
	extends UserException
{
	public InvalidScheduleException()
	{
		super(InvalidScheduleExceptionHelper.id());
	}

	public InvalidScheduleException(String reason)
	{
		super(reason);
	}
}
