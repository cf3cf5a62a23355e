/*
 * Wraps a NotificationCategorySet string array in a Streamable: _read stores what
 * NotificationCategorySetHelper reads, _write sends value through that helper, and _type returns
 * its TypeCode.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

/**
 * Holder class for : NotificationCategorySet
 */
final public class NotificationCategorySetHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null after the no-argument constructor; the one-argument constructor stores the caller's
     * array itself, not a copy.
     */
    public String[] value = null;
    public NotificationCategorySetHolder ()
    {
    }
    public NotificationCategorySetHolder (String[] initialValue)
    {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = org.mellatro.NotificationIRPConstDefs.NotificationCategorySetHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        org.mellatro.NotificationIRPConstDefs.NotificationCategorySetHelper.write (o,value);
    }
    public TypeCode _type ()
    {
        return org.mellatro.NotificationIRPConstDefs.NotificationCategorySetHelper.type ();
    }
}
