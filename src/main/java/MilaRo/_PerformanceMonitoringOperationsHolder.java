/*
 * Streamable holder for a PerformanceMonitoringOperations reference. _read fills value through
 * _PerformanceMonitoringOperationsHelper.read, which narrows the incoming reference, and _write
 * sends value out with the same helper's write.
 */
package MilaRo;

/**
 *	Generated from IDL interface "PerformanceMonitoringOperations"
 */
public final class _PerformanceMonitoringOperationsHolder
	implements org.omg.CORBA.portable.Streamable
{
	public _PerformanceMonitoringOperations value;

	public _PerformanceMonitoringOperationsHolder ()
	{
	}

	public _PerformanceMonitoringOperationsHolder (_PerformanceMonitoringOperations value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return _PerformanceMonitoringOperationsHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		this.value = _PerformanceMonitoringOperationsHelper.read (istream);
	}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		_PerformanceMonitoringOperationsHelper.write (ostream,this.value);
	}

} // class _PerformanceMonitoringOperationsHolder
