/*
 * Encodes and decodes MOInfo structs for CORBA streams and Any values. read and write walk the
 * seven fields in one fixed order: ref, type, localDN, fullDN, planningState, mib, created. type()
 * lists the same members in the same order, so reordering one of the three without the others
 * misreads the stream.
 */
package BasicConfig;

//! Information about an MO
public final class MOInfoHelper
{
  private static String  _id = "IDL:BasicConfig/MOInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, BasicConfig.MOInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.MOInfo extract (org.omg.CORBA.Any a)
  {
    // The stream is closed in finally even when read throws. A close failure surfaces as a
    // RuntimeException carrying the IOException text.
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
      // Seven members, one per MOInfo field. Each member's TypeCode comes from an alias helper,
      // while read and write encode the same fields with plain read_string, CosNaming.NameHelper
      // and read_ulonglong calls.
      org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember [7];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.MORefHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "ref",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.MOTypeHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "type",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.DNameHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
        "localDN",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.DNameHelper.type ();
      _members0[3] = new org.omg.CORBA.StructMember (
        "fullDN",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.PlanningStateTypeHelper.type ();
      _members0[4] = new org.omg.CORBA.StructMember (
        "planningState",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.MIBNameHelper.type ();
      _members0[5] = new org.omg.CORBA.StructMember (
        "mib",
        _tcOf_members0,
        null);
      _tcOf_members0 = BasicConfig.TimeTHelper.type ();
      _members0[6] = new org.omg.CORBA.StructMember (
        "created",
        _tcOf_members0,
        null);
      // Cached in __typeCode, so the struct TypeCode and its member list are built only once.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.MOInfoHelper.id (), "MOInfo", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static BasicConfig.MOInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.MOInfo value = new BasicConfig.MOInfo ();
    value.ref = BasicConfig.MORefHelper.read (istream);
    value.type = istream.read_string ();
    value.localDN = CosNaming.NameHelper.read (istream);
    value.fullDN = CosNaming.NameHelper.read (istream);
    value.planningState = BasicConfig.PlanningStateTypeHelper.read (istream);
    value.mib = istream.read_string ();
    // created arrives as an unsigned 64-bit value stored in a signed long, so a wire value of 2^63
    // reads back as Long.MIN_VALUE.
    value.created = istream.read_ulonglong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.MOInfo value)
  {
    // Every object field of value must be set before writing. For example, MORefHelper.write reads
    // value.ref.oid, so a null ref throws NullPointerException.
    BasicConfig.MORefHelper.write (ostream, value.ref);
    ostream.write_string (value.type);
    CosNaming.NameHelper.write (ostream, value.localDN);
    CosNaming.NameHelper.write (ostream, value.fullDN);
    BasicConfig.PlanningStateTypeHelper.write (ostream, value.planningState);
    ostream.write_string (value.mib);
    ostream.write_ulonglong (value.created);
  }

}
