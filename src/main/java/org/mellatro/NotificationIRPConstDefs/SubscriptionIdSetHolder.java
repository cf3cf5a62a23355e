/*
 * Wraps a SubscriptionIdSet in a Streamable: _read overwrites value from the stream, _write sends
 * value out, and _type returns SubscriptionIdSetHelper's TypeCode, each by forwarding to that
 * helper.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

/**
 * Holder class for : SubscriptionIdSet
 */
final public class SubscriptionIdSetHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until assigned; write dereferences it to get its length.
     */
    public String[] value = null;
    public SubscriptionIdSetHolder ()
    {
    }
    public SubscriptionIdSetHolder (String[] initialValue)
    {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = org.mellatro.NotificationIRPConstDefs.SubscriptionIdSetHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        org.mellatro.NotificationIRPConstDefs.SubscriptionIdSetHelper.write (o,value);
    }
    public TypeCode _type ()
    {
        return org.mellatro.NotificationIRPConstDefs.SubscriptionIdSetHelper.type ();
    }
}
