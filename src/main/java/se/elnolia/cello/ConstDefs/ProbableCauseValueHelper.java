/*
 * Static conversions for ProbableCauseValue references: Any insert and extract, stream read and
 * write, a lazily built TypeCode, and checked and unchecked narrowing. read and extract both end
 * in the checked narrow, which returns the object itself when it is already the stub class or an
 * implementation. Otherwise it wraps the object's delegate in a new _ProbableCauseValueStub after
 * an _is_a check. The stub Class is resolved once through classForName and kept in
 * probableCauseValueStubClass.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class ProbableCauseValueHelper {
    private static TypeCode typeCode = null;

    public static void insert(Any any, ProbableCauseValue value) {
        any.insert_Object(value);
    }

    public static ProbableCauseValue extract(Any any) {
        // extract_Object returns an org.omg.CORBA.Object, so the checked overload of narrow is
        // chosen.
        return ProbableCauseValueHelper.narrow(any.extract_Object());
    }

    public synchronized static TypeCode type() {
        // The synchronized check creates the TypeCode once, using the singleton ORB, and later
        // calls return the cached instance.
        if (typeCode == null) {
            ORB orb = ORB.init();
            typeCode = orb.create_interface_tc("IDL:ConstDefs/ProbableCauseValue:1.0", "ProbableCauseValue");
        }
        return(typeCode);
    }

    public static String id() {
        return "IDL:ConstDefs/ProbableCauseValue:1.0";
    }

    public static ProbableCauseValue read(InputStream is) {
        // Passing the stub class lets the stream produce a reference of that class.
        org.omg.CORBA.Object o =
            is.read_Object((probableCauseValueStubClass == null ?
                            (probableCauseValueStubClass = classForName("se.elnolia.cello.ConstDefs._ProbableCauseValueStub")) :
                            probableCauseValueStubClass));
        ProbableCauseValue oProbableCauseValue = ProbableCauseValueHelper.narrow(o);
        // If narrow had to create a new stub around o's delegate, o is detached by clearing its
        // delegate, so the stub is its only holder.
        if ((o != null) && (o != oProbableCauseValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oProbableCauseValue);
    }

    public static void write(OutputStream os, ProbableCauseValue value) {
        os.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * Null yields null, exact stubs and implementations are cast, CORBA references go to the
     * checked overload, and anything else raises BAD_PARAM.
     */
    public static ProbableCauseValue narrow(Object obj) {
        if (obj == null) {
            return null;
        }
        else if ((obj.getClass()) == (probableCauseValueStubClass == null ?
                                (probableCauseValueStubClass = classForName("se.elnolia.cello.ConstDefs._ProbableCauseValueStub")) :
                                probableCauseValueStubClass)) {
            return (ProbableCauseValue)obj;
        }
        else if (obj instanceof ProbableCauseValue) {
            return (ProbableCauseValue)obj;
        }
        else if (obj instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object)obj);

        }
        throw new BAD_PARAM("Failed to narrow in helper");        
    }

    /**
     * The local type tests come before _is_a, so the possibly remote type query runs only for
     * references of unknown type.
     */
    public static ProbableCauseValue narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if ((obj.getClass()) == (probableCauseValueStubClass == null ?
                                (probableCauseValueStubClass = classForName("se.elnolia.cello.ConstDefs._ProbableCauseValueStub")) :
                                probableCauseValueStubClass)) {
            return (ProbableCauseValue)obj;
        }
        else if (obj instanceof ProbableCauseValue) {
            return (ProbableCauseValue)obj;
        }
        else if (obj._is_a("IDL:ConstDefs/ProbableCauseValue:1.0")) {
            _ProbableCauseValueStub stub = new _ProbableCauseValueStub();
            // obj must be an ObjectImpl, and the stub and obj then share one delegate.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM("Narrow failed");
    }

    /**
     * Skips _is_a, so no remote call happens and every non-null reference ends up typed, either
     * cast or wrapped in a stub.
     */
    public static ProbableCauseValue unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if ((obj.getClass()) == (probableCauseValueStubClass == null ?
                                (probableCauseValueStubClass = classForName("se.elnolia.cello.ConstDefs._ProbableCauseValueStub")) :
                                probableCauseValueStubClass)) {
            return (ProbableCauseValue)obj;
        }
        else if (obj instanceof ProbableCauseValue) {
            return (ProbableCauseValue)obj;
        }
        _ProbableCauseValueStub stub = new _ProbableCauseValueStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }

    static Class probableCauseValueStubClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // ClassNotFoundException is turned into a NoClassDefFoundError carrying it as the
            // cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);

        }
    }

}
