package BasicConfig;

/**
 * Streamable holder for out and inout UndefinedValue arguments that delegates each stream and type
 * call to UndefinedValueHelper.
 */
public final class UndefinedValueHolder implements org.omg.CORBA.portable.Streamable
{
  public UndefinedValue value = null;

  public UndefinedValueHolder ()
  {
  }

  public UndefinedValueHolder (UndefinedValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UndefinedValueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value, the default, fails on write because the helper reads value.dummy.
    UndefinedValueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UndefinedValueHelper.type ();
  }

}
