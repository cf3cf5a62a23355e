/*
 * Marshals MisaLor TimeT, an alias of TimeBase TimeT, as an unsigned 64-bit integer held in a Java
 * long. The type code is built on first use.
 */
package MisaLor;

public final class TimeTHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert (org.omg.CORBA.Any a, long that)
   {
      a.insert_ulonglong (that);
   }

   public static long extract (org.omg.CORBA.Any a)
   {
      // Java has no unsigned long, so values above Long.MAX_VALUE come back as negative numbers
      // with the same bits.
      return a.extract_ulonglong ();
   }

   public static org.omg.CORBA.TypeCode type ()
   {
      if (_type == null)
      {
         // Built as an alias, so the type code carries this id and name but the representation of
         // TimeBase TimeT.
         _type = org.omg.CORBA.ORB.init ().create_alias_tc (MisaLor.TimeTHelper.id (), "TimeT", org.omg.TimeBase.TimeTHelper.type ());
      }
    return _type;
   }

   public static String id ()
   {
      return "IDL:MisaLor/TimeT:1.0";
   }


   public static long read (org.omg.CORBA.portable.InputStream istream)
   {
      return istream.read_ulonglong ();
   }

   public static void write (org.omg.CORBA.portable.OutputStream ostream, long value)
   {
      ostream.write_ulonglong (value);
   }

}
