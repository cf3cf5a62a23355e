/*
 * Marshals String arrays as the alias MONames, a sequence whose element TypeCode comes from
 * MONameHelper. Each name is written directly with write_string after a write_long count, and read
 * mirrors that order. extract rejects a tk_null Any with BAD_OPERATION.
 */
package BasicConfig;

public final class MONamesHelper
{
  private static String  _id = "IDL:BasicConfig/MONames:1.0";

  public static void insert (org.omg.CORBA.Any a, String[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static String[] extract (org.omg.CORBA.Any a)
  {
    if (a.type ().kind () == org.omg.CORBA.TCKind.tk_null)
      throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (BasicConfig.MONamesHelper.id (), "MONames", org.omg.CORBA.ORB.init ().create_sequence_tc (0, BasicConfig.MONameHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[] read (org.omg.CORBA.portable.InputStream istream)
  {
    String value[] = null;
    int _len0 = istream.read_long ();
    try {
        // A count above a positive available() byte count throws MARSHAL, for example 30 names
        // claimed with only 12 bytes left. A result of 0, or an IOException, leaves the count
        // unchecked.
        int MAX_SEQUENCE_LENGTH =istream.available();
        if (MAX_SEQUENCE_LENGTH > 0){
            if (_len0 > MAX_SEQUENCE_LENGTH){
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+MAX_SEQUENCE_LENGTH + " available and trying to assign " + _len0);
            }
        }
    } catch(java.io.IOException io){

    }
    value = new String[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    // value must be non-null because its length is written first; an empty array writes only the
    // count 0.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      ostream.write_string (value[_i0]);
  }

}
