/*
 * A Streamable wrapper around one InvalidFilterConstraintsException; it passes TypeCode, reading
 * and writing to InvalidFilterConstraintsExceptionHelper.
 */
package MisaLor.NotificationProducerPackage;

public final class InvalidFilterConstraintsExceptionHolder implements org.omg.CORBA.portable.Streamable
{

	public InvalidFilterConstraintsException value = null;
	public InvalidFilterConstraintsExceptionHolder() {
	}
	public InvalidFilterConstraintsExceptionHolder(InvalidFilterConstraintsException _arg) {
		value = _arg;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return InvalidFilterConstraintsExceptionHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		// If the stream carries a different id, the helper throws MARSHAL before the assignment,
		// so value keeps its previous contents.
		value = InvalidFilterConstraintsExceptionHelper.read(_in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		InvalidFilterConstraintsExceptionHelper.write(_out, value);
	}
}
