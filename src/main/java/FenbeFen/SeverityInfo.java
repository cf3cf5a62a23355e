package FenbeFen;

import org.omg.CORBA.portable.IDLEntity;

// The IDL structure encoding individual severity item
final public class SeverityInfo
   implements IDLEntity {

   // The alarm severity
   public short severity;

   // The "Specific Problem" text
   public String specific_problem;

   //-------------------------------------------------------------------------
   public SeverityInfo() {
   }

   //-------------------------------------------------------------------------
   public SeverityInfo(short _severity, String _specific_problem) {
      // Both values are stored as given, with no range or null check; severity is a raw
      // PerceivedSeverity short.
      severity = _severity;
      specific_problem = _specific_problem;
   }

}
