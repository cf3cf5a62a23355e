/*
 * Marshals InvalidNetworkElement for CORBA. On the wire it is the repository ID string followed by
 * the element string list, which the list helper in PerformanceIRPConstDefs encodes. read checks
 * the ID and then decodes the list, and write emits them in the same order. insert and extract
 * apply these to an Any's streams. type caches an exception TypeCode with a single member,
 * ne_list.
 */
package org.mellatro.MilaRo;

import java.io.IOException;

public final class InvalidNetworkElementHelper
{
  private static String  _id = "IDL:MilaRo/InvalidNetworkElement:1.0";

  public static void insert (org.omg.CORBA.Any a, InvalidNetworkElement that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static InvalidNetworkElement extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    InvalidNetworkElement value;
    try
    {
      value = read (istream);
    }
    catch (Throwable t)
    {
      // If read throws, the stream is closed before the original throwable is rethrown; a failing
      // close is replaced by a RuntimeException.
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
    // The first call builds the TypeCode from the default ORB, with the list's TypeCode as its one
    // member; later calls reuse it.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (InvalidNetworkElementHelper.id (), "InvalidNetworkElement", new org.omg.CORBA.StructMember[]
      {
        new org.omg.CORBA.StructMember (
          "ne_list",
          PerformanceIRPConstDefs.NeListHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static InvalidNetworkElement read (org.omg.CORBA.portable.InputStream istream)
  {
    InvalidNetworkElement value = new InvalidNetworkElement ();
    // read and discard the repository ID
    String repoId = istream.read_string ();
    {
      // A foreign ID raises MARSHAL before any list data is read.
      if(!repoId.equals(InvalidNetworkElementHelper.id())){
        throw new org.omg.CORBA.MARSHAL("wrong id: "+repoId);
      }
    }
    // The list comes right after the ID, so it is decoded only once the ID check has passed.
    value.ne_list = PerformanceIRPConstDefs.NeListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InvalidNetworkElement value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // The value must be non-null, because its ne_list field is read here.
    PerformanceIRPConstDefs.NeListHelper.write (ostream, value.ne_list);
  }

}
