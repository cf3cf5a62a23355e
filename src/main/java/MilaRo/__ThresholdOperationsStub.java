/*
 * Acts as the client-side proxy for four threshold operations: lookup, list, create and delete.
 * Each method loops until it returns or throws. For a remote object it writes the in-arguments
 * into a request, invokes it, then reads the Signal result followed by the out-arguments in a
 * fixed order into the caller's holders. For a colocated servant it obtains the servant with
 * _servant_preinvoke and calls it directly with the same argument and holder objects. User
 * exceptions arrive as ApplicationException and are rebuilt from their repository id; a
 * RemarshalException or a null preinvoke result sends the call around the loop again.
 */
package MilaRo;

import CommonIRPConstDefs.SignalHelper;

import PerformanceIRPConstDefs.AttrValueHelper;
import PerformanceIRPConstDefs.DirectionHelper;
import PerformanceIRPConstDefs.IdSeqHelper;
import PerformanceIRPConstDefs.InstanceListHelper;
import PerformanceIRPConstDefs.NeListHelper;

import java.io.IOException;

public class __ThresholdOperationsStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements _ThresholdOperations {
	/**
	 * Only repository id this proxy reports; is_a checks and narrowing compare against it.
	 */
	private String[] ids = {"IDL:MilaRo/ThresholdOperations:1.0"};

	public String[] _ids() {
		return ids;
	}

	/**
	 * Operations interface the colocated servant is expected to implement; the casts on
	 * $so.servant rely on it.
	 */
	public static final java.lang.Class _opsClass = MilaRo._ThresholdOperationsOperations.class;

	public CommonIRPConstDefs.Signal lookup_threshold(java.lang.String threshold_id, org.omg.CORBA.StringHolder alias, PerformanceIRPConstDefs.InstanceListHolder instances, org.omg.CORBA.IntHolder attribute_count, org.omg.CORBA.StringHolder attribute_label, PerformanceIRPConstDefs.AttrValueHolder attribute_min_value, PerformanceIRPConstDefs.AttrValueHolder attribute_max_value, PerformanceIRPConstDefs.DirectionHolder attribute_direction_for_alarm, org.omg.CORBA.StringHolder extra_information1, org.omg.CORBA.StringHolder extra_information2, org.omg.CORBA.StringHolder extra_information3, org.omg.CORBA.StringHolder extra_information4)
		throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException, NoSuchIdException  {
		// The loop exists only for retries; every completed call leaves through return or throw.
		for (;;)
		{
			// _is_local is evaluated again on each pass, so a retry can switch between remote and
			// local dispatch.
			if (! this._is_local())
			{
				org.omg.CORBA.portable.InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					// true means a response is expected; the reply carries the Signal and every
					// out-parameter.
					$out = _request("lookup_threshold", true);
					// Only threshold_id travels to the server; all other parameters are holders
					// filled from the reply.
					$out.write_string(threshold_id);
					$in = _invoke($out);
					// Reply order is fixed: Signal first, then alias, instances, attribute_count,
					// label, min, max, direction and the four extra strings; reordering these
					// reads would shift every later value.
					CommonIRPConstDefs.Signal $result = SignalHelper.read($in);
					alias.value = $in.read_string();
					instances.value = InstanceListHelper.read($in);
					// read_long reads a 32-bit IDL long into the int holder.
					attribute_count.value = $in.read_long();
					attribute_label.value = $in.read_string();
					attribute_min_value.value = AttrValueHelper.read($in);
					attribute_max_value.value = AttrValueHelper.read($in);
					attribute_direction_for_alarm.value = DirectionHelper.read($in);
					extra_information1.value = $in.read_string();
					extra_information2.value = $in.read_string();
					extra_information3.value = $in.read_string();
					extra_information4.value = $in.read_string();
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					// The id names the user exception the server raised; its body is still unread
					// in the exception's input stream.
					String _id = $ex.getId();
					try {
						// Each known id is decoded by its helper from that stream and thrown as
						// the declared checked exception; any other id becomes a RuntimeException
						// carrying the id.
						if (_id.equals("IDL:MilaRo/OptionalOperationNotSupportedException:1.0"))
						{
							throw OptionalOperationNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else if (_id.equals("IDL:MilaRo/OptionalParameterNotSupportedException:1.0"))
						{
							throw OptionalParameterNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else if (_id.equals("IDL:MilaRo/NoSuchIdException:1.0"))
						{
							throw NoSuchIdExceptionHelper.read($ex.getInputStream());
						}
						else
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally {
						// Runs whether or not decoding succeeded, so the exception's reply stream
						// is closed in every case.
						try
						{
							$ex.getInputStream().close();
						}
						catch (IOException _ex)
						{
							throw new RuntimeException("Unexpected exception " + _ex.toString() );
						}
					}
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					// The ORB asked for the request to be resent; the finally block closes $out
					// and the next pass builds a fresh request.
					continue;
				} finally {
					// $out is still null when _request itself threw, so only a created stream is
					// closed.
					if ($out != null)
					{
						try
						{
							$out.close();
						}
						catch (IOException $ex)
						{
							throw new RuntimeException("Unexpected exception " + $ex.toString() );
						}
					}
					// Hands the reply stream back to the ORB; $in is still null if _invoke did not
					// return normally.
					_releaseReply($in);
				}
			}
			else
			{
				// For a colocated servant nothing is marshalled; the operation name and _opsClass
				// let the ORB check and prepare the direct call.
				org.omg.CORBA.portable.ServantObject $so =
					_servant_preinvoke("lookup_threshold", _opsClass);
				if ($so == null)
				{
					// Local dispatch is not available at the moment; the loop retries and may take
					// the remote path.
					continue;
				}
				_ThresholdOperationsOperations $self = (_ThresholdOperationsOperations) $so.servant;

				try
				{
					// The caller's own holder objects go to the servant, so its writes land
					// directly in them; threshold_id is the same String reference.
					CommonIRPConstDefs.Signal $result = $self.lookup_threshold(threshold_id, alias, instances, attribute_count, attribute_label, attribute_min_value, attribute_max_value, attribute_direction_for_alarm, extra_information1, extra_information2, extra_information3, extra_information4);
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).normalCompletion();
					return $result;
				}
				catch (OptionalOperationNotSupportedException $ex)
				{
					// Each declared exception is rethrown unchanged after exceptional completion
					// is reported; the later catch blocks repeat this for runtime exceptions and
					// errors.
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (OptionalParameterNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (NoSuchIdException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (RuntimeException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (Error $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				finally
				{
					// Always paired with the successful preinvoke above, on normal return and on
					// every throw.
					_servant_postinvoke($so);
				}
			}
		}
	}
	/**
	 * Sends the requested extra-information names and receives the Signal plus the threshold id
	 * sequence; only two user exceptions are declared.
	 */
	public CommonIRPConstDefs.Signal list_thresholds(java.lang.String[] required_extra_information, PerformanceIRPConstDefs.IdSeqHolder threshold_ids)
		throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException  {
		for (;;)
		{
			if (! this._is_local())
			{
				org.omg.CORBA.portable.InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					$out = _request("list_thresholds", true);
					// The string array is written with NeListHelper, so its layout on the wire is
					// that helper's sequence encoding.
					NeListHelper.write($out, required_extra_information);
					$in = _invoke($out);
					CommonIRPConstDefs.Signal $result = SignalHelper.read($in);
					// On the remote path threshold_ids is assigned only after a normal reply; when
					// an exception is raised, the holder keeps its previous value.
					threshold_ids.value = IdSeqHelper.read($in);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId();
					try {
						// Only the two exceptions this operation declares are recognised; any
						// other id, such as a NoSuchIdException id, falls into the
						// RuntimeException branch.
						if (_id.equals("IDL:MilaRo/OptionalOperationNotSupportedException:1.0"))
						{
							throw OptionalOperationNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else if (_id.equals("IDL:MilaRo/OptionalParameterNotSupportedException:1.0"))
						{
							throw OptionalParameterNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally {
						try
						{
							$ex.getInputStream().close();
						}
						catch (IOException _ex)
						{
							throw new RuntimeException("Unexpected exception " + _ex.toString() );
						}
					}
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					// Retry after a remarshal request, exactly as in lookup_threshold.
					continue;
				} finally {
					if ($out != null)
					{
						try
						{
							$out.close();
						}
						catch (IOException $ex)
						{
							throw new RuntimeException("Unexpected exception " + $ex.toString() );
						}
					}
					_releaseReply($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject $so =
					_servant_preinvoke("list_thresholds", _opsClass);
				if ($so == null)
				{
					// No servant available for local dispatch now; try again, possibly remotely.
					continue;
				}
				_ThresholdOperationsOperations $self = (_ThresholdOperationsOperations) $so.servant;

				try
				{
					// The argument array and the holder are passed through as the same objects,
					// with no copying.
					CommonIRPConstDefs.Signal $result = $self.list_thresholds(required_extra_information, threshold_ids);
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).normalCompletion();
					return $result;
				}
				catch (OptionalOperationNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (OptionalParameterNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (RuntimeException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (Error $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				finally
				{
					_servant_postinvoke($so);
				}
			}
		}
	}
	/**
	 * Writes every field of a threshold definition and returns the Signal with a handle in
	 * alias_handle; unlike lookup and delete, it declares no NoSuchIdException.
	 */
	public CommonIRPConstDefs.Signal create_threshold(java.lang.String threshold_id, java.lang.String[] instances, int attribute_count, java.lang.String attribute_label, PerformanceIRPConstDefs.AttrValue attribute_min_value, PerformanceIRPConstDefs.AttrValue attribute_max_value, PerformanceIRPConstDefs.Direction attribute_direction_for_alarm, java.lang.String extra_information1, java.lang.String extra_information2, java.lang.String extra_information3, java.lang.String extra_information4, org.omg.CORBA.StringHolder alias_handle)
		throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException  {
		for (;;)
		{
			if (! this._is_local())
			{
				org.omg.CORBA.portable.InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					$out = _request("create_threshold", true);
					// Write order must match what the server reads: id, instances, count, label,
					// min, max, direction, then the four extra strings.
					$out.write_string(threshold_id);
					InstanceListHelper.write($out, instances);
					// attribute_count is sent as a 32-bit IDL long.
					$out.write_long(attribute_count);
					$out.write_string(attribute_label);
					AttrValueHelper.write($out, attribute_min_value);
					AttrValueHelper.write($out, attribute_max_value);
					DirectionHelper.write($out, attribute_direction_for_alarm);
					$out.write_string(extra_information1);
					$out.write_string(extra_information2);
					$out.write_string(extra_information3);
					$out.write_string(extra_information4);
					$in = _invoke($out);
					CommonIRPConstDefs.Signal $result = SignalHelper.read($in);
					// Besides the Signal, alias_handle is the only value read back.
					alias_handle.value = $in.read_string();
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId();
					try {
						// As in list_thresholds, only two user exception ids are decoded here.
						if (_id.equals("IDL:MilaRo/OptionalOperationNotSupportedException:1.0"))
						{
							throw OptionalOperationNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else if (_id.equals("IDL:MilaRo/OptionalParameterNotSupportedException:1.0"))
						{
							throw OptionalParameterNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally {
						try
						{
							$ex.getInputStream().close();
						}
						catch (IOException _ex)
						{
							throw new RuntimeException("Unexpected exception " + _ex.toString() );
						}
					}
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					// Retry after a remarshal request with a freshly built request.
					continue;
				} finally {
					if ($out != null)
					{
						try
						{
							$out.close();
						}
						catch (IOException $ex)
						{
							throw new RuntimeException("Unexpected exception " + $ex.toString() );
						}
					}
					_releaseReply($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject $so =
					_servant_preinvoke("create_threshold", _opsClass);
				if ($so == null)
				{
					// Local dispatch not possible now; the loop tries again.
					continue;
				}
				_ThresholdOperationsOperations $self = (_ThresholdOperationsOperations) $so.servant;

				try
				{
					// The servant receives the caller's array and AttrValue objects directly, so
					// it sees the same objects the caller still holds.
					CommonIRPConstDefs.Signal $result = $self.create_threshold(threshold_id, instances, attribute_count, attribute_label, attribute_min_value, attribute_max_value, attribute_direction_for_alarm, extra_information1, extra_information2, extra_information3, extra_information4, alias_handle);
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).normalCompletion();
					return $result;
				}
				catch (OptionalOperationNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (OptionalParameterNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (RuntimeException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (Error $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				finally
				{
					_servant_postinvoke($so);
				}
			}
		}
	}
	/**
	 * Sends only threshold_id and receives only the Signal; all three declared exceptions,
	 * including NoSuchIdException, are recognised.
	 */
	public CommonIRPConstDefs.Signal delete_threshold(java.lang.String threshold_id)
		throws OptionalOperationNotSupportedException, OptionalParameterNotSupportedException, NoSuchIdException  {
		for (;;)
		{
			if (! this._is_local())
			{
				org.omg.CORBA.portable.InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					$out = _request("delete_threshold", true);
					$out.write_string(threshold_id);
					$in = _invoke($out);
					CommonIRPConstDefs.Signal $result = SignalHelper.read($in);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId();
					try {
						if (_id.equals("IDL:MilaRo/OptionalOperationNotSupportedException:1.0"))
						{
							throw OptionalOperationNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else if (_id.equals("IDL:MilaRo/OptionalParameterNotSupportedException:1.0"))
						{
							throw OptionalParameterNotSupportedExceptionHelper.read($ex.getInputStream());
						}
						else if (_id.equals("IDL:MilaRo/NoSuchIdException:1.0"))
						{
							// NoSuchIdException is declared for this operation, so its id is
							// decoded into the checked exception instead of a RuntimeException.
							throw NoSuchIdExceptionHelper.read($ex.getInputStream());
						}
						else
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally {
						try
						{
							$ex.getInputStream().close();
						}
						catch (IOException _ex)
						{
							throw new RuntimeException("Unexpected exception " + _ex.toString() );
						}
					}
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					// Retry after a remarshal request; the next pass re-checks locality.
					continue;
				} finally {
					if ($out != null)
					{
						try
						{
							$out.close();
						}
						catch (IOException $ex)
						{
							throw new RuntimeException("Unexpected exception " + $ex.toString() );
						}
					}
					_releaseReply($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject $so =
					_servant_preinvoke("delete_threshold", _opsClass);
				if ($so == null)
				{
					// Local dispatch not possible now; the loop tries again.
					continue;
				}
				_ThresholdOperationsOperations $self = (_ThresholdOperationsOperations) $so.servant;

				try
				{
					// No holders are involved; the Signal is the whole result.
					CommonIRPConstDefs.Signal $result = $self.delete_threshold(threshold_id);
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).normalCompletion();
					return $result;
				}
				catch (OptionalOperationNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (OptionalParameterNotSupportedException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (NoSuchIdException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (RuntimeException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				catch (Error $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);;
					throw $ex;
				}
				finally
				{
					// Releases the local dispatch on every exit path, including rethrown
					// exceptions.
					_servant_postinvoke($so);
				}
			}
		}
	}

}
