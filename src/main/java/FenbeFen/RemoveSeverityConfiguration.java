/*
 * User exception that carries a single reason text. The no-arg and one-arg constructors tag it
 * with the repository id from RemoveSeverityConfigurationHelper. The two-arg form takes its id
 * from the caller, as the helper's read() does.
 */
package FenbeFen;

final public class RemoveSeverityConfiguration 
   extends org.omg.CORBA.UserException {

   /**
    * Defaults to the empty string; the two-arg and one-arg constructors overwrite it with whatever
    * is passed, null included.
    */
   public String reason = "";

   //--------------------------------------------------------------------------
   public RemoveSeverityConfiguration() {
      super(RemoveSeverityConfigurationHelper.id());
   }

   //--------------------------------------------------------------------------
   public RemoveSeverityConfiguration(String _id, String _reason) {
      super(_id);
      reason = _reason;
   }

   //--------------------------------------------------------------------------
   public RemoveSeverityConfiguration(String _reason) {
      super(RemoveSeverityConfigurationHelper.id());
      reason = _reason;
   }

}
