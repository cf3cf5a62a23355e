/*
 * A Streamable wrapper that holds a MOTypeAndAttributes array in value and marshals it through
 * MOTypeAndAttributesSeqHelper.
 */
package MisaLor.NotificationProducerPackage;

public final class MOTypeAndAttributesSeqHolder implements org.omg.CORBA.portable.Streamable
{

	public MOTypeAndAttributes value[] = null;
   public MOTypeAndAttributesSeqHolder() {
    }
    public MOTypeAndAttributesSeqHolder(MOTypeAndAttributes[] _arg) {
        value = _arg;
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return MOTypeAndAttributesSeqHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with the array read from the stream.
        value = MOTypeAndAttributesSeqHelper.read(_in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        MOTypeAndAttributesSeqHelper.write(_out, value);
    }
}
