/*
 * A Streamable box around one NoSuchIdException for out and inout arguments. _type, _read and
 * _write forward to NoSuchIdExceptionHelper.
 */
package org.mellatro.MilaRo;

public final class NoSuchIdExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    public org.mellatro.MilaRo.NoSuchIdException value;
    public NoSuchIdExceptionHolder ()
    {
    }
    public NoSuchIdExceptionHolder (org.mellatro.MilaRo.NoSuchIdException initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return org.mellatro.MilaRo.NoSuchIdExceptionHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        // Overwrites value with a fresh exception. A wrong repository ID on the stream throws
        // MARSHAL and leaves the old value in place.
        value = org.mellatro.MilaRo.NoSuchIdExceptionHelper.read (istream);
    }
    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        org.mellatro.MilaRo.NoSuchIdExceptionHelper.write (ostream, value);
    }
}
