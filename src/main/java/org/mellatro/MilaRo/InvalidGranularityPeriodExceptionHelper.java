/*
 * Moves InvalidGranularityPeriodException between CORBA streams and Any values. On the wire it is
 * only the repository ID string: write emits it, and read checks it and returns a new empty
 * exception. insert and extract run write and read over an Any's streams. type builds a
 * member-less exception TypeCode from the default ORB on first use and caches it, and the holder
 * returns the same object.
 */
package org.mellatro.MilaRo;

import java.io.IOException;

public final class InvalidGranularityPeriodExceptionHelper
{
  private static String  _id = "IDL:MilaRo/InvalidGranularityPeriodException:1.0";

  public static void insert (org.omg.CORBA.Any a, InvalidGranularityPeriodException that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static InvalidGranularityPeriodException extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    InvalidGranularityPeriodException value;
    try
    {
      value = read (istream);
    }
    catch (Throwable t)
    {
      // On a read failure the stream is closed before the original throwable is rethrown; if close
      // itself fails, a RuntimeException is thrown instead.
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
    // Built once and reused after that.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (InvalidGranularityPeriodExceptionHelper.id (), "InvalidGranularityPeriodException", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static InvalidGranularityPeriodException read (org.omg.CORBA.portable.InputStream istream)
  {
    InvalidGranularityPeriodException value = new InvalidGranularityPeriodException ();
    // read and discard the repository ID
    String repoId = istream.read_string ();
    {
      // Any ID other than this helper's raises MARSHAL, for example when another exception's ID is
      // read here.
      if(!repoId.equals(InvalidGranularityPeriodExceptionHelper.id())){
        throw new org.omg.CORBA.MARSHAL("wrong id: "+repoId);
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InvalidGranularityPeriodException value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
