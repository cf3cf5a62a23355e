/*
 * Converts references to the PerformanceIRPOperations interface between CORBA streams, Any values
 * and the typed Java interface. read and extract take a generic object reference and pass it
 * through narrow. narrow returns the reference unchanged when it already is the stub class or
 * implements the interface; otherwise it puts the reference's delegate into a new
 * __PerformanceIRPOperationsStub. The stub Class is loaded by name on first use and cached in a
 * static field that read and all narrow variants share. type lazily builds and caches an interface
 * TypeCode.
 */
package MilaRo;

/**
 *	Generated from IDL interface "PerformanceIRPOperations"
 */
public final class _PerformanceIRPOperationsHelper
{

  public static void insert (org.omg.CORBA.Any any, _PerformanceIRPOperations s)
    {
      any.insert_Object (s);
    }

  public static _PerformanceIRPOperations extract (org.omg.CORBA.Any any)
    {
		org.omg.CORBA.Object Obj = any.extract_Object();
		// narrow returns either Obj itself or a new stub sharing Obj's delegate, and the identity
		// check below tells these cases apart.
		_PerformanceIRPOperations pobj = narrow(Obj);
		// detach the original reference when narrowing produced a new stub
		if ((Obj != null) && (Obj != pobj))
		{
			((org.omg.CORBA.portable.ObjectImpl)Obj)._set_delegate(null);
		}
		return pobj;
    }

  private static org.omg.CORBA.TypeCode _type = null;
  public static synchronized org.omg.CORBA.TypeCode type ()
    {
      if (_type == null)
        _type = org.omg.CORBA.ORB.init().create_interface_tc(_PerformanceIRPOperationsHelper.id (),"_PerformanceIRPOperations");
      return _type;
    }

	public static String id()
  	{
    	return "IDL:MilaRo/PerformanceIRPOperations:1.0";
  	}

	public static _PerformanceIRPOperations read (org.omg.CORBA.portable.InputStream istream)
	{
		// Passing the stub Class lets read_Object return an instance of that class. The Class is
		// loaded on the first call and then reused from the cached field.
		org.omg.CORBA.Object Obj = istream.read_Object(performanceIRPOperationsStubClass == null ? (performanceIRPOperationsStubClass=MilaRo._PerformanceIRPOperationsHelper.loadClass("MilaRo.__PerformanceIRPOperationsStub")) : performanceIRPOperationsStubClass);
		_PerformanceIRPOperations pobj = narrow(Obj);
		// detach the original reference when narrowing produced a new stub
		if ((Obj != null) && (Obj != pobj))
		{
			((org.omg.CORBA.portable.ObjectImpl)Obj)._set_delegate(null);
		}
		return pobj;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, _PerformanceIRPOperations value)
	{
		// write_Object sends the object reference only, not the state of the object behind it.
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	/**
	 * null gives null, and the stub class or any implementation of the interface is simply cast.
	 * Any other CORBA object goes to the overload that checks the remote type, and anything else,
	 * such as a String, fails with BAD_PARAM.
	 */
	public static _PerformanceIRPOperations narrow(java.lang.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (performanceIRPOperationsStubClass == null ? (performanceIRPOperationsStubClass=MilaRo._PerformanceIRPOperationsHelper.loadClass("MilaRo.__PerformanceIRPOperationsStub")) : performanceIRPOperationsStubClass))
		{
			return (_PerformanceIRPOperations)obj;
		}
		else if (obj instanceof _PerformanceIRPOperations)
		{
			return (_PerformanceIRPOperations)obj;
		}
		else if (obj instanceof org.omg.CORBA.Object)
		{
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static _PerformanceIRPOperations narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (performanceIRPOperationsStubClass == null ? (performanceIRPOperationsStubClass=MilaRo._PerformanceIRPOperationsHelper.loadClass("MilaRo.__PerformanceIRPOperationsStub")) : performanceIRPOperationsStubClass))
		{
			return (_PerformanceIRPOperations)obj;
		}
		else if (obj instanceof _PerformanceIRPOperations)
		{
			return (_PerformanceIRPOperations)obj;
		}
		// _is_a asks the object, possibly over the network, whether it supports this repository
		// id. Only if it does is a new stub made around the same delegate.
		if (obj._is_a("IDL:MilaRo/PerformanceIRPOperations:1.0"))
		{
			__PerformanceIRPOperationsStub stub = new __PerformanceIRPOperationsStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	/**
	 * Like narrow, but with no _is_a check, so any non-null CORBA object that is neither the stub
	 * class nor an implementation gets wrapped in a stub.
	 */
	public static _PerformanceIRPOperations unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (performanceIRPOperationsStubClass == null ? (performanceIRPOperationsStubClass=MilaRo._PerformanceIRPOperationsHelper.loadClass("MilaRo.__PerformanceIRPOperationsStub")) : performanceIRPOperationsStubClass))
		{
			return (_PerformanceIRPOperations)obj;
		}
		else if (obj instanceof _PerformanceIRPOperations)
		{
			return (_PerformanceIRPOperations)obj;
		}
		// obj must be an ObjectImpl, since its delegate is taken through a cast.
		__PerformanceIRPOperationsStub stub = new __PerformanceIRPOperationsStub();
		  ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		  return stub;
	}
	/**
	 * Null until the first read or narrow call loads the stub class through loadClass.
	 */
	static Class performanceIRPOperationsStubClass;

	/**
	 * A missing stub class becomes a NoClassDefFoundError with the ClassNotFoundException as its
	 * cause, so callers get an Error rather than a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

} // class _PerformanceIRPOperationsHelper
