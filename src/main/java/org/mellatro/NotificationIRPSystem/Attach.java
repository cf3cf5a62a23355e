/*
 * A CORBA user exception with a reason field that is kept apart from its message.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class Attach
	extends UserException
{
	public String reason;

	public Attach() 
	{
		super(AttachHelper.id());
		reason = "";
	}

	/**
	 * The parameter named reason shadows the field: it becomes the message, while _reason fills
	 * the field.
	 */
	public Attach(
		String reason,
		String _reason)
	{
		super(reason);
		this.reason = _reason;
	}

	public Attach(String _reason) 
	{
		super(AttachHelper.id());
		this.reason = _reason;
	}
}
