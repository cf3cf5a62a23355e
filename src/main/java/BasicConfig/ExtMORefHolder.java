/*
 * Carries one ExtMORef through a CORBA out or inout parameter, delegating reading, writing and
 * typing to ExtMORefHelper; value stays null until it is set or read.
 */
package BasicConfig;

public final class ExtMORefHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.ExtMORef value = null;

  public ExtMORefHolder ()
  {
  }

  public ExtMORefHolder (BasicConfig.ExtMORef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.ExtMORefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.ExtMORefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.ExtMORefHelper.type ();
  }

} // class ExtMORefHolder
