/*
 * Carries one DNinfo through a CORBA out or inout parameter, delegating reading, writing and
 * typing to DNinfoHelper; value stays null until it is set or read.
 */
package BasicConfig;

public final class DNinfoHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.DNinfo value = null;

  public DNinfoHolder ()
  {
  }

  public DNinfoHolder (BasicConfig.DNinfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.DNinfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.DNinfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.DNinfoHelper.type ();
  }

} // class DNinfoHolder
