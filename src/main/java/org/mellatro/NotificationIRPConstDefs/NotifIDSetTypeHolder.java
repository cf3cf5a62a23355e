/*
 * Wraps a NotifIDSetType int array in a Streamable whose _read, _write and _type all forward to
 * NotifIDSetTypeHelper, with _read replacing value by the array it gets back.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

/**
 * Holder class for : NotifIDSetType
 */
final public class NotifIDSetTypeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Must be non-null before _write, which reads its length.
     */
    public int[] value = null;
    public NotifIDSetTypeHolder ()
    {
    }
    public NotifIDSetTypeHolder (int[] initialValue)
    {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.write (o,value);
    }
    public TypeCode _type ()
    {
        return org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.type ();
    }
}
