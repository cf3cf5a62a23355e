/*
 * CORBA user exception that carries a list of observation classes in observation_class_list, with
 * its repository id supplied by InvalidObservationClassExceptionHelper.
 */
package org.mellatro.MilaRo;

import PerformanceIRPConstDefs.ObservationClass;

import org.omg.CORBA.UserException;

public final class InvalidObservationClassException
	extends UserException
{
	public ObservationClass[] observation_class_list;

	public InvalidObservationClassException()
	{
		super(InvalidObservationClassExceptionHelper.id());
	}

	/**
	 * The helper's read passes the repository id it decoded as reason, so getMessage returns that
	 * id.
	 */
	public InvalidObservationClassException(String reason, ObservationClass[] observation_class_list)
	{
		super(reason);
		this.observation_class_list = observation_class_list;
	}

	public InvalidObservationClassException(ObservationClass[] observation_class_list)
	{
		super(InvalidObservationClassExceptionHelper.id());
		this.observation_class_list = observation_class_list;
	}
}
