/*
 * A CORBA user exception with no fields; its message is the repository id or a caller-given text.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.UserException;

public final class AlreadySubscribed
	extends UserException
{
	public AlreadySubscribed() 
	{
		super(AlreadySubscribedHelper.id());
	}

	public AlreadySubscribed(String reason) 
	{
		super(reason);
	}
}
