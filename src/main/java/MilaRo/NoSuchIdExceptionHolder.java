/*
 * Streamable holder for a single NoSuchIdException; every operation delegates to
 * NoSuchIdExceptionHelper, so the stream format is the repository ID alone.
 */
package MilaRo;

public final class NoSuchIdExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public MilaRo.NoSuchIdException value = null;

  public NoSuchIdExceptionHolder ()
  {
  }

  public NoSuchIdExceptionHolder (MilaRo.NoSuchIdException initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites any earlier value.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.NoSuchIdExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.NoSuchIdExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.NoSuchIdExceptionHelper.type ();
  }

}
