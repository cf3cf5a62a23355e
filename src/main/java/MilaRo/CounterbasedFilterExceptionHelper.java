/*
 * Marshals the field-less exception for CORBA. write sends just the repository id, and read
 * expects that same id first, so a change to one side must be mirrored in the other. insert and
 * extract apply write and read to an Any, with insert first setting the Any's TypeCode from
 * type().
 */
package MilaRo;

import java.io.IOException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class CounterbasedFilterExceptionHelper
{
  /**
   * Built lazily by type() on first use and kept for all later calls.
   */
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // The empty member array describes an exception with no fields, matching write, which sends
      // nothing after the id.
      _type = ORB.init().create_exception_tc(CounterbasedFilterExceptionHelper.id(), "CounterbasedFilterException", new StructMember[0]);
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, CounterbasedFilterException that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static CounterbasedFilterException extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    CounterbasedFilterException value;
    try
    {
      value = read (istream);
    }
    catch (Throwable t)
    {
      try
      {
        istream.close ();
      }
      catch (IOException e)
      {
        throw new RuntimeException ("Unexpected exception " + e.toString ());
      }
      throw t;
    }
    try
    {
      istream.close ();
      return value;
    }
    catch (IOException e)
    {
      throw new RuntimeException ("Unexpected exception " + e.toString ());
    }
  }

  public static String id ()
  {
    return "IDL:MilaRo/CounterbasedFilterException:1.0";
  } // id

  public static CounterbasedFilterException read (org.omg.CORBA.portable.InputStream istream)
  {
    CounterbasedFilterException value = null;
    String _id = istream.read_string ();
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id: "+_id);

    // The id just read becomes the exception's reason, so its message equals id().
    value = new CounterbasedFilterException (_id);

    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CounterbasedFilterException value)
  {
    ostream.write_string (id ());
  } // write

} // class CounterbasedFilterExceptionHelper
