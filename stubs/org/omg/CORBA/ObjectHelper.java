// Stand-in for org.omg.CORBA.ObjectHelper, which the glassfish idlj output calls for IDL "Object"
// and which JacORB 2.3.1 does not have: reads and writes an object reference through the stream.
package org.omg.CORBA;

public abstract class ObjectHelper
{
  public static org.omg.CORBA.Object read (org.omg.CORBA.portable.InputStream istream)
  {
    return istream.read_Object ();
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.CORBA.Object value)
  {
    ostream.write_Object (value);
  }
}
