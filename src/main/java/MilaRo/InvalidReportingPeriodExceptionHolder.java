/*
 * Holds one InvalidReportingPeriodException in a public value field and implements Streamable by
 * delegating reads, writes and the TypeCode to InvalidReportingPeriodExceptionHelper.
 */
package MilaRo;

public final class InvalidReportingPeriodExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public MilaRo.InvalidReportingPeriodException value = null;

  public InvalidReportingPeriodExceptionHolder ()
  {
  }

  public InvalidReportingPeriodExceptionHolder (MilaRo.InvalidReportingPeriodException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.InvalidReportingPeriodExceptionHelper.read (i);
  }

  /**
   * A null value still writes the ID, since the helper ignores the value.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.InvalidReportingPeriodExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.InvalidReportingPeriodExceptionHelper.type ();
  }

}
