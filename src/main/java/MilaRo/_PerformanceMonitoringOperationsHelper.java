/*
 * Converts references to the PerformanceMonitoringOperations interface between CORBA streams, Any
 * values and the typed Java interface. Incoming references from read or extract go through narrow.
 * narrow keeps a reference that is already the stub class or an implementation, and otherwise
 * builds a __PerformanceMonitoringOperationsStub sharing the reference's delegate. The stub Class
 * is resolved by name once and cached in a static field used by read and every narrow variant.
 * type creates the interface TypeCode on first use and reuses it afterwards.
 */
package MilaRo;

/**
 *	Generated from IDL interface "PerformanceMonitoringOperations"
 */
public final class _PerformanceMonitoringOperationsHelper
{

  public static void insert (org.omg.CORBA.Any any, _PerformanceMonitoringOperations s)
    {
      any.insert_Object (s);
    }

  public static _PerformanceMonitoringOperations extract (org.omg.CORBA.Any any)
    {
		org.omg.CORBA.Object Obj = any.extract_Object();
		// Obj and pobj differ only when narrow built a fresh stub around Obj's delegate.
		_PerformanceMonitoringOperations pobj = narrow(Obj);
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
        _type = org.omg.CORBA.ORB.init().create_interface_tc(_PerformanceMonitoringOperationsHelper.id (),"_PerformanceMonitoringOperations");
      return _type;
    }

	public static String id()
  	{
    	return "IDL:MilaRo/PerformanceMonitoringOperations:1.0";
  	}

	public static _PerformanceMonitoringOperations read (org.omg.CORBA.portable.InputStream istream)
	{
		// Handing read_Object the cached stub Class makes the stream produce an instance of that
		// class. The class is loaded only on the first call.
		org.omg.CORBA.Object Obj = istream.read_Object(performanceMonitoringOperationsStubClass == null ? (performanceMonitoringOperationsStubClass=MilaRo._PerformanceMonitoringOperationsHelper.loadClass("MilaRo.__PerformanceMonitoringOperationsStub")) : performanceMonitoringOperationsStubClass);
		_PerformanceMonitoringOperations pobj = narrow(Obj);
		// detach the original reference when narrowing produced a new stub
		if ((Obj != null) && (Obj != pobj))
		{
			((org.omg.CORBA.portable.ObjectImpl)Obj)._set_delegate(null);
		}
		return pobj;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, _PerformanceMonitoringOperations value)
	{
		// The cast works because the interface extends org.omg.CORBA.Object, and only the
		// reference is marshalled.
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	/**
	 * Dispatch by runtime type. null returns null, the stub class or an implementing object is
	 * cast, other CORBA objects go to the checking overload, and any other type throws BAD_PARAM.
	 */
	public static _PerformanceMonitoringOperations narrow(java.lang.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (performanceMonitoringOperationsStubClass == null ? (performanceMonitoringOperationsStubClass=MilaRo._PerformanceMonitoringOperationsHelper.loadClass("MilaRo.__PerformanceMonitoringOperationsStub")) : performanceMonitoringOperationsStubClass))
		{
			return (_PerformanceMonitoringOperations)obj;
		}
		else if (obj instanceof _PerformanceMonitoringOperations)
		{
			return (_PerformanceMonitoringOperations)obj;
		}
		else if (obj instanceof org.omg.CORBA.Object)
		{
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static _PerformanceMonitoringOperations narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (performanceMonitoringOperationsStubClass == null ? (performanceMonitoringOperationsStubClass=MilaRo._PerformanceMonitoringOperationsHelper.loadClass("MilaRo.__PerformanceMonitoringOperationsStub")) : performanceMonitoringOperationsStubClass))
		{
			return (_PerformanceMonitoringOperations)obj;
		}
		else if (obj instanceof _PerformanceMonitoringOperations)
		{
			return (_PerformanceMonitoringOperations)obj;
		}
		// The type check is delegated to the object itself through _is_a, which may be a remote
		// call. A negative answer ends in BAD_PARAM rather than a stub.
		if (obj._is_a("IDL:MilaRo/PerformanceMonitoringOperations:1.0"))
		{
			__PerformanceMonitoringOperationsStub stub = new __PerformanceMonitoringOperationsStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	/**
	 * Skips the _is_a check of narrow: every non-null CORBA object that is neither the stub class
	 * nor an implementation is wrapped in a new stub without confirming its type.
	 */
	public static _PerformanceMonitoringOperations unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (performanceMonitoringOperationsStubClass == null ? (performanceMonitoringOperationsStubClass=MilaRo._PerformanceMonitoringOperationsHelper.loadClass("MilaRo.__PerformanceMonitoringOperationsStub")) : performanceMonitoringOperationsStubClass))
		{
			return (_PerformanceMonitoringOperations)obj;
		}
		else if (obj instanceof _PerformanceMonitoringOperations)
		{
			return (_PerformanceMonitoringOperations)obj;
		}
		// obj has to be an ObjectImpl, because its delegate is read through a cast.
		__PerformanceMonitoringOperationsStub stub = new __PerformanceMonitoringOperationsStub();
		  ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		  return stub;
	}
	/**
	 * Stays null until read or one of the narrow methods first resolves the stub class.
	 */
	static Class performanceMonitoringOperationsStubClass;

	/**
	 * Class.forName resolves the stub by its fully qualified name. A ClassNotFoundException is
	 * turned into a NoClassDefFoundError that keeps the original as its cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

} // class _PerformanceMonitoringOperationsHelper
