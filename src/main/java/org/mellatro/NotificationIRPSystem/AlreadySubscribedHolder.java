/*
 * Wraps AlreadySubscribed for CORBA out and inout parameters and hands TypeCode, reading and
 * writing to AlreadySubscribedHelper.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class AlreadySubscribedHolder
	implements Streamable 
{
	public AlreadySubscribed value;

	public AlreadySubscribedHolder () 
	{
	}

	public AlreadySubscribedHolder (AlreadySubscribed initialValue) 
	{
		value = initialValue;
	}

	public TypeCode _type () 
	{
		return AlreadySubscribedHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream i) 
	{
		value = AlreadySubscribedHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) 
	{
		// The helper writes only the id and never reads the value, so this works even when value
		// is null.
		AlreadySubscribedHelper.write(o, value);
	}

}
