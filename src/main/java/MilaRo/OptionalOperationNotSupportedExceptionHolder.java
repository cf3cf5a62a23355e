/*
 * Streamable holder containing one OptionalOperationNotSupportedException; reading, writing and
 * the reported TypeCode all come from OptionalOperationNotSupportedExceptionHelper, so nothing
 * beyond the repository ID crosses the stream.
 */
package MilaRo;

public final class OptionalOperationNotSupportedExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public MilaRo.OptionalOperationNotSupportedException value = null;

  public OptionalOperationNotSupportedExceptionHolder ()
  {
  }

  public OptionalOperationNotSupportedExceptionHolder (MilaRo.OptionalOperationNotSupportedException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.OptionalOperationNotSupportedExceptionHelper.read (i);
  }

  /**
   * Works with a null value too, because the helper writes only the ID.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.OptionalOperationNotSupportedExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.OptionalOperationNotSupportedExceptionHelper.type ();
  }

}
