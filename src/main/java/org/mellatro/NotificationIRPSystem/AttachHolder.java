/*
 * A Streamable holder that lets Attach serve as a CORBA out or inout parameter and forwards all
 * work to AttachHelper.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class AttachHolder
	implements Streamable 
{
	public Attach value;

	public AttachHolder () 
	{
	}

	public AttachHolder (Attach initialValue) 
	{
		value = initialValue;
	}

	public TypeCode _type () 
	{
		return AttachHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream i) 
	{
		value = AttachHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) 
	{
		// value must be non-null here, because the helper reads its reason field.
		AttachHelper.write(o, value);
	}

}
