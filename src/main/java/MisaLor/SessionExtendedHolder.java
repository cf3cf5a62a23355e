/*
 * Holds one SessionExtended reference so it can be passed as an out or inout argument. Reading and
 * writing go through SessionExtendedHelper, so a read value is already narrowed.
 */
package MisaLor;

public final class SessionExtendedHolder implements org.omg.CORBA.portable.Streamable
{
   public MisaLor.SessionExtended value;

   public SessionExtendedHolder ()
   {
   }

   public SessionExtendedHolder (MisaLor.SessionExtended initialValue)
   {
       value = initialValue;
   }

   public org.omg.CORBA.TypeCode _type ()
   {
       return MisaLor.SessionExtendedHelper.type ();
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
       // Helper.read narrows the reference and returns null for a null reference.
       value = MisaLor.SessionExtendedHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
       MisaLor.SessionExtendedHelper.write (o, value);
   }
}
