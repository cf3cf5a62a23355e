/*
 * Converts AlarmIRPExtension references to and from CORBA Any values and streams, and narrows
 * generic object references to this interface. Reading and extracting both go through narrow.
 * Narrow reuses an object that is already of the stub class or the interface. Otherwise it wraps
 * the reference's delegate in a new _AlarmIRPExtensionStub. The stub class and the interface
 * TypeCode are each looked up lazily and cached in static fields shared by every method.
 */
package FenbeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class AlarmIRPExtensionHelper
{

	private static TypeCode typeCode;
	static Class _stub=null;

	public static void insert(Any any, AlarmIRPExtension alarmirpextension)
	{
		any.insert_Object(alarmirpextension);
	} // insert

	public static AlarmIRPExtension extract(Any any)
	{
		org.omg.CORBA.Object object = any.extract_Object();
		AlarmIRPExtension alarmirpextension = narrow(object);
		// When narrow returned a new stub, the original reference's delegate is cleared, so only
		// the returned stub stays bound to it.
		if (object != null && object != alarmirpextension)
		{
			ObjectImpl objectImpl = (ObjectImpl)object;
			objectImpl._set_delegate(null);
		}
		return alarmirpextension;
	} // extract

	public static synchronized TypeCode type()
	{
		// The check and the creation run under synchronization, so the TypeCode is built once from
		// the singleton ORB and cached.
		if(typeCode == null)
		{
			ORB orb = org.omg.CORBA.ORB.init();
			typeCode = orb.create_interface_tc("IDL:FenbeFen/AlarmIRPExtension:1.0", "AlarmIRPExtension");
		}
		return typeCode;
	} // type 

	public static String id()
	{
		return "IDL:FenbeFen/AlarmIRPExtension:1.0";
	} // id

	public static AlarmIRPExtension read(InputStream inputstream)
	{
		if(AlarmIRPExtensionHelper._stub == null)
		{
			// Passing the stub class lets read_Object build the reference as that stub type, which
			// narrow then accepts on the class check.
			AlarmIRPExtensionHelper._stub = classForName("FenbeFen._AlarmIRPExtensionStub");
		}
		org.omg.CORBA.Object object = inputstream.read_Object(AlarmIRPExtensionHelper._stub);
		AlarmIRPExtension alarmirpextension = narrow(object);
		if (object != null && object != alarmirpextension)
		{
			ObjectImpl objectImpl = (ObjectImpl)object;
			objectImpl._set_delegate(null);
		}
		return alarmirpextension;
	} // read

	public static void write(OutputStream stream, AlarmIRPExtension alarmirpextension)
	{
		stream.write_Object(alarmirpextension);
	} // write

	public static AlarmIRPExtension narrow(java.lang.Object obj)
	{
		if(obj == null)
		{
			return null;
		}
		if(obj.getClass() == (AlarmIRPExtensionHelper._stub != null ? AlarmIRPExtensionHelper._stub : (AlarmIRPExtensionHelper._stub = classForName("FenbeFen._AlarmIRPExtensionStub"))))
		{
			return (AlarmIRPExtension)obj;
		}
		if(obj instanceof AlarmIRPExtension)
		{
			return (AlarmIRPExtension)obj;
		}
		// Any other CORBA object goes to the checked overload; an object that is not a CORBA
		// object fails with BAD_PARAM.
		if (obj instanceof org.omg.CORBA.Object)
		{
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new BAD_PARAM("Failed to narrow in helper");
	} // narrow

	public static AlarmIRPExtension narrow(org.omg.CORBA.Object obj)
	{
		if(obj == null)
		{
			return null;
		}
		if(obj.getClass() == (AlarmIRPExtensionHelper._stub != null ? AlarmIRPExtensionHelper._stub : (AlarmIRPExtensionHelper._stub = classForName("FenbeFen._AlarmIRPExtensionStub"))))
		{
			return (AlarmIRPExtension)obj;
		}
		if(obj instanceof AlarmIRPExtension)
		{
			return (AlarmIRPExtension)obj;
		}
		// _is_a asks the object whether it supports this repository id; if it does, a new stub
		// shares its delegate, so both refer to the same target.
		if(obj._is_a("IDL:FenbeFen/AlarmIRPExtension:1.0"))
		{
			_AlarmIRPExtensionStub stub = new _AlarmIRPExtensionStub();
			stub._set_delegate(((ObjectImpl)obj)._get_delegate());
			return stub;
		}

		throw new BAD_PARAM("Narrow failed");
	} // narrow 

	public static AlarmIRPExtension unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if(obj == null)
		{
			return null;
		}
		if(obj.getClass() == (AlarmIRPExtensionHelper._stub != null ? AlarmIRPExtensionHelper._stub : (AlarmIRPExtensionHelper._stub = classForName("FenbeFen._AlarmIRPExtensionStub"))))
		{
			return (AlarmIRPExtension)obj;
		}
		if(obj instanceof AlarmIRPExtension)
		{
			return (AlarmIRPExtension)obj;
		}

		// Unlike narrow, no _is_a check is made: any non-null reference is wrapped, and obj must
		// be an ObjectImpl or the cast fails.
		_AlarmIRPExtensionStub stub = new _AlarmIRPExtensionStub();
		stub._set_delegate(((ObjectImpl)obj)._get_delegate());
		return stub;
	} // unchecked_narrow
	
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException cnfe)
		{
			// A missing stub class surfaces as NoClassDefFoundError, with the
			// ClassNotFoundException kept as its cause.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(cnfe);
		}
	}
}
