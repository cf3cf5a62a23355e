/*
 * Marshals a sequence of strings to and from CORBA streams and Any values, under the repository id
 * that id() returns. insert and extract set or check the Any's TypeCode and hand off to write and
 * read. On the wire the sequence is a long element count followed by each string in order. type()
 * builds the alias TypeCode on first call and caches it in a static field shared by every caller.
 */
package MisaLor.ConfigurationExtendedPackage;

import org.omg.CORBA.ORB;

public final class VersionNumberSetHelper
{
    /**
     * Cached alias TypeCode; stays null until type() first runs.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, String[] vs)
    {
        any.type(type());
        write(any.create_output_stream(), vs);
    }

    public static String[] extract(org.omg.CORBA.Any any) 
    {
        // An Any that has never been given a value has tk_null type, so there is nothing to read
        // from it.
        if (any.type().kind() == org.omg.CORBA.TCKind.tk_null)
            throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
        return read(any.create_input_stream());
    }

    /**
     * Return the CORBA TypeCode for this Type*/
    public static org.omg.CORBA.TypeCode type() 
    {
        if (_type == null)
        {
            // A bound of 0 on both the sequence and the string TypeCode means neither is
            // length-limited.
            _type = ORB.init().create_alias_tc(id(), "VersionNumberSet", ORB.init().create_sequence_tc(0, ORB.init().create_string_tc(0)));
        }
        return _type;
    }

    public static java.lang.String id() 
    {
        return "IDL:MisaLor/ConfigurationExtended/VersionNumberSet:1.0";
    }

    public static String[] read(org.omg.CORBA.portable.InputStream in)
    {
        String[] vs;
        int _len0 = in.read_long();
        try
        {
            // This rejects a count larger than the bytes left: a count of 1000 with 40 bytes
            // available throws MARSHAL. When available() returns 0 or throws IOException, no check
            // is made.
            int available = in.available();
            if (available > 0 && _len0 > available)
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
        }
        catch (java.io.IOException exc)
        {
        }
        vs = new String[_len0];
        for (int _o1 = 0; _o1 < vs.length; ++_o1)
            vs[_o1] = in.read_string();
        return vs;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, String[] vs)
    {
        // The count goes first and the elements follow; read depends on this order.
        out.write_long(vs.length);
        for (int _i0 = 0; _i0 < vs.length; ++_i0)
            out.write_string(vs[_i0]);
    }

}
