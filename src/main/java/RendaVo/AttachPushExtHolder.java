package RendaVo;


/**
 * Streamable carrier for AttachPushExt; _read replaces value with a newly read exception and
 * _write and _type defer to AttachPushExtHelper.
 */
public final class AttachPushExtHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it; _write hands it to the helper unchecked.
   */
  public RendaVo.AttachPushExt value = null;

  public AttachPushExtHolder ()
  {
  }

  public AttachPushExtHolder (RendaVo.AttachPushExt initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RendaVo.AttachPushExtHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RendaVo.AttachPushExtHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RendaVo.AttachPushExtHelper.type ();
  }

}
