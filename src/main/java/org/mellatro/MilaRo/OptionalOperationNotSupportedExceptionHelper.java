/*
 * Encodes OptionalOperationNotSupportedException for CORBA streams and Any values as nothing but
 * its repository ID. type() creates the empty-member exception TypeCode on its first call and
 * caches it. insert and extract go through an Any's streams to write and read, and read compares
 * the ID with id() before constructing the exception.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.TypeCode;

public final class OptionalOperationNotSupportedExceptionHelper
{
    /**
     * Null until type() first runs, then reused.
     */
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init ().create_exception_tc 
                (org.mellatro.MilaRo.OptionalOperationNotSupportedExceptionHelper.id (),
                "OptionalOperationNotSupportedException",
                new org.omg.CORBA.StructMember[]{});
        }
        return _type;
    }
    public static void insert (org.omg.CORBA.Any any, org.mellatro.MilaRo.OptionalOperationNotSupportedException s)
    {
        any.type (type ());
        write (any.create_output_stream (), s);
    }
    public static org.mellatro.MilaRo.OptionalOperationNotSupportedException extract (org.omg.CORBA.Any any)
    {
        org.omg.CORBA.portable.InputStream is = any.create_input_stream ();
        try
        {
            return read (is);
        }
        finally
        {
            try { is.close (); } catch (java.io.IOException ex) { throw new RuntimeException ("Unexpected exception " + ex.toString());}
        }
    }
    public static String id ()
    {
        return "IDL:MilaRo/OptionalOperationNotSupportedException:1.0";
    }
    public static org.mellatro.MilaRo.OptionalOperationNotSupportedException read (org.omg.CORBA.portable.InputStream istream)
    {
        // read and check the repository ID
        String _id = istream.read_string (); 
        // A different ID raises MARSHAL whose message is "wrong id: " followed by the ID read.
        if (!_id.equals (id ())) { throw new org.omg.CORBA.MARSHAL ("wrong id: " + _id);}
        // The ID read, not a separate reason, becomes the message.
        return new org.mellatro.MilaRo.OptionalOperationNotSupportedException (_id);
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, org.mellatro.MilaRo.OptionalOperationNotSupportedException value)
    {
        // write the repository ID
        ostream.write_string (id ());
    }
}
