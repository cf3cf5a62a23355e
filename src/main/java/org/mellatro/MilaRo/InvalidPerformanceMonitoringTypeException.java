/*
 * CORBA user exception with no data members, identified only by its repository id from
 * InvalidPerformanceMonitoringTypeExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidPerformanceMonitoringTypeException
	extends UserException
{
	public InvalidPerformanceMonitoringTypeException()
	{
		super(InvalidPerformanceMonitoringTypeExceptionHelper.id());
	}

	public InvalidPerformanceMonitoringTypeException(String reason)
	{
		super(reason);
	}
}
