/*
 * CORBA user exception that holds a single observation object rather than a list, with its
 * repository id coming from InvalidTriggeringObjectExceptionHelper.
 */
package org.mellatro.MilaRo;

import PerformanceIRPConstDefs.ObservationObject;

import org.omg.CORBA.UserException;

public final class InvalidTriggeringObjectException
	extends UserException
{
	public ObservationObject observation_object;

	public InvalidTriggeringObjectException()
	{
		super(InvalidTriggeringObjectExceptionHelper.id());
	}

	/**
	 * reason becomes the exception message, while the no-argument constructor leaves
	 * observation_object null.
	 */
	public InvalidTriggeringObjectException(String reason, ObservationObject observation_object)
	{
		super(reason);
		this.observation_object = observation_object;
	}

	public InvalidTriggeringObjectException(ObservationObject observation_object)
	{
		super(InvalidTriggeringObjectExceptionHelper.id());
		this.observation_object = observation_object;
	}
}
