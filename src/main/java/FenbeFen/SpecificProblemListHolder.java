/*
 * Streamable holder for a String array of specific problems, so the list can be passed as an out
 * or inout argument. Every Streamable method delegates to SpecificProblemListHelper for the
 * TypeCode and the encoding.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class SpecificProblemListHolder
   implements Streamable {

   /**
    * Holds the caller's array reference as given, and is null after the no-arg constructor until
    * it is set or read.
    */
   public String[] value;

   //--------------------------------------------------------------------------
   public SpecificProblemListHolder() {
   }

   //--------------------------------------------------------------------------
   public SpecificProblemListHolder(String[] initial) {
      value = initial;
   }

   //--------------------------------------------------------------------------
   public TypeCode _type() {
      return SpecificProblemListHelper.type();
   }

   //--------------------------------------------------------------------------
   public void _read(org.omg.CORBA.portable.InputStream istream) {
      value = SpecificProblemListHelper.read(istream);
   }

   //--------------------------------------------------------------------------
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
      SpecificProblemListHelper.write(ostream, value);
   }

}
