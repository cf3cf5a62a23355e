package BasicConfig;

//! MO reference that is composed from mo ID, configuration reference and mo type
public final class MORefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write passes it to MORefHelper.write, which reads value.oid first and
   * so needs it non-null.
   */
  public BasicConfig.MORef value = null;

  public MORefHolder ()
  {
  }

  public MORefHolder (BasicConfig.MORef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.MORefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BasicConfig.MORefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.MORefHelper.type ();
  }

}
