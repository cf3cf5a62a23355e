/*
 * Serves the ConfigurationExtended CORBA interface through the tie pattern: the POA skeleton
 * inherited from ConfigurationExtendedPOA dispatches incoming requests to this servant, and each
 * operation method hands its arguments unchanged to the ConfigurationExtendedOperations object
 * held in _delegate, returning its result or letting its exceptions pass through. The
 * implementation object is supplied at construction and can be swapped later with
 * _delegate(delegate), so servant and implementation stay separate objects. An optional POA fixed
 * at construction decides what _default_POA returns, and the two _this methods turn the servant
 * into a typed ConfigurationExtended reference via ConfigurationExtendedHelper.narrow.
 */
package MisaLor;

import org.omg.PortableServer.POA;

public class ConfigurationExtendedPOATie extends ConfigurationExtendedPOA
{
    /**
     * Target of every forwarded call; nothing here checks it for null, so a null delegate shows up
     * as a NullPointerException on the first operation invoked.
     */
    private ConfigurationExtendedOperations _delegate;

    /**
     * Set only by the two-argument constructor; left null otherwise, which makes _default_POA fall
     * back to the superclass.
     */
    private POA _poa;
    /**
     * Leaves _poa null, so the servant uses the inherited default POA.
     */
    public ConfigurationExtendedPOATie(ConfigurationExtendedOperations delegate)
    {
        this._delegate = delegate;
    }
    /**
     * Pins the servant to the given POA, which _default_POA then returns instead of the inherited
     * one.
     */
    public ConfigurationExtendedPOATie(ConfigurationExtendedOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }
    /**
     * Gets a reference for this servant through _this_object, which relies on the POA from
     * _default_POA, then narrows it to ConfigurationExtended; when narrow hands back a different
     * object from the one it received, the untyped original has its delegate cleared so only the
     * narrowed reference stays bound.
     */
    public ConfigurationExtended _this()
    {
        org.omg.CORBA.Object __o = _this_object();
        ConfigurationExtended __r = ConfigurationExtendedHelper.narrow(__o);
        if (__o != null && __o != __r)
            ((org.omg.CORBA.portable.ObjectImpl)__o)._set_delegate(null);
        return __r;
    }
    /**
     * Same steps as _this() but passes the supplied ORB to _this_object for the lookup.
     */
    public ConfigurationExtended _this(org.omg.CORBA.ORB orb)
    {
        org.omg.CORBA.Object __o = _this_object(orb);
        ConfigurationExtended __r = ConfigurationExtendedHelper.narrow(__o);
        if (__o != null && __o != __r)
            ((org.omg.CORBA.portable.ObjectImpl)__o)._set_delegate(null);
        return __r;
    }
    /**
     * Returns the implementation object that calls are currently forwarded to.
     */
    public ConfigurationExtendedOperations _delegate()
    {
        return this._delegate;
    }
    /**
     * Replaces the implementation object with a plain, unsynchronized assignment; calls dispatched
     * afterwards go to the new object, while a call already running keeps the one it read.
     */
    public void _delegate(ConfigurationExtendedOperations delegate)
    {
        this._delegate = delegate;
    }
    /**
     * Returns the POA given at construction when there is one, otherwise the inherited default.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
	if (_poa != null)
	{
	    return this._poa;
	}
	else
	{
	    return super._default_POA();
	}
    }


    /**
     * Like every operation below, the declared BasicConfig exceptions are not caught here and
     * reach the skeleton exactly as the delegate throws them, and no Session check happens in this
     * class.
     */
    public void create_softlink(BasicConfig.MOidpair mo, CosNaming.NameComponent[] name, String mim, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure,BasicConfig.AlreadyDefined, BasicConfig.NotAccepted
{
_delegate.create_softlink(mo, name, mim, session);
} // create_softlink
    /**
     * Returns the delegate's boolean as is; takes an MGRef next to the MOidpair, as basic_lock_MO
     * and basic_unlock_MO do.
     */
    public boolean basic_is_locked_MO(BasicConfig.MOidpair mo, BasicConfig.MGRef mgref, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_is_locked_MO(mo, mgref, session);
} // is_locked
    /**
     * how_many and mo are holders, the IDL way of returning extra values: the same holder objects
     * reach the delegate, so whatever it stores in their value fields is what the caller gets; the
     * ExtIterRef returned is the type ext_next_MO, ext_next_MOs, ext_all_MOs and ext_delete_Iter
     * accept.
     */
    public BasicConfig.ExtIterRef get_MG_contents_full(BasicConfig.MGRef mgref, org.omg.CORBA.IntHolder how_many, BasicConfig.ExtMORefSeqHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MG_contents_full(mgref, how_many, mo, session);
} // get_MG_contents_full
    /**
     * Takes a name and try_secur instead of a Session and declares only ProcessingFailure; the
     * Session it returns is the argument most other operations here expect.
     */
    public BasicConfig.Session create_session(String name, int try_secur) throws BasicConfig.ProcessingFailure
{
return _delegate.create_session(name, try_secur);
} // create_session
    /**
     * Advances an AttrIterRef by one element, delivered through the moh holder; the iterator comes
     * from basic_get_attr_MO_containment or basic_get_attr_MO_association.
     */
    public boolean attr_next_MO(BasicConfig.AttrIterRef X, BasicConfig.AttrMORefHolder moh, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.attr_next_MO(X, moh, session);
} // attr_next_MO
    /**
     * Takes an MGRef of the kind returned by create_MG, get_MG or get_MGs.
     */
    public void delete_MG(BasicConfig.MGRef mgref, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.delete_MG(mgref, session);
} // delete_MG
    /**
     * Declares AlreadyDefined besides NotDefined; both pass through to the caller unchanged.
     */
    public void basic_lock_MO(BasicConfig.MOidpair mo, BasicConfig.MGRef mgref, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.AlreadyDefined
{
_delegate.basic_lock_MO(mo, mgref, session);
} // lock_MO
    /**
     * how_many is passed by value here, not as a holder, and as carries attribute names; the
     * AttrIterRef returned is what attr_next_MO, attr_next_MOs, attr_all_MOs and attr_delete_Iter
     * take.
     */
    public BasicConfig.AttrIterRef basic_get_attr_MO_containment(BasicConfig.MOidpair mo, int how_many, BasicConfig.Filter filter, String[] as, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
return _delegate.basic_get_attr_MO_containment(mo, how_many, filter, as, session);
}
    /**
     * Takes the AttrIterRef produced by the basic_get_attr_ operations.
     */
    public void attr_delete_Iter(BasicConfig.AttrIterRef X, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.attr_delete_Iter(X, session);
} // attr_delete_iter
    /**
     * Forwards parent and new_mo identifiers plus the initial attributes and associations in the
     * same order; the MORef comes straight from the delegate.
     */
    public BasicConfig.MORef basic_create_MO(String name, String mim, BasicConfig.MOidpair parent, BasicConfig.MOidpair new_mo, BasicConfig.NameValue[] inattributes, BasicConfig.MOAssociation[] assoc, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.AlreadyDefined
{
return _delegate.basic_create_MO(name, mim, parent, new_mo, inattributes, assoc, session);
} // create_MO
    /**
     * Short counterpart of get_MG_contents_full with the same holder pattern, but it fills a
     * MORefSeqHolder and returns an IterRef for next_MO, next_MOs, all_MOs and delete_Iter.
     */
    public BasicConfig.IterRef get_MG_contents_short(BasicConfig.MGRef mgref, org.omg.CORBA.IntHolder how_many, BasicConfig.MORefSeqHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MG_contents_short(mgref, how_many, mo, session);
} // get_MG_contents_short
    /**
     * Takes a MIBRef of the kind create_MIB, get_MIB and get_MIBs return.
     */
    public void delete_MIB(BasicConfig.MIBRef mib, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.delete_MIB(mib, session);
} // delete_MIB
    /**
     * how_many and filter go through untouched; this class sets no limit on how_many and does not
     * interpret the filter.
     */
    public void basic_delete_MO(BasicConfig.MOidpair mo, BasicConfig.MGRef mgref, int how_many, BasicConfig.Filter filter, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.basic_delete_MO(mo, mgref, how_many, filter, session);
} // delete_MO
    /**
     * remaining and mo2 are holders handed to the delegate, which writes its results into them;
     * the return value is an ExtIterRef for the ext_ iterator calls.
     */
    public BasicConfig.ExtIterRef basic_get_MO_containment_full(BasicConfig.MOidpair mo, BasicConfig.MGRef mgfilter, int how_many, BasicConfig.Filter filter, org.omg.CORBA.IntHolder remaining, BasicConfig.ExtMORefSeqHolder mo2, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_MO_containment_full(mo, mgfilter, how_many, filter, remaining, mo2, session);
} // basic_get_MO_containment_full
    /**
     * The prefix is a CosNaming name, the same NameComponent[] type that DName aliases.
     */
    public void set_prefix_MIB(BasicConfig.MIBRef mib, CosNaming.NameComponent[] prefix, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
_delegate.set_prefix_MIB(mib, prefix, session);
} // set_prefix_MIB
    /**
     * Takes no Session, unlike most operations here, so the delegate receives only the MOidpair.
     */
    public BasicConfig.ManagedObject convert_MO(BasicConfig.MOidpair mo) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
return _delegate.convert_MO(mo);
} // convert_MO
    /**
     * The association array is passed by reference, so the delegate sees the caller's own array.
     */
    public void basic_create_association(BasicConfig.MOidpair mo, BasicConfig.MOAssociation[] assoc, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.AlreadyDefined
{
_delegate.basic_create_association(mo, assoc, session);
} // create_association
    /**
     * Both direction names are forwarded as given; create_association_hopper takes the matching
     * pair of name strings.
     */
    public void delete_association_hopper(BasicConfig.MOidpair mo1, BasicConfig.MOidpair mo2, String m1_to_m2, String m2_to_m1, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.delete_association_hopper(mo1, mo2, m1_to_m2, m2_to_m1, session);
} // delete_association_hopper
    /**
     * Boolean result comes straight from the delegate, though NotDefined is still declared.
     */
    public boolean basic_is_existing(BasicConfig.MOidpair mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_is_existing(mo, session);
} // is_existing
    /**
     * Returns the same short[] form that get_QoS and set_QoS use.
     */
    public short[] supported_QoS(BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure
{
return _delegate.supported_QoS(session);
} // supported_QoS
    /**
     * Short counterpart of basic_get_MO_containment_full: fills a MORefSeqHolder and returns an
     * IterRef rather than the Ext types.
     */
    public BasicConfig.IterRef basic_get_MO_containment_short(BasicConfig.MOidpair mo, BasicConfig.MGRef mgfilter, int how_many, BasicConfig.Filter filter, org.omg.CORBA.IntHolder remaining, BasicConfig.MORefSeqHolder mo2, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_MO_containment_short(mo, mgfilter, how_many, filter, remaining, mo2, session);
} // basic_get_MO_containment_short
    /**
     * Takes a count and a Session but no iterator reference, unlike delete_Iter; next_MO_info
     * likewise takes none.
     */
    public void delete_MO_info_iter(int howmany, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.delete_MO_info_iter(howmany, session);
} // delete_MO_info_iter
    /**
     * Same arguments as create_session, but the result is typed as MisaLor.SessionExtended.
     */
    public MisaLor.SessionExtended create_extended_session(String name, int try_secur) throws BasicConfig.ProcessingFailure
{
return _delegate.create_extended_session(name, try_secur);
}
    /**
     * Returns BasicConfig.MOInfo, whereas get_MO_info_by_name and get_MO_info_by_id return
     * MisaLor.MOInfo.
     */
    public BasicConfig.MOInfo basic_get_MO_info(BasicConfig.MOidpair mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_MO_info(mo, session);
} // get_MO_info
    /**
     * Counterpart of add_MO_to_MG, without its filter and options arguments.
     */
    public void remove_MO_from_MG(BasicConfig.MGRef mgref, BasicConfig.MORef[] mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.remove_MO_from_MG(mgref, mo, session);
} // remove_MO_from_MG
    /**
     * Identifies the MO by a name string rather than an MOidpair and returns a plain int from the
     * delegate.
     */
    public int get_MO_containment(String name, int how_many, BasicConfig.Filter filter, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MO_containment(name, how_many, filter, session);
} // get_MO_containment
    /**
     * options is an int passed through unread; any meaning it has is the delegate's.
     */
    public BasicConfig.MGRef create_MG(String desc, BasicConfig.MORef[] mos, BasicConfig.Filter filter, int options, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.create_MG(desc, mos, filter, options, session);
} // create_MG
// MIBs *************************************************************************
    public BasicConfig.MIBRef create_MIB(String mim, String descr, String prefix, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure
{
// mim, descr and prefix are plain strings here, whereas set_prefix_MIB takes the prefix as a
// NameComponent[].
return _delegate.create_MIB(mim, descr, prefix, session);
} // create_MIB
    /**
     * Takes no arguments and declares no checked exceptions; the string array comes straight from
     * the delegate.
     */
    public String[] get_CS_interface_version()
{
return _delegate.get_CS_interface_version();
} // get_CS_interface_version
    /**
     * Returns MisaLor.MIBInfoExt, the extended result next to get_MIB_info's BasicConfig.MIBInfo.
     */
    public MisaLor.MIBInfoExt get_MIB_info_ext(BasicConfig.MIBRef mim, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MIB_info_ext(mim, session);
} // get_MIB_info_ext
// actions **********************************************************************
    public org.omg.CORBA.Any action(BasicConfig.MOidpair moname, String actionname, BasicConfig.NameValueSeqHolder args, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
// args is an inout holder, so the delegate sees the caller's NameValue sequence and can replace
// it; the result is an Any, whose type the caller has to check before extracting.
return _delegate.action(moname, actionname, args, session);
} // action
    /**
     * Single-step advance of an ExtIterRef, with the element delivered through the mo holder.
     */
    public boolean ext_next_MO(BasicConfig.ExtIterRef X, BasicConfig.ExtMORefHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.ext_next_MO(X, mo, session);
} // ext_next_MO
    /**
     * No Session and no checked exceptions; the count is whatever the delegate returns.
     */
    public int get_mo_instance_count()
{
return _delegate.get_mo_instance_count();
} // get_mo_instance_count
    /**
     * Takes two MOidpairs, whereas create_hopper takes one MOidpair plus a NameComponent[] name.
     */
    public void delete_hopper(BasicConfig.MOidpair mo1, BasicConfig.MOidpair mo2, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.delete_hopper(mo1, mo2, session);
} // delete_hopper
    /**
     * Same shape as basic_get_MO_containment_full with an extra mo2_name string, which goes
     * through unread.
     */
    public BasicConfig.ExtIterRef basic_get_MO_association_full(BasicConfig.MOidpair mo, String mo2_name, BasicConfig.MGRef mgfilter, int how_many, BasicConfig.Filter filter, org.omg.CORBA.IntHolder remaining, BasicConfig.ExtMORefSeqHolder mo2, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_MO_association_full(mo, mo2_name, mgfilter, how_many, filter, remaining, mo2, session);
} // basic_get_MO_association_full
    /**
     * Returns the delegate's MGInfo for the given group reference.
     */
    public BasicConfig.MGInfo get_MG_info(BasicConfig.MGRef mgref, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MG_info(mgref, session);
}
    /**
     * Short form of basic_get_MO_association_full: MORefSeqHolder and IterRef instead of the Ext
     * types.
     */
    public BasicConfig.IterRef basic_get_MO_association_short(BasicConfig.MOidpair mo, String MO2_Name, BasicConfig.MGRef mgfilter, int how_many, BasicConfig.Filter filter, org.omg.CORBA.IntHolder remaining, BasicConfig.MORefSeqHolder mo2, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_MO_association_short(mo, MO2_Name, mgfilter, how_many, filter, remaining, mo2, session);
} // basic_get_MO_association_short
    /**
     * Takes two MOidpairs, whereas create_softlink takes one MOidpair plus a NameComponent[] name
     * and a mim.
     */
    public void delete_softlink(BasicConfig.MOidpair mo1, BasicConfig.MOidpair mo2, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.delete_softlink(mo1, mo2, session);
} // delete_softlink
    /**
     * Batch advance of an AttrIterRef: howmany is forwarded unchecked and the batch arrives
     * through the moh holder.
     */
    public boolean attr_next_MOs(BasicConfig.AttrIterRef X, int howmany, BasicConfig.AttrMORefSeqHolder moh, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.attr_next_MOs(X, howmany, moh, session);
} // attr_next_MOs
    /**
     * Needs only a Session and returns MisaLor.MOInfo, unlike basic_get_root_MO, which needs a
     * MIBRef and returns a MORef.
     */
    public MisaLor.MOInfo get_root_MO(BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_root_MO(session);
} // get_root_MO
    /**
     * Void result: the values come back only through the attributes holder, which the delegate
     * fills.
     */
    public void basic_get_MO_attributes(BasicConfig.MOidpair mo, String[] attribute_names, BasicConfig.NameValueSeqHolder attributes, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.basic_get_MO_attributes(mo, attribute_names, attributes, session);
}
// delete *************
    public void delete_Iter(BasicConfig.IterRef X, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
// Takes the IterRef returned by the short query operations such as get_MG_contents_short and
// basic_set_MO.
_delegate.delete_Iter(X, session);
} // delete
    /**
     * Returns an IterRef even though it writes values, so the caller gets an iterator from an
     * update.
     */
    public BasicConfig.IterRef basic_set_MO(BasicConfig.MOidpair mo, BasicConfig.MGRef mgfilter, int howmany, BasicConfig.Filter filter, BasicConfig.NameValue[] values, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_set_MO(mo, mgfilter, howmany, filter, values, session);
} // basic_set_MO
    /**
     * Declares no checked exceptions, unlike set_QoS and supported_QoS.
     */
    public short[] get_QoS(BasicConfig.Session session)
{
return _delegate.get_QoS(session);
} // get_QoS
    /**
     * index is forwarded with no range check in this class.
     */
    public BasicConfig.MGRef get_MG(int index, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MG(index, session);
} // get_MG
    /**
     * Looks an MO up by string name; no parsing of the name happens here.
     */
    public MisaLor.MOInfo get_MO_info_by_name(String name, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MO_info_by_name(name, session);
} // get_MO_info_by_name
    /**
     * Association variant of basic_get_attr_MO_containment with an extra MO2_name string; returns
     * an AttrIterRef.
     */
    public BasicConfig.AttrIterRef basic_get_attr_MO_association(BasicConfig.MOidpair mo, String MO2_name, int how_many, BasicConfig.Filter filter, String[] as, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
return _delegate.basic_get_attr_MO_association(mo, MO2_name, how_many, filter, as, session);
}
    /**
     * Forwards the whole request array in one call; this class does no length check between the
     * request and result arrays.
     */
    public MisaLor.ReturnedAttributes[] get_MO_attributes(MisaLor.RequestedAttributes[] rmo, BasicConfig.Session session) throws BasicConfig.ProcessingFailure, BasicConfig.NotAccepted
{
return _delegate.get_MO_attributes(rmo, session);
}
    /**
     * Returns a short[] from the delegate, which may differ from the qos array passed in.
     */
    public short[] set_QoS(short[] qos, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure
{
return _delegate.set_QoS(qos, session);
} // set_QoS
    /**
     * Array form of get_MG, needing only a Session.
     */
    public BasicConfig.MGRef[] get_MGs(BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MGs(session);
}
    /**
     * Advances an IterRef by one element through the mo holder; the boolean comes straight from
     * the delegate.
     */
    public boolean next_MO(BasicConfig.IterRef X, BasicConfig.MORefHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.next_MO(X, mo, session);
} // next_MO
    /**
     * Takes a MIBRef and returns a MORef, unlike get_root_MO.
     */
    public BasicConfig.MORef basic_get_root_MO(BasicConfig.MIBRef mib, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_root_MO(mib, session);
} // basic_get_root_MO
    /**
     * Same arguments as basic_lock_MO, but AlreadyDefined is not declared.
     */
    public void basic_unlock_MO(BasicConfig.MOidpair mo, BasicConfig.MGRef mgref, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.basic_unlock_MO(mo, mgref, session);
} // unlock_MO
// Get MIBs *********************************************************************
    public BasicConfig.MIBRef get_MIB(String mim, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
// Looks a MIB up by its mim string.
return _delegate.get_MIB(mim, session);
} // get_MIB
    /**
     * Array form of convert_MO, also without a Session.
     */
    public BasicConfig.ManagedObject[] convert_MOs(BasicConfig.MOidpair[] mo) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
return _delegate.convert_MOs(mo);
}
    /**
     * mims is the MIBRef and mim the string forwarded with it, both in the order received.
     */
    public void set_MIM_version(BasicConfig.MIBRef mims, String mim, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
_delegate.set_MIM_version(mims, mim, session);
} // set_MIM_version
    /**
     * Takes an ExtIterRef and delivers its elements through the mo holder in one call.
     */
    public boolean ext_all_MOs(BasicConfig.ExtIterRef X, BasicConfig.ExtMORefSeqHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.ext_all_MOs(X, mo, session);
} // ext_all_MOs
    /**
     * Takes the MO as a String and returns MisaLor.MOInfo, whereas basic_get_MO_parent takes an
     * MOidpair and returns a MORef.
     */
    public MisaLor.MOInfo get_MO_parent(String mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MO_parent(mo, session);
}
    /**
     * Returns the delegate's NotificationProducer without needing a Session or declaring checked
     * exceptions.
     */
    public NotificationProducer get_notification_producer()
{
return _delegate.get_notification_producer();
} // get_notification_producer
    /**
     * Returns every MIBRef the delegate reports.
     */
    public BasicConfig.MIBRef[] get_MIBs(BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MIBs(session);
} // get_MIBs
// associations *****************************************************************
    public void basic_delete_association(BasicConfig.MOidpair mo, BasicConfig.MOAssociation[] assoc, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
// Counterpart of basic_create_association with the same MOidpair and association array arguments.
_delegate.basic_delete_association(mo, assoc, session);
} // delete_association
    /**
     * Batch advance of an ExtIterRef; howmany is not validated here.
     */
    public boolean ext_next_MOs(BasicConfig.ExtIterRef X, int howmany, BasicConfig.ExtMORefSeqHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.ext_next_MOs(X, howmany, mo, session);
} // ext_next_MOs
// softlinks and hoppers ********************************************************
    public void create_association_hopper(BasicConfig.MOidpair X, CosNaming.NameComponent[] mo2, String mo2_name_in_X, String X_name_in_mo2, String mo2_mim, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.AlreadyDefined, BasicConfig.NotAccepted
{
// Takes the same arguments as create_hopper plus X_name_in_mo2 and mo2_mim, all forwarded in
// order.
_delegate.create_association_hopper(X, mo2, mo2_name_in_X, X_name_in_mo2, mo2_mim, session);
}
    /**
     * Writes attributes from the outattr array; NotAccepted is declared here but not on
     * basic_get_MO_attributes.
     */
    public void basic_set_MO_attributes(BasicConfig.MOidpair mo, BasicConfig.NameValue[] outattr, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.NotAccepted
{
_delegate.basic_set_MO_attributes(mo, outattr, session);
} // set_MO_attributes
    /**
     * moid is a long and reaches the delegate without conversion.
     */
    public MisaLor.MOInfo get_MO_info_by_id(long moid, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MO_info_by_id(moid, session);
} // get_MO_info_by_id
    /**
     * filter and options are forwarded unread alongside the MORef array.
     */
    public void add_MO_to_MG(BasicConfig.MGRef mgref, BasicConfig.MORef[] mo, BasicConfig.Filter filter, int options, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.add_MO_to_MG(mgref, mo, filter, options, session);
} // add_MO_to_MG
    /**
     * Delivers the IterRef's elements through the mo holder in one call.
     */
    public boolean all_MOs(BasicConfig.IterRef X, BasicConfig.MORefSeqHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.all_MOs(X, mo, session);
} // all_MOs
    /**
     * Returns BasicConfig.MIBInfo, the plain form next to get_MIB_info_ext.
     */
    public BasicConfig.MIBInfo get_MIB_info(BasicConfig.MIBRef mim, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.get_MIB_info(mim, session);
} // get_MIB_info
    /**
     * Returns the delegate's MORef for the parent of the given MOidpair.
     */
    public BasicConfig.MORef basic_get_MO_parent(BasicConfig.MOidpair mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.basic_get_MO_parent(mo, session);
} // get_MO_parent
    /**
     * Delivers an AttrIterRef's elements through the moh holder in one call.
     */
    public boolean attr_all_MOs(BasicConfig.AttrIterRef X, BasicConfig.AttrMORefSeqHolder moh, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.attr_all_MOs(X, moh, session);
} // attr_all_MOs
    /**
     * Takes the ExtIterRef returned by the full query operations such as get_MG_contents_full.
     */
    public void ext_delete_Iter(BasicConfig.ExtIterRef X, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
_delegate.ext_delete_Iter(X, session);
} // ext_delete_Iter
    /**
     * Root counterpart of basic_create_MO: takes a MIBRef where instead of a parent MOidpair.
     */
    public BasicConfig.MORef basic_create_root_MO(String name, String mim, BasicConfig.NameValue[] inattributes, BasicConfig.MOAssociation[] assoc, BasicConfig.MIBRef where, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined, BasicConfig.AlreadyDefined
{
return _delegate.basic_create_root_MO(name, mim, inattributes, assoc, where, session);
} // create_root_MO
    /**
     * mo2 is a NameComponent[] name, the same type DName aliases.
     */
    public void create_hopper(BasicConfig.MOidpair X, CosNaming.NameComponent[] mo2, String mo2_name_in_X, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure, BasicConfig.AlreadyDefined, BasicConfig.NotAccepted
{
_delegate.create_hopper(X, mo2, mo2_name_in_X, session);
} // create_hopper
    /**
     * Batch advance of an IterRef through the mo holder; howmany is not validated here.
     */
    public boolean next_MOs(BasicConfig.IterRef X, int howmany, BasicConfig.MORefSeqHolder mo, BasicConfig.Session session) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.next_MOs(X, howmany, mo, session);
} // next_MOs
    /**
     * Argument order differs from the other methods: session comes before the moi holder, and the
     * forwarded call keeps that order.
     */
    public boolean next_MO_info(int howmany, int timeout, BasicConfig.Session session, MisaLor.MOInfoSeqHolder moi) throws BasicConfig.SecurityViolation, BasicConfig.ProcessingFailure, BasicConfig.NotDefined
{
return _delegate.next_MO_info(howmany, timeout, session, moi);
} // next_MO_info
    } // class ConfigurationExtendedPOATie
