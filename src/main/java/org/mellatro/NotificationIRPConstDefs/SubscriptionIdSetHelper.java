/*
 * Marshals SubscriptionIdSet, a sequence of SubscriptionId strings, to and from CORBA streams and
 * Any values. Each element goes through SubscriptionIdHelper, so on the wire an element is a plain
 * string and the sequence adds a leading count. type nests SubscriptionIdHelper's alias TypeCode
 * inside an unbounded sequence TypeCode.
 */
package org.mellatro.NotificationIRPConstDefs;

import java.io.IOException;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : SubscriptionIdSet
 */
public final class SubscriptionIdSetHelper {
    private static TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, String[] that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }
    public static String[] extract (org.omg.CORBA.Any a)
    {
        if ( a.type().kind().value() == TCKind._tk_null)
              throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
        return read (a.create_input_stream ());
    }
    public static TypeCode type ()
    {
        if (_type == null) {
            // Calling SubscriptionIdHelper.type() here also builds and caches that helper's
            // TypeCode if it is not built yet.
            _type = org.omg.CORBA.ORB.init().create_alias_tc (org.mellatro.NotificationIRPConstDefs.SubscriptionIdSetHelper.id (), "SubscriptionIdSet", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.mellatro.NotificationIRPConstDefs.SubscriptionIdHelper.type ()));
        }
        return _type;
    }
    public static String id ()
    {
        return "IDL:3gppsa5.org/NotificationIRPConstDefs/SubscriptionIdSet:1.0";
    }
    public static String[] read (org.omg.CORBA.portable.InputStream istream)
    {
               String[] value = null;
        int _len0 = istream.read_long ();
        try {
            int available = istream.available();
            // With 3 bytes available, a count of 8 throws MARSHAL; when available() returns 0, the
            // check is skipped.
            if (available > 0 && _len0 > available) {
                throw new org.omg.CORBA.MARSHAL
                    ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
            }
        } catch (IOException e) {}

        value = new String[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = org.mellatro.NotificationIRPConstDefs.SubscriptionIdHelper.read (istream);
        return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
                ostream.write_long (value.length);
        // Elements are written in array order after the count, matching the loop in read.
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            org.mellatro.NotificationIRPConstDefs.SubscriptionIdHelper.write (ostream, value[_i0]);
    }
}
