/*
 * Marshals NotifIDSetType, a sequence of Java ints, to and from CORBA streams and Any values. It
 * follows the same insert, extract, read and write flow as the other sequence helpers here, but
 * moves all the elements in one bulk array call each way.
 */
package org.mellatro.NotificationIRPConstDefs;

import java.io.IOException;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : NotifIDSetType
 */
public final class NotifIDSetTypeHelper {
    private static TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, int[] that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }
    public static int[] extract (org.omg.CORBA.Any a)
    {
        if ( a.type().kind().value() == TCKind._tk_null)
              throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
        return read (a.create_input_stream ());
    }
    public static TypeCode type ()
    {
        if (_type == null) {
            // The element TypeCode comes from TCKind.from_int and must agree with the long-array
            // calls that read and write use.
            _type = org.omg.CORBA.ORB.init().create_alias_tc (org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.id (), "NotifIDSetType", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int( 3))));
        }
        return _type;
    }
    public static String id ()
    {
        return "IDL:3gppsa5.org/NotificationIRPConstDefs/NotifIDSetType:1.0";
    }
    public static int[] read (org.omg.CORBA.portable.InputStream istream)
    {
               int[] value = null;
        int _len0 = istream.read_long ();
        try {
            int available = istream.available();
            // The same guard as the other sequences: a count above the known available bytes
            // throws MARSHAL before anything is allocated.
            if (available > 0 && _len0 > available) {
                throw new org.omg.CORBA.MARSHAL
                    ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
            }
        } catch (IOException e) {}

        value = new int[_len0];
        // Fills all _len0 slots in one call, and a count of 0 yields an empty array.
        istream.read_long_array (value, 0, value.length);
        return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
    {
                ostream.write_long (value.length);
        ostream.write_long_array (value, 0, value.length);
    }
}
