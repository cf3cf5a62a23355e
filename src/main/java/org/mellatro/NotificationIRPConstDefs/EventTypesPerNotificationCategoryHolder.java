/*
 * Mutable Streamable box for one EventTypesPerNotificationCategory string array. _read replaces
 * the held array with the one EventTypesPerNotificationCategoryHelper decodes, _write sends the
 * current array, and _type returns the alias TypeCode.
 */
package org.mellatro.NotificationIRPConstDefs;

final public class EventTypesPerNotificationCategoryHolder implements org.omg.CORBA.portable.Streamable {
   public String value[];
   public EventTypesPerNotificationCategoryHolder() {
   }
   public EventTypesPerNotificationCategoryHolder(String[] initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = EventTypesPerNotificationCategoryHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       EventTypesPerNotificationCategoryHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return EventTypesPerNotificationCategoryHelper.type();
   }
}
