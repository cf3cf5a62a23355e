/*
 * Carries one ProdId for out and inout parameters, with marshalling and the TypeCode taken from
 * ProdIdHelper.
 */
package se.elnolia.cello.ProductInventory;

public final class ProdIdHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until passed to the constructor or filled by _read.
	 */
	public se.elnolia.cello.ProductInventory.ProdId value = null;
	public ProdIdHolder ()
	{
	}
	public ProdIdHolder (se.elnolia.cello.ProductInventory.ProdId initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return se.elnolia.cello.ProductInventory.ProdIdHelper.type ();
	}
	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = se.elnolia.cello.ProductInventory.ProdIdHelper.read (in);
	}
	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		se.elnolia.cello.ProductInventory.ProdIdHelper.write (out,value);
	}
}
