/*
 * A Streamable wrapper around one MOTypeAndAttributes struct; its TypeCode, _read and _write all
 * go through MOTypeAndAttributesHelper.
 */
package MisaLor.NotificationProducerPackage;

public final class MOTypeAndAttributesHolder implements org.omg.CORBA.portable.Streamable
{

    public MOTypeAndAttributes value = null;

    public MOTypeAndAttributesHolder()
    {
    }
    public MOTypeAndAttributesHolder(MOTypeAndAttributes _arg)
    {
        value = _arg;
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return MOTypeAndAttributesHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Installs a freshly built struct rather than filling the current one.
        value = MOTypeAndAttributesHelper.read(_in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        MOTypeAndAttributesHelper.write(_out, value);
    }
}
