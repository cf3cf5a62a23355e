/*
 * Converts Filter records to and from CORBA streams and Any values, and supplies their struct type
 * code. write sends type and then constraint as strings, and read takes them back in the same
 * order into a new Filter. insert and extract wrap these stream calls around an Any, and type()
 * builds the struct code on its first call and then reuses it.
 */
package BasicConfig;

public final class FilterHelper
{

  public static void insert (org.omg.CORBA.Any a, BasicConfig.Filter that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.Filter extract (org.omg.CORBA.Any a)
  {
    // An IOException from closing is rethrown unchecked and replaces any exception that read had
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
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // A bound of 0 makes both members unbounded strings.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members0[0] = new org.omg.CORBA.StructMember (
        "type",
        _tcOf_members0,
        null);
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members0[1] = new org.omg.CORBA.StructMember (
        "constraint",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.FilterHelper.id (), "Filter", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:BasicConfig/Filter:1.0";
  }

  public static BasicConfig.Filter read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.Filter value = new BasicConfig.Filter ();
    // type is read before constraint, matching write; reversing one side would swap the two
    // fields' contents.
    value.type = istream.read_string ();
    value.constraint = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.Filter value)
  {
    ostream.write_string (value.type);
    ostream.write_string (value.constraint);
  }

} // class FilterHelper
