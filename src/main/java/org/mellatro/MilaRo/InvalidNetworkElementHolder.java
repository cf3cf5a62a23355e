/*
 * Wraps an InvalidNetworkElement as a CORBA Streamable, passing its type, reading and writing to
 * InvalidNetworkElementHelper.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidNetworkElementHolder
	implements Streamable
{
	/**
	 * Null after the no-argument constructor until it is set directly or replaced by _read with a
	 * newly decoded instance.
	 */
	public InvalidNetworkElement value;

	public InvalidNetworkElementHolder()
	{
	}

	public InvalidNetworkElementHolder(InvalidNetworkElement initial)
	{
		value = initial;
	}

	public TypeCode _type()
	{
		return InvalidNetworkElementHelper.type();
	}

	public void _read(InputStream i)
	{
		value = InvalidNetworkElementHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		InvalidNetworkElementHelper.write(o, value);
	}
}
