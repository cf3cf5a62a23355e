/*
 * A Streamable holder for an InvalidGranularityPeriodException, used for out and inout parameters;
 * _type, _read and _write forward to the helper.
 */
package org.mellatro.MilaRo;

public final class InvalidGranularityPeriodExceptionHolder
  implements org.omg.CORBA.portable.Streamable
{

  /**
   * Null until it is set. A null value still writes the ID, because the helper never reads it.
   */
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

  public void _read (org.omg.CORBA.portable.InputStream _input)
  {
    value = InvalidGranularityPeriodExceptionHelper.read (_input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _output)
  {
    InvalidGranularityPeriodExceptionHelper.write (_output, value);
  }

}
