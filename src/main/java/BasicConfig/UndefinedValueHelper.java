/*
 * Converts the UndefinedValue struct to and from CORBA streams and Any values. Unlike the
 * exception helpers, read and write carry only the dummy int with no repository id in front, so a
 * value of another type on the stream is not detected here. type() builds a one-member struct
 * TypeCode on first call and caches it for later calls.
 */
package BasicConfig;

import java.io.IOException;

public final class UndefinedValueHelper
{
  private static String  _id = "IDL:BasicConfig/UndefinedValue:1.0";

  public static void insert (org.omg.CORBA.Any a, UndefinedValue that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static UndefinedValue extract (org.omg.CORBA.Any a)
  {
    org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
    UndefinedValue value;
    try
    {
      value = read (istream);
    }
    catch (Throwable e)
    {
      // Close the stream even when read fails, then rethrow the original error.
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
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (UndefinedValueHelper.id (), "UndefinedValue", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember ("dummy", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static UndefinedValue read (org.omg.CORBA.portable.InputStream istream)
  {
    UndefinedValue value = new UndefinedValue ();
    // A fresh UndefinedValue is filled from the stream each time, so the result shares no state
    // with an earlier object.
    value.dummy = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UndefinedValue value)
  {
    ostream.write_long (value.dummy);
  }

}
