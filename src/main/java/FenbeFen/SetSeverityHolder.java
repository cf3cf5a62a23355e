/*
 * Streamable holder for a SetSeverity, used where the exception must be passed by reference. All
 * three Streamable methods defer to SetSeverityHelper, so the holder never encodes anything
 * itself.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class SetSeverityHolder
   implements Streamable {

   /**
    * Stays null after the no-arg constructor until it is assigned or filled by _read.
    */
   public SetSeverity value;

   //--------------------------------------------------------------------------
   public SetSeverityHolder() {
   }

   //--------------------------------------------------------------------------
   public SetSeverityHolder(SetSeverity initial) {
      value = initial;
   }

   //--------------------------------------------------------------------------
   public TypeCode _type() {
      return SetSeverityHelper.type();
   }

   //--------------------------------------------------------------------------
   public void _read(org.omg.CORBA.portable.InputStream istream) {
      value = SetSeverityHelper.read(istream);
   }

   //--------------------------------------------------------------------------
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
      SetSeverityHelper.write(ostream, value);
   }

}
