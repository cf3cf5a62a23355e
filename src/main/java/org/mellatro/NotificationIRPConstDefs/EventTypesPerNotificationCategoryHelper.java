/*
 * Marshals EventTypesPerNotificationCategory, an alias of an unbounded sequence of unbounded
 * strings, as String[]. write sends the element count as a CDR long and then each string, and read
 * follows the same order. EventTypesSetHelper reuses read, write and this type() for each of its
 * inner elements.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.TypeCode;

final public class EventTypesPerNotificationCategoryHelper {
   private static TypeCode _type = null;
   public static void insert(org.omg.CORBA.Any any, String[] that) {
       any.type(type());
       org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
       write(out, that);
   }
   public static String[] extract(org.omg.CORBA.Any any) {
       if (any.type().kind() == org.omg.CORBA.TCKind.tk_null)
           throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
       org.omg.CORBA.portable.InputStream in = any.create_input_stream();
       return read(in);
   }
   public static org.omg.CORBA.TypeCode type() {
       if (_type == null)
           _type = org.omg.CORBA.ORB.init().create_alias_tc(org.mellatro.NotificationIRPConstDefs.EventTypesPerNotificationCategoryHelper.id(), "EventTypesPerNotificationCategory", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_string_tc(0)));
       return _type;
   }
   public static String id() {
       return "IDL:3gppsa5.org/NotificationIRPConstDefs/EventTypesPerNotificationCategory:1.0";
   }
   public static String[] read(org.omg.CORBA.portable.InputStream istream) {
       String[] value = null;
       // A count of 2 with 30 bytes available passes and yields a two-element array. A count
       // larger than the available byte total raises MARSHAL, unless available() returns 0 or
       // fails.
       int length = istream.read_long();
       try {
           int limit = istream.available();
           if (limit > 0 && length > limit)
               throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + limit + " available and trying to assign " + length);
       } catch (java.io.IOException e) {}
       value = new String[length];
       for (int i = 0; i < value.length; ++i)
           value[i] = istream.read_string();
       return value;
   }
   public static void write(org.omg.CORBA.portable.OutputStream ostream, String[] value) {
       // The count is written as a 32-bit long, matching read_long on the reading side.
       ostream.write_long(value.length);
       for (int i = 0; i < value.length; ++i)
           ostream.write_string(value[i]);
   }
}
