/*
 * Marshals ProdTypeList, a sequence of ProductType, as a long count followed by one long per
 * element, each written or read through ProductTypeHelper. type() names it as an alias of an
 * unbounded sequence of the ProductType enum TypeCode. The skeleton reads this list for
 * get_node_inventory_by_type.
 */
package se.elnolia.cello.ProductInventory;

public final class ProdTypeListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any any, se.elnolia.cello.ProductInventory.ProductType[] that)
	{
		any.type (type ());
		write (any.create_output_stream (), that);
	}
	public static se.elnolia.cello.ProductInventory.ProductType[] extract(org.omg.CORBA.Any that)
	{
		// An Any whose type is tk_null carries no value, so extraction stops with BAD_OPERATION.
		if (that.type ().kind() == org.omg.CORBA.TCKind.tk_null)
			throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
		org.omg.CORBA.portable.InputStream in = null;
		in = that.create_input_stream ();
		se.elnolia.cello.ProductInventory.ProductType[] result = read (in);
		return result;
	}
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			_type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "ProdTypeList", org.omg.CORBA.ORB.init().create_sequence_tc( 0, se.elnolia.cello.ProductInventory.ProductTypeHelper.type() ));
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:se/elnolia/cello/ProductInventory/ProdTypeList:1.0";
	}
	public static se.elnolia.cello.ProductInventory.ProductType[] read(org.omg.CORBA.portable.InputStream in)
	{
		int length = in.read_long();
		// Checks the count against the stream before allocating. With a positive available()
		// count, a length of 3 with 12 bytes left passes, but 50 with 12 left raises MARSHAL. A
		// zero count or an IOException skips the check.
		try { int bound = in.available(); if (bound > 0 && length > bound) throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+bound+" available and trying to assign "+ length);}catch(java.io.IOException ex){}
		se.elnolia.cello.ProductInventory.ProductType[] result = new se.elnolia.cello.ProductInventory.ProductType[length];
		for (int i1 = 0; i1 < result.length; i1++)
		{
			// Each element goes through ProductType.from_int, so a value outside 0 to 6 ends the
			// read with BAD_PARAM.
			result[i1] = se.elnolia.cello.ProductInventory.ProductTypeHelper.read(in);
		}
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, se.elnolia.cello.ProductInventory.ProductType[] that)
	{
		out.write_long(that.length);
		for (int i1 = 0; i1 < that.length; i1++)
		{
			se.elnolia.cello.ProductInventory.ProductTypeHelper.write(out, that[i1]);
		}
	}
}
