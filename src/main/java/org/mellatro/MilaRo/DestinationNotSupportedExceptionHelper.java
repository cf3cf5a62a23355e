/*
 * Moves DestinationNotSupportedException between CORBA streams and Any values. On the wire it is
 * only the repository ID string: write emits that ID, and read checks it and returns a new empty
 * exception. insert and extract apply write and read to an Any's streams. type builds an exception
 * TypeCode with no members on first use and caches it; the holder returns the same object.
 */
package org.mellatro.MilaRo;

import java.io.IOException;

public final class DestinationNotSupportedExceptionHelper
{
  private static String  _id = "IDL:MilaRo/DestinationNotSupportedException:1.0";

  public static void insert (org.omg.CORBA.Any a, DestinationNotSupportedException that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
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
      // When reading fails, the stream is closed before the original error is rethrown; if closing
      // fails, a RuntimeException is thrown in its place.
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

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built from the default singleton ORB on the first call and reused after that.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (DestinationNotSupportedExceptionHelper.id (), "DestinationNotSupportedException", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static DestinationNotSupportedException read (org.omg.CORBA.portable.InputStream istream)
  {
    DestinationNotSupportedException value = new DestinationNotSupportedException ();
    // read and discard the repository ID
    String repoId = istream.read_string ();
    {
      // Any other string raises MARSHAL with the ID found, for example "wrong id:
      // IDL:MilaRo/InvalidFilterException:1.0".
      if(!repoId.equals(DestinationNotSupportedExceptionHelper.id())){
        throw new org.omg.CORBA.MARSHAL("wrong id: "+repoId);
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, DestinationNotSupportedException value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
