/*
 * Streamable holder for a SeverityInfo array, used to pass the whole list by reference. _read
 * swaps in a newly decoded array and _write encodes the current one, both via
 * SeverityInfoListHelper.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class SeverityInfoListHolder
   implements Streamable {

   /**
    * Holds the array reference itself, not a copy, and is null after the no-arg constructor.
    */
   public SeverityInfo[] value;

   //--------------------------------------------------------------------------
   public SeverityInfoListHolder() {
   }

   //--------------------------------------------------------------------------
   public SeverityInfoListHolder(SeverityInfo[] initial) {
      value = initial;
   }

   //--------------------------------------------------------------------------
   public TypeCode _type() {
      return SeverityInfoListHelper.type();
   }

   //--------------------------------------------------------------------------
   public void _read(org.omg.CORBA.portable.InputStream istream) {
      value = SeverityInfoListHelper.read(istream);
   }

   //--------------------------------------------------------------------------
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
      SeverityInfoListHelper.write(ostream, value);
   }

}
