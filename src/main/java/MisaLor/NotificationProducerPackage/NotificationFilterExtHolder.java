/*
 * A Streamable wrapper around one NotificationFilterExt; its TypeCode, _read and _write all go
 * through NotificationFilterExtHelper.
 */
package MisaLor.NotificationProducerPackage;

public final class NotificationFilterExtHolder implements org.omg.CORBA.portable.Streamable
{

	public NotificationFilterExt value = null;
	public NotificationFilterExtHolder() 
	{
	}

	public NotificationFilterExtHolder(NotificationFilterExt _arg) 
	{
		value = _arg;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NotificationFilterExtHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		// Replaces value with a new struct built from the stream.
		value = NotificationFilterExtHelper.read(_in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		NotificationFilterExtHelper.write(_out, value);
	}
}
