package MilaRo;

/**
 * Boxes one exception value for out and inout passing; the helper does all the work, with _read
 * replacing value and _write sending only the id, so value may be null when writing.
 */
public final class InvalidGranularityPeriodExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public InvalidGranularityPeriodException value = null;

  public InvalidGranularityPeriodExceptionHolder ()
  {
  }

  public InvalidGranularityPeriodExceptionHolder (InvalidGranularityPeriodException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InvalidGranularityPeriodExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = InvalidGranularityPeriodExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    InvalidGranularityPeriodExceptionHelper.write (o, value);
  }

}
