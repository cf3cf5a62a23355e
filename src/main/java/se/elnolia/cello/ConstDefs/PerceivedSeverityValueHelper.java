/*
 * Static support for PerceivedSeverityValue references: putting them into and taking them out of
 * an Any, writing and reading them on portable streams, giving a cached TypeCode, and converting
 * general references to the typed interface. Every path that needs a typed reference goes through
 * narrow. Narrow either keeps the object when it already is the stub class or implements the
 * interface, or wraps its delegate in a new _PerceivedSeverityValueStub. The stub Class is loaded
 * on first need through classForName and then kept in perceivedSeverityValueStubClass.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class PerceivedSeverityValueHelper {
    private static TypeCode typeCode = null;

    public static void insert(Any any, PerceivedSeverityValue value) {
        any.insert_Object(value);
    }

    public static PerceivedSeverityValue extract(Any any) {
        // extract_Object returns an org.omg.CORBA.Object, so this call resolves to the checked
        // narrow overload, which may query the object through _is_a.
        return PerceivedSeverityValueHelper.narrow(any.extract_Object());
    }

    public synchronized static TypeCode type() {
        // The method is synchronized so concurrent first calls build one TypeCode. The no-argument
        // ORB.init() gives the singleton ORB, which is enough to create it.
        if (typeCode == null) {
            ORB orb = ORB.init();
            typeCode = orb.create_interface_tc("IDL:ConstDefs/PerceivedSeverityValue:1.0", "PerceivedSeverityValue");
        }
        return(typeCode);
    }

    public static String id() {
        return "IDL:ConstDefs/PerceivedSeverityValue:1.0";
    }

    public static PerceivedSeverityValue read(InputStream is) {
        // The stub class is handed to the stream so it can build a reference of that class.
        org.omg.CORBA.Object o =
            is.read_Object((perceivedSeverityValueStubClass == null ?
                            (perceivedSeverityValueStubClass = classForName("se.elnolia.cello.ConstDefs._PerceivedSeverityValueStub")) :
                            perceivedSeverityValueStubClass));
        // When narrow built a fresh stub sharing the delegate of o, o is detached by clearing its
        // delegate, and only the stub is returned.
        PerceivedSeverityValue oPerceivedSeverityValue = PerceivedSeverityValueHelper.narrow(o);
        if ((o != null) && (o != oPerceivedSeverityValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oPerceivedSeverityValue);
    }

    public static void write(OutputStream os, PerceivedSeverityValue value) {
        os.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * Null gives null, and an exact stub or any implementation of the interface is cast directly.
     * A plain CORBA reference goes to the checked overload, and any other object raises BAD_PARAM.
     */
    public static PerceivedSeverityValue narrow(Object obj) {
        if (obj == null) {
            return null;
        }
        else if ((obj.getClass()) == (perceivedSeverityValueStubClass == null ?
                                (perceivedSeverityValueStubClass = classForName("se.elnolia.cello.ConstDefs._PerceivedSeverityValueStub")) :
                                perceivedSeverityValueStubClass)) {
            return (PerceivedSeverityValue)obj;
        }
        else if (obj instanceof PerceivedSeverityValue) {
            return (PerceivedSeverityValue)obj;
        }
        else if (obj instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object)obj);

        }
        throw new BAD_PARAM("Failed to narrow in helper");        
    }

    /**
     * The two local checks run first, so the _is_a call, which can mean a remote round trip, runs
     * only for references of unknown type.
     */
    public static PerceivedSeverityValue narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if ((obj.getClass()) == (perceivedSeverityValueStubClass == null ?
                                (perceivedSeverityValueStubClass = classForName("se.elnolia.cello.ConstDefs._PerceivedSeverityValueStub")) :
                                perceivedSeverityValueStubClass)) {
            return (PerceivedSeverityValue)obj;
        }
        else if (obj instanceof PerceivedSeverityValue) {
            return (PerceivedSeverityValue)obj;
        }
        else if (obj._is_a("IDL:ConstDefs/PerceivedSeverityValue:1.0")) {
            _PerceivedSeverityValueStub stub = new _PerceivedSeverityValueStub();
            // obj must be an ObjectImpl here, and afterwards the new stub and obj share one
            // delegate.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM("Narrow failed");
    }

    /**
     * Unlike narrow, there is no _is_a check, so no remote call is made and any non-null reference
     * is wrapped in a stub.
     */
    public static PerceivedSeverityValue unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if ((obj.getClass()) == (perceivedSeverityValueStubClass == null ?
                                (perceivedSeverityValueStubClass = classForName("se.elnolia.cello.ConstDefs._PerceivedSeverityValueStub")) :
                                perceivedSeverityValueStubClass)) {
            return (PerceivedSeverityValue)obj;
        }
        else if (obj instanceof PerceivedSeverityValue) {
            return (PerceivedSeverityValue)obj;
        }
        _PerceivedSeverityValueStub stub = new _PerceivedSeverityValueStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }

    static Class perceivedSeverityValueStubClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A missing stub class surfaces as NoClassDefFoundError with the
            // ClassNotFoundException kept as its cause, so callers need not catch a checked
            // exception.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);

        }
    }

}
