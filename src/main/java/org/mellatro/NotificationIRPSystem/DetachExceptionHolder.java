/*
 * Carries a DetachException as a CORBA out or inout parameter; _type, _read and _write all forward
 * to DetachExceptionHelper.
 */
package org.mellatro.NotificationIRPSystem;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class DetachExceptionHolder
	implements Streamable 
{
	/**
	 * Null unless it is set by the constructor, by _read, or directly.
	 */
	public DetachException value;

	public DetachExceptionHolder () 
	{
	}

	public DetachExceptionHolder (DetachException initialValue) 
	{
		value = initialValue;
	}

	public TypeCode _type () 
	{
		return DetachExceptionHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream i) 
	{
		value = DetachExceptionHelper.read(i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o) 
	{
		DetachExceptionHelper.write(o, value);
	}

}
