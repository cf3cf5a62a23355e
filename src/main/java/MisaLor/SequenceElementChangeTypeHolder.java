/*
 * Holds one SequenceElementChangeType value so CORBA can pass it as an out or inout argument. The
 * type code, unmarshalling and marshalling are all delegated to SequenceElementChangeTypeHelper.
 */
package MisaLor;

public final class SequenceElementChangeTypeHolder implements org.omg.CORBA.portable.Streamable
{
   public MisaLor.SequenceElementChangeType value;

   public SequenceElementChangeTypeHolder ()
   {
   }

   public SequenceElementChangeTypeHolder (MisaLor.SequenceElementChangeType initialValue)
   {
       value = initialValue;
   }

   public org.omg.CORBA.TypeCode _type ()
   {
       return MisaLor.SequenceElementChangeTypeHelper.type ();
   }

   public void _read (org.omg.CORBA.portable.InputStream i)
   {
       // Replaces any earlier value with a new one decoded from the stream.
       value = MisaLor.SequenceElementChangeTypeHelper.read (i);
   }

   public void _write (org.omg.CORBA.portable.OutputStream o)
   {
       MisaLor.SequenceElementChangeTypeHelper.write (o, value);
   }
}
