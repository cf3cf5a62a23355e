/*
 * Holds one Message for out and inout parameters, taking its marshalling and TypeCode from
 * MessageHelper.
 */
package se.elnolia.cello.ProductInventory;

public final class MessageHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or filled by _read.
	 */
	public se.elnolia.cello.ProductInventory.Message value = null;
	public MessageHolder ()
	{
	}
	public MessageHolder (se.elnolia.cello.ProductInventory.Message initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return se.elnolia.cello.ProductInventory.MessageHelper.type ();
	}
	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = se.elnolia.cello.ProductInventory.MessageHelper.read (in);
	}
	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		se.elnolia.cello.ProductInventory.MessageHelper.write (out,value);
	}
}
