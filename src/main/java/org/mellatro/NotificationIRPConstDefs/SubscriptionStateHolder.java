/*
 * Wraps a SubscriptionState in a Streamable: _read sets value to the instance
 * SubscriptionStateHelper reads, _write sends value's int through that helper, and _type returns
 * the helper's enum TypeCode.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

final public class SubscriptionStateHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null; a received int outside 0 to 2 leaves it unchanged, because read throws before
     * the assignment.
     */
    public org.mellatro.NotificationIRPConstDefs.SubscriptionState value = null;
    public SubscriptionStateHolder ()
    {
    }
    public SubscriptionStateHolder (org.mellatro.NotificationIRPConstDefs.SubscriptionState initialValue)
    {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = org.mellatro.NotificationIRPConstDefs.SubscriptionStateHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        org.mellatro.NotificationIRPConstDefs.SubscriptionStateHelper.write (o,value);
    }
    public TypeCode _type ()
    {
        return org.mellatro.NotificationIRPConstDefs.SubscriptionStateHelper.type ();
    }
}
