package se.elnolia.cello.configirpimpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.UserException;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryHelper;
import org.omg.DynamicAny.DynStruct;
import org.omg.DynamicAny.DynStructHelper;
import org.omg.DynamicAny.NameValuePair;

import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;

/**
 *  Adapts a CORBA dynamic_any strucuture to the struct interface
 *  (mo framework).
 *  Values in the structure is only fetched once.
 *
 */
public class CorbaStruct implements Struct {
    /**
     * Filled once by the constructor, and every accessor reads only this array. Each entry pairs a
     * member name (id) with its value as an Any, in the order get_members returned them.
     */
    private NameValuePair[] nvList;

    /**
     * Constructor
     *
     * @param any the generic value containing a corba struct
     *
     */
    CorbaStruct(Any any) {

        try {
            DynAnyFactory dynAnyFactory = DynAnyFactoryHelper.narrow(
                    CelloOrb.instance().getOrb().resolve_initial_references("DynAnyFactory")
            );
            // The narrow to DynStruct only succeeds when the Any holds a struct.
            DynStruct inst = DynStructHelper.narrow(dynAnyFactory.create_dyn_any(any));
            nvList = inst.get_members();
            // The DynAny is released as soon as the members are read; later calls touch only
            // nvList.
            inst.destroy();
        } catch (UserException ex) {
            MessageLog.traceError(this.getClass(), "Bugg", ex);
        }
    }

    /**
     * @return number of members in the struct
     */
    public int size() {
        return nvList.length;
    }

    /**
     *  Get value by struct member (field) name
     *
     * @param fieldName get the value of this member (field)
     * @throws NotHandledAttributeTypeException if the NV value can't be converted to a java object
     * @throws se.elnolia.cello.moframework.NoSuchFieldException if the named member (field) don't exist
     * @throws MoNotFoundException if  a MO references is missing in the repository
     */
    public Object getValue(String fieldName) throws NotHandledAttributeTypeException,
            se.elnolia.cello.moframework.NoSuchFieldException, MoNotFoundException {
        int index;
        Object ret;
        index = indexOf(fieldName);
        // indexOf throws for an unknown name, so the array is never indexed with a missing field.
        ret = AnyMapping.any2object(nvList[index].value);
        return ret;
    }

    /**
     *  Find a member (field) by name to get the index into the internal array
     *
     * @param fieldName get the value of this member (field)
     * @throws se.elnolia.cello.moframework.NoSuchFieldException if the named member don't exist
     */
    private int indexOf(String fieldName) throws se.elnolia.cello.moframework.NoSuchFieldException {
        // Linear, case-sensitive search; if two members share an id, the first one wins.
        for (int n = 0; n < nvList.length; n++) {
            if (nvList[n].id.equals(fieldName)) {
                return n;
            }
        }
        throw new se.elnolia.cello.moframework.NoSuchFieldException(fieldName);
    }

    /**
     *  @return String array of all member (field) names
     */
    public String[] getNames() {
        String[] names;
        names = new String[nvList.length];
        for (int n = 0; n < nvList.length; n++) {
            names[n] = nvList[n].id;
        }
        return names;
    }

    /**
     * @return array of all values
     * @throws NotHandledAttributeTypeException if the NV value can't be converted to a java object
     * @throws MoNotFoundException if a MO references is missing in the repository
     */
    public Object[] getValues() throws NotHandledAttributeTypeException, MoNotFoundException {
        Object[] values;
        values = new Object[nvList.length];
        // Values are converted again on every call. One member that cannot be converted aborts the
        // whole array.
        for (int n = 0; n < nvList.length; n++) {
            values[n] = AnyMapping.any2object(nvList[n].value);
        }
        return values;
    }
}
