/*
 * Converts ProdId values to and from CORBA streams and Any values, and builds the struct TypeCode
 * that describes them. read and write handle prod_num then prod_revision, the same order the
 * TypeCode lists. ProdIdListHelper reuses read, write and type for every element of a sequence.
 */
package se.elnolia.cello.ProductInventory;

public final class ProdIdHelper
{
	/**
	 * Created lazily by type() and cached. ProdIdListHelper builds its sequence TypeCode on top of
	 * it.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any any, se.elnolia.cello.ProductInventory.ProdId that)
	{
		any.type (type ());
		write (any.create_output_stream (), that);
	}
	/**
	 * Closes the Any's input stream even if reading fails. An IOException from close is rethrown
	 * unchecked.
	 */
	public static se.elnolia.cello.ProductInventory.ProdId extract(org.omg.CORBA.Any that)
	{
		org.omg.CORBA.portable.InputStream in = null;
		in = that.create_input_stream ();
		try
		{
			se.elnolia.cello.ProductInventory.ProdId result = read (in);
			return result;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch(java.io.IOException ex)
			{
				throw new RuntimeException ("Unexpected exception "+ex.toString());
			}
		}
	}
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			// Both members use create_string_tc(0), which describes an unbounded string.
			_type = org.omg.CORBA.ORB.init().create_struct_tc( id(), "ProdId",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("prod_num", org.omg.CORBA.ORB.init().create_string_tc( 0 ), null), new org.omg.CORBA.StructMember("prod_revision", org.omg.CORBA.ORB.init().create_string_tc( 0 ), null), });
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:se/elnolia/cello/ProductInventory/ProdId:1.0";
	}
	public static se.elnolia.cello.ProductInventory.ProdId read(org.omg.CORBA.portable.InputStream in)
	{
		se.elnolia.cello.ProductInventory.ProdId result = new se.elnolia.cello.ProductInventory.ProdId ();
		result.prod_num = in.read_string();
		result.prod_revision = in.read_string();
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, se.elnolia.cello.ProductInventory.ProdId that)
	{
		out.write_string(that.prod_num);
		out.write_string(that.prod_revision);
	}
}
