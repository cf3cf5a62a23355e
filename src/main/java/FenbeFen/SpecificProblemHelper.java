/*
 * Handles SpecificProblem, a plain Java String sent as an unbounded CORBA string. insert() sets
 * the Any's type to the cached alias from type() before writing. extract() refuses an Any whose
 * type kind is tk_null. SeverityInfoHelper and SpecificProblemListHelper reuse type() to describe
 * their string members.
 */
package FenbeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// IDL type used for manipulating SpecificProblem
final public class SpecificProblemHelper {

   /**
    * Filled on the first type() call and shared by every later call.
    */
   private static TypeCode _type = null;

   //--------------------------------------------------------------------------
   public static void insert(Any a, String that) {
      a.type(type());
      OutputStream out = a.create_output_stream();
      write(out, that);
   }

   //--------------------------------------------------------------------------
   public static String extract(Any a) {
      // Guards against an Any that carries no value, before any stream is created.
      if (a.type().kind() == TCKind.tk_null) {
         throw new org.omg.CORBA.BAD_OPERATION(
            "Can't extract from Any with null type.");
      }
      return read(a.create_input_stream());
   }

   //--------------------------------------------------------------------------
   public static TypeCode type() {
      if (_type == null) {
         // A bound of 0 makes the aliased string unbounded.
         _type = org.omg.CORBA.ORB.init().create_alias_tc(
            SpecificProblemHelper.id(), "SpecificProblem",
            org.omg.CORBA.ORB.init().create_string_tc(0)
            );
      }
      return _type;
   }

   //--------------------------------------------------------------------------
   public static String id() {
      return "IDL:FenbeFen/SpecificProblem:1.0";
   }

   //--------------------------------------------------------------------------
   public static String read(InputStream istream) {
      return istream.read_string();
   }

   //--------------------------------------------------------------------------
   public static void write(OutputStream ostream, String value) {
      ostream.write_string(value);
   }

}
