/*
 * A Streamable holder for a GranularityNotSupportedException, used for out and inout passing;
 * _type, _read and _write each forward to the helper.
 */
package org.mellatro.MilaRo;

public final class GranularityNotSupportedExceptionHolder
  implements org.omg.CORBA.portable.Streamable
{

  /**
   * Null until it is assigned. Because the helper ignores the value, _write with null still emits
   * the ID.
   */
  public GranularityNotSupportedException value = null;

  public GranularityNotSupportedExceptionHolder ()
  {
  }

  public GranularityNotSupportedExceptionHolder (GranularityNotSupportedException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return GranularityNotSupportedExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream _input)
  {
    value = GranularityNotSupportedExceptionHelper.read (_input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _output)
  {
    GranularityNotSupportedExceptionHelper.write (_output, value);
  }

}
