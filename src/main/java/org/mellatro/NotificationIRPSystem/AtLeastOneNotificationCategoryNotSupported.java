/*
 * A CORBA user exception with no fields; its message is either its helper's repository id or a
 * given text.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class AtLeastOneNotificationCategoryNotSupported
	extends UserException
{
	public AtLeastOneNotificationCategoryNotSupported() 
	{
		super(AtLeastOneNotificationCategoryNotSupportedHelper.id());
	}

	public AtLeastOneNotificationCategoryNotSupported(String reason) 
	{
		super(reason);
	}
}
