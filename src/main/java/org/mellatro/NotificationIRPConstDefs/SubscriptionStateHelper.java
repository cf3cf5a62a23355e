/*
 * Marshals SubscriptionState as its int value on CORBA streams and inside Any values, with an enum
 * TypeCode built once and cached. read turns the received int back into an instance through
 * SubscriptionState.from_int, so values outside 0 to 2 fail with BAD_PARAM.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : SubscriptionState
 */
public final class SubscriptionStateHelper {
    private static TypeCode _type = null;
    public static TypeCode type ()
    {
        // Member names are listed in int order (Inactive 0, Active 1, DontKnow 2), matching the
        // constants in SubscriptionState.
        if (_type == null) {               _type = org.omg.CORBA.ORB.init().create_enum_tc ( id() , "SubscriptionState",  new String[] { "Inactive",  "Active",  "DontKnow" } );
        }
         return _type;
     }
     public static void insert (org.omg.CORBA.Any a, org.mellatro.NotificationIRPConstDefs.SubscriptionState that)
     {
        a.type (type ());
        write (a.create_output_stream (), that);
    }
    public static org.mellatro.NotificationIRPConstDefs.SubscriptionState extract (org.omg.CORBA.Any a)
    {
        // The stream is closed in finally whether read succeeds or throws, and an IOException from
        // close becomes a RuntimeException.
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        org.mellatro.NotificationIRPConstDefs.SubscriptionState that;
        try {
            that = read (in );
        }
        finally {
            try {
                in.close();
            }
            catch( java.io.IOException e ) {
                throw new RuntimeException(( "Unexpected exception " + e. toString())); }
        }
        return that;
    }
    public static String id ()
    {
        return "IDL:3gppsa5.org/NotificationIRPConstDefs/SubscriptionState:1.0";
    }
    public static org.mellatro.NotificationIRPConstDefs.SubscriptionState read (org.omg.CORBA.portable.InputStream istream)
    {
        return org.mellatro.NotificationIRPConstDefs.SubscriptionState.from_int (istream.read_long ());
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, org.mellatro.NotificationIRPConstDefs.SubscriptionState value)
    {
        // Only the int value goes on the wire.
        ostream.write_long (value.value ());
    }
}
