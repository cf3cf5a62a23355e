/*
 * CORBA user exception whose only data member is a reason string, marshalled by
 * InvalidParameterExceptionHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class InvalidParameterException
	extends UserException
{
	public String reason;

	public InvalidParameterException()
	{
		super(InvalidParameterExceptionHelper.id());
		// Keeps reason non-null so the helper's write has a string to stream.
		reason = "";
	}

	public InvalidParameterException(String s, String reason)
	{
		super(s);
		this.reason = reason;
	}

	public InvalidParameterException(String reason)
	{
		super(InvalidParameterExceptionHelper.id());
		this.reason = reason;
	}
}
