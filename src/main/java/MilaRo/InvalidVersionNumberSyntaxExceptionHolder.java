/*
 * Keeps one InvalidVersionNumberSyntaxException in a public value field and implements Streamable
 * by forwarding to InvalidVersionNumberSyntaxExceptionHelper for reading, writing and the
 * TypeCode.
 */
package MilaRo;

public final class InvalidVersionNumberSyntaxExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public MilaRo.InvalidVersionNumberSyntaxException value = null;

  public InvalidVersionNumberSyntaxExceptionHolder ()
  {
  }

  public InvalidVersionNumberSyntaxExceptionHolder (MilaRo.InvalidVersionNumberSyntaxException initialValue)
  {
    value = initialValue;
  }

  /**
   * If the stream holds a different ID, the helper throws MARSHAL before the assignment, so value
   * is left unchanged.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MilaRo.InvalidVersionNumberSyntaxExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MilaRo.InvalidVersionNumberSyntaxExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MilaRo.InvalidVersionNumberSyntaxExceptionHelper.type ();
  }

}
