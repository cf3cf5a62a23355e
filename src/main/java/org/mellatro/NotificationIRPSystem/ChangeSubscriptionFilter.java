/*
 * A CORBA user exception with one string field, reason, which is separate from the message passed
 * to UserException.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class ChangeSubscriptionFilter
	extends UserException
{
	public String reason;

	/**
	 * The message is the repository id and reason starts empty.
	 */
	public ChangeSubscriptionFilter() 
	{
		super(ChangeSubscriptionFilterHelper.id());
		reason = "";
	}

	public ChangeSubscriptionFilter(
		String reason,
		String _reason)
	{
		super(reason);
		this.reason = _reason;
	}

	public ChangeSubscriptionFilter(String _reason) 
	{
		super(ChangeSubscriptionFilterHelper.id());
		this.reason = _reason;
	}
}
