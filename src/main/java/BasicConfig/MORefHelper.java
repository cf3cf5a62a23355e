/*
 * Encodes and decodes MORef structs: a 64-bit oid, an object reference cid handled by
 * BasicConfigurationHelper, and a type string. read, write and type() all follow that field order.
 * read fills a new MORef, and its values replace the defaults from the no-argument constructor.
 */
package BasicConfig;

//! MO reference that is composed from mo ID, configuration reference and mo type
public final class MORefHelper
{
  private static String  _id = "IDL:BasicConfig/MORef:1.0";

  public static void insert (org.omg.CORBA.Any a, BasicConfig.MORef that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.MORef extract (org.omg.CORBA.Any a)
  {
    // An IOException from closing the stream is turned into a RuntimeException. Because it is
    // thrown in finally, Java lets it replace any exception from read.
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
      catch (java.io.IOException io)
      {
        throw new RuntimeException ("Unexpected exception " + io.toString ());
      }
    }
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.OIDTYPEHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "oid",
        _tcOf_members0,
        null);
      // cid is typed by the BasicConfiguration interface repository id given inline, rather than
      // through a helper call.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:BasicConfig/BasicConfiguration:1.0", "BasicConfiguration");
      _members0[1] = new org.omg.CORBA.StructMember (
        "cid",
        _tcOf_members0,
        null);
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members0[2] = new org.omg.CORBA.StructMember (
        "type",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.MORefHelper.id (), "MORef", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static BasicConfig.MORef read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.MORef value = new BasicConfig.MORef ();
    // oid travels as an unsigned 64-bit value, so wire values above Long.MAX_VALUE become negative
    // longs.
    value.oid = istream.read_ulonglong ();
    value.cid = BasicConfig.BasicConfigurationHelper.read (istream);
    value.type = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.MORef value)
  {
    ostream.write_ulonglong (value.oid);
    BasicConfig.BasicConfigurationHelper.write (ostream, value.cid);
    ostream.write_string (value.type);
  }

}
