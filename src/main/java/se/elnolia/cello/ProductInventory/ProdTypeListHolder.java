/*
 * Holds a ProductType array for out and inout parameters. ProdTypeListHelper supplies the TypeCode
 * and the counted-sequence encoding.
 */
package se.elnolia.cello.ProductInventory;

public final class ProdTypeListHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until assigned in the constructor or filled by _read.
	 */
	public se.elnolia.cello.ProductInventory.ProductType[] value = null;
	public ProdTypeListHolder ()
	{
	}
	public ProdTypeListHolder (se.elnolia.cello.ProductInventory.ProductType[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return se.elnolia.cello.ProductInventory.ProdTypeListHelper.type ();
	}
	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = se.elnolia.cello.ProductInventory.ProdTypeListHelper.read (in);
	}
	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		se.elnolia.cello.ProductInventory.ProdTypeListHelper.write (out,value);
	}
}
