/*
 * A Streamable wrapper for a string array, marshalled through MOTypesHelper.
 */
package MisaLor.NotificationProducerPackage;

public final class MOTypesHolder implements org.omg.CORBA.portable.Streamable
{

	public String value[] = null;

	public MOTypesHolder() 
	{
	}

	public MOTypesHolder(String[] _arg) 
	{
		value = _arg;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return MOTypesHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		 // Replaces value with a new array rather than reusing the old one.
		 value = MOTypesHelper.read(_in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		 MOTypesHelper.write(_out, value);
	}

}
