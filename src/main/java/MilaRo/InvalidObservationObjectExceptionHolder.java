/*
 * Streamable container holding one InvalidObservationObjectException in a public field; _read,
 * _write and _type each hand off to InvalidObservationObjectExceptionHelper, so the wire form
 * matches the helper's.
 */
package MilaRo;

public final class InvalidObservationObjectExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read.
   */
  public MilaRo.InvalidObservationObjectException value = null;

  public InvalidObservationObjectExceptionHolder ()
  {
  }

  public InvalidObservationObjectExceptionHolder (MilaRo.InvalidObservationObjectException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.InvalidObservationObjectExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.InvalidObservationObjectExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.InvalidObservationObjectExceptionHelper.type ();
  }

}
