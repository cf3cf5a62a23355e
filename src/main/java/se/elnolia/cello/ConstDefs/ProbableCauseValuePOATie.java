/*
 * Tie-style servant for ProbableCauseValue: instead of subclassing, it wraps a separate
 * ProbableCauseValueOperations object that can be swapped later. An optional POA overrides the one
 * the ORB would otherwise use for activation.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class ProbableCauseValuePOATie extends ProbableCauseValuePOA
{

	private ProbableCauseValueOperations  _delegate;
	/**
	 * Stays null when built with the one-argument constructor, which makes _default_POA fall back
	 * to the inherited choice.
	 */
	private POA                                 _poa;
	public ProbableCauseValuePOATie(ProbableCauseValueOperations  delegate)
	{
		_delegate = delegate;
	}

	public ProbableCauseValuePOATie(ProbableCauseValueOperations  delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public ProbableCauseValue _this()
	{
		org.omg.CORBA.Object object = _this_object();
		ProbableCauseValue value = ProbableCauseValueHelper.narrow(object);
		// drop the delegate of the temporary object reference when narrowing produced a new one
		if (object != null && object != value)
		{
			((ObjectImpl) object)._set_delegate(null);
		}
		return value;
	}

	public ProbableCauseValue _this(ORB orb)
	{
		org.omg.CORBA.Object object = _this_object(orb);
		ProbableCauseValue value = ProbableCauseValueHelper.narrow(object);
		// drop the delegate of the temporary object reference when narrowing produced a new one
		if (object != null && object != value)
		{
			((ObjectImpl) object)._set_delegate(null);
		}
		return value;
	}

	public ProbableCauseValueOperations  _delegate()
	{
		return _delegate;
	}

	/**
	 * Replaces the wrapped implementation with no check, so null is stored as given.
	 */
	public void _delegate(ProbableCauseValueOperations  delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Prefers the POA given at construction.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
}
