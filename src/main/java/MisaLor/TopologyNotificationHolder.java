/*
 * Holds one TopologyNotification so it can be passed as an out or inout argument. The type code,
 * reading and writing all go through TopologyNotificationHelper.
 */
package MisaLor;

public final class TopologyNotificationHolder implements org.omg.CORBA.portable.Streamable
{
   public TopologyNotification value;

   public TopologyNotificationHolder ()
   {
   }

   public TopologyNotificationHolder (TopologyNotification initialValue)
   {
       value = initialValue;
   }

   public org.omg.CORBA.TypeCode _type ()
   {
       return MisaLor.TopologyNotificationHelper.type ();
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
       // The whole struct is replaced by a newly decoded object, not updated in place.
       value = MisaLor.TopologyNotificationHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
       MisaLor.TopologyNotificationHelper.write (o, value);
   }
}
