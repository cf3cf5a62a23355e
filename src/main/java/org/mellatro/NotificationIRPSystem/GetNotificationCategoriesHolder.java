/*
 * A holder that lets GetNotificationCategories be passed as a CORBA out or inout parameter, with
 * marshalling done by its helper.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class GetNotificationCategoriesHolder
	implements Streamable 
{
	public GetNotificationCategories value;

	public GetNotificationCategoriesHolder () 
	{
	}

	public GetNotificationCategoriesHolder (GetNotificationCategories initialValue) 
	{
		value = initialValue;
	}

	public TypeCode _type () 
	{
		return GetNotificationCategoriesHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream i) 
	{
		value = GetNotificationCategoriesHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) 
	{
		// This writes the id and value.reason, so value must be set first.
		GetNotificationCategoriesHelper.write(o, value);
	}

}
