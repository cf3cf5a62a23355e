/*
 * A Streamable holder for a FilteringNotSupportedException, used for out and inout parameters;
 * _type, _read and _write all forward to the helper.
 */
package org.mellatro.MilaRo;

public final class FilteringNotSupportedExceptionHolder
  implements org.omg.CORBA.portable.Streamable
{

  /**
   * Null until it is assigned. A null value still writes the ID, because the helper never reads
   * it.
   */
  public FilteringNotSupportedException value = null;

  public FilteringNotSupportedExceptionHolder ()
  {
  }

  public FilteringNotSupportedExceptionHolder (FilteringNotSupportedException initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FilteringNotSupportedExceptionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream _input)
  {
    value = FilteringNotSupportedExceptionHelper.read (_input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _output)
  {
    FilteringNotSupportedExceptionHelper.write (_output, value);
  }

}
