/*
 * A Streamable holder for a DestinationNotSupportedException, used for out and inout passing; its
 * type, read and write all delegate to the helper.
 */
package org.mellatro.MilaRo;

public final class DestinationNotSupportedExceptionHolder
  implements org.omg.CORBA.portable.Streamable
{

  /**
   * Null until it is set by the constructor or by _read. _write still emits the ID when it is
   * null, because the helper ignores the value.
   */
  public DestinationNotSupportedException value = null;

  public DestinationNotSupportedExceptionHolder ()
  {
  }

  public DestinationNotSupportedExceptionHolder (DestinationNotSupportedException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return DestinationNotSupportedExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream _input)
  {
    value = DestinationNotSupportedExceptionHelper.read (_input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _output)
  {
    DestinationNotSupportedExceptionHelper.write (_output, value);
  }

}
