package RendaVo;


/**
 * Streamable carrier for a NotificationIRPExtension reference, reading, writing and typing it
 * through NotificationIRPExtensionHelper.
 */
public final class NotificationIRPExtensionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _read replaces it with a reference narrowed by the helper.
   */
  public RendaVo.NotificationIRPExtension value = null;

  public NotificationIRPExtensionHolder ()
  {
  }

  public NotificationIRPExtensionHolder (RendaVo.NotificationIRPExtension initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = RendaVo.NotificationIRPExtensionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    RendaVo.NotificationIRPExtensionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RendaVo.NotificationIRPExtensionHelper.type ();
  }

}
