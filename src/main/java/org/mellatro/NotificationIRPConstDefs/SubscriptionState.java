/*
 * Represents the three-valued SubscriptionState enumeration as a fixed set of singleton instances
 * indexed by their int values.
 */
package org.mellatro.NotificationIRPConstDefs;

final public class SubscriptionState
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Declared before the constants so that it already exists when each constructor stores itself
     * into it; moving it below them would make construction fail.
     */
    private static org.mellatro.NotificationIRPConstDefs.SubscriptionState[] __array = new org.mellatro.NotificationIRPConstDefs.SubscriptionState [__size];
    public static final int _Inactive = 0;
    public static final org.mellatro.NotificationIRPConstDefs.SubscriptionState Inactive = new SubscriptionState(_Inactive);
    public static final int _Active = 1;
    public static final org.mellatro.NotificationIRPConstDefs.SubscriptionState Active = new SubscriptionState(_Active);
    public static final int _DontKnow = 2;
    public static final org.mellatro.NotificationIRPConstDefs.SubscriptionState DontKnow = new SubscriptionState(_DontKnow);
    public int value ()
    {
        return __value;
    }
    public static org.mellatro.NotificationIRPConstDefs.SubscriptionState from_int (int value)
    {
        // Only 0, 1 and 2 map to instances; from_int(3) or from_int(-1), for example, throws
        // BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }
    protected SubscriptionState (int value)
    {
        __value = value;
        __array[__value] = this;
    }
    java.lang.Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }
}
