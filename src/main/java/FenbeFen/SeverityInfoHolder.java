/*
 * Streamable holder around one SeverityInfo, letting it travel as an out or inout argument. _read
 * replaces value with a newly decoded struct and _write encodes the current one, both through
 * SeverityInfoHelper.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class SeverityInfoHolder
   implements Streamable {

   /**
    * Null until it is set through the constructor or filled by _read.
    */
   public SeverityInfo value;

   //--------------------------------------------------------------------------
   public SeverityInfoHolder() {
   }

   //--------------------------------------------------------------------------
   public SeverityInfoHolder(SeverityInfo initial) {
      value = initial;
   }

   //--------------------------------------------------------------------------
   public TypeCode _type() {
      return SeverityInfoHelper.type();
   }

   //--------------------------------------------------------------------------
   public void _read(org.omg.CORBA.portable.InputStream istream) {
      value = SeverityInfoHelper.read(istream);
   }

   //--------------------------------------------------------------------------
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
      SeverityInfoHelper.write(ostream, value);
   }

}
