/*
 * Converts MGInfo records to and from CORBA streams and Any values, and builds their struct type
 * code. write emits id, name and created in that order, as an unsigned 32-bit value, a string and
 * an unsigned 64-bit value; read decodes the same sequence into a new MGInfo. insert and extract
 * wrap these stream calls around an Any, and type() is cached after its first call.
 */
package BasicConfig;

public final class MGInfoHelper
{

  public static void insert (org.omg.CORBA.Any a, BasicConfig.MGInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.MGInfo extract (org.omg.CORBA.Any a)
  {
    // An IOException from closing is rethrown unchecked, replacing any exception that read had
    // already thrown.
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
    if (__typeCode == null)
    {
      // The members id, name and created are typed by the MGID, MGName and TimeT aliases, in the
      // same order that read and write use.
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.MGIDHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "id",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.MGNameHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "name",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.TimeTHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
        "created",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.MGInfoHelper.id (), "MGInfo", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:BasicConfig/MGInfo:1.0";
  }

  public static BasicConfig.MGInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.MGInfo value = new BasicConfig.MGInfo ();
    // id and created are unsigned on the wire but stored in signed Java types, so the largest
    // values read back negative; for example, a ulong of 4294967295 becomes -1.
    value.id = istream.read_ulong ();
    value.name = istream.read_string ();
    value.created = istream.read_ulonglong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.MGInfo value)
  {
    // This write order must stay id, name, created to match read.
    ostream.write_ulong (value.id);
    ostream.write_string (value.name);
    ostream.write_ulonglong (value.created);
  }

} // class MGInfoHelper
