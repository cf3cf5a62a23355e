/*
 * Marshals a VersionNumberSeq, an unbounded sequence of unbounded strings, as a long count
 * followed by that many strings. insert and extract carry the array through an Any. type builds an
 * alias TypeCode over that sequence on first use and caches it in a static field.
 */
package MilaRo;

public final class VersionNumberSeqHelper
{

  public static void insert (org.omg.CORBA.Any any, String[] s)
    {
      any.type (type ());
      write (any.create_output_stream (), s);
    }

  public static String[] extract (org.omg.CORBA.Any any)
    {
      // An Any whose TypeCode kind is tk_null holds no value, so extraction is refused with
      // BAD_OPERATION instead of reading its stream.
      if ( any.type().kind() == org.omg.CORBA.TCKind.tk_null ) throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
      return read (any.create_input_stream ());
    }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
    {
      if (_type == null)
        _type = org.omg.CORBA.ORB.init().create_alias_tc(VersionNumberSeqHelper.id (),"VersionNumberSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_string_tc(0)));
      return _type;
    }

  public static String id()
  {
    return "IDL:MilaRo/VersionNumberSeq:1.0";
  }

  public static String[] read (org.omg.CORBA.portable.InputStream istream)
    {
      String[] value = null;
      // The count is checked before any string is read, and a negative count fails at once. When
      // the stream reports bytes available, a larger count also fails: a count of 50 with 20 bytes
      // available throws MARSHAL. If available() returns 0 or throws IOException, there is no
      // upper check.
      int _len0 = istream.read_long ();
      if (_len0 < 0)
        {
          throw new org.omg.CORBA.MARSHAL("Negative sequence length: " + _len0);
        }
      try
        {
          int available = istream.available();
          if (available > 0 && _len0 > available)
            {
              throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
            }
        }
      catch (java.io.IOException ex)
        {
          // the length check is skipped when availability is unknown
        }
      java.util.ArrayList list = new java.util.ArrayList();
      for (int _o1 = 0;_o1 < _len0; ++_o1)
        list.add (istream.read_string ());
      value = (String[]) list.toArray (new String[list.size ()]);
      return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
      // A null array throws NullPointerException here, and an empty one writes only a count of 0.
      ostream.write_long (value.length);
      for (int _i0 = 0;_i0 < value.length; ++_i0)
        ostream.write_string (value[_i0]);
    }

}
