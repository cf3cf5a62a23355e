/*
 * Marshals ProductType as its int value in a CORBA long and describes it to the ORB with an enum
 * TypeCode.
 */
package se.elnolia.cello.ProductInventory;

public final class ProductTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			// The names must stay in the order of the int constants in ProductType, because an
			// enum member is identified by its position: NODE is 0 and LICENSE is 6.
			_type = org.omg.CORBA.ORB.init().create_enum_tc( id(), "ProductType", new String[]{ "NODE", "CPI", "FW", "SW", "HW", "UP", "LICENSE" } );
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, se.elnolia.cello.ProductInventory.ProductType that)
	{
		any.type (type ());
		write (any.create_output_stream (), that);
	}
	/**
	 * Closes the Any's stream after reading, even if the read fails. An IOException from close
	 * becomes a RuntimeException.
	 */
	public static se.elnolia.cello.ProductInventory.ProductType extract(org.omg.CORBA.Any that)
	{
		org.omg.CORBA.portable.InputStream in = null;
		in = that.create_input_stream ();
		try
		{
			se.elnolia.cello.ProductInventory.ProductType result = read (in);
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
	public static String id()
	{
		return "IDL:se/elnolia/cello/ProductInventory/ProductType:1.0";
	}
	public static se.elnolia.cello.ProductInventory.ProductType read(org.omg.CORBA.portable.InputStream in)
	{
		// An out-of-range long such as 9 makes from_int throw BAD_PARAM instead of creating a new
		// instance.
		return se.elnolia.cello.ProductInventory.ProductType.from_int (in.read_long());
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, se.elnolia.cello.ProductInventory.ProductType that)
	{
		out.write_long(that.value());
	}
}
