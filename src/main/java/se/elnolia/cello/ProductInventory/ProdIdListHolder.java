/*
 * Holds a ProdId array for out and inout parameters, marshalled through ProdIdListHelper as a
 * counted sequence.
 */
package se.elnolia.cello.ProductInventory;

public final class ProdIdListHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read; a zero-length array encodes as a count of 0.
	 */
	public se.elnolia.cello.ProductInventory.ProdId[] value = null;
	public ProdIdListHolder ()
	{
	}
	public ProdIdListHolder (se.elnolia.cello.ProductInventory.ProdId[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return se.elnolia.cello.ProductInventory.ProdIdListHelper.type ();
	}
	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = se.elnolia.cello.ProductInventory.ProdIdListHelper.read (in);
	}
	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		se.elnolia.cello.ProductInventory.ProdIdListHelper.write (out,value);
	}
}
