/*
 * A CORBA user exception whose reason field travels on the wire apart from the message.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class GetNotificationCategories
	extends UserException
{
	public String reason;

	public GetNotificationCategories() 
	{
		super(GetNotificationCategoriesHelper.id());
		reason = "";
	}

	/**
	 * The helper's read uses this constructor, passing the repository id as reason and the decoded
	 * string as _reason.
	 */
	public GetNotificationCategories(
		String reason,
		String _reason)
	{
		super(reason);
		this.reason = _reason;
	}

	public GetNotificationCategories(String _reason) 
	{
		super(GetNotificationCategoriesHelper.id());
		this.reason = _reason;
	}
}
