/*
 * A Streamable container for one NumberOfMonitorsExceededException, so it can serve as an out or
 * inout argument. _type, _read and _write forward to NumberOfMonitorsExceededExceptionHelper.
 */
package org.mellatro.MilaRo;

public final class NumberOfMonitorsExceededExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    public org.mellatro.MilaRo.NumberOfMonitorsExceededException value;
    public NumberOfMonitorsExceededExceptionHolder ()
    {
    }
    public NumberOfMonitorsExceededExceptionHolder (org.mellatro.MilaRo.NumberOfMonitorsExceededException initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return org.mellatro.MilaRo.NumberOfMonitorsExceededExceptionHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value only after the ID check passes, so on MARSHAL the previous value stays.
        value = org.mellatro.MilaRo.NumberOfMonitorsExceededExceptionHelper.read (istream);
    }
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        org.mellatro.MilaRo.NumberOfMonitorsExceededExceptionHelper.write (ostream, value);
    }
}
