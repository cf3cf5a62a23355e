/*
 * Carries one Filter through a CORBA out or inout parameter, delegating reading, writing and
 * typing to FilterHelper; value stays null until it is set or read.
 */
package BasicConfig;

public final class FilterHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.Filter value = null;

  public FilterHolder ()
  {
  }

  public FilterHolder (BasicConfig.Filter initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.FilterHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.FilterHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.FilterHelper.type ();
  }

} // class FilterHolder
