/*
 * Wraps an ExtendedEventTypesSet in a Streamable holder: _read replaces value with what the helper
 * reads, _write sends the current value through the helper, and _type reports the helper's
 * TypeCode.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

/**
 * Holder class for : ExtendedEventTypesSet
 */
public final class ExtendedEventTypesSetHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until a constructor or _read sets it, and _write needs it non-null.
     */
    public String[][] value = null;
    public ExtendedEventTypesSetHolder ()
    {
    }
    public ExtendedEventTypesSetHolder (String[][] initialValue)
    {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHelper.write (o,value);
    }
    public TypeCode _type ()
    {
        return org.mellatro.NotificationIRPConstDefs.ExtendedEventTypesSetHelper.type ();
    }
}
