/*
 * Product identifier made of a number string and a revision string, both empty by default,
 * marshalled by ProdIdHelper.
 */
package se.elnolia.cello.ProductInventory;

public final class ProdId implements org.omg.CORBA.portable.IDLEntity
{
	public String prod_num = "";
	public String prod_revision = "";
	public ProdId () {}
	public ProdId (String _prod_num, String _prod_revision)
	{
		prod_num = _prod_num;
		prod_revision = _prod_revision;
	}
}
