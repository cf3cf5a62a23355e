/*
 * Encodes and decodes MOAttrValue structs, each an MO reference paired with a list of Any values,
 * for CORBA streams and Any containers. read and write handle the fields in the same order: mo
 * through MORefHelper, then a count-prefixed run of Any values. type() describes that same layout,
 * so the three must change together.
 */
package BasicConfig;

//! One MO with attribute values
public final class MOAttrValueHelper
{
  private static String  _id = "IDL:BasicConfig/MOAttrValue:1.0";

  public static void insert (org.omg.CORBA.Any a, BasicConfig.MOAttrValue that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.MOAttrValue extract (org.omg.CORBA.Any a)
  {
    // The stream is closed in a finally block, and an IOException from close is rethrown as a
    // RuntimeException. Because that throw happens in finally, Java lets it replace any exception
    // read was already throwing.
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
      org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = BasicConfig.MORefHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "mo",
        _tcOf_members0,
        null);
      // The attrValues member is declared as an unbounded sequence (bound 0) of the primitive kind
      // given by TCKind.from_int(11). read and write move its elements with read_any and
      // write_any.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (11)));
      _members0[1] = new org.omg.CORBA.StructMember (
        "attrValues",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (BasicConfig.MOAttrValueHelper.id (), "MOAttrValue", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static BasicConfig.MOAttrValue read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.MOAttrValue value = new BasicConfig.MOAttrValue ();
    value.mo = BasicConfig.MORefHelper.read (istream);
    int _len0 = istream.read_long ();
    try {
        // A count larger than a positive byte count from available() raises MARSHAL before the
        // array is made. A result of 0, or an IOException, skips the check.
        int MAX_SEQUENCE_LENGTH =istream.available();
        if (MAX_SEQUENCE_LENGTH > 0){
            if (_len0 > MAX_SEQUENCE_LENGTH){
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+MAX_SEQUENCE_LENGTH + " available and trying to assign " + _len0);
            }
        }
    } catch(java.io.IOException io){

    }
    value.attrValues = new org.omg.CORBA.Any[_len0];
    for (int _o1 = 0;_o1 < value.attrValues.length; ++_o1)
      value.attrValues[_o1] = istream.read_any ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.MOAttrValue value)
  {
    BasicConfig.MORefHelper.write (ostream, value.mo);
    // Both mo and attrValues must be non-null: MORefHelper reads the fields of mo, and the length
    // of attrValues is written first.
    ostream.write_long (value.attrValues.length);
    for (int _i0 = 0;_i0 < value.attrValues.length; ++_i0)
      ostream.write_any (value.attrValues[_i0]);
  }

}
