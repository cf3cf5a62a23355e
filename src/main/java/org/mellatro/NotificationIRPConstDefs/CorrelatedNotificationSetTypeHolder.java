/*
 * Mutable Streamable box holding a CorrelatedNotification array, for passing that sequence as an
 * out or inout value. Each call goes to CorrelatedNotificationSetTypeHelper, and _read swaps in a
 * newly allocated array rather than filling the old one.
 */
package org.mellatro.NotificationIRPConstDefs;

final public class CorrelatedNotificationSetTypeHolder implements org.omg.CORBA.portable.Streamable {
   public CorrelatedNotification value[];
   public CorrelatedNotificationSetTypeHolder() {
   }
   public CorrelatedNotificationSetTypeHolder(CorrelatedNotification[] initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = CorrelatedNotificationSetTypeHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       CorrelatedNotificationSetTypeHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return CorrelatedNotificationSetTypeHelper.type();
   }
}
