/*
 * Converts IterRef to and from CORBA streams and Any values, sending its only field as a 32-bit
 * unsigned integer. type() builds a struct type code whose id member uses the IterId alias, then
 * caches it.
 */
package BasicConfig;

public final class IterRefHelper
{

  public static void insert (org.omg.CORBA.Any a, BasicConfig.IterRef that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.IterRef extract (org.omg.CORBA.Any a)
  {
    // An IOException from closing is rethrown unchecked, and it replaces any exception that read
    // had already thrown.
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    try
    {
      return read (istream);
    }
    finally
    {
      try
      {
        istream.close ();
      }
      catch (java.io.IOException e)
      {
        throw new RuntimeException ("Unexpected exception " + e.toString ());
      }
    }
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built only on the first call; later calls return the cached code.
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.IterIdHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "id",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.IterRefHelper.id (), "IterRef", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:BasicConfig/IterRef:1.0";
  }

  public static BasicConfig.IterRef read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.IterRef value = new BasicConfig.IterRef ();
    // The unsigned value is stored in a signed int, so 4294967295 comes back as -1; write sends
    // the same bits unchanged.
    value.id = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.IterRef value)
  {
    ostream.write_ulong (value.id);
  }

} // class IterRefHelper
