/*
 * Tie-style servant: it inherits request dispatch from NamingContextPOA and forwards every naming
 * operation unchanged to a separately supplied NamingContextOperations object, so the
 * implementation need not extend the skeleton. The target can be replaced at runtime through
 * _delegate(ops). An optional POA given to the constructor overrides the default POA.
 */
package CosNaming;

import CosNaming.NamingContextPackage.AlreadyBound;
import CosNaming.NamingContextPackage.CannotProceed;
import CosNaming.NamingContextPackage.InvalidName;
import CosNaming.NamingContextPackage.NotEmpty;
import CosNaming.NamingContextPackage.NotFound;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class NamingContextPOATie extends NamingContextPOA
{

	// Delegation

	private NamingContextOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used, and _default_POA then falls back to
	 * the inherited default.
	 */
	private POA _poa;
	public NamingContextPOATie(NamingContextOperations delegate)
	{
		this._delegate = delegate;
	}
	public NamingContextPOATie(NamingContextOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	/**
	 * Same narrowing as in NamingContextPOA._this: if narrowing yields a different object, the
	 * original reference's delegate is cleared.
	 */
	public NamingContext _this()
	{
		org.omg.CORBA.Object object = _this_object();
		NamingContext namingcontext = NamingContextHelper.narrow(object);
		if(object != null && object != namingcontext)
			((ObjectImpl)object)._set_delegate(null);
		return namingcontext;
	}
	public NamingContext _this(ORB orb)
	{
		org.omg.CORBA.Object object = _this_object(orb);
		NamingContext namingcontext = NamingContextHelper.narrow(object);
		if(object != null && object != namingcontext)
			((ObjectImpl)object)._set_delegate(null);
		return namingcontext;
	}
	public NamingContextOperations _delegate() {
		return _delegate;
	}
	/**
	 * Replaces the target that every later forwarded call reads.
	 */
	public void _delegate(NamingContextOperations delegate) {
		this._delegate = delegate;
	}
	public POA _default_POA() {
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	/**
	 * Each operation below passes its arguments to the delegate and returns its result. Exceptions
	 * propagate back to the inherited _invoke, which turns declared ones into exception replies.
	 */
	public NamingContext bind_new_context(NameComponent[] n) throws InvalidName, AlreadyBound, CannotProceed, NotFound {
		return _delegate.bind_new_context(n);
	}

	public void bind_context(NameComponent[] n, NamingContext nc) throws InvalidName, AlreadyBound, CannotProceed, NotFound {
		_delegate.bind_context(n, nc);
	}

	public void bind(NameComponent[] n, org.omg.CORBA.Object obj) throws InvalidName, AlreadyBound, CannotProceed, NotFound {
		_delegate.bind(n, obj);
	}

	public org.omg.CORBA.Object resolve(NameComponent[] n) throws InvalidName, CannotProceed, NotFound {
		return _delegate.resolve(n);
	}

	public void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws InvalidName, CannotProceed, NotFound {
		_delegate.rebind(n, obj);
	}

	public void rebind_context(NameComponent[] n, NamingContext nc) throws InvalidName, CannotProceed, NotFound {
		_delegate.rebind_context(n, nc);
	}

	public void list(int i, BindingListHolder bl, BindingIteratorHolder bi) {
		_delegate.list(i, bl, bi);
	}

	public NamingContext new_context() {
		return _delegate.new_context();
	}

	public void unbind(NameComponent[] n) throws InvalidName, CannotProceed, NotFound {
		_delegate.unbind(n);
	}

	public void destroy() throws NotEmpty {
		_delegate.destroy();
	}
}
