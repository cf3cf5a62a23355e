/*
 * Converts DNinfo records to and from CORBA streams and Any values, and supplies their struct type
 * code. write sends the name and then the change, each through its own helper, and read consumes
 * them in that order into a new DNinfo. insert and extract wrap these stream calls around an Any,
 * and type() builds the type code on its first call and then reuses it.
 */
package BasicConfig;

public final class DNinfoHelper
{

  public static void insert (org.omg.CORBA.Any a, BasicConfig.DNinfo that)
  {
    // The type is set before the bytes are written, so the Any carries a description of the struct
    // along with its contents.
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.DNinfo extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    try
    {
      return read (istream);
    }
    finally
    {
      try
      {
        // An IOException from closing is rethrown unchecked; if read had already thrown, this new
        // exception replaces the one from read.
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
    // The member order here must match the order that read and write use.
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.DNameHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "name",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.ChangedInfoHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "change",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.DNinfoHelper.id (), "DNinfo", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:BasicConfig/DNinfo:1.0";
  }

  public static BasicConfig.DNinfo read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.DNinfo value = new BasicConfig.DNinfo ();
    // The field order must match write; reordering either side garbles every decoded record.
    value.name = CosNaming.NameHelper.read (istream);
    value.change = BasicConfig.ChangedInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.DNinfo value)
  {
    CosNaming.NameHelper.write (ostream, value.name);
    BasicConfig.ChangedInfoHelper.write (ostream, value.change);
  }

} // class DNinfoHelper
