/*
 * Moves the field-less exception between Java and CORBA streams. Its wire form is a single string,
 * the repository id from id(): write emits it and read checks it before building the exception.
 * insert and extract do the same through an Any, while type() creates the exception TypeCode on
 * the first call and returns the cached one afterwards.
 */
package MilaRo;

import java.io.IOException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class DestinationNotSupportedExceptionHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init().create_exception_tc(DestinationNotSupportedExceptionHelper.id(), "DestinationNotSupportedException", new StructMember[0]);
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any a, DestinationNotSupportedException that)
  {
    a.type (type ());
    // Because the exception has no fields, write sends only the id and never looks at the value
    // passed in.
    write (a.create_output_stream (), that);
  }

  public static DestinationNotSupportedException extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    DestinationNotSupportedException value;
    try
    {
      value = read (istream);
    }
    catch (Throwable t)
    {
      // The stream is closed even when read fails, and the original failure is then rethrown
      // unchanged.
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
    return "IDL:MilaRo/DestinationNotSupportedException:1.0";
  } // id

  public static DestinationNotSupportedException read (org.omg.CORBA.portable.InputStream istream)
  {
    DestinationNotSupportedException value = null;
    // Reads the id written by write; for example, an InvalidNetworkElement id here fails the
    // equals check and raises MARSHAL.
    String _id = istream.read_string ();
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id: "+_id);

    value = new DestinationNotSupportedException (_id);

    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, DestinationNotSupportedException value)
  {
    ostream.write_string (id ());
  } // write

} // class DestinationNotSupportedExceptionHelper
