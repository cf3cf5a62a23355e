/*
 * Mutable Streamable box for an ExtendedEventTypePerNotificationCategory string array, as CORBA
 * uses for out and inout parameters. _read stores the array the helper decodes in place of the old
 * reference, while _write and _type pass the current array and TypeCode requests to
 * ExtendedEventTypePerNotificationCategoryHelper.
 */
package org.mellatro.NotificationIRPConstDefs;

final public class ExtendedEventTypePerNotificationCategoryHolder implements org.omg.CORBA.portable.Streamable {
   public String value[];
   public ExtendedEventTypePerNotificationCategoryHolder() {
   }
   public ExtendedEventTypePerNotificationCategoryHolder(String[] initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = ExtendedEventTypePerNotificationCategoryHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       ExtendedEventTypePerNotificationCategoryHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return ExtendedEventTypePerNotificationCategoryHelper.type();
   }
}
