package org.mellatro.NotificationIRPConstDefs;

/**
 * Out and inout carrier for CorrelatedNotification. _read replaces value with a freshly built
 * struct instead of filling the existing one.
 */
final public class CorrelatedNotificationHolder implements org.omg.CORBA.portable.Streamable {
   public CorrelatedNotification value;
   public CorrelatedNotificationHolder() {
   }
   public CorrelatedNotificationHolder(CorrelatedNotification initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = CorrelatedNotificationHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       CorrelatedNotificationHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return CorrelatedNotificationHelper.type();
   }
}
