/*
 * Wraps any _ThresholdOperationsOperations object as a POA servant by delegation. Each of the four
 * threshold operations on this class is forwarded unchanged to the held delegate, and so are its
 * Signal result, its holder out-parameters and its declared exceptions. The POA given at
 * construction, if any, is reported as the default POA, and _this turns the servant into a typed
 * object reference.
 */
package MilaRo;

import CommonIRPConstDefs.Signal;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class _ThresholdOperationsPOATie
	extends _ThresholdOperationsPOA
{

	//
	// ── Constructors and related methods ────────────────────────────────────
	//

	/**
	 * Constructor
	 */
	public _ThresholdOperationsPOATie( _ThresholdOperationsOperations delegate
	)
	{
		// Without a POA argument _poa stays null, so _default_POA falls back to the inherited
		// default.
		this._delegate = delegate;
	}

	/**
	 * Constructor
	 */
	public _ThresholdOperationsPOATie( _ThresholdOperationsOperations delegate
	                                 , POA poa
	                                 )
	{
		// The POA passed here is what _default_POA returns, so implicit activation through _this
		// happens in this POA rather than the inherited default.
		this._delegate = delegate;
		this._poa      = poa;
	}

	public _ThresholdOperations _this()
	{
		// _this_object yields a reference for this servant, activating it in the POA given by
		// _default_POA when needed; narrow converts it to the typed interface.
		org.omg.CORBA.Object      __o1 = _this_object();
		_ThresholdOperations __o2 = _ThresholdOperationsHelper.narrow(__o1);

		// When narrow produced a different object, the untyped reference is not returned, so its
		// delegate is cleared; a null reference is passed through as null.
		if (__o1 != null && __o1 != __o2)
			((ObjectImpl) __o1)._set_delegate(null);

		return __o2;
	}

	public _ThresholdOperations _this(ORB orb)
	{
		// Same steps as _this(), but the reference is obtained in the context of the given ORB.
		org.omg.CORBA.Object      __o1 = _this_object(orb);
		_ThresholdOperations __o2 = _ThresholdOperationsHelper.narrow(__o1);

		if (__o1 != null && __o1 != __o2)
			((ObjectImpl) __o1)._set_delegate(null);

		return __o2;
	}


	//
	// ── Instance methods ────────────────────────────────────────────────────
	//

	public _ThresholdOperationsOperations _delegate(
	)
	{
		return _delegate;
	}

	/**
	 * Replacing the delegate redirects every later call; with a null delegate each forwarded
	 * operation throws NullPointerException.
	 */
	public void _delegate(_ThresholdOperationsOperations delegate)
	{
		this._delegate = delegate;
	}

	public POA _default_POA(
	)
	{
		// A null _poa means none was given at construction.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public Signal lookup_threshold(java.lang.String threshold_id, org.omg.CORBA.StringHolder alias, PerformanceIRPConstDefs.InstanceListHolder instances, org.omg.CORBA.IntHolder attribute_count, org.omg.CORBA.StringHolder attribute_label, PerformanceIRPConstDefs.AttrValueHolder attribute_min_value, PerformanceIRPConstDefs.AttrValueHolder attribute_max_value, PerformanceIRPConstDefs.DirectionHolder attribute_direction_for_alarm, org.omg.CORBA.StringHolder extra_information1, org.omg.CORBA.StringHolder extra_information2, org.omg.CORBA.StringHolder extra_information3, org.omg.CORBA.StringHolder extra_information4) throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException, NoSuchIdException {
			// Holders are handed over as the same objects, so whatever the delegate stores in them
			// is what the caller sees.
			return _delegate.lookup_threshold(threshold_id, alias, instances, attribute_count, attribute_label, attribute_min_value, attribute_max_value, attribute_direction_for_alarm, extra_information1, extra_information2, extra_information3, extra_information4);
	}
	public Signal list_thresholds(java.lang.String[] required_extra_information, PerformanceIRPConstDefs.IdSeqHolder threshold_ids) throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException {
			return _delegate.list_thresholds(required_extra_information, threshold_ids);
	}
	public Signal create_threshold(java.lang.String threshold_id, java.lang.String[] instances, int attribute_count, java.lang.String attribute_label, PerformanceIRPConstDefs.AttrValue attribute_min_value, PerformanceIRPConstDefs.AttrValue attribute_max_value, PerformanceIRPConstDefs.Direction attribute_direction_for_alarm, java.lang.String extra_information1, java.lang.String extra_information2, java.lang.String extra_information3, java.lang.String extra_information4, org.omg.CORBA.StringHolder alias_handle) throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException {
			return _delegate.create_threshold(threshold_id, instances, attribute_count, attribute_label, attribute_min_value, attribute_max_value, attribute_direction_for_alarm, extra_information1, extra_information2, extra_information3, extra_information4, alias_handle);
	}
	public Signal delete_threshold(java.lang.String threshold_id) throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException, NoSuchIdException {
			return _delegate.delete_threshold(threshold_id);
	}

	//
	// ── Instance fields ─────────────────────────────────────────────────────
	//
	private _ThresholdOperationsOperations _delegate;
	/**
	 * Set only by the two-argument constructor; otherwise null.
	 */
	private POA _poa;
}
