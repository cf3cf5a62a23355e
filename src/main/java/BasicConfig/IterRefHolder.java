/*
 * Carries one IterRef through a CORBA out or inout parameter, delegating reading, writing and
 * typing to IterRefHelper; value stays null until it is set or read.
 */
package BasicConfig;

public final class IterRefHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.IterRef value = null;

  public IterRefHolder ()
  {
  }

  public IterRefHolder (BasicConfig.IterRef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.IterRefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.IterRefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.IterRefHelper.type ();
  }

} // class IterRefHolder
