/*
 * A CORBA user exception with a reason field that the helper marshals after the repository id.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class GetNotificationIRPVersion
	extends UserException
{
	public String reason;

	public GetNotificationIRPVersion() 
	{
		super(GetNotificationIRPVersionHelper.id());
		reason = "";
	}

	public GetNotificationIRPVersion(
		String reason,
		String _reason)
	{
		super(reason);
		this.reason = _reason;
	}

	/**
	 * The message becomes the repository id, and only reason comes from the caller.
	 */
	public GetNotificationIRPVersion(String _reason) 
	{
		super(GetNotificationIRPVersionHelper.id());
		this.reason = _reason;
	}
}
