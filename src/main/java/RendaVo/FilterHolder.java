package RendaVo;


/**
 * Streamable wrapper for a Filter, used as the out parameter of get_subscription_status_ext; all
 * work is delegated to FilterHelper.
 */
public final class FilterHolder implements org.omg.CORBA.portable.Streamable
{
  public RendaVo.Filter value = null;

  public FilterHolder ()
  {
  }

  public FilterHolder (RendaVo.Filter initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RendaVo.FilterHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RendaVo.FilterHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RendaVo.FilterHelper.type ();
  }

}
