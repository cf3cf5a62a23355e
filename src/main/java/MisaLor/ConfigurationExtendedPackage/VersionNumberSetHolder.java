/*
 * A Streamable wrapper that holds a string array in value for out and inout parameters, with all
 * marshalling done by VersionNumberSetHelper.
 */
package MisaLor.ConfigurationExtendedPackage;

public final class VersionNumberSetHolder implements org.omg.CORBA.portable.Streamable
{

    public String value[] = null;
    public VersionNumberSetHolder() { 
            }
    public VersionNumberSetHolder(String[] _arg) { 
        value = _arg;         }
    public org.omg.CORBA.TypeCode _type()
    {
        return VersionNumberSetHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with a newly read array instead of filling the existing one.
        value = VersionNumberSetHelper.read(_in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        VersionNumberSetHelper.write(_out, value);
    }
}
