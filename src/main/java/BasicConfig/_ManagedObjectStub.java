/*
 * Acts as the client-side CORBA proxy for the BasicConfig ManagedObject interface, turning each
 * Java call into either a remote request or a direct call on a servant held by the same ORB. Every
 * operation runs the same loop: for a remote reference it marshals the arguments in a fixed order,
 * invokes, unmarshals the result and any holder contents, and maps reply exception ids to typed
 * user exceptions. For a local reference it fetches the servant through _servant_preinvoke, calls
 * it, reports completion and releases it. The loop repeats after a RemarshalException or when no
 * servant is handed out, and the static _opsClass constant controls which servants local dispatch
 * accepts.
 */
package BasicConfig;

import CosNaming.NameComponent;
import CosNaming.NameHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObjectExt;

public class _ManagedObjectStub extends ObjectImpl implements BasicConfig.ManagedObject {

	/**
	 * Repository id list returned by _ids; ObjectImpl's type checks such as _is_a compare
	 * requested ids against these entries.
	 */
	private String[] ids = { "IDL:BasicConfig/ManagedObject:1.0" };

	/**
	 * Returns the shared array itself, so a caller that writes into it changes the ids this stub
	 * reports.
	 */
	public String[] _ids() {
		return ids;
	}

	/**
	 * Runs a named operation on the managed object; parameters is an in-out holder, so its value
	 * is sent with the request and then replaced by the sequence the server returns.
	 */
	public Any action(NameComponent client_name[], String operation_name,
			NameValueSeqHolder parameters, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.UnsupportedQoS, BasicConfig.ProcessingFailure,
			BasicConfig.NotDefined, BasicConfig.NotAccepted {

		// Retry loop: the only exits are a return or a thrown exception, and both a
		// RemarshalException and a null servant fall through to another pass.
		while (true) {
			// Re-checked on each pass, so a retry may switch between the remote and local paths.
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					// The true flag marks a two-way request, so _invoke waits for and returns a
					// reply stream.
					_out = _request("action", true);
					// Argument order must match the order the server unmarshals: client name,
					// operation name, parameter sequence, session.
					NameHelper.write(_out, client_name);
					_out.write_string(operation_name);
					NameValueSeqHelper.write(_out, parameters.value);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);
					// The return value precedes the in-out data in the reply, so it must be read
					// before the holder is refilled.
					Any $result = _in.read_any();
					parameters.value = NameValueSeqHelper.read(_in);
					return $result;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					// The repository id in the reply names which declared user exception the
					// server raised; its body is still unread in the exception's input stream.
					String _id = _ex.getId();
					try {
						// Each known id is decoded by its helper and thrown as the checked
						// exception this method declares; any other id becomes a RuntimeException
						// carrying that id.
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/UnsupportedQoS:1.0"))
							throw UnsupportedQoSHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotAccepted:1.0"))
							throw NotAcceptedHelper.read(_ex.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						// Closes the exception's reply stream whichever branch threw; if close
						// fails, the RuntimeException thrown here replaces the exception already
						// on its way out.
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					// _out stays null when _request itself failed, so only a stream that was
					// actually created gets closed.
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					// Runs on every exit from the try, including the silent RemarshalException
					// path before the loop repeats, and gets null when _invoke never produced a
					// reply.
					_releaseReply(_in);
				}
			} else {
				// Passing _opsClass asks the ORB for a servant that implements
				// ManagedObjectOperations; a null result sends the loop round again, and it may
				// then take the remote path.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"action", _opsClass);
				if (_so == null) {
					continue;
				}
				// The cast relies on _servant_preinvoke having matched the servant against
				// _opsClass.
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					Any _result = null;
					try {
						// The holder object itself goes to the servant, so whatever the servant
						// stores in parameters.value is what the caller sees afterwards.
						_result = _self.action(client_name, operation_name,
								parameters, session);
					} catch (Throwable _ex) {
						// Only ServantObjectExt instances receive completion callbacks; a plain
						// ServantObject gets just the postinvoke in the finally block.
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						// Rethrowing a Throwable compiles because Java's precise rethrow narrows
						// it to the unchecked types plus the checked exceptions the servant method
						// declares, which this method also declares.
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				}

				finally {
					// Pairs with the successful _servant_preinvoke above and runs on both normal
					// return and exception.
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Fetches the managed object's MOInfo; only SecurityViolation and ProcessingFailure are mapped
	 * from replies, so any other id surfaces as a RuntimeException.
	 */
	public MOInfo get_info(NameComponent client_name[], Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("get_info", true);
					NameHelper.write(_out, client_name);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);
					// MOInfoHelper reads the whole structure from the reply; nothing else follows
					// it because there are no holder arguments.
					MOInfo $result = MOInfoHelper.read(_in);
					return $result;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"get_info", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					MOInfo _result = null;
					try {
						// The servant's MOInfo is returned as it stands after normalCompletion has
						// been reported.
						_result = _self.get_info(client_name, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Sends a sequence of attribute name/value pairs to be applied under the given session; the
	 * call returns nothing and has no holder arguments.
	 */
	public void set(NameComponent[] client_name,
			NameValue[] attribute_name_values, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure, BasicConfig.NotDefined {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("set", true);
					NameHelper.write(_out, client_name);
					// The attribute pairs use the same sequence helper that action uses for its
					// parameters, so both share one wire format.
					NameValueSeqHelper.write(_out, attribute_name_values);
					SessionHelper.write(_out, session);
					// _in is captured only so the outer finally can release it; a void call with
					// no out data leaves the reply body unread.
					_in = _invoke(_out);

					return;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"set", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					try {
						// The array reaches the servant as the same reference the caller passed.
						_self.set(client_name, attribute_name_values, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Requests a lock under the session; unlike the other operations it can also report
	 * AlreadyDefined.
	 */
	public void lock(NameComponent[] client_name, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure, BasicConfig.NotDefined,
			BasicConfig.AlreadyDefined {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					// Only the client name and session are sent, in that order, so the lock is
					// tied to those two values alone.
					_out = _request("lock", true);
					NameHelper.write(_out, client_name);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);

					return;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						// Four user exception ids are recognised here, one more than set or unlock
						// map.
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/AlreadyDefined:1.0"))
							throw AlreadyDefinedHelper.read(_ex
									.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"lock", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					try {
						_self.lock(client_name, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Releases a lock; its reply mapping matches set's, covering SecurityViolation,
	 * ProcessingFailure and NotDefined.
	 */
	public void unlock(NameComponent[] client_name, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure, BasicConfig.NotDefined {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("unlock", true);
					NameHelper.write(_out, client_name);
					SessionHelper.write(_out, session);
					// A successful reply carries no data, so reaching the return below means the
					// server raised no exception.
					_in = _invoke(_out);

					return;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"unlock", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					try {
						_self.unlock(client_name, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Retrieves identifier pairs associated with entity_id, passing num along to the server, whose
	 * meaning is left to the servant.
	 */
	public MOidpair[] get_association(NameComponent[] client_name,
			String entity_id, int num, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("get_association", true);
					NameHelper.write(_out, client_name);
					// The string must precede the integer, matching the declared parameter order.
					_out.write_string(entity_id);
					// write_long emits num as a CORBA long, which maps directly to the 32-bit Java
					// int.
					_out.write_long(num);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);
					// The sequence helper reads the pair count and then each pair; an empty
					// sequence returns a zero-length array.
					MOidpair[] $result = MOidpairSeqHelper.read(_in);
					return $result;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"get_association", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					MOidpair[] _result = null;
					try {
						_result = _self.get_association(client_name, entity_id,
								num, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Reads the named attributes; nvsh is an out-only holder, so its current value is never sent
	 * and is overwritten with the server's reply.
	 */
	public void get(NameComponent[] client_name,
			String[] attribute_names, NameValueSeqHolder nvsh,
			Session session) throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure, BasicConfig.NotDefined {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("get", true);
					NameHelper.write(_out, client_name);
					// The holder is left out of the request because, as an out parameter, only the
					// reply fills it.
					AttributeNameSeqHelper.write(_out, attribute_names);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);

					// With no return value, the out sequence is the first and only item in the
					// reply body.
					nvsh.value = NameValueSeqHelper.read(_in);

					return;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"get", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					try {
						// Locally the servant itself must set nvsh.value; this path does not write
						// the holder.
						_self.get(client_name, attribute_names, nvsh, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Asks for contained objects' identifier pairs; num is written as a 32-bit long between the
	 * client name and the session.
	 */
	public MOidpair[] get_containment(NameComponent[] client_name, int num,
			Session session) throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("get_containment", true);
					NameHelper.write(_out, client_name);
					// Unlike get_association there is no entity id, so num directly follows the
					// client name.
					_out.write_long(num);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);
					// The result uses the same pair sequence helper as get_association, so both
					// calls return arrays of the same shape.
					MOidpair[] $result = MOidpairSeqHelper.read(_in);
					return $result;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"get_containment", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					MOidpair[] _result = null;
					try {
						_result = _self.get_containment(client_name, num,
								session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Reports whether the managed object is locked; the remote answer is a single CORBA boolean
	 * read from the reply.
	 */
	public boolean is_locked(NameComponent[] client_name, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure, BasicConfig.NotDefined {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("is_locked", true);
					NameHelper.write(_out, client_name);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);
					boolean $result = _in.read_boolean();
					return $result;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"is_locked", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					// The false initialiser only satisfies definite assignment; the value is
					// returned only after the servant call has succeeded and overwritten it.
					boolean _result = false;
					try {
						_result = _self.is_locked(client_name, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Returns the single identifier pair of the parent; NotDefined is mapped in addition to the
	 * two exceptions every operation shares.
	 */
	public MOidpair get_parent(NameComponent[] client_name, Session session)
			throws BasicConfig.SecurityViolation,
			BasicConfig.ProcessingFailure, BasicConfig.NotDefined {

		while (true) {
			if (!_is_local()) {
				InputStream _in = null;

				OutputStream _out = null;

				try {
					_out = _request("get_parent", true);
					NameHelper.write(_out, client_name);
					SessionHelper.write(_out, session);
					_in = _invoke(_out);
					// MOidpairHelper reads one pair, whereas the containment and association calls
					// read a sequence of pairs.
					MOidpair $result = MOidpairHelper.read(_in);
					return $result;
				} catch (RemarshalException _ex) {
				} catch (ApplicationException _ex) {
					String _id = _ex.getId();
					try {
						if (_id.equals("IDL:BasicConfig/SecurityViolation:1.0"))
							throw SecurityViolationHelper.read(_ex
									.getInputStream());
						else if (_id
								.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
							throw ProcessingFailureHelper.read(_ex
									.getInputStream());
						else if (_id.equals("IDL:BasicConfig/NotDefined:1.0"))
							throw NotDefinedHelper.read(_ex.getInputStream());
						else
							throw new RuntimeException(
									"Unexpected exception " + _id);
					} finally {
						try {
							_ex.getInputStream().close();
						} catch (java.io.IOException ex) {
							throw new RuntimeException("Unexpected exception "
									+ ex.toString());
						}
					}
				} finally {
					if (_out != null) {
						try {
							_out.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception "
									+ e.toString());
						}
					}

					_releaseReply(_in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"get_parent", _opsClass);
				if (_so == null) {
					continue;
				}
				ManagedObjectOperations _self = (ManagedObjectOperations) _so.servant;

				try {
					MOidpair _result = null;
					try {
						_result = _self.get_parent(client_name, session);
					} catch (Throwable _ex) {
						if (_so instanceof ServantObjectExt) {
							((ServantObjectExt) _so).exceptionalCompletion(_ex);
						}
						throw _ex;
					}
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				}

				finally {
					_servant_postinvoke(_so);

				}
			}
		}
	}

	/**
	 * Resolved once when the stub class initialises; every local call passes it to
	 * _servant_preinvoke so only servants implementing the operations interface are accepted.
	 */
	public static final Class _opsClass = classForName("BasicConfig.ManagedObjectOperations");

	/**
	 * Loads a class by name through Class.forName, turning a missing class into an Error instead
	 * of a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Because NoClassDefFoundError is an Error, it escapes the static initialiser of
			// _opsClass unwrapped, with the ClassNotFoundException kept as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
