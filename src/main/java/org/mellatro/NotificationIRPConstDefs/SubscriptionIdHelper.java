/*
 * Marshals SubscriptionId, an alias for a plain string, to and from CORBA streams and Any values;
 * read and write move exactly one string, so no count or length check is involved.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : SubscriptionId
 */
public final class SubscriptionIdHelper {
    private static TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, String that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    }
    public static String extract (org.omg.CORBA.Any a)
    {
        // An Any whose TypeCode has the null kind is refused with BAD_OPERATION instead of being
        // read.
        if ( a.type().kind().value() == TCKind._tk_null)
              throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
        return read (a.create_input_stream ());
    }
    public static TypeCode type ()
    {
        if (_type == null) {
            // Alias of an unbounded string TypeCode; SubscriptionIdSetHelper uses it as its
            // element type.
            _type = org.omg.CORBA.ORB.init().create_alias_tc (org.mellatro.NotificationIRPConstDefs.SubscriptionIdHelper.id (), "SubscriptionId", org.omg.CORBA.ORB.init ().create_string_tc (0));
        }
        return _type;
    }
    public static String id ()
    {
        return "IDL:3gppsa5.org/NotificationIRPConstDefs/SubscriptionId:1.0";
    }
    public static String read (org.omg.CORBA.portable.InputStream istream)
    {
               String value = null;
                value = istream.read_string ();
        return value;
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
    {
                ostream.write_string (value);
    }
}
