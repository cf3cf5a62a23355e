/*
 * Holds one ProductType for out and inout parameters, with the TypeCode and long encoding supplied
 * by ProductTypeHelper.
 */
package se.elnolia.cello.ProductInventory;

public final class ProductTypeHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until given to the constructor or filled by _read.
	 */
	public se.elnolia.cello.ProductInventory.ProductType value = null;
	public ProductTypeHolder ()
	{
	}
	public ProductTypeHolder (se.elnolia.cello.ProductInventory.ProductType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return se.elnolia.cello.ProductInventory.ProductTypeHelper.type ();
	}
	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = se.elnolia.cello.ProductInventory.ProductTypeHelper.read (in);
	}
	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		se.elnolia.cello.ProductInventory.ProductTypeHelper.write (out,value);
	}
}
