/*
 * Holds an AtLeastOneNotificationCategoryNotSupported for CORBA out and inout parameters and hands
 * all marshalling to the helper.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class AtLeastOneNotificationCategoryNotSupportedHolder
	implements Streamable 
{
	/**
	 * Null after the no-argument constructor until it is set directly or filled by _read.
	 */
	public AtLeastOneNotificationCategoryNotSupported value;

	public AtLeastOneNotificationCategoryNotSupportedHolder () 
	{
	}

	public AtLeastOneNotificationCategoryNotSupportedHolder (AtLeastOneNotificationCategoryNotSupported initialValue) 
	{
		value = initialValue;
	}

	public TypeCode _type () 
	{
		return AtLeastOneNotificationCategoryNotSupportedHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream i) 
	{
		// Replaces value with a new exception whose message is the repository id read from the
		// stream.
		value = AtLeastOneNotificationCategoryNotSupportedHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) 
	{
		AtLeastOneNotificationCategoryNotSupportedHelper.write(o, value);
	}

}
