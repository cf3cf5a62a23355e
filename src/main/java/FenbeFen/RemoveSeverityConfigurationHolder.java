/*
 * Holder that lets a RemoveSeverityConfiguration be passed as an out or inout value through the
 * Streamable interface. _read replaces value with a freshly decoded exception, and _write encodes
 * the current value. Both defer to RemoveSeverityConfigurationHelper, so the wire format stays in
 * one place.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class RemoveSeverityConfigurationHolder
   implements Streamable {

   /**
    * Null after the no-arg constructor; it must be assigned, or filled by _read, before _write
    * runs, because the helper dereferences it.
    */
   public RemoveSeverityConfiguration value;

   //--------------------------------------------------------------------------
   public RemoveSeverityConfigurationHolder() {
   }

   //--------------------------------------------------------------------------
   public RemoveSeverityConfigurationHolder(RemoveSeverityConfiguration initial) {
      value = initial;
   }

   //--------------------------------------------------------------------------
   public TypeCode _type() {
      return RemoveSeverityConfigurationHelper.type();
   }

   //--------------------------------------------------------------------------
   public void _read(org.omg.CORBA.portable.InputStream istream) {
      value = RemoveSeverityConfigurationHelper.read(istream);
   }

   //--------------------------------------------------------------------------
   public void _write(org.omg.CORBA.portable.OutputStream ostream) {
      RemoveSeverityConfigurationHelper.write(ostream, value);
   }

}
