/*
 * Marshals ExtMORef arrays as a length-prefixed sequence and supplies an alias type code over an
 * unbounded sequence of ExtMORef. write sends the element count and then each record through
 * ExtMORefHelper. read checks that count against the remaining input before rebuilding the array
 * in the same order.
 */
package BasicConfig;

public final class ExtMORefSeqHelper
{

  public static void insert (org.omg.CORBA.Any a, BasicConfig.ExtMORef[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.ExtMORef[] extract (org.omg.CORBA.Any a)
  {
    // An Any whose type is null holds no value, so extraction fails with BAD_OPERATION.
    if ( a.type ().kind () == org.omg.CORBA.TCKind.tk_null)
      throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The alias type code is built once and then cached.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "ExtMORefSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, BasicConfig.ExtMORefHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:BasicConfig/ExtMORefSeq:1.0";
  }

  public static BasicConfig.ExtMORef[] read (org.omg.CORBA.portable.InputStream istream)
  {
    BasicConfig.ExtMORef value[] = null;
    int _len0 = istream.read_long ();
    int _available = 0;
    try
    {
      // When available() throws or returns 0 the check is skipped. For example, a count of 7 with
      // 3 bytes left throws MARSHAL, while 7 with 0 reported proceeds to read seven elements.
      _available = istream.available ();
    }
    catch (java.io.IOException e) {}
    // reject a length larger than the remaining input
    if ((_len0 > _available) && (_available > 0))
      throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _available + " available and trying to assign " + _len0);
    value = new BasicConfig.ExtMORef[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = BasicConfig.ExtMORefHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.ExtMORef[] value)
  {
    // A null array throws at value.length before anything is written.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      BasicConfig.ExtMORefHelper.write (ostream, value[_i0]);
  }

} // class ExtMORefSeqHelper
