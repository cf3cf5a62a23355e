/*
 * Adapts a ConfigurationOperations implementation to the CORBA skeleton ConfigurationPOA by the
 * standard tie pattern: requests reach the public operation methods here, and each one forwards
 * its arguments unchanged to the held delegate, returning its result or letting its exceptions
 * propagate. No operation adds logic of its own, so all behaviour for configurations, managed
 * objects, groups, MIBs and iterators lives in the delegate. The delegate can be replaced at run
 * time, and an optional POA given at construction overrides the default POA used when _this()
 * obtains a reference. Operations form families by parameter types: most basic_ forms drop the
 * leading ConfigRef of their counterpart, and queries hand back IterRef, ExtIterRef or AttrIterRef
 * handles whose types match the next, all and delete operations of the same family.
 */
package Config;

import BasicConfig.AlreadyDefined;
import BasicConfig.AttrIterRef;
import BasicConfig.AttrMORefHolder;
import BasicConfig.AttrMORefSeqHolder;
import BasicConfig.ExtIterRef;
import BasicConfig.Filter;
import BasicConfig.IterRef;
import BasicConfig.MGInfo;
import BasicConfig.MGRef;
import BasicConfig.MIBInfo;
import BasicConfig.MIBRef;
import BasicConfig.MOAssociation;
import BasicConfig.MOInfo;
import BasicConfig.MORef;
import BasicConfig.MORefHolder;
import BasicConfig.MORefSeqHolder;
import BasicConfig.MOidpair;
import BasicConfig.ManagedObject;
import BasicConfig.NameValue;
import BasicConfig.NameValueSeqHolder;
import BasicConfig.NotAccepted;
import BasicConfig.NotDefined;
import BasicConfig.ProcessingFailure;
import BasicConfig.SecurityViolation;
import BasicConfig.Session;
import BasicConfig.UnsupportedQoS;

import CosNaming.NameComponent;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Holds no state beyond the delegate and the optional POA, and adds no locking, so concurrent
 * requests reach the delegate exactly as the POA dispatches them.
 */
public class ConfigurationPOATie
	extends ConfigurationPOA
{
	/**
	 * Target of every forwarded operation, set by both constructors and replaceable through
	 * _delegate(ConfigurationOperations); while it is null each forwarded call fails with
	 * NullPointerException.
	 */
	private ConfigurationOperations	_delegate;

	/**
	 * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
	 * the inherited default.
	 */
	private POA	_poa;

	/**
	 * Records no POA, so any reference obtained through _this() comes from the inherited default
	 * POA.
	 */
	public ConfigurationPOATie(ConfigurationOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Pins the servant to the given POA; passing null here behaves like the one-argument
	 * constructor because _default_POA tests for null on each call.
	 */
	public ConfigurationPOATie(ConfigurationOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public Configuration _this()
	{
		// Outside a request, _this_object may implicitly activate the servant in the POA returned
		// by _default_POA() and yields an untyped object reference.
		org.omg.CORBA.Object	o = _this_object();
		// narrow turns the untyped reference into a Configuration reference, which may be a
		// different object from o.
		Configuration	c = ConfigurationHelper.narrow(o);
		
		// When narrow produced a new object, o was only an intermediate and its delegate is
		// cleared, so c is the single reference handed out; a null o skips the cast entirely.
		if( o != null && o != c ) {
			((org.omg.CORBA.portable.ObjectImpl)o)._set_delegate( null );
		}
	
	 	return c;
	}

	/**
	 * Same steps as _this(), but the reference is obtained through the given ORB, for a servant
	 * not yet associated with one.
	 */
	public Configuration _this(ORB orb)
	{
		org.omg.CORBA.Object	o = _this_object( orb );
		Configuration	c = ConfigurationHelper.narrow(o);
		
		if( o != null && o != c ) {
			((org.omg.CORBA.portable.ObjectImpl)o)._set_delegate( null );
		}
	
	 	return c;
	}

	public ConfigurationOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * The field is read afresh by each operation, so the swap affects the next forwarded call
	 * while calls already inside the old delegate finish there.
	 */
	public void _delegate(ConfigurationOperations delegate)
	{
		this._delegate = delegate;
	}

	public POA _default_POA()
	{
		// A POA supplied to the two-argument constructor always wins; only a null field defers to
		// the superclass.
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 * The new link is described by a parent MOidpair plus a NameComponent path and a name;
	 * AlreadyDefined and NotAccepted raised by the delegate reach the caller unchanged.
	 */
	public void create_softlink(
		MOidpair parent,
		NameComponent[] path,
		String name,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			AlreadyDefined, 
			NotAccepted
	{
		_delegate.create_softlink(parent,path,name,session);
	}

	/**
	 * The boolean is the delegate's answer as is; the lock, unlock and is_locked operations all
	 * take the same mo and mg pair.
	 */
	public boolean basic_is_locked_MO(
		MOidpair mo,
		MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_is_locked_MO(mo,mg,session);
	}

	/**
	 * Takes the ConfigRef to search first; basic_get_MO_parent is the form without it.
	 */
	public MORef get_MO_parent(
		/*in*/ ConfigRef cref_to_search,
		MOidpair mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MO_parent(cref_to_search,mo,session);
	}

	/**
	 * count is an IntHolder, so a value the delegate writes back reaches the caller, and mos
	 * receives ExtMORef results; the ExtIterRef returned is the handle type taken by ext_next_MO,
	 * ext_next_MOs, ext_all_MOs and ext_delete_Iter.
	 */
	public ExtIterRef get_MG_contents_full(
		/*in*/ MGRef mg_to_search,
		IntHolder count,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MG_contents_full(mg_to_search,count,mos,session);
	}

	/**
	 * One of the few operations with no Session parameter, and it declares only ProcessingFailure;
	 * who and when go straight to the delegate.
	 */
	public Session create_session(
		String who,
		int when
	)
		throws 
			ProcessingFailure
	{
		return _delegate.create_session(who,when);
	}

	/**
	 * The holder instance itself is forwarded, so whatever the delegate stores in mo.value is what
	 * the caller sees.
	 */
	public boolean attr_next_MO(
		/*in*/ AttrIterRef iter,
		/*out*/ AttrMORefHolder mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.attr_next_MO(iter,mo,session);
	}

	public void delete_MG(
		/*in*/ MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_MG(mg,session);
	}

	/**
	 * Declares AlreadyDefined as well as NotDefined, which basic_is_locked_MO does not, so callers
	 * locking must handle both.
	 */
	public void basic_lock_MO(
		MOidpair mo,
		MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		_delegate.basic_lock_MO(mo,mg,session);
	}

	/**
	 * Same arguments as basic_lock_MO with a leading ConfigRef; the two forms reach separate
	 * delegate methods.
	 */
	public void lock_MO(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		_delegate.lock_MO(configuration,mo,mg,session);
	}

	/**
	 * Eight arguments go through in declared order; parent and mo are both MOidpair, so exchanging
	 * them still compiles but reaches the delegate exchanged.
	 */
	public MORef create_MO(
		/*in*/ ConfigRef configuration,
		String name,
		String type,
		MOidpair parent,
		MOidpair mo,
		NameValue[] attributes,
		MOAssociation[] associations,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		return _delegate.create_MO(configuration,name,type,parent,mo,attributes,associations,session);
	}

	/**
	 * NotAccepted from the delegate is rethrown untouched, like every other declared exception
	 * here.
	 */
	public void set_MO_attributes(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		NameValue[] attributes,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		_delegate.set_MO_attributes(configuration,mo,attributes,session);
	}

	/**
	 * names lists the attributes wanted, with count and filter passed along as given; the
	 * AttrIterRef result is the handle type used by attr_next_MO, attr_next_MOs, attr_all_MOs and
	 * attr_delete_Iter.
	 */
	public AttrIterRef basic_get_attr_MO_containment(
		MOidpair parent,
		int count,
		Filter filter,
		String[] names,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.basic_get_attr_MO_containment(parent,count,filter,names,session);
	}

	/**
	 * Looks a configuration up by an int index that is passed through without range checks;
	 * get_configurations and get_valid_configuration are the other ConfigRef lookups.
	 */
	public ConfigRef get_configuration(
		int index,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_configuration(index,session);
	}

	/**
	 * Takes the AttrIterRef kind of handle that the get_attr_ and basic_get_attr_ operations
	 * return.
	 */
	public void attr_delete_Iter(
		/*in*/ AttrIterRef iter,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.attr_delete_Iter(iter,session);
	}

	/**
	 * Same argument list as create_MO without the leading ConfigRef.
	 */
	public MORef basic_create_MO(
		String name,
		String type,
		MOidpair parent,
		MOidpair mo,
		NameValue[] attributes,
		MOAssociation[] associations,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		return _delegate.basic_create_MO(name,type,parent,mo,attributes,associations,session);
	}

	/**
	 * Short counterpart of get_MG_contents_full: results arrive as MORef values in a
	 * MORefSeqHolder and the handle is an IterRef for next_MO, next_MOs, all_MOs and delete_Iter.
	 */
	public IterRef get_MG_contents_short(
		/*in*/ MGRef mg_to_search,
		IntHolder count,
		/*out*/ BasicConfig.MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MG_contents_short(mg_to_search,count,mos,session);
	}

	/**
	 * Takes a MIBRef, the type create_MIB and get_MIB return.
	 */
	public void delete_MIB(
		/*in*/ MIBRef mib,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_MIB(mib,session);
	}

	/**
	 * Declares neither AlreadyDefined nor NotAccepted; parent, mg, count and filter go through
	 * unchanged.
	 */
	public void basic_delete_MO(
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.basic_delete_MO(parent,mg,count,filter,session);
	}

	/**
	 * total and mos are both holders the delegate can write, while count is a plain int passed by
	 * value.
	 */
	public ExtIterRef basic_get_MO_containment_full(
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_MO_containment_full(parent,mg,count,filter,total,mos,session);
	}

	/**
	 * prefix is a NameComponent sequence, the same naming type create_softlink, create_hopper and
	 * create_association_hopper use for paths.
	 */
	public void set_prefix_MIB(
		/*in*/ MIBRef mib,
		NameComponent[] prefix,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		_delegate.set_prefix_MIB(mib,prefix,session);
	}

	public boolean is_locked_MO(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.is_locked_MO(configuration,mo,mg,session);
	}

	public void create_association(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		MOAssociation[] associations,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		_delegate.create_association(configuration,parent,associations,session);
	}

	public ExtIterRef get_MO_containment_full(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MO_containment_full(configuration,parent,mg,count,filter,total,mos,session);
	}

	/**
	 * Takes no Session, so nothing in this call carries session context to the delegate; one
	 * MOidpair comes back as a ManagedObject.
	 */
	public ManagedObject convert_MO(
		MOidpair mo
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.convert_MO(mo);
	}

	public void basic_create_association(
		MOidpair parent,
		MOAssociation[] associations,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		_delegate.basic_create_association(parent,associations,session);
	}

	/**
	 * Names the link by from, to, type and name, all as given; create_association_hopper instead
	 * took to as a NameComponent path.
	 */
	public void delete_association_hopper(
		MOidpair from,
		MOidpair to,
		String type,
		String name,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_association_hopper(from,to,type,name,session);
	}

	public boolean basic_is_existing(
		MOidpair mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_is_existing(mo,session);
	}

	/**
	 * Returns the delegate's short array; get_QoS and set_QoS use the same short[] form.
	 */
	public short[] supported_QoS(
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure
	{
		return _delegate.supported_QoS(session);
	}

	public IterRef basic_get_MO_containment_short(
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_MO_containment_short(parent,mg,count,filter,total,mos,session);
	}

	/**
	 * valid_only is forwarded untouched; any filtering happens in the delegate.
	 */
	public ConfigRef[] get_configurations(
		boolean valid_only,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_configurations(valid_only,session);
	}

	public MOInfo basic_get_MO_info(
		MOidpair mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_MO_info(mo,session);
	}

	/**
	 * Counterpart of add_MO_to_MG, but takes no filter or options.
	 */
	public void remove_MO_from_MG(
		/*in*/ MGRef mg,
		MORef[] mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.remove_MO_from_MG(mg,mos,session);
	}

	public void delete_configuration(
		/*in*/ ConfigRef configuration,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		_delegate.delete_configuration(configuration,session);
	}

	/**
	 * options is an int forwarded untouched, as in add_MO_to_MG; its meaning is left to the
	 * delegate.
	 */
	public MGRef create_MG(
		String name,
		MORef[] mo_candidates,
		Filter filter,
		int options,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.create_MG(name,mo_candidates,filter,options,session);
	}

	/**
	 * Declares no NotDefined, unlike get_MIB; both version strings go through as given.
	 */
	public MIBRef create_MIB(
		String name,
		String IS_version,
		String IM_version,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure
	{
		return _delegate.create_MIB(name,IS_version,IM_version,session);
	}

	/**
	 * Nine arguments, the longest forwards in the class together with get_MO_association_short;
	 * the type string is passed as is.
	 */
	public ExtIterRef get_MO_association_full(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		String type,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MO_association_full(configuration,parent,type,mg,count,filter,total,mos,session);
	}

	public void delete_MO(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_MO(configuration,parent,mg,count,filter,session);
	}

	public void delete_association(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		MOAssociation[] associations,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_association(configuration,parent,associations,session);
	}

	/**
	 * parms is a NameValueSeqHolder, so the delegate can replace the sequence the caller sees, and
	 * the result comes back as a CORBA Any.
	 */
	public org.omg.CORBA.Any action(
		MOidpair mo,
		String action,
		NameValueSeqHolder parms,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.action(mo,action,parms,session);
	}

	public AttrIterRef get_attr_MO_association(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		String type,
		int count,
		Filter filter,
		String[] names,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.get_attr_MO_association(configuration,parent,type,count,filter,names,session);
	}

	public MORef get_root_MO(
		/*in*/ ConfigRef configuration,
		MIBRef mib,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_root_MO(configuration,mib,session);
	}

	/**
	 * Fills mo through its holder; the boolean returned is the delegate's.
	 */
	public boolean ext_next_MO(
		/*in*/ ExtIterRef iter,
		/*out*/ BasicConfig.ExtMORefHolder mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.ext_next_MO(iter,mo,session);
	}

	public MOInfo get_MO_info(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MO_info(configuration,mo,session);
	}

	/**
	 * Has no parent argument, unlike create_MO; the MIBRef goes along with the name, type,
	 * attributes and associations.
	 */
	public MORef create_root_MO(
		/*in*/ ConfigRef configuration,
		String name,
		String type,
		NameValue[] attributes,
		MOAssociation[] associations,
		/*in*/ MIBRef mib,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		return _delegate.create_root_MO(configuration,name,type,attributes,associations,mib,session);
	}

	public IterRef get_MO_containment_short(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MO_containment_short(configuration,parent,mg,count,filter,total,mos,session);
	}

	public void delete_hopper(
		MOidpair from,
		MOidpair to,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_hopper(from,to,session);
	}

	public ExtIterRef basic_get_MO_association_full(
		MOidpair parent,
		String type,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_MO_association_full(parent,type,mg,count,filter,total,mos,session);
	}

	public ConfigRef get_valid_configuration(
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_valid_configuration(session);
	}

	public MGInfo get_MG_info(
		/*in*/ MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MG_info(mg,session);
	}

	public IterRef basic_get_MO_association_short(
		MOidpair parent,
		String type,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_MO_association_short(parent,type,mg,count,filter,total,mos,session);
	}

	/**
	 * Takes from and to as MOidpair, whereas create_softlink took a parent plus a NameComponent
	 * path and a name.
	 */
	public void delete_softlink(
		MOidpair from,
		MOidpair to,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_softlink(from,to,session);
	}

	/**
	 * count is forwarded as given; the delegate decides how many entries it places in mos.
	 */
	public boolean attr_next_MOs(
		/*in*/ AttrIterRef iter,
		int count,
		/*out*/ AttrMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.attr_next_MOs(iter,count,mos,session);
	}

	public ConfigurationInfo get_configuration_info(
		/*in*/ ConfigRef configuration,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_configuration_info(configuration,session);
	}

	public IterRef get_MO_association_short(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		String type,
		MGRef mg,
		int count,
		Filter filter,
		IntHolder total,
		/*out*/ BasicConfig.MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MO_association_short(configuration,parent,type,mg,count,filter,total,mos,session);
	}

	/**
	 * Returns nothing directly: the values reach the caller only through the NameValueSeqHolder
	 * the delegate fills.
	 */
	public void basic_get_MO_attributes(
		MOidpair mo,
		String[] names,
		NameValueSeqHolder values,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.basic_get_MO_attributes(mo,names,values,session);
	}

	public void delete_Iter(
		/*in*/ IterRef iter,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.delete_Iter(iter,session);
	}

	/**
	 * Unlike set_MO_attributes, returns an IterRef, taken straight from the delegate.
	 */
	public IterRef set_MO(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		NameValue[] values,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.set_MO(configuration,parent,mg,count,filter,values,session);
	}

	public IterRef basic_set_MO(
		MOidpair parent,
		MGRef mg,
		int count,
		Filter filter,
		NameValue[] values,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_set_MO(parent,mg,count,filter,values,session);
	}

	/**
	 * Declares no exceptions, so this forward compiles only if the delegate's get_QoS throws no
	 * checked ones either.
	 */
	public short[] get_QoS(
		/*in*/ Session session
	)
	{
		return _delegate.get_QoS(session);
	}

	public MGRef get_MG(
		int index,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MG(index,session);
	}

	public AttrIterRef basic_get_attr_MO_association(
		MOidpair parent,
		String type,
		int count,
		Filter filter,
		String[] names,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.basic_get_attr_MO_association(parent,type,count,filter,names,session);
	}

	public AttrIterRef get_attr_MO_containment(
		/*in*/ ConfigRef configuration,
		MOidpair parent,
		int count,
		Filter filter,
		String[] names,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.get_attr_MO_containment(configuration,parent,count,filter,names,session);
	}

	/**
	 * Returns a short array from the delegate rather than nothing; qos goes in unchanged.
	 */
	public short[] set_QoS(
		short[] qos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure
	{
		return _delegate.set_QoS(qos,session);
	}

	public MGRef[] get_MGs(
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MGs(session);
	}

	public boolean next_MO(
		/*in*/ IterRef iter,
		/*out*/ MORefHolder mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.next_MO(iter,mo,session);
	}

	public MORef basic_get_root_MO(
		MIBRef mib,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_root_MO(mib,session);
	}

	public void basic_unlock_MO(
		MOidpair mo,
		MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.basic_unlock_MO(mo,mg,session);
	}

	public MIBRef get_MIB(
		String name,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MIB(name,session);
	}

	/**
	 * Batch form of convert_MO, also without a Session; the array is forwarded as given.
	 */
	public ManagedObject[] convert_MOs(
		MOidpair[] mos
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		return _delegate.convert_MOs(mos);
	}

	public void set_MIM_version(
		/*in*/ MIBRef mib,
		String version,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		_delegate.set_MIM_version(mib,version,session);
	}

	public boolean ext_all_MOs(
		/*in*/ ExtIterRef iter,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.ext_all_MOs(iter,mos,session);
	}

	public MIBRef[] get_MIBs(
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MIBs(session);
	}

	public void basic_delete_association(
		MOidpair parent,
		MOAssociation[] associations,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.basic_delete_association(parent,associations,session);
	}

	public boolean ext_next_MOs(
		/*in*/ ExtIterRef iter,
		int count,
		/*out*/ BasicConfig.ExtMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.ext_next_MOs(iter,count,mos,session);
	}

	/**
	 * cardinality is a plain string passed through; to is a NameComponent path rather than an
	 * MOidpair.
	 */
	public void create_association_hopper(
		MOidpair from,
		NameComponent[] to,
		String type,
		String name,
		String cardinality,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			AlreadyDefined, 
			NotAccepted
	{
		_delegate.create_association_hopper(from,to,type,name,cardinality,session);
	}

	public void unlock_MO(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		MGRef mg,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.unlock_MO(configuration,mo,mg,session);
	}

	public boolean is_existing(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.is_existing(configuration,mo,session);
	}

	public void basic_set_MO_attributes(
		MOidpair mo,
		NameValue[] attributes,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			NotAccepted
	{
		_delegate.basic_set_MO_attributes(mo,attributes,session);
	}

	public void add_MO_to_MG(
		/*in*/ MGRef mg,
		MORef[] mos,
		Filter filter,
		int options,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.add_MO_to_MG(mg,mos,filter,options,session);
	}

	public void get_MO_attributes(
		/*in*/ ConfigRef configuration,
		MOidpair mo,
		String[] names,
		NameValueSeqHolder values,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.get_MO_attributes(configuration,mo,names,values,session);
	}

	public boolean all_MOs(
		/*in*/ IterRef iter,
		/*out*/ MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.all_MOs(iter,mos,session);
	}

	public MIBInfo get_MIB_info(
		/*in*/ MIBRef mib,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.get_MIB_info(mib,session);
	}

	public MORef basic_get_MO_parent(
		MOidpair mo_to_search,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.basic_get_MO_parent(mo_to_search,session);
	}

	/**
	 * transaction_info is a NameValue array forwarded as is; declares neither NotDefined nor
	 * NotAccepted.
	 */
	public void update(
		/*in*/ ConfigRef configuration,
		NameValue[] transaction_info,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure
	{
		_delegate.update(configuration,transaction_info,session);
	}

	public boolean attr_all_MOs(
		/*in*/ AttrIterRef iter,
		/*out*/ AttrMORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.attr_all_MOs(iter,mos,session);
	}

	public ConfigRef create_configuration(
		String name_of_configuration,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure
	{
		return _delegate.create_configuration(name_of_configuration,session);
	}

	/**
	 * Returns whatever ConfigRef the delegate produces; description goes along unchanged.
	 */
	public ConfigRef copy_configuration(
		/*in*/ ConfigRef configuration,
		String description,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.copy_configuration(configuration,description,session);
	}

	public void ext_delete_Iter(
		/*in*/ ExtIterRef iter,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		_delegate.ext_delete_Iter(iter,session);
	}

	public MORef basic_create_root_MO(
		String name,
		String type,
		NameValue[] attributes,
		MOAssociation[] associations,
		/*in*/ MIBRef mib,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined, 
			AlreadyDefined
	{
		return _delegate.basic_create_root_MO(name,type,attributes,associations,mib,session);
	}

	/**
	 * Like create_association_hopper but without name or cardinality; AlreadyDefined and
	 * NotAccepted propagate from the delegate.
	 */
	public void create_hopper(
		MOidpair from,
		NameComponent[] to,
		String type,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			UnsupportedQoS, 
			ProcessingFailure, 
			AlreadyDefined, 
			NotAccepted
	{
		_delegate.create_hopper(from,to,type,session);
	}

	/**
	 * Batch form of next_MO: count goes through by value and the results arrive in the
	 * MORefSeqHolder the delegate fills.
	 */
	public boolean next_MOs(
		/*in*/ IterRef iter,
		int count,
		/*out*/ MORefSeqHolder mos,
		/*in*/ Session session
	)
		throws 
			SecurityViolation, 
			ProcessingFailure, 
			NotDefined
	{
		return _delegate.next_MOs(iter,count,mos,session);
	}

		}
