/*
 * Marshals Signal as a CDR long holding its code, and builds an enum TypeCode whose members are
 * listed in code order: position 0 is OK, 1 is Failure and 2 is PartialFailure. insert and extract
 * carry a Signal through an Any using the same read and write.
 */
package org.mellatro.CommonIRPConstDefs;

import org.omg.CORBA.TypeCode;

final public class SignalHelper {
   private static TypeCode _type = null;
   public static void insert(org.omg.CORBA.Any any, org.mellatro.CommonIRPConstDefs.Signal that) {
       any.type(type());
       org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
       write(out, that);
   }
   public static org.mellatro.CommonIRPConstDefs.Signal extract(org.omg.CORBA.Any any) {
       org.omg.CORBA.portable.InputStream in = any.create_input_stream();
       try {
           // The stream is closed whether or not read succeeds; an IOException from close is
           // rethrown as a RuntimeException.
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
       if (_type == null)
           _type = org.omg.CORBA.ORB.init().create_enum_tc(org.mellatro.CommonIRPConstDefs.SignalHelper.id(), "Signal", new String[] {"OK", "Failure", "PartialFailure"});
       return _type;
   } // type
   public static String id() {
       return "IDL:3gppsa5.org/CommonIRPConstDefs/Signal:1.0";
   }
   public static org.mellatro.CommonIRPConstDefs.Signal read(org.omg.CORBA.portable.InputStream istream) {
       // A code outside 0..2 on the wire, such as 3, makes from_int throw BAD_PARAM.
       return Signal.from_int(istream.read_long());
   }
   public static void write(org.omg.CORBA.portable.OutputStream ostream, org.mellatro.CommonIRPConstDefs.Signal value) {
       ostream.write_long(value.value());
   }
}
