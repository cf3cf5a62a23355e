package RendaVo;

import java.io.IOException;

import org.omg.CORBA.MARSHAL;

/**
 * Converts ChangeSubscriptionFilterExt between CORBA streams and Any values. The wire form is the
 * repository id followed by the reason, written by write and read back by read in the same order.
 * insert sets the Any's TypeCode before writing into it, and extract reads from the Any and closes
 * its stream whether or not reading succeeds.
 */
public final class ChangeSubscriptionFilterExtHelper
{
  private static String  _id = "IDL:RendaVo/ChangeSubscriptionFilterExt:1.0";

  public static void insert (org.omg.CORBA.Any a, RendaVo.ChangeSubscriptionFilterExt that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static RendaVo.ChangeSubscriptionFilterExt extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    RendaVo.ChangeSubscriptionFilterExt value;
    try
    {
      value = read (istream);
    }
    catch (Throwable e)
    {
      // Closing happens before rethrowing so a failed read does not leave the stream open; an
      // IOException on close replaces the original error.
      try
      {
        istream.close ();
      }
      catch (IOException e1)
      {
        throw new RuntimeException ("Unexpected exception " + e1.toString ());
      }
      throw e;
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
    if (__typeCode == null)
    {
      // Built once on first call: an exception TypeCode with a single unbounded string member
      // named reason.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (RendaVo.ChangeSubscriptionFilterExtHelper.id (), "ChangeSubscriptionFilterExt", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("reason", org.omg.CORBA.ORB.init ().create_string_tc (0), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static RendaVo.ChangeSubscriptionFilterExt read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and check the repository ID
    String repositoryId = istream.read_string ();
    // For example, a stream carrying the AttachPushExt id fails here with MARSHAL instead of
    // yielding the wrong exception.
    if (!repositoryId.equals (id ()))
      throw new MARSHAL ("wrong id: " + repositoryId);
    String reason = istream.read_string ();
    return new RendaVo.ChangeSubscriptionFilterExt (repositoryId, reason);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, RendaVo.ChangeSubscriptionFilterExt value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
