package se.elnolia.cello.configirpimpl;

import BasicConfig.MOAttrValue;
import BasicConfig.NameValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.SoftwareErrorException;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implements functionality corresponsing to interface methods defined
 * in BasicConfig.idl that needs dynamic access by using
 * <code>java.lang.reflect</code>
 *
 * IDL operations handled here:
 * <li> setAttributes
 * <li> getAttributes
 * <li> invokeAction
 */
public class DynMoAccess {
    /**
     * Created lazily by instance(), which holds the class lock, so only one instance is ever
     * built.
     */
    private static DynMoAccess theOneAndOnly = null;

    /** Singleton */
    public static synchronized DynMoAccess instance() {
        if (theOneAndOnly == null) {
            theOneAndOnly = new DynMoAccess();
        }
        return theOneAndOnly;
    }

    /**
     * Constructor
     */
    private DynMoAccess() {
        // Called only so the repository is initialised before any access goes through this class.
        MoRepository.instance(); /* will initialize the repo */
    }

    /**
     * Sets an attribute value of the managed object
     *
     * @param mo the managed object for which attribute needs to be set
     * @param attr the attribute for which value needs to be set
     * @param txHandle the transaction handler
     * @throws MoAccessException if the attributes can't be set
     */
    public void setAttributes(ManagedObject mo, NameValue attr[], Coordinator txHandle) throws MoAccessException {
        String[] attrs;
        Object[] values;

        Assert.cppAssert(mo);
        // Names and converted values are kept in parallel arrays, so index n refers to the same
        // NameValue in both. A conversion failure throws before mo.setAttributes is reached.
        attrs = new String[attr.length];
        values = new Object[attr.length];
        for (int n = 0; n < attr.length; n++) {
            attrs[n] = attr[n].name;
            values[n] = AnyMapping.any2object(attr[n].value);
        }
        mo.setAttributes(attrs, values, txHandle);
    }

    /**
     * Sets attributes of the managed object. all the Managed Object path
     * are delegated to the object specific method
     *
     * @param moIt the iterator for the managed objects for which attributes needs to be set
     * @param attrs the name and value structure for attributes to be set
     * @param txHandle the transaction handler
     * @throws MoAccessException if the attributes can't be set
     */
    public void setAttributes(MoIterator moIt, NameValue attrs[], Coordinator txHandle) throws MoAccessException {
        // The same attributes are applied to each MO in turn. An exception stops the loop, leaving
        // earlier MOs already set under txHandle.
        while (moIt.hasMoreElements()) {
            setAttributes(moIt.nextMo(), attrs, txHandle);
        }
    }

    /**
     * Gets attributes of the managed object. All the Managed Object
     * path are delegated to the object specific method
     *
     * @param monit the managed object iterator for which attributes needs to be fetched
     * @param attrs the array of attributes to be fetched
     * @param txHandle the transaction handler
     * @throws MoAccessException if the attributes can't be fetched
     * @return array of managed object Id and attribute values
     */
    public MOAttrValue[] getAttributes(MoIterator monit, String[] attrs, Coordinator txHandle) throws
            MoAccessException {
        Object[] values = null;
        // The result is sized by monit.size(), and the loop re-reads size() each pass, so it must
        // not change while nextMo() is called.
        MOAttrValue[] res = new MOAttrValue[monit.size()];

        for (int i = 0; i < monit.size(); i++) {
            ManagedObject moObj = monit.nextMo();
            values = moObj.getAttributes(attrs, txHandle);
            res[i] = new MOAttrValue();
            // attrValues follows the order of attrs, so values[j] has to answer attrs[j].
            res[i].attrValues = new Any[attrs.length];
            res[i].mo = MoRefMgr.createMoRef(moObj);
            for (int j = 0; j < attrs.length; j++) {
                res[i].attrValues[j] = AnyMapping.object2any(values[j]);
            }
        }

        return res;
    }

    /**
     * Executes action operation on Managed Object reference and returns any corba object
     *
     * @param mo the managed object on which action needs to be executed
     * @param action the name of the action
     * @param args arguments for the action
     * @param txHandle the transaction handler
     * @throws NoSuchActionException if no accessible method can be found for action
     * @throws ParameterErrorException if the number of arguments mismatches
     * the number of method arguments, or the method arguments cannot be
     * made to fit the expected types,
     *
     * @throws SoftwareErrorException any exception thrown by the action
     * method, wrapped in an SoftwareErrorException.
     * @return corba object
     */
    public Any invokeAction(ManagedObject mo, String action, NameValue args[], Coordinator txHandle) throws
            MoAccessException {
        try {
            // The method is looked up as "action" plus the action name, ignoring case, so
            // "restart" finds actionRestart.
            Method actionMethod = findMethod(mo, "action" + action);
            if (actionMethod == null)
                throw new NoSuchActionException(action, mo.getType());

            // The converted arguments come first and txHandle is always passed as the extra last
            // parameter. For example, two NameValues give an array of three.
            Object[] actionArgs = new Object[ args.length + 1];
            Object[] corbaArgs = new Object[args.length];
            for (int n = 0; n < args.length; n++) {
                actionArgs[n] = AnyMapping.any2object(args[n].value);
                corbaArgs[n] = actionArgs[n];
            }

            actionArgs[args.length] = txHandle;
            // A wrong argument count or type raises IllegalArgumentException, which is reported as
            // ParameterErrorException.
            Object res = actionMethod.invoke(mo, actionArgs);
            if (res == null) {
                Class resType = actionMethod.getReturnType();
                if (resType.equals(Void.TYPE)) {
                    // A void action returns an Any whose type is tk_void instead of null.
                    TypeCode Void = CelloOrb.instance().getOrb().get_primitive_tc(TCKind.tk_void);
                    Any VoidAny = CelloOrb.instance().create_any();
                    VoidAny.type(Void);
                    return VoidAny;
                } else if (ManagedObject.class.isAssignableFrom(resType)) {
                    // A null ManagedObject is a valid result and falls through to object2any
                    // below.
                    ;
                } else {
                    Assert.cppAssert(false, "Ony action "
                            + "methods that returns an MO (or void) "
                            + "are allowed to return null");
                    return null;
                }
            }
            return AnyMapping.object2any(res);
        } catch (InvocationTargetException ex) {
            /*
             * MoAccessExceptions are supposed to the thrown from ManagedObject
             * by the actionXXX method. If a MoAccessException is thrown,
             * it is not an exception that the action couldn't be invoked, but
             * rather that the actual action failed in a normal manner. Since
             * ManagedObject is declaring to throw a MoAccessException, that
             * type should be used to differentiate between the normal case
             * and other execution failures.
             */
            if (ex.getTargetException() instanceof MoAccessException) {
                // An MoAccessException from the action is a normal action failure and is rethrown
                // unwrapped.
                throw (MoAccessException) ex.getTargetException();
            }
            MessageLog.traceError(this.getClass(), "invoke action exception:", ex.getTargetException());
            // Every other failure inside the action is logged and wrapped.
            throw new SoftwareErrorException(ex.getTargetException());
        } catch (IllegalArgumentException ex) {
            throw new ParameterErrorException();
        } catch (IllegalAccessException ex) {
            // A method that exists but cannot be accessed is reported the same way as a missing
            // action.
            throw new NoSuchActionException(action, mo.getType());
        }
    }

    /**
     * This function finds out the relevant method for the requested operation
     * on the managed object using java.lang.reflect method
     *
     * @param thisObj the java object for which operation method needs to be executed
     * @param methodName the name of the operation needs to be executed
     * @return the first public method whose name matches ignoring case, or null
     */
    private Method findMethod(Object thisObj, String methodName) {
        // getMethods() lists only public methods, inherited ones included. The first name match in
        // its unspecified order is returned, so overloads or names that differ only in case give
        // no fixed choice.
        Method methods[] = thisObj.getClass().getMethods();
        Method ret = null;
        for (int n = 0; n < methods.length; n++) {
            if (methods[n].getName().equalsIgnoreCase(methodName))
                return methods[n];
        }
        return null;
    }
}
