package MilaRo;

/**
 * Streamable wrapper for out and inout use of this exception; _read sets value from the helper,
 * while _write delegates to the helper, which writes only the id and so tolerates a null value.
 */
public final class FilteringNotSupportedExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public FilteringNotSupportedException value = null;

  public FilteringNotSupportedExceptionHolder ()
  {
  }

  public FilteringNotSupportedExceptionHolder (FilteringNotSupportedException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FilteringNotSupportedExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FilteringNotSupportedExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FilteringNotSupportedExceptionHelper.write (o, value);
  }

}
