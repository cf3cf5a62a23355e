/*
 * Streamable wrapper over one InvalidScheduleException; all marshalling and the TypeCode come from
 * InvalidScheduleExceptionHelper, and _read overwrites value with the decoded exception.
 */
package MilaRo;

public final class InvalidScheduleExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public MilaRo.InvalidScheduleException value = null;

  public InvalidScheduleExceptionHolder ()
  {
  }

  /**
   * Stores the given exception, which may be null.
   */
  public InvalidScheduleExceptionHolder (MilaRo.InvalidScheduleException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.InvalidScheduleExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.InvalidScheduleExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.InvalidScheduleExceptionHelper.type ();
  }

}
