/*
 * A Streamable wrapper around one NoTransactionException, with all work passed to
 * NoTransactionExceptionHelper.
 */
package MisaLor.NotificationProducerPackage;

public final class NoTransactionExceptionHolder implements org.omg.CORBA.portable.Streamable
{

	public NoTransactionException value = null;
	public NoTransactionExceptionHolder() 
	{
	}

	public NoTransactionExceptionHolder(NoTransactionException _arg) 
	{
		value = _arg;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NoTransactionExceptionHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		// A mismatched id throws MARSHAL before assignment, leaving value unchanged.
		value = NoTransactionExceptionHelper.read(_in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		NoTransactionExceptionHelper.write(_out, value);
	}
}
