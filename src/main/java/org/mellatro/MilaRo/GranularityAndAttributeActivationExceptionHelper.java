/*
 * Marshals GranularityAndAttributeActivationException for CORBA. On the wire it is the repository
 * ID string followed by the observation class list, which the list helper in
 * PerformanceIRPConstDefs encodes. read checks the ID and then decodes the list, and write emits
 * both in the same order. insert and extract apply these to an Any's streams. type caches an
 * exception TypeCode with a single member, observation_class_list.
 */
package org.mellatro.MilaRo;

import java.io.IOException;

public final class GranularityAndAttributeActivationExceptionHelper
{
  private static String  _id = "IDL:MilaRo/GranularityAndAttributeActivationException:1.0";

  public static void insert (org.omg.CORBA.Any a, GranularityAndAttributeActivationException that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
  }

  public static GranularityAndAttributeActivationException extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    GranularityAndAttributeActivationException value;
    try
    {
      value = read (istream);
    }
    catch (Throwable t)
    {
      // If read throws, the stream is closed before that throwable is rethrown; a failing close is
      // replaced by a RuntimeException.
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
    // On the first call the TypeCode is built from the default ORB, including the list's TypeCode
    // taken from its helper; later calls return the cached object.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (GranularityAndAttributeActivationExceptionHelper.id (), "GranularityAndAttributeActivationException", new org.omg.CORBA.StructMember[]
      {
        new org.omg.CORBA.StructMember (
          "observation_class_list",
          PerformanceIRPConstDefs.ObservationClassListHelper.type (),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static GranularityAndAttributeActivationException read (org.omg.CORBA.portable.InputStream istream)
  {
    GranularityAndAttributeActivationException value = new GranularityAndAttributeActivationException ();
    // read and discard the repository ID
    String repoId = istream.read_string ();
    {
      // A foreign ID raises MARSHAL before any list data is consumed.
      if(!repoId.equals(GranularityAndAttributeActivationExceptionHelper.id())){
        throw new org.omg.CORBA.MARSHAL("wrong id: "+repoId);
      }
    }
    // The list can only be decoded here because it comes right after the ID in the stream.
    value.observation_class_list = PerformanceIRPConstDefs.ObservationClassListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, GranularityAndAttributeActivationException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // The value must be non-null, since its list field is read here; an empty array writes an
    // empty list.
    PerformanceIRPConstDefs.ObservationClassListHelper.write (ostream, value.observation_class_list);
  }

}
