/*
 * IDL struct pairing managed-object information with a generation count for topology
 * notifications.
 */
package MisaLor;

public final class TopologyNotification implements org.omg.CORBA.portable.IDLEntity
{
   public MOInfo moInformation;
   public int generationCount;

   public TopologyNotification ()
   {
   } // ctor

   public TopologyNotification (MOInfo _moInformation, int _generationCount)
   {
      moInformation = _moInformation;
      generationCount = _generationCount;
   } // ctor
}
