/*
 * Handles RequestId, a named alias of a primitive integer type. Values are plain ints read and
 * written as CORBA longs, and the Any methods call insert_long and extract_long directly.
 */
package se.elnolia.cello.ProductInventory;

public final class RequestIdHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public RequestIdHelper ()
	{
	}
	public static void insert (org.omg.CORBA.Any any, int that)
	{
		any.insert_long (that);
	}
	public static int extract (org.omg.CORBA.Any that)
	{
		return that.extract_long ();
	}
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			// The alias carries the RequestId repository ID while the wire format stays that of
			// the underlying primitive. It is built once and cached.
			_type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "RequestId", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 3 )) );
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:se/elnolia/cello/ProductInventory/RequestId:1.0";
	}
	public static int read(org.omg.CORBA.portable.InputStream in )
	{
		int result;
		result = in.read_long();
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, int that)
	{
		out.write_long(that);
	}
}
