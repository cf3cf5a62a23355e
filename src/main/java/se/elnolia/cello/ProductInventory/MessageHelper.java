/*
 * Converts Message values to and from CORBA streams and Any values, and builds the struct TypeCode
 * that describes them to the ORB. read and write handle the two strings in one fixed order, tag
 * then variable. insert and extract wrap those calls around an Any.
 */
package se.elnolia.cello.ProductInventory;

public final class MessageHelper
{
	/**
	 * Built on the first call to type() and reused after that.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any any, se.elnolia.cello.ProductInventory.Message that)
	{
		any.type (type ());
		write (any.create_output_stream (), that);
	}
	/**
	 * Closes the Any's input stream in finally, so it is closed even if the read fails. An
	 * IOException from close is rethrown as a RuntimeException.
	 */
	public static se.elnolia.cello.ProductInventory.Message extract(org.omg.CORBA.Any that)
	{
		org.omg.CORBA.portable.InputStream in = null;
		in = that.create_input_stream ();
		try
		{
			se.elnolia.cello.ProductInventory.Message result = read (in);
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
			_type = org.omg.CORBA.ORB.init().create_struct_tc( id(), "Message",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("tag", org.omg.CORBA.ORB.init().create_string_tc( 0 ), null), new org.omg.CORBA.StructMember("variable", org.omg.CORBA.ORB.init().create_string_tc( 0 ), null), });
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:se/elnolia/cello/ProductInventory/Message:1.0";
	}
	/**
	 * The field order must stay tag then variable, matching write and the TypeCode members.
	 */
	public static se.elnolia.cello.ProductInventory.Message read(org.omg.CORBA.portable.InputStream in)
	{
		se.elnolia.cello.ProductInventory.Message result = new se.elnolia.cello.ProductInventory.Message ();
		result.tag = in.read_string();
		result.variable = in.read_string();
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, se.elnolia.cello.ProductInventory.Message that)
	{
		out.write_string(that.tag);
		out.write_string(that.variable);
	}
}
