/*
 * CORBA user exception that carries a list of observation objects in observation_object_list, with
 * its repository id taken from InvalidObservationObjectListExceptionHelper.
 */
package org.mellatro.MilaRo;

import PerformanceIRPConstDefs.ObservationObject;

import org.omg.CORBA.UserException;

public final class InvalidObservationObjectListException
	extends UserException
{
	/**
	 * The no-argument constructor leaves this null, and the helper's write passes it to the list
	 * helper as it is.
	 */
	public ObservationObject[] observation_object_list;

	public InvalidObservationObjectListException()
	{
		super(InvalidObservationObjectListExceptionHelper.id());
	}

	public InvalidObservationObjectListException(String reason, ObservationObject[] observation_object_list)
	{
		super(reason);
		this.observation_object_list = observation_object_list;
	}

	public InvalidObservationObjectListException(ObservationObject[] observation_object_list)
	{
		super(InvalidObservationObjectListExceptionHelper.id());
		this.observation_object_list = observation_object_list;
	}
}
