/*
 * Marshals the RemoveSeverityConfiguration exception as two strings on the wire: the repository
 * id, then reason. write() emits them in that order and read() consumes them in the same order,
 * rejecting any other id. insert() and extract() carry the same encoding through an Any. type()
 * supplies a cached exception TypeCode with one string member.
 */
package FenbeFen;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class RemoveSeverityConfigurationHelper {

   private static TypeCode _type = null;

   //--------------------------------------------------------------------------
   public static TypeCode type() {
      if (_type == null) {
         // A string TypeCode bound of 0 means unbounded, so the length of reason is not limited
         // here.
         _type = ORB.init().create_exception_tc(
            id(), "RemoveSeverityConfiguration", new StructMember[]{
               new StructMember(
               "reason", ORB.init().create_string_tc(0),
               null
               )}
            );
      }
      return _type;
   }

   //--------------------------------------------------------------------------
   public static void insert(Any a, RemoveSeverityConfiguration that) {
      // The Any's type is set before the value is written, so it describes what the stream will
      // hold.
      a.type(type());
      OutputStream out = a.create_output_stream();
      write(out, that);
   }

   //--------------------------------------------------------------------------
   public static RemoveSeverityConfiguration extract(Any a) {
      InputStream in = a.create_input_stream();
      RemoveSeverityConfiguration result;
      try {
         result = read(in);
      } finally {
         // The stream is closed whether read() succeeds or throws. An IOException from close is
         // rethrown unchecked, since extract declares no checked exception.
         try {
            in.close();
         } catch (IOException e) {
            throw new RuntimeException("Unexpected exception " + e.toString());
         }
      }

      return result;
   }

   //--------------------------------------------------------------------------
   public static String id() {
      return "IDL:FenbeFen/RemoveSeverityConfiguration:1.0";
   }

   //--------------------------------------------------------------------------
   public static RemoveSeverityConfiguration read(InputStream _is) {
      String _id = _is.read_string();
      // Example: a stream starting with "IDL:FenbeFen/SetSeverity:1.0" fails here with MARSHAL
      // before reason is read.
      if (!(_id.equals(id()))) {
         throw new MARSHAL(
            "wrong id: " + _id
            );
      }
      String _reason = _is.read_string();
      // The id read from the stream is passed on, and at this point it always equals id().
      return new RemoveSeverityConfiguration(_id, _reason);
   }

   //--------------------------------------------------------------------------
   public static void write(OutputStream _os, RemoveSeverityConfiguration value) {
      _os.write_string(id());
      // value must not be null. reason is written as is, after the id.
      _os.write_string(value.reason);
   }

}
