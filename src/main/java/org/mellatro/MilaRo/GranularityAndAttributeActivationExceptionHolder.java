/*
 * A Streamable holder for a GranularityAndAttributeActivationException; _type, _read and _write
 * delegate to the helper, so the ID is followed by the observation class list.
 */
package org.mellatro.MilaRo;

public final class GranularityAndAttributeActivationExceptionHolder
  implements org.omg.CORBA.portable.Streamable
{

  /**
   * Null until it is set. Calling _write while it is null throws NullPointerException, because the
   * helper reads its list.
   */
  public GranularityAndAttributeActivationException value = null;

  public GranularityAndAttributeActivationExceptionHolder ()
  {
  }

  public GranularityAndAttributeActivationExceptionHolder (GranularityAndAttributeActivationException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return GranularityAndAttributeActivationExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream _input)
  {
    value = GranularityAndAttributeActivationExceptionHelper.read (_input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _output)
  {
    GranularityAndAttributeActivationExceptionHelper.write (_output, value);
  }

}
