/*
 * Marshals SpecificProblemList, a String array, as a 32-bit count followed by that many strings.
 * type() caches an alias over an unbounded sequence whose element type comes from
 * SpecificProblemHelper. insert() tags an Any with that type before writing, and extract() decodes
 * straight from the Any's stream after rejecting a tk_null type.
 */
package FenbeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class SpecificProblemListHelper {

   private static TypeCode _type = null;

   //--------------------------------------------------------------------------
   public static void insert(Any a, String[] that) {
      a.type(type());
      OutputStream out = a.create_output_stream();
      write(out, that);
   }

   //--------------------------------------------------------------------------
   public static String[] extract(Any a) {
      if (a.type().kind() == TCKind.tk_null) {
         throw new org.omg.CORBA.BAD_OPERATION(
            "Can't extract from Any with null type.");
      }
      return read(a.create_input_stream());
   }

   //--------------------------------------------------------------------------
   public static TypeCode type() {
      if (_type == null) {
         _type = org.omg.CORBA.ORB.init().create_alias_tc(
            SpecificProblemListHelper.id(), "SpecificProblemList",
            org.omg.CORBA.ORB.init().create_sequence_tc(
            0, SpecificProblemHelper.type()
            )
            );
      }
      return _type;
   }

   //--------------------------------------------------------------------------
   public static String id() {
      return "IDL:FenbeFen/SpecificProblemList:1.0";
   }

   //--------------------------------------------------------------------------
   public static String[] read(InputStream istream) {
      String value[] = null;

      // The count is read first and sizes the array built below.
      int _len0 = istream.read_long();
      try {
         int _available = istream.available();
         // Example: a count of 50 when available() reports 8 throws MARSHAL before any allocation.
         // If available() reports 0 or throws IOException, no limit is applied.
         if (_available > 0 && _len0 > _available) {
            throw
               new org.omg.CORBA.MARSHAL(
               "Sequence length too large. Only " + _available
               + " available and trying to assign " + _len0);
         }
      } catch (java.io.IOException ex) {
      }
      // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException
      // here.
      value = new String[_len0];
      for (int _o1 = 0; _o1 < value.length; ++_o1) {
         // Elements are read directly with read_string, the same encoding SpecificProblemHelper
         // uses.
         value[_o1] = istream.read_string();
      }
      return value;
   }

   //--------------------------------------------------------------------------
   public static void write(OutputStream ostream,
      String[] value) {
      // value must not be null. Elements are written in index order, matching the order read()
      // fills the array.
      ostream.write_long(value.length);
      for (int _i0 = 0; _i0 < value.length; ++_i0) {
         ostream.write_string(value[_i0]);
      }
   }

}
