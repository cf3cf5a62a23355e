/*
 * Converts TopologyNotification between Java objects, CORBA streams and Any values. The two fields
 * are marshalled in declaration order: moInformation through MOInfoHelper, then generationCount as
 * an unsigned 32-bit value. The struct type code is built once and lists the members in that same
 * order.
 */
package MisaLor;

public final class TopologyNotificationHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static org.omg.CORBA.TypeCode type ()
   {
      if (_type == null)
      {
          // The member order here has to match the order used by read and write, since receivers
          // decode the fields by position.
          org.omg.CORBA.StructMember [] members = new org.omg.CORBA.StructMember [2];

          org.omg.CORBA.TypeCode tcOfMembers = null;

          tcOfMembers = MisaLor.MOInfoHelper.type ();
          members[0] = new org.omg.CORBA.StructMember ("moInformation", tcOfMembers, null);
          // generationCount uses the GenerationCountType alias, while read and write handle it as
          // a plain ulong.
          tcOfMembers = MisaLor.GenerationCountTypeHelper.type ();
          members[1] = new org.omg.CORBA.StructMember ("generationCount", tcOfMembers, null);
          _type = org.omg.CORBA.ORB.init ().create_struct_tc (MisaLor.TopologyNotificationHelper.id (), "TopologyNotification", members);
      }
      return _type;
   }

   public static void insert (org.omg.CORBA.Any a, MisaLor.TopologyNotification that)
   {
      // The type is set before the value is marshalled into the Any's own output stream.
      a.type (type ());
      write (a.create_output_stream (), that);
   }

   public static MisaLor.TopologyNotification extract (org.omg.CORBA.Any a)
   {
      // The Any's contents are read through a fresh stream, which is closed even if decoding
      // fails; an IOException on close becomes a RuntimeException.
      org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
      try
      {
         return read (istream);
      }
      finally
      {
         try {
            istream.close ();
         } catch (java.io.IOException ex) {
            throw new RuntimeException ("Unexpected exception " + ex.toString ());
         }
      }
   }

   public static String id ()
   {
      return "IDL:MisaLor/TopologyNotification:1.0";
   }

   public static MisaLor.TopologyNotification read (org.omg.CORBA.portable.InputStream istream)
   {
      MisaLor.TopologyNotification value = new MisaLor.TopologyNotification ();
      value.moInformation = MisaLor.MOInfoHelper.read (istream);
      // The ulong arrives in a Java int, so counts above Integer.MAX_VALUE read as negative
      // numbers.
      value.generationCount = istream.read_ulong ();
      return value;
   }

   public static void write (org.omg.CORBA.portable.OutputStream ostream, MisaLor.TopologyNotification value)
   {
      MisaLor.MOInfoHelper.write (ostream, value.moInformation);
      ostream.write_ulong (value.generationCount);
   }

}
