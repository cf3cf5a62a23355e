/*
 * Wraps one InvalidTriggeringObjectException in a Streamable so it can be passed as an out or
 * inout argument. _type, _read and _write all hand off to InvalidTriggeringObjectExceptionHelper,
 * so the wire form matches that helper.
 */
package org.mellatro.MilaRo;

public final class InvalidTriggeringObjectExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor until _read runs or the caller sets it.
     */
    public org.mellatro.MilaRo.InvalidTriggeringObjectException value;
    public InvalidTriggeringObjectExceptionHolder ()
    {
    }
    public InvalidTriggeringObjectExceptionHolder (org.mellatro.MilaRo.InvalidTriggeringObjectException initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return org.mellatro.MilaRo.InvalidTriggeringObjectExceptionHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = org.mellatro.MilaRo.InvalidTriggeringObjectExceptionHelper.read (istream);
    }
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        org.mellatro.MilaRo.InvalidTriggeringObjectExceptionHelper.write (ostream, value);
    }
}
