/*
 * Converts PerceivedSeverity values, which are plain Java shorts, to and from CORBA Any containers
 * and portable streams, and builds the TypeCode that names them. type() builds an alias TypeCode
 * once and caches it in _type. SeverityInfoHelper reuses it to describe its severity member.
 */
package FenbeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// IDL type used for manipulating PerceivedSeverity
final public class PerceivedSeverityHelper {

   /**
    * Cached alias TypeCode, null until the first type() call fills it.
    */
   private static TypeCode _type = null;

   //--------------------------------------------------------------------------
   public static void insert(Any a, short that) {
      a.insert_short(that);
   }

   //--------------------------------------------------------------------------
   public static short extract(Any a) {
      return a.extract_short();
   }

   //--------------------------------------------------------------------------
   public static TypeCode type() {
      // The TypeCode is built on first use only, and later calls return the same object. It is an
      // alias under this file's repository id that wraps the primitive TypeCode for kind number 2.
      if (_type == null) {
         _type =
            ORB.init().create_alias_tc(id(), "PerceivedSeverity",
            ORB.init().get_primitive_tc(TCKind.from_int(2))
            );
      }
      return _type;
   }

   //--------------------------------------------------------------------------
   public static String id() {
      return "IDL:FenbeFen/PerceivedSeverity:1.0";
   }

   //--------------------------------------------------------------------------
   public static short read(InputStream istream) {
      // Reads exactly one short, the same width write() emits, so a value written and then read
      // comes back unchanged.
      return (short) istream.read_short();
   }

   //--------------------------------------------------------------------------
   public static void write(OutputStream ostream, short value) {
      ostream.write_short(value);
   }

}
