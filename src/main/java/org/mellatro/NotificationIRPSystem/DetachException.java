/*
 * A CORBA user exception that pairs a message with a separate reason string.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class DetachException
	extends UserException
{
	public String reason;

	public DetachException() 
	{
		super(DetachExceptionHelper.id());
		reason = "";
	}

	public DetachException(
		String reason,
		String _reason)
	{
		super(reason);
		this.reason = _reason;
	}

	/**
	 * The message is fixed to the repository id, and only reason comes from the caller.
	 */
	public DetachException(String _reason) 
	{
		super(DetachExceptionHelper.id());
		this.reason = _reason;
	}
}
