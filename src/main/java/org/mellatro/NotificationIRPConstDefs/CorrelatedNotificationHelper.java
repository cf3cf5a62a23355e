/*
 * Marshals CorrelatedNotification as a struct: source as a CDR string, then notifIDSet through
 * NotifIDSetTypeHelper. read, write and the struct TypeCode list the fields in that same order,
 * and the three must stay aligned or peers decode values into the wrong members. extract closes
 * its input stream after reading and turns an IOException from close into a RuntimeException.
 */
package org.mellatro.NotificationIRPConstDefs;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

final public class CorrelatedNotificationHelper {
   private static TypeCode _type = null;
   public static void insert(org.omg.CORBA.Any any, org.mellatro.NotificationIRPConstDefs.CorrelatedNotification that) {
       any.type(type());
       org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
       write(out, that);
   }
   public static org.mellatro.NotificationIRPConstDefs.CorrelatedNotification extract(org.omg.CORBA.Any any) {
       org.omg.CORBA.portable.InputStream in = any.create_input_stream();
       try {
           return read(in);
       } finally {
           try {
               in.close();
           } catch (java.io.IOException ex) {
               throw new RuntimeException("Unexpected exception " + ex.toString());
           }
       }
   }
   public static org.omg.CORBA.TypeCode type() {
       if (_type == null) {
           // The member TypeCodes come from an unbounded string TypeCode and from
           // NotifIDSetTypeHelper.type(); the null third argument leaves each member's IDLType
           // unset.
           _type = org.omg.CORBA.ORB.init().create_struct_tc(org.mellatro.NotificationIRPConstDefs.CorrelatedNotificationHelper.id(), "CorrelatedNotification", new StructMember[] { new StructMember("source", org.omg.CORBA.ORB.init().create_string_tc(0), null), new StructMember("notifIDSet", org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.type(), null)});
       } // if
       return _type;
   } // type
   public static String id() {
       return "IDL:3gppsa5.org/NotificationIRPConstDefs/CorrelatedNotification:1.0";
   }
   public static org.mellatro.NotificationIRPConstDefs.CorrelatedNotification read(org.omg.CORBA.portable.InputStream istream) {
       // Starts from a default instance, then overwrites both fields in wire order.
       org.mellatro.NotificationIRPConstDefs.CorrelatedNotification value = new org.mellatro.NotificationIRPConstDefs.CorrelatedNotification();
       value.source = istream.read_string();
       value.notifIDSet = org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.read(istream);
       return value;
   }
   public static void write(org.omg.CORBA.portable.OutputStream ostream, org.mellatro.NotificationIRPConstDefs.CorrelatedNotification value) {
       ostream.write_string(value.source);
       org.mellatro.NotificationIRPConstDefs.NotifIDSetTypeHelper.write(ostream, value.notifIDSet);
   }
}
