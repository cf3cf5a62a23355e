package BasicConfig;

/**
 * Streamable holder so an UnsupportedQoS can travel as an out or inout value; reading replaces
 * value through UnsupportedQoSHelper.read, and writing and typing delegate to the same helper.
 */
public final class UnsupportedQoSHolder implements org.omg.CORBA.portable.Streamable
{
  public UnsupportedQoS value = null;

  public UnsupportedQoSHolder ()
  {
  }

  public UnsupportedQoSHolder (UnsupportedQoS initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UnsupportedQoSHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Left null, as after the no-argument constructor, value fails here when the helper reads its
    // supportedQoS field.
    UnsupportedQoSHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UnsupportedQoSHelper.type ();
  }

}
