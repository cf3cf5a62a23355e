/*
 * A Streamable holder that carries one OptionalOperationNotSupportedException as an out or inout
 * argument. Each method forwards to OptionalOperationNotSupportedExceptionHelper, so holder and
 * helper share one wire form.
 */
package org.mellatro.MilaRo;

public final class OptionalOperationNotSupportedExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor, while the second constructor stores the given
     * exception as is.
     */
    public org.mellatro.MilaRo.OptionalOperationNotSupportedException value;
    public OptionalOperationNotSupportedExceptionHolder ()
    {
    }
    public OptionalOperationNotSupportedExceptionHolder (org.mellatro.MilaRo.OptionalOperationNotSupportedException initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return org.mellatro.MilaRo.OptionalOperationNotSupportedExceptionHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = org.mellatro.MilaRo.OptionalOperationNotSupportedExceptionHelper.read (istream);
    }
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        org.mellatro.MilaRo.OptionalOperationNotSupportedExceptionHelper.write (ostream, value);
    }
}
