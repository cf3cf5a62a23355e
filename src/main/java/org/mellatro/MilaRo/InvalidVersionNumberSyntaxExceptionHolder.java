/*
 * Streamable holder for one InvalidVersionNumberSyntaxException, used where the value is passed as
 * an out or inout argument. Every operation delegates to
 * InvalidVersionNumberSyntaxExceptionHelper.
 */
package org.mellatro.MilaRo;

public final class InvalidVersionNumberSyntaxExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null with the no-argument constructor, and _read replaces it with a newly read
     * exception.
     */
    public org.mellatro.MilaRo.InvalidVersionNumberSyntaxException value;
    public InvalidVersionNumberSyntaxExceptionHolder ()
    {
    }
    public InvalidVersionNumberSyntaxExceptionHolder (org.mellatro.MilaRo.InvalidVersionNumberSyntaxException initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return org.mellatro.MilaRo.InvalidVersionNumberSyntaxExceptionHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = org.mellatro.MilaRo.InvalidVersionNumberSyntaxExceptionHelper.read (istream);
    }
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        org.mellatro.MilaRo.InvalidVersionNumberSyntaxExceptionHelper.write (ostream, value);
    }
}
