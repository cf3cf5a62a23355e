/*
 * Marshals SeverityInfo structs as a short severity followed by a specific_problem string. Unlike
 * the exception helpers, it puts no id on the wire. type() builds a struct TypeCode whose members
 * reuse the alias TypeCodes from PerceivedSeverityHelper and SpecificProblemHelper.
 * SeverityInfoListHelper calls type() and also read/write for each list element.
 */
package FenbeFen;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class SeverityInfoHelper {

   private static TypeCode _type = null;

   //--------------------------------------------------------------------------
   public static TypeCode type() {
      if (_type == null) {
         // The member order here matches the field order that read() and write() use on the
         // stream.
         _type = ORB.init().create_struct_tc(
            id(), "SeverityInfo", new StructMember[]{
               new StructMember(
               "severity", PerceivedSeverityHelper.type(),
               null
               ),
               new StructMember(
               "specific_problem", SpecificProblemHelper.type(),
               null
               )}
            );
      }
      return _type;
   }

   //--------------------------------------------------------------------------
   public static void insert(Any a, SeverityInfo that) {
      a.type(type());
      OutputStream out = a.create_output_stream();
      write(out, that);
   }

   //--------------------------------------------------------------------------
   public static SeverityInfo extract(Any a) {
      InputStream in = a.create_input_stream();
      SeverityInfo result;
      try {
         // The stream is closed in finally even when read() throws; close failures surface as
         // RuntimeException.
         result = read(in);
      } finally {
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
      return "IDL:FenbeFen/SeverityInfo:1.0";
   }

   //--------------------------------------------------------------------------
   public static SeverityInfo read(InputStream _is) {
      SeverityInfo new_one = new SeverityInfo();
      // Fields are read in the same order write() emits them; swapping these two reads would
      // misalign this struct and every value after it.
      new_one.severity = (short) _is.read_short();
      new_one.specific_problem = (java.lang.String) _is.read_string();
      return new_one;
   }

   //--------------------------------------------------------------------------
   public static void write(OutputStream _os, SeverityInfo value) {
      // value must not be null; a null specific_problem is passed to write_string as is.
      _os.write_short(value.severity);
      _os.write_string(value.specific_problem);
   }

}
