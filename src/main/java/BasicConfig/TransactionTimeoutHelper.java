/*
 * Treats TransactionTimeout as a named alias of a plain int. insert, extract, read and write call
 * the long methods of Any and the portable streams directly, with no repository id on the wire.
 * type() builds an alias TypeCode under the TransactionTimeout id on first call and reuses it
 * afterwards.
 */
package BasicConfig;

public final class TransactionTimeoutHelper
{
  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.insert_long (that);
  }

  public static int extract (org.omg.CORBA.Any a)
  {
    return a.extract_long ();
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (BasicConfig.TransactionTimeoutHelper.id (), "TransactionTimeout", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  private static String  _id = "IDL:BasicConfig/TransactionTimeout:1.0";

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = (int)0;
    value = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_long (value);
  }

}
