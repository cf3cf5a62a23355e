/*
 * Holds one NumberOfCountersExceededException as a Streamable so it can be passed as an out or
 * inout argument. Reading, writing and the TypeCode are all delegated to
 * NumberOfCountersExceededExceptionHelper.
 */
package org.mellatro.MilaRo;

public final class NumberOfCountersExceededExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    public org.mellatro.MilaRo.NumberOfCountersExceededException value;
    public NumberOfCountersExceededExceptionHolder ()
    {
    }
    public NumberOfCountersExceededExceptionHolder (org.mellatro.MilaRo.NumberOfCountersExceededException initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return org.mellatro.MilaRo.NumberOfCountersExceededExceptionHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = org.mellatro.MilaRo.NumberOfCountersExceededExceptionHelper.read (istream);
    }
    /**
     * Writes only the repository ID, so a null value is still written that way.
     */
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        org.mellatro.MilaRo.NumberOfCountersExceededExceptionHelper.write (ostream, value);
    }
}
