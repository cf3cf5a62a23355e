package MilaRo;

/**
 * Streamable box for one exception value, used for out and inout parameters; _type, _read and
 * _write all defer to the helper, and _read overwrites value with a freshly built exception.
 */
public final class CounterbasedFilterExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public CounterbasedFilterException value = null;

  public CounterbasedFilterExceptionHolder ()
  {
  }

  public CounterbasedFilterExceptionHolder (CounterbasedFilterException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterbasedFilterExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterbasedFilterExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterbasedFilterExceptionHelper.write (o, value);
  }

}
