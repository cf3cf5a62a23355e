/*
 * Moves GranularityNotSupportedException between CORBA streams and Any values. Its wire form is
 * only the repository ID string: write emits it, and read checks it and returns an empty
 * exception. insert and extract use write and read on the streams of an Any. type lazily builds an
 * exception TypeCode with no members from the default ORB and caches it for every later caller,
 * the holder included.
 */
package org.mellatro.MilaRo;

import java.io.IOException;

public final class GranularityNotSupportedExceptionHelper
{
  private static String  _id = "IDL:MilaRo/GranularityNotSupportedException:1.0";

  public static void insert (org.omg.CORBA.Any a, GranularityNotSupportedException that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static GranularityNotSupportedException extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    GranularityNotSupportedException value;
    try
    {
      value = read (istream);
    }
    catch (Throwable t)
    {
      // A read failure still closes the stream before the original throwable is rethrown; if
      // closing fails, a RuntimeException is thrown instead.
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
    // Built on the first call only and then returned from this field.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (GranularityNotSupportedExceptionHelper.id (), "GranularityNotSupportedException", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static GranularityNotSupportedException read (org.omg.CORBA.portable.InputStream istream)
  {
    GranularityNotSupportedException value = new GranularityNotSupportedException ();
    // read and discard the repository ID
    String repoId = istream.read_string ();
    {
      // Any other ID raises MARSHAL with the text "wrong id: " followed by the string that was
      // read.
      if(!repoId.equals(GranularityNotSupportedExceptionHelper.id())){
        throw new org.omg.CORBA.MARSHAL("wrong id: "+repoId);
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, GranularityNotSupportedException value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
