/*
 * Converts NotificationConsumer references between Any values, CDR streams and typed stubs. read
 * and extract obtain a generic object reference and pass it to narrow. narrow returns the object
 * itself when it already is a NotificationConsumer, and otherwise wraps its delegate in a
 * _NotificationConsumerStub. The stub class is loaded by name when first needed and kept in
 * notificationConsumerStubClass, and the interface TypeCode is built once under the class lock.
 */
package MisaLor;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class NotificationConsumerHelper {
	private static TypeCode typeCode = null;

	public NotificationConsumerHelper() {
	}

	public static void insert(Any a, NotificationConsumer that) {
		a.insert_Object(that);
	}

	public static NotificationConsumer extract(Any a) {
		return narrow(a.extract_Object());
	}

	public synchronized static TypeCode type() {
		if (typeCode == null)
			typeCode = ORB.init().create_interface_tc(id(), "NotificationConsumer");
		return typeCode;
	}

	public static String id() {
		return "IDL:MisaLor/NotificationConsumer:1.0";
	}

	public static NotificationConsumer read(InputStream istream) {
		// Passing the stub class asks the stream to build the reference as that class, so narrow
		// below can return the same object.
		org.omg.CORBA.Object obj = istream.read_Object(((notificationConsumerStubClass != null)) ? notificationConsumerStubClass
				: (notificationConsumerStubClass = classForName("MisaLor._NotificationConsumerStub")));
		NotificationConsumer ret = narrow(obj);
		// When narrow wrapped the reference in a new stub, the original's delegate is cleared so
		// only the returned stub holds it.
		if (obj != null && obj != ret)
			((ObjectImpl) obj)._set_delegate(null);
		return ret;
	}

	public static void write(OutputStream ostream, NotificationConsumer value) {
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	public static NotificationConsumer narrow(Object obj) {
		// This overload takes plain Java objects. A value that is neither a NotificationConsumer
		// nor a CORBA object fails with BAD_PARAM.
		if (obj == null)
			return null;
		if (obj.getClass() == (((notificationConsumerStubClass != null)) ? notificationConsumerStubClass
				: (notificationConsumerStubClass = classForName("MisaLor._NotificationConsumerStub"))))
			return (NotificationConsumer) obj;
		if (obj instanceof NotificationConsumer)
			return (NotificationConsumer) obj;
		if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) obj);
		throw new BAD_PARAM("Failed to narrow in helper");
	}

	public static NotificationConsumer narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj.getClass() == (((notificationConsumerStubClass != null)) ? notificationConsumerStubClass
				: (notificationConsumerStubClass = classForName("MisaLor._NotificationConsumerStub"))))
			return (NotificationConsumer) obj;
		if (obj instanceof NotificationConsumer)
			return (NotificationConsumer) obj;
		// _is_a asks whether the object supports this repository id, which can require contacting
		// the remote object. A false answer throws BAD_PARAM.
		if (obj._is_a(id())) {
			_NotificationConsumerStub stub = new _NotificationConsumerStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
		throw new BAD_PARAM("Narrow failed");
	}

	public static NotificationConsumer unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj.getClass() == (((notificationConsumerStubClass != null)) ? notificationConsumerStubClass
				: (notificationConsumerStubClass = classForName("MisaLor._NotificationConsumerStub"))))
			return (NotificationConsumer) obj;
		if (obj instanceof NotificationConsumer)
			return (NotificationConsumer) obj;
		// Unlike narrow, no _is_a check is made, so any non-null reference gets a stub without
		// contacting the remote object.
		_NotificationConsumerStub stub = new _NotificationConsumerStub();
		stub._set_delegate(((ObjectImpl) obj)._get_delegate());
		return stub;
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			// A missing stub class surfaces as a NoClassDefFoundError, with the
			// ClassNotFoundException as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}

	static java.lang.Class notificationConsumerStubClass;

}
