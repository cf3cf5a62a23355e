/*
 * Boxes one exception for out and inout passing; _read sets value from the helper's read, and
 * _write passes value to the helper, which writes only the id, so even a null value marshals.
 */
package MilaRo;

public final class AlreadySubscribedExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public AlreadySubscribedException value = null;

  public AlreadySubscribedExceptionHolder ()
  {
  }

  public AlreadySubscribedExceptionHolder (AlreadySubscribedException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AlreadySubscribedExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AlreadySubscribedExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AlreadySubscribedExceptionHelper.write (o, value);
  }

}
