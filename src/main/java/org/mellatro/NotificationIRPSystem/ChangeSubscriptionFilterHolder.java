/*
 * Wraps a ChangeSubscriptionFilter so it can travel as a CORBA out or inout parameter; reading and
 * writing go through the helper.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ChangeSubscriptionFilterHolder
	implements Streamable 
{
	public ChangeSubscriptionFilter value;

	public ChangeSubscriptionFilterHolder () 
	{
	}

	public ChangeSubscriptionFilterHolder (ChangeSubscriptionFilter initialValue) 
	{
		value = initialValue;
	}

	public TypeCode _type () 
	{
		return ChangeSubscriptionFilterHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream i) 
	{
		// The stream must start with this type's repository id, or the helper throws MARSHAL.
		value = ChangeSubscriptionFilterHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) 
	{
		ChangeSubscriptionFilterHelper.write(o, value);
	}

}
