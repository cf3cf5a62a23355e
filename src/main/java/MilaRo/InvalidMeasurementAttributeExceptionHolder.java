/*
 * Streamable holder so one InvalidMeasurementAttributeException can be passed by reference; _read
 * stores a freshly read exception in value, and _write delegates to the helper, which writes only
 * the id and so also accepts a null value.
 */
package MilaRo;

public final class InvalidMeasurementAttributeExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public InvalidMeasurementAttributeException value = null;

  public InvalidMeasurementAttributeExceptionHolder ()
  {
  }

  public InvalidMeasurementAttributeExceptionHolder (InvalidMeasurementAttributeException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InvalidMeasurementAttributeExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = InvalidMeasurementAttributeExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    InvalidMeasurementAttributeExceptionHelper.write (o, value);
  }

}
