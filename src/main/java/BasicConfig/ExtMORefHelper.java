/*
 * Converts ExtMORef records to and from CORBA streams and Any values, and provides their struct
 * type code. write emits oid, cid and nvs in that order, passing the object reference and the
 * name-value sequence to their own helpers. read consumes them in the same order into a new
 * ExtMORef, and type() caches its result after the first call.
 */
package BasicConfig;

public final class ExtMORefHelper
{

  public static void insert (org.omg.CORBA.Any a, BasicConfig.ExtMORef that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.ExtMORef extract (org.omg.CORBA.Any a)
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
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.OIDTYPEHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "oid",
        _tcOf_members0,
        null);
      // Unlike the other two members, the cid type code is an interface type built directly from
      // the repository id string rather than taken from a helper.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:BasicConfig/BasicConfiguration:1.0", "BasicConfiguration");
      _members0[1] = new org.omg.CORBA.StructMember (
        "cid",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.NameValueSeqHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
        "nvs",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.ExtMORefHelper.id (), "ExtMORef", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:BasicConfig/ExtMORef:1.0";
  }

  public static BasicConfig.ExtMORef read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.ExtMORef value = new BasicConfig.ExtMORef ();
    // oid travels as an unsigned 64-bit value held in a signed long, so values above
    // Long.MAX_VALUE appear negative; for example, 2^64-1 reads back as -1.
    value.oid = istream.read_ulonglong ();
    value.cid = BasicConfig.BasicConfigurationHelper.read (istream);
    value.nvs = BasicConfig.NameValueSeqHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.ExtMORef value)
  {
    ostream.write_ulonglong (value.oid);
    // The write order must stay oid, cid, nvs to match read.
    BasicConfig.BasicConfigurationHelper.write (ostream, value.cid);
    BasicConfig.NameValueSeqHelper.write (ostream, value.nvs);
  }

} // class ExtMORefHelper
