/*
 * Marshals InvalidVersionNumberSyntaxException as one repository ID string and nothing else. write
 * emits the ID, and read demands the same ID back and wraps it in a new exception. insert and
 * extract reuse these through an Any's output and input streams, and extract closes the input
 * stream on every path.
 */
package MilaRo;

import java.io.IOException;

import org.omg.CORBA.MARSHAL;

public final class InvalidVersionNumberSyntaxExceptionHelper
{
  private static String  _id = "IDL:MilaRo/InvalidVersionNumberSyntaxException:1.0";

  public static void insert (org.omg.CORBA.Any a, MilaRo.InvalidVersionNumberSyntaxException that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static MilaRo.InvalidVersionNumberSyntaxException extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    MilaRo.InvalidVersionNumberSyntaxException value;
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
      // Reached only after a successful close; rethrows what read threw.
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

  /**
   * Shared cache that is filled lazily; it stays null until the first type call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (MilaRo.InvalidVersionNumberSyntaxExceptionHelper.id (), "InvalidVersionNumberSyntaxException", new org.omg.CORBA.StructMember [0]);
      }
    return __typeCode;
    }

  public static String id ()
  {
    return _id;
    }

  public static MilaRo.InvalidVersionNumberSyntaxException read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and check the repository ID
    String repositoryId = istream.read_string ();
    // equals is case-sensitive, so an ID that differs only in letter case is still rejected.
    if (!repositoryId.equals (id ()))
      throw new MARSHAL ("wrong id: " + repositoryId);
    // The returned exception's reason is the ID just read.
    return new MilaRo.InvalidVersionNumberSyntaxException (repositoryId);
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MilaRo.InvalidVersionNumberSyntaxException value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
