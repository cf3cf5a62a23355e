/*
 * Moves the TransactionFailure exception between Java objects and CORBA streams and Any values.
 * write emits the repository id and then the reason string, and read consumes the same two strings
 * in that order, so both sides must keep it. insert and extract wrap these calls around an Any,
 * and type() builds a matching exception TypeCode on first use and caches it.
 */
package BasicConfig;

import java.io.IOException;

import org.omg.CORBA.MARSHAL;

public final class TransactionFailureHelper
{
  private static String  _id = "IDL:BasicConfig/TransactionFailure:1.0";

  public static void insert (org.omg.CORBA.Any a, BasicConfig.TransactionFailure that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static BasicConfig.TransactionFailure extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    BasicConfig.TransactionFailure value;
    try
    {
      value = read (istream);
    }
    catch (Throwable e)
    {
      // Even when read fails, the stream is closed before the original error is rethrown; a
      // failing close replaces that error with a RuntimeException.
      try
      {
        istream.close ();
      }
      catch (IOException e1)
      {
        throw new RuntimeException (new StringBuffer ().append ("Unexpected exception ").append (e1.toString ()).toString ());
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
      throw new RuntimeException (new StringBuffer ().append ("Unexpected exception ").append (e.toString ()).toString ());
    }
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The single member is the string reason; a bound of 0 in create_string_tc means the string
      // has no length limit.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (BasicConfig.TransactionFailureHelper.id (), "TransactionFailure", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("reason", org.omg.CORBA.ORB.init ().create_string_tc (0), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static BasicConfig.TransactionFailure read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and check the repository ID
    String repositoryId = istream.read_string ();
    if (!repositoryId.equals (id ()))
    {
      // A stream carrying another type's id, such as one written by UnsupportedQoSHelper, stops
      // here before any member is read.
      throw new MARSHAL (new StringBuffer ().append ("wrong id: ").append (repositoryId).toString ());
    }

    String reason = istream.read_string ();
    // The id read from the stream becomes the exception message through the two-argument
    // constructor.
    return new BasicConfig.TransactionFailure (repositoryId, reason);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, BasicConfig.TransactionFailure value)
  {
    // write the repository ID
    ostream.write_string (id ());

    ostream.write_string (value.reason);
  }

}
