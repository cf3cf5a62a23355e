/*
 * Wraps one ExtIterRef so it can travel as a CORBA out or inout parameter, with reading, writing
 * and typing delegated to ExtIterRefHelper; value stays null until it is set or read.
 */
package BasicConfig;

public final class ExtIterRefHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.ExtIterRef value = null;

  public ExtIterRefHolder ()
  {
  }

  public ExtIterRefHolder (BasicConfig.ExtIterRef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.ExtIterRefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.ExtIterRefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.ExtIterRefHelper.type ();
  }

} // class ExtIterRefHolder
