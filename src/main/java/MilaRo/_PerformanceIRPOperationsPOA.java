/*
 * Server-side base for PerformanceIRPOperations servants. The ORB calls _invoke with an operation
 * name, which a static name-to-index table maps to a switch case. That case calls the subclass's
 * get_performance_IRP_version and writes the returned string array into the reply. _this obtains
 * the servant's object reference and narrows it to the typed interface, and _all_interfaces
 * reports the single repository id that ids holds.
 */
package MilaRo;

/**
 *	Servant base for the IDL interface "PerformanceIRPOperations"
 */
public abstract class _PerformanceIRPOperationsPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, _PerformanceIRPOperationsOperations
{
	private static final java.util.HashMap m_opsHash = new java.util.HashMap();

	static
	{
		  m_opsHash.put ( "get_performance_IRP_version", new java.lang.Integer(0));
	}
	private String[] ids = { "IDL:MilaRo/PerformanceIRPOperations:1.0"};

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

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// Any name missing from the table, for example a misspelled operation, is rejected with
		// BAD_OPERATION before a reply is created.
		java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
		if ( null == __method ) throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch ( __method.intValue () )
		{
			case 0:  // MilaRo/get_performance_IRP_version
			{
				out = handler.createReply();
				// The reply is created first, and the version list is then written into it with
				// CommonIRPConstDefs.VersionNumberSetHelper.
				CommonIRPConstDefs.VersionNumberSetHelper.write ( out, get_performance_IRP_version() );
				break;
			}

		}

		return out;
	} // _invoke

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}

}
