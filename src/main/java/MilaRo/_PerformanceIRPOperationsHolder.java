/*
 * Streamable holder for a PerformanceIRPOperations reference. _read goes through
 * _PerformanceIRPOperationsHelper.read, so value ends up as a narrowed stub or implementation.
 * _write sends the reference back out through the same helper.
 */
package MilaRo;

/**
 *	Generated from IDL interface "PerformanceIRPOperations"
 */
public final class _PerformanceIRPOperationsHolder
	implements org.omg.CORBA.portable.Streamable
{
	public _PerformanceIRPOperations value;

	public _PerformanceIRPOperationsHolder ()
	{
	}

	public _PerformanceIRPOperationsHolder (_PerformanceIRPOperations value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return _PerformanceIRPOperationsHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		this.value = _PerformanceIRPOperationsHelper.read (istream);
	}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		_PerformanceIRPOperationsHelper.write (ostream,this.value);
	}

} // class _PerformanceIRPOperationsHolder
