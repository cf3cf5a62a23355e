/*
 * Marshals the TraceReference alias, a plain string, into and out of CORBA Any values and streams,
 * with insert and extract delegating to write and read.
 */
package FentaRo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class TraceReferenceHelper
{
  /**
   * Built lazily by type() on first use and reused afterwards.
   */
  private static TypeCode _type = null;
  public static void insert (Any a, String that)
  {
    // The Any is tagged with the alias TypeCode before the value is written.
    a.type (type ());
    OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static String extract (Any a)
  {
    // An Any typed tk_null holds no value to read.
    if ( a.type().kind() == TCKind.tk_null )
      throw new BAD_OPERATION("Can't extract from Any with null type.");
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      // A string TypeCode bound of 0 means unbounded length in CORBA.
      _type = orb.create_alias_tc(TraceReferenceHelper.id(), "TraceReference", orb.create_string_tc(0));
    }
    return _type;
  }


  public static String id ()
  {
    return "IDL:FentaRo/TraceReference:1.0";
  }

  public static String read (InputStream istream)
  {
    String temp = null;
    temp = istream.read_string ();
    return temp;
  }

  public static void write (OutputStream ostream, String value)
  {
    ostream.write_string (value);
  }


}
