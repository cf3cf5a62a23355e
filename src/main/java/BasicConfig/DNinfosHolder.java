/*
 * Carries a DNinfo array through a CORBA out or inout parameter, delegating reading, writing and
 * typing to DNinfosHelper; value stays null until it is set or read.
 */
package BasicConfig;

public final class DNinfosHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.DNinfo value[] = null;

  public DNinfosHolder ()
  {
  }

  public DNinfosHolder (BasicConfig.DNinfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.DNinfosHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.DNinfosHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.DNinfosHelper.type ();
  }

} // class DNinfosHolder
