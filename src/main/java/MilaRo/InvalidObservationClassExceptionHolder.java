/*
 * Wraps one InvalidObservationClassException in a mutable value field so it can be handled as a
 * Streamable; reading, writing and the TypeCode all delegate to
 * InvalidObservationClassExceptionHelper.
 */
package MilaRo;

public final class InvalidObservationClassExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public MilaRo.InvalidObservationClassException value = null;

  public InvalidObservationClassExceptionHolder ()
  {
  }

  public InvalidObservationClassExceptionHolder (MilaRo.InvalidObservationClassException initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the newly read exception.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.InvalidObservationClassExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.InvalidObservationClassExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.InvalidObservationClassExceptionHelper.type ();
  }

}
