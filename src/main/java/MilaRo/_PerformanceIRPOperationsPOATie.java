/*
 * Tie servant that lets an object implementing only _PerformanceIRPOperationsOperations be served
 * without extending the POA class. The inherited _invoke calls get_performance_IRP_version here,
 * which forwards to the current delegate. A POA given at construction overrides the default one,
 * and _delegate(...) can swap the implementation at runtime.
 */
package MilaRo;

/**
 *	Tie servant for the IDL interface "PerformanceIRPOperations"
 */
public class _PerformanceIRPOperationsPOATie
	extends _PerformanceIRPOperationsPOA
{
	//
	//	Private reference to implementation object
	//
	private _PerformanceIRPOperationsOperations _delegate;

	/**
	 * Null unless it is passed to the two-argument constructor, in which case _default_POA falls
	 * back to the superclass's choice.
	 */
	private org.omg.PortableServer.POA _poa;
	//
	//	Constructors
	//
	public _PerformanceIRPOperationsPOATie(_PerformanceIRPOperationsOperations delegate)
	{
		this._delegate = delegate;
	}

	public _PerformanceIRPOperationsPOATie(_PerformanceIRPOperationsOperations delegate, org.omg.PortableServer.POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}

	public _PerformanceIRPOperations _this()
	{
		org.omg.CORBA.Object Obj = _this_object();
		_PerformanceIRPOperations pobj = _PerformanceIRPOperationsHelper.narrow(Obj);
		if ((Obj != null) && (Obj != pobj))
		{
			((org.omg.CORBA.portable.ObjectImpl)Obj)._set_delegate(null);
		}
		return pobj;
	}

	public _PerformanceIRPOperations _this(org.omg.CORBA.ORB orb)
	{
		org.omg.CORBA.Object Obj = _this_object(orb);
		_PerformanceIRPOperations pobj = _PerformanceIRPOperationsHelper.narrow(Obj);
		if ((Obj != null) && (Obj != pobj))
		{
			((org.omg.CORBA.portable.ObjectImpl)Obj)._set_delegate(null);
		}
		return pobj;
	}

	public _PerformanceIRPOperationsOperations _delegate()
	{
		return this._delegate;
	}

	public void _delegate(_PerformanceIRPOperationsOperations delegate)
	{
		this._delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
	{
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	//	Implement get_performance_IRP_version using delegate
	public String[] get_performance_IRP_version()
	{
			// The call goes to whichever delegate is current, so once _delegate(...) replaces it,
			// the next request reaches the new object.
			return _delegate.get_performance_IRP_version();
	} // get_performance_IRP_version

} // class _PerformanceIRPOperationsPOATie
