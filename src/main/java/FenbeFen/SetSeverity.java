/*
 * User exception for SetSeverity that carries one reason string. Its id comes from
 * SetSeverityHelper unless the two-arg constructor is given one, which SetSeverityHelper.read
 * uses.
 */
package FenbeFen;

final public class SetSeverity 
   extends org.omg.CORBA.UserException {

   /**
    * Empty by default; the other constructors replace it with whatever is passed, null included.
    */
   public String reason = "";

   //--------------------------------------------------------------------------
   public SetSeverity() {
      super(SetSeverityHelper.id());
   }

   //--------------------------------------------------------------------------
   public SetSeverity(String _id, String _reason) {
      super(_id);
      reason = _reason;
   }

   //--------------------------------------------------------------------------
   public SetSeverity(String _reason) {
      super(SetSeverityHelper.id());
      reason = _reason;
   }

}
