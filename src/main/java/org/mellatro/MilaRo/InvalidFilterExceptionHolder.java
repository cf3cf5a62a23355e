/*
 * A Streamable holder for an InvalidFilterException; _type, _read and _write delegate to the
 * helper.
 */
package org.mellatro.MilaRo;

public final class InvalidFilterExceptionHolder
  implements org.omg.CORBA.portable.Streamable
{

  /**
   * Null until it is assigned. _write still emits the ID when it is null, because the helper
   * ignores the value.
   */
  public InvalidFilterException value = null;

  public InvalidFilterExceptionHolder ()
  {
  }

  public InvalidFilterExceptionHolder (InvalidFilterException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InvalidFilterExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream _input)
  {
    value = InvalidFilterExceptionHelper.read (_input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _output)
  {
    InvalidFilterExceptionHelper.write (_output, value);
  }

}
