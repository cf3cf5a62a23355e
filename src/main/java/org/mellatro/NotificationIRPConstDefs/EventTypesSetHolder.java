/*
 * Mutable Streamable box for a jagged EventTypesSet array; all marshalling and the TypeCode come
 * from EventTypesSetHelper, and _read replaces the reference outright.
 */
package org.mellatro.NotificationIRPConstDefs;

final public class EventTypesSetHolder implements org.omg.CORBA.portable.Streamable {
   public String value[][];
   public EventTypesSetHolder() {
   }
   public EventTypesSetHolder(String[][] initial) {
       value = initial;
   }
   public void _read(org.omg.CORBA.portable.InputStream istream) {
       value = EventTypesSetHelper.read(istream);
   }
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
       EventTypesSetHelper.write(ostream, value);
   }
   public org.omg.CORBA.TypeCode _type() {
       return EventTypesSetHelper.type();
   }
}
