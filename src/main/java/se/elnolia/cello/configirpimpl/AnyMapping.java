/*
 * Converts attribute values between their internal Java form and CORBA Any values, in both
 * directions. any2object dispatches on the Any's typecode and hands sequences and aliases to
 * seq2object. seq2object picks the element kind and, for nested sequences, recurses through
 * elements2objects back into any2object. object2any goes the other way: Struct values are built on
 * anonymous struct typecodes through the DynAny factory, Struct arrays become sequences of those,
 * and everything else is written into a fresh Any by insertObjectInAny. Managed object references
 * travel as MOidpair values created and resolved by MoRefMgr.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.MORef;
import BasicConfig.MORefHelper;
import BasicConfig.MORefSeqHelper;
import BasicConfig.MOidpair;
import BasicConfig.MOidpairHelper;
import BasicConfig.MOidpairSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UserException;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryHelper;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynSequence;
import org.omg.DynamicAny.DynSequenceHelper;
import org.omg.DynamicAny.DynStruct;
import org.omg.DynamicAny.DynStructHelper;
import org.omg.DynamicAny.NameValuePair;

import se.elnolia.cello.configirpimpl.helpers.BooleanSeqHelper;
import se.elnolia.cello.configirpimpl.helpers.FloatSeqHelper;
import se.elnolia.cello.configirpimpl.helpers.LongLongSeqHelper;
import se.elnolia.cello.configirpimpl.helpers.LongSeqHelper;
import se.elnolia.cello.configirpimpl.helpers.StringSeqHelper;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.Assert;

/**
 * This is the class that handles the conversion between types used internally
 * and CORBA Anytypes.
 */

public class AnyMapping
{
    /**
     * This method takes a CORBA Anytype and translates it to a corresponding
     * internal type
     * 
     * @param any The CORBA Anytype that should be converted to the internal
     *        attribute type.
     * @return The internal representation of the value.
     * @throws NotHandledAttributeTypeException If the CORBA type is not
     *         recognized.
     * @throws MoNotFoundException
     */
    public static Object any2object(Any any) throws NotHandledAttributeTypeException,
        MoNotFoundException
    {
        Object temp;
        // The checks run in order and the first match returns; the five basic kinds are recognised
        // by TCKind alone.
        TypeCode tc = any.type();

        /* Basic types */
        if(tc.kind() == TCKind.tk_long)
        {
            // A CORBA long is 32 bits, so it becomes Integer, while the 64-bit longlong below
            // becomes Long.
            temp = new Integer(any.extract_long());
            return temp;
        }
        if(tc.kind() == TCKind.tk_float)
        {
            temp = new Float(any.extract_float());
            return temp;
        }
        if(tc.kind() == TCKind.tk_string)
        {
            temp = any.extract_string();
            return temp;
        }
        if(tc.kind() == TCKind.tk_boolean)
        {
            temp = Boolean.valueOf(any.extract_boolean());
            return temp;
        }
        if(tc.kind() == TCKind.tk_longlong)
        {
            temp = new Long(any.extract_longlong());
            return temp;
        }

        /* MO types */
        if(tc.equal(MOidpairHelper.type()))
        {
            // MO reference types are matched by full typecode equality before the generic alias,
            // sequence and struct kinds. This way an MOidpair or MORef is resolved through
            // MoRefMgr.lookup into the referenced object instead of being taken apart as plain
            // data.
            temp = MoRefMgr.lookup(MOidpairHelper.extract(any));
            return temp;
        }
        if(tc.equal(MORefHelper.type()))
        {
            temp = MoRefMgr.lookup(MORefHelper.extract(any));
            return temp;
        }
        // An alias is passed on as a sequence; seq2object unwraps one alias level to reach the
        // element type.
        if(tc.kind() == TCKind.tk_alias) {
            return seq2object(any);
        }      
        /* Seq Types */
        if(tc.kind() == TCKind.tk_sequence)
        {
            return seq2object(any);
        }

        /* Struct Types (Not complex) */
        if(tc.kind() == TCKind.tk_struct)
        {
            // A struct that matched neither MO type is wrapped in a CorbaStruct built from the
            // Any.
            temp = new CorbaStruct(any);
            return temp;
        }

        // Any other kind, such as short or double, is reported as
        // NotHandledAttributeTypeException.
        throw new NotHandledAttributeTypeException();
    }

    private static Object seq2object(Any any) throws NotHandledAttributeTypeException,
        MoNotFoundException
    {
        Object returnObject = null;
        TypeCode tc = null;
        try {
            // For an alias, the first content_type gives the aliased sequence and the second gives
            // its element type; a plain sequence needs only one call. An alias of sequence<long>
            // and a plain sequence<long> both yield tk_long.
            if (any.type().kind() == TCKind.tk_alias) {
                tc = any.type().content_type().content_type();
            }
            else {
                tc = any.type().content_type();
            }
        } catch  (Exception e) {
            // If a typecode has no content, such as an alias of long whose second content_type
            // call fails, the assertion reports it and null is returned as the value.
            Assert.cppAssert(false, "AnyMapping.seq2object " + e);
            return null;
        }
        
        if(tc.kind() == TCKind.tk_long)
        {
            // Primitive element kinds use the matching sequence helper's extract, covering the
            // same five kinds that any2object accepts singly.
            returnObject = LongSeqHelper.extract(any);
            return returnObject;
        }
        if(tc.kind() == TCKind.tk_float)
        {
            returnObject = FloatSeqHelper.extract(any);
            return returnObject;
        }
        if(tc.kind() == TCKind.tk_string)
        {
            returnObject = StringSeqHelper.extract(any);
            return returnObject;
        }
        if(tc.kind() == TCKind.tk_boolean)
        {
            returnObject = BooleanSeqHelper.extract(any);
            return returnObject;
        }
        if(tc.kind() == TCKind.tk_longlong)
        {
            returnObject = LongLongSeqHelper.extract(any);
            return returnObject;
        }
        if(tc.equal(MOidpairHelper.type()))
        {
            // Reference sequences are resolved element by element into a ManagedObject array of
            // the same length. Each lookup result is cast, so it must be a ManagedObject.
            MOidpair[] list = MOidpairSeqHelper.extract(any);
            ManagedObject[] mos = new ManagedObject[list.length];
            for(int i = 0; i < list.length; i++)
            {
                mos[i] = (ManagedObject)MoRefMgr.lookup(list[i]);
            }
            return mos;
        }
        if(tc.equal(MORefHelper.type()))
        {
            MORef[] list = MORefSeqHelper.extract(any);
            ManagedObject[] mos = new ManagedObject[list.length];
            for(int i = 0; i < list.length; i++)
            {
                mos[i] = (ManagedObject)MoRefMgr.lookup(list[i]);
            }
            return mos;
        }
        if(tc.kind() == TCKind.tk_struct)
        {
            try
            {
                // Struct sequences are opened as a DynAny from the ORB's DynAnyFactory, so each
                // element can be taken as its own Any and wrapped in a CorbaStruct.
                ORB orb = CelloOrb.instance().getOrb();
                org.omg.CORBA.Object obj = orb.resolve_initial_references("DynAnyFactory");
                DynAnyFactory factory = DynAnyFactoryHelper.narrow(obj);
                DynSequence dynseq = (DynSequence)factory.create_dyn_any(any);

                Any[] anys = dynseq.get_elements();
                CorbaStruct[] temp = new CorbaStruct[anys.length];
                for(int i = 0; i < temp.length; i++)
                {
                    temp[i] = new CorbaStruct(anys[i]);
                }
                return temp;
            }
            catch(InconsistentTypeCode e)
            {
                // InconsistentTypeCode is caught before UserException because it is a subclass of
                // it; it means no DynAny could be made from this Any.
                throw new NotHandledAttributeTypeException();
            }
            catch(UserException e)
            {
                // Other user exceptions are asserted. If the assertion returns, control skips the
                // else branches and reaches the final throw.
                Assert.cppAssert(false, "AnyMapping.seq2object bugg" + e);
            }
        }
        else if(tc.kind() == TCKind.tk_sequence)
        {
            // Sequences of sequences or of aliases are converted element by element, so
            // sequence<sequence<long>> becomes an Object array whose entries are what the
            // long-sequence helper extracts.
            return elements2objects(any);
        }
        else if (tc.kind() == TCKind.tk_alias) {
            return elements2objects(any);            
        }
        // Reached for unsupported element kinds and after a struct conversion that failed with a
        // user exception.
        throw new NotHandledAttributeTypeException();
    }

    private static Object[] elements2objects(Any any) throws NotHandledAttributeTypeException,
        MoNotFoundException
    {
        try
        {
            ORB orb = CelloOrb.instance().getOrb();
            org.omg.CORBA.Object obj = orb.resolve_initial_references("DynAnyFactory");
            DynAnyFactory factory = DynAnyFactoryHelper.narrow(obj);
            // This path narrows the DynAny through DynSequenceHelper, where the struct branch
            // above uses a plain cast.
            DynSequence dynseq = DynSequenceHelper.narrow(factory.create_dyn_any(any));
            Any[] anys = dynseq.get_elements();
            Object[] temp = new Object[anys.length];
            for(int i = 0; i < temp.length; i++)
            {
                // Each element goes back through any2object, so nesting of any depth is handled by
                // recursion, and every kind that any2object supports is allowed as an element.
                temp[i] = any2object(anys[i]);
            }
            return temp;
        }
        catch(UserException e)
        {
            // Any user exception from the ORB or DynAny calls, including failure to resolve
            // DynAnyFactory, becomes NotHandledAttributeTypeException.
            throw new NotHandledAttributeTypeException();
        }
    }

    /**
     * This method takes an internal type and translates it to a corresponding
     * CORBA Anytype
     * 
     * @param object The internal value that should be converted to a CORBA
     *        Anytype.
     * @return The CORBA Anytype holding the value.
     */
    public static Any object2any(Object object)
    {
        Any any = null;
        // Struct values need a typecode built at run time, so they take the DynAny path. All other
        // values, null included, go through insertObjectInAny on a new empty Any.
        if(object instanceof Struct)
        {
            any = createAnyStruct((Struct)object);
        }
        else if(object instanceof Struct[])
        {
            any = createAnySeqStruct((Struct[])object);
        }
        else
        {
            any = CelloOrb.instance().create_any();
            insertObjectInAny(object, any);
        }
        return any;
    }

    private static void insertObjectInAny(Object object, Any any)
    {
        if(object instanceof Integer)
        {
            // Integer is written as a CORBA long, the reverse of the tk_long case in any2object.
            any.insert_long(((Integer)object).intValue());
        }
        else if(object instanceof String)
        {
            any.insert_string((String)object);
        }
        else if(object instanceof Float)
        {
            any.insert_float(((Float)object).floatValue());
        }
        else if(object instanceof ManagedObject)
        {
            // A managed object is written as the MOidpair that MoRefMgr creates for it, which
            // any2object later resolves through MoRefMgr.lookup.
            MOidpair idPair = MoRefMgr.createMoIdPair((ManagedObject)object);
            MOidpairHelper.insert(any, idPair);
        }
        else if(object instanceof Boolean)
        {
            any.insert_boolean(((Boolean)object).booleanValue());
        }
        else if(object instanceof Integer[])
        {
            // Boxed arrays are unboxed into primitive arrays because the sequence helpers take
            // primitives. A null element would throw NullPointerException at intValue, and the
            // same holds for the Float, Boolean and Long arrays below.
            int[] temp = new int[((Integer[])object).length];
            for(int i = 0; i < temp.length; i++)
            {
                temp[i] = ((Integer[])object)[i].intValue();
            }
            LongSeqHelper.insert(any, temp);
        }
        else if(object instanceof int[])
        {
            LongSeqHelper.insert(any, (int[])object);
        }
        else if(object instanceof String[])
        {
            StringSeqHelper.insert(any, (String[])object);
        }
        else if(object instanceof Float[])
        {
            float[] temp = new float[((Float[])object).length];
            for(int i = 0; i < temp.length; i++)
            {
                temp[i] = ((Float[])object)[i].floatValue();
            }
            FloatSeqHelper.insert(any, temp);
        }
        else if(object instanceof float[])
        {
            FloatSeqHelper.insert(any, (float[])object);
        }
        else if(object instanceof Boolean[])
        {
            boolean[] temp = new boolean[((Boolean[])object).length];
            for(int i = 0; i < temp.length; i++)
            {
                temp[i] = ((Boolean[])object)[i].booleanValue();
            }
            BooleanSeqHelper.insert(any, temp);
        }
        else if(object instanceof boolean[])
        {
            BooleanSeqHelper.insert(any, (boolean[])object);
        }
        else if(object instanceof ManagedObject[])
        {
            ManagedObject[] source = (ManagedObject[])object;
            MOidpair[] out = new MOidpair[source.length];

            for(int i = 0; i < source.length; i++)
            {
                out[i] = MoRefMgr.createMoIdPair(source[i]);
            }
            MOidpairSeqHelper.insert(any, out);
        }
        else if(object instanceof Long)
        {
            any.insert_longlong(((Long)object).longValue());
        }
        else if(object instanceof Long[])
        {
            long[] temp = new long[((Long[])object).length];
            for(int i = 0; i < temp.length; i++)
            {
                temp[i] = ((Long[])object)[i].longValue();
            }
            LongLongSeqHelper.insert(any, temp);
        }
        else if(object instanceof long[])
        {
            LongLongSeqHelper.insert(any, (long[])object);
        }
        else if(object == null) {
            // A null value is encoded as the MOidpair that MoRefMgr makes for null, so it carries
            // the reference type rather than leaving the Any empty.
            MOidpair idPair = MoRefMgr.createMoIdPair(null);
            MOidpairHelper.insert(any, idPair);
        }
        else
        {
            // For any other type the assertion fires, and if it returns, the Any is left without a
            // value.
            Assert.cppAssert(false, "AnyMapping.insertObjectInAny Not a correct type " + object);
        }
    }

    private static Any createAnyStruct(Struct attr)
    {
        Object[] attrValues = null;
        try
        {
            // Values and names are read separately and paired by index. A MoAccessException is
            // asserted and leaves attrValues null.
            attrValues = attr.getValues();
        }
        catch(MoAccessException e)
        {
            Assert.cppAssert(false, "AnyMapping.createAnyStruct" + e);
        }
        String[] names = attr.getNames();

        StructMember[] members = new StructMember[names.length];
        Any[] anys = new Any[names.length];

        // Each value is converted with object2any, so a member that is itself a Struct or a Struct
        // array recurses. Each member's typecode is taken from its converted Any, so the struct
        // typecode follows the runtime values. The loop runs to attr.size(), which must not exceed
        // names.length.
        for(int i = 0; i < attr.size();i++)
        {
            anys[i] = object2any(attrValues[i]);
            members[i] = new StructMember(names[i], anys[i].type(), null);

        }

        ORB orb = CelloOrb.instance().getOrb();
        // Every struct gets the same anonymous repository id and name, so two structs differ only
        // in their members.
        TypeCode tc = orb.create_struct_tc("IDL:Anonymous:1.0", "Anonymous", members);

        NameValuePair[] pairs = new NameValuePair[names.length];
        for(int i = 0; i < attr.size();i++)
        {
            pairs[i] = new NameValuePair(names[i], anys[i]);
        }

        try
        {
            org.omg.CORBA.Object obj = orb.resolve_initial_references("DynAnyFactory");
            DynAnyFactory factory = DynAnyFactoryHelper.narrow(obj);
            // The DynStruct is created from the new typecode and then filled. set_members needs
            // names and types in typecode order, which holds because both arrays were filled by
            // the same index.
            DynStruct dynstr = DynStructHelper.narrow(factory.create_dyn_any_from_type_code(tc));
            dynstr.set_members(pairs);
            return dynstr.to_any();
        }
        catch(UserException e)
        {
            // On failure both assertions run and null is returned in place of an Any.
            Assert.cppAssert(false, "AnyMapping.createAnyStruct DynSequence problem" + e);
            Assert.cppAssert(false, "AnyMapping.createAnyStruct bugg");
            return null;
        }
    }

    private static Any createAnySeqStruct(Struct[] attr)
    {
        Any[] anys = new Any[attr.length];
        
        for (int i = 0; i < attr.length; i++) {
            anys[i] = createAnyStruct(attr[i]);         
        }
        
        ORB orb = CelloOrb.instance().getOrb();
        
        TypeCode tc;
        if (attr.length > 0) {
            // The sequence is bounded to the array length and takes its element typecode from the
            // first converted struct, so every element must produce that same typecode for
            // set_elements to accept it. Three structs give a sequence bounded at 3.
            tc = orb.create_sequence_tc(attr.length,anys[0].type());
        }
        else {
            // An empty array has no first element to take a type from, so short is used as the
            // element type; a bound of 0 makes the sequence unbounded in CORBA.
            tc = orb.create_sequence_tc(attr.length,orb.get_primitive_tc(TCKind.tk_short));
        }

        try
        {           
            org.omg.CORBA.Object obj = orb.resolve_initial_references("DynAnyFactory");
            DynAnyFactory factory = DynAnyFactoryHelper.narrow(obj);
            DynSequence dyns = DynSequenceHelper.narrow(factory.create_dyn_any_from_type_code(tc));   
            // set_elements checks each Any against the element typecode. A mismatch raises a user
            // exception, which is asserted below, and null is then returned.
            dyns.set_elements(anys);
            return dyns.to_any();
        }       
        catch(UserException e)
        {
            Assert.cppAssert(false, "AnyMapping.createAnyStruct, " + e);
        }
        
        return null;
    }
}
