/*
 * Client-side proxy that forwards each call of the session-and-transaction interface, either to a
 * remote object over the ORB or directly to a servant in the same process. Every method loops:
 * `_is_local()` picks the path, and a `RemarshalException` or a null servant sends control back to
 * the loop to try again. On the remote path, the operation name is marshalled, `_invoke` runs it,
 * and the reply is read or a declared user exception is rebuilt from its repository ID. On the
 * local path, the servant is called between `_servant_preinvoke` and `_servant_postinvoke`, and
 * `ServantObjectExt` is told how the call ended.
 */
package MisaLor;

import BasicConfig.ProcessingFailure;
import BasicConfig.ProcessingFailureHelper;
import BasicConfig.TransactionFailure;
import BasicConfig.TransactionFailureHelper;

import MisaLor.SessionExtendedPackage.SessionVersionNumberSetHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObjectExt;

/**
 * Inherits its delegate, `_request`, `_invoke` and `_releaseReply` from `ObjectImpl`, and
 * implements `SessionExtended` so callers cannot tell a remote target from a local one.
 */
public class _SessionExtendedStub extends org.omg.CORBA.portable.ObjectImpl implements SessionExtended
{
  /**
   * Repository IDs returned by `_ids()`, most derived first; listing the base `Session` ID lets
   * this reference answer for both interfaces.
   */
  private String[] _ids = { "IDL:MisaLor/SessionExtended:1.0", "IDL:BasicConfig/Session:1.0" };

  /**
   * Expected servant type passed to `_servant_preinvoke`; a collocated servant must be castable to
   * this operations interface for the direct call on the local path to work.
   */
  public static final Class _opsClass = MisaLor.SessionExtendedOperations.class;

  /**
   * Result is the 32-bit value the server returns; it may fail with `TransactionFailure` but not
   * with `ProcessingFailure`.
   */
  public int get_maximum_transaction_size() throws TransactionFailure
  {
    // The loop exits only by return or throw; both retry cases below re-enter here, and
    // `_is_local()` is checked again each time because the binding may have changed.
    while (true)
    {
      // Reset on every pass so the finally block releases only this attempt's reply, or receives
      // null when `_invoke` never returned.
      InputStream _in = null;
      if (!_is_local())
      {
        // Kept outside the try so the finally block can close it, and stays null if `_request`
        // itself fails.
        OutputStream _out = null;
        try
        {
          // The boolean asks for a reply; without it `_invoke` would give no stream to read the
          // result from.
          _out = _request("get_maximum_transaction_size", true);
          // Blocks until the reply arrives; a user exception raised by the server comes back as an
          // `ApplicationException` and not as a stream.
          _in = _invoke(_out);
          // Reads the reply body in the order the server wrote it; here that is a single IDL long.
          int _result = _in.read_long();
          return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          // The repository ID of the exception the server raised; it is matched exactly, as a full
          // string.
          String _id = _ex.getId();
          try
          {
            // `TransactionFailure` is the only user exception declared for this operation, so it
            // is the only ID that can be rebuilt as a typed exception.
            if (_id.equals("IDL:BasicConfig/TransactionFailure:1.0"))
            {
              // The helper unmarshals the exception's fields from the stream carried in the
              // `ApplicationException` and returns the exception, which is thrown as a checked
              // exception to the caller.
              throw TransactionFailureHelper.read(_ex.getInputStream());
            } else
            {
              // Any other ID has no matching type in this signature, so it is reported as an
              // unchecked exception carrying the ID text.
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              // Runs after the exception has been decoded or rejected, so the reply stream is
              // closed in both cases.
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          // The ORB signals that the request must be marshalled again, for example after the
          // target moved; `continue` restarts with a new request.
          continue;
        } finally
        {
          // Runs on return, on throw and on retry, so each pass closes its own request stream.
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          // Gives the reply buffer back to the ORB; `_in` is null when the call failed before a
          // reply was read.
          _releaseReply(_in);
        }
      } else
      {
        // Asks the ORB for the collocated servant; a null result means no direct call is possible
        // now, so the loop goes back to the remote/local check.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_maximum_transaction_size", _opsClass);
        if (_so == null)
          continue;
        // The cast holds because `_opsClass` was given as the expected type.
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // Direct Java call, with no marshalling, so the servant sees the same objects the caller
          // passed.
          int _result = _localServant.get_maximum_transaction_size();
          // Completion is reported only to servant objects that support the extended callback;
          // plain `ServantObject`s just get `_servant_postinvoke`.
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
          return _result;
        } catch (Error ex)
        {
          // `Error`, the declared checked exception and `RuntimeException` are each reported and
          // then rethrown unchanged, so the caller sees the servant's own exception.
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (TransactionFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          // Always pairs with the preinvoke call, on success and on every rethrow, so the ORB can
          // release what it set up for this call.
          _servant_postinvoke(_so);
        }
      }
    }
  } // get_maximum_transaction_size

  /**
   * The only operation here that sends an argument; it may fail with `ProcessingFailure`, unlike
   * the transaction getters.
   */
  public void begin(int max_tran_size) throws ProcessingFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          // Opens a request for `begin` with a reply expected; arguments must be written after
          // this and before `_invoke`.
          _out = _request("begin", true);
          // Marshalled as a 32-bit IDL long, in the position the server reads it; adding or
          // reordering arguments must match the server's unmarshalling order.
          _out.write_long(max_tran_size);
          _in = _invoke(_out);
          // A void operation needs no read; receiving the reply alone confirms the call completed.
          return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            // Unlike the transaction calls, this operation declares `ProcessingFailure`, so that
            // is the only ID rebuilt as a typed exception.
            if (_id.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
            {
              throw ProcessingFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          // Retrying marshals `max_tran_size` again into a new request, so the value sent stays
          // the same.
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          // Releases the empty reply body even though nothing was read from it.
          _releaseReply(_in);
        }
      } else
      {
        // Each local call names its own operation so the ORB can apply per-operation handling
        // before dispatch.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("begin", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // The argument is passed straight through as the same `int`.
          _localServant.begin(max_tran_size);
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (ProcessingFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
        // Reached only after the finally block, when the servant returned normally; without it the
        // loop would run the operation a second time.
        return;
      }
    }
  } // begin

  /**
   * Same remote and local flow as `commit` and `end`, each with no arguments and no result, and
   * failing only with `TransactionFailure`.
   */
  public void rollback() throws TransactionFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          // No arguments follow, so the request is invoked right after it is created.
          _out = _request("rollback", true);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            if (_id.equals("IDL:BasicConfig/TransactionFailure:1.0"))
            {
              // The decoded `TransactionFailure` keeps whatever fields the server put into it.
              throw TransactionFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          // A remarshal retry sends `rollback` again from the start.
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("rollback", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // Any exception type not caught below, or not declared, cannot come from the servant
          // because `rollback` declares only `TransactionFailure`.
          _localServant.rollback();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (TransactionFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
        // Leaves the loop after a successful local call; a thrown exception leaves it through the
        // catch blocks instead.
        return;
      }
    }
  } // rollback

  public void commit() throws TransactionFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          // Same sequence as `rollback`, under the operation name `commit`.
          _out = _request("commit", true);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            if (_id.equals("IDL:BasicConfig/TransactionFailure:1.0"))
            {
              // Only `TransactionFailure` becomes a typed exception; every other ID becomes an
              // unchecked exception.
              throw TransactionFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("commit", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          _localServant.commit();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
        } catch (Error ex)
        {
          // Error types are reported as well, so the extended servant object learns of every
          // abnormal end before the rethrow.
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (TransactionFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
        // Void result, so control leaves after `_servant_postinvoke` has already run.
        return;
      }
    }
  } // commit

  /**
   * Declares no user exceptions, so the remote failure handling below has no typed case.
   */
  public String[] get_CS_session_interface_version()
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          _out = _request("get_CS_session_interface_version", true);
          _in = _invoke(_out);
          // The helper reads the reply as a sequence and returns it as a `String` array.
          String _result[] = SessionVersionNumberSetHelper.read(_in);
          return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          // The ID is kept before the stream is closed so it can still go into the message.
          String _id = _ex.getId();
          try
          {
            // Closed first, because no helper needs to read this stream; after that the exception
            // is always reported as unchecked.
            _ex.getInputStream().close();
          } catch (java.io.IOException _ex2)
          {
            throw new RuntimeException("Unexpected exception " + _ex2.toString());
          }
          // Any user exception here is outside the declared signature, so it surfaces only as a
          // `RuntimeException` with its ID.
          throw new RuntimeException("Unexpected exception " + _id);
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_CS_session_interface_version", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // The local servant's array is returned as it is, without a marshalled copy.
          String _result[] = _localServant.get_CS_session_interface_version();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
          return _result;
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  } // get_CS_session_interface_version

  /**
   * Same remote and local pattern as `commit`, under the operation name `end`.
   */
  public void end() throws TransactionFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          _out = _request("end", true);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            if (_id.equals("IDL:BasicConfig/TransactionFailure:1.0"))
            {
              // The rebuilt `TransactionFailure` propagates after the finally block closes the
              // exception's stream.
              throw TransactionFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("end", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // The call returns nothing; success is marked by `normalCompletion` before
          // `_servant_postinvoke` runs.
          _localServant.end();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (TransactionFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  } // end

  /**
   * Same void, no-argument flow as `rollback`, but the declared exception is `ProcessingFailure`.
   */
  public void restart() throws ProcessingFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          _out = _request("restart", true);
          _in = _invoke(_out);
          return;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            // Matched against the `ProcessingFailure` repository ID, as in `begin`.
            if (_id.equals("IDL:BasicConfig/ProcessingFailure:1.0"))
            {
              throw ProcessingFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("restart", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // Any `ProcessingFailure` raised here passes through the matching catch below and is
          // reported before the rethrow.
          _localServant.restart();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (ProcessingFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  } // restart

  /**
   * Declares no user exceptions, so it follows the same failure handling as
   * `get_CS_session_interface_version`.
   */
  public String get_session_id()
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          _out = _request("get_session_id", true);
          _in = _invoke(_out);
          // Reads one IDL string from the reply as the result.
          String _result = _in.read_string();
          return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            _ex.getInputStream().close();
          } catch (java.io.IOException _ex2)
          {
            throw new RuntimeException("Unexpected exception " + _ex2.toString());
          }
          // Always thrown after the stream is closed, whatever the ID is.
          throw new RuntimeException("Unexpected exception " + _id);
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_session_id", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // The servant's string is returned directly on the local path.
          String _result = _localServant.get_session_id();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
          return _result;
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  } // get_session_id

  /**
   * Same flow as `get_maximum_transaction_size`, differing only in the operation name.
   */
  public int get_transaction_size() throws TransactionFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          _out = _request("get_transaction_size", true);
          _in = _invoke(_out);
          // Read as a 32-bit long, matching the type the operation declares.
          int _result = _in.read_long();
          return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            if (_id.equals("IDL:BasicConfig/TransactionFailure:1.0"))
            {
              throw TransactionFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_transaction_size", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // No conversion is applied; the servant's `int` is returned after completion is
          // reported.
          int _result = _localServant.get_transaction_size();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
          return _result;
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (TransactionFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  } // get_transaction_size

  /**
   * Another 32-bit getter that can fail with `TransactionFailure`, with the same retry rules as
   * the other getters.
   */
  public int get_transaction_id() throws TransactionFailure
  {
    while (true)
    {
      InputStream _in = null;
      if (!_is_local())
      {
        OutputStream _out = null;
        try
        {
          _out = _request("get_transaction_id", true);
          _in = _invoke(_out);
          // One long is the whole reply body.
          int _result = _in.read_long();
          return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _ex)
        {
          String _id = _ex.getId();
          try
          {
            if (_id.equals("IDL:BasicConfig/TransactionFailure:1.0"))
            {
              throw TransactionFailureHelper.read(_ex.getInputStream());
            } else
            {
              throw new RuntimeException("Unexpected exception " + _id);
            }
          } finally
          {
            try
            {
              _ex.getInputStream().close();
            } catch (java.io.IOException _ex2)
            {
              throw new RuntimeException("Unexpected exception " + _ex2.toString());
            }
          }
        } catch (org.omg.CORBA.portable.RemarshalException _ex)
        {
          continue;
        } finally
        {
          if (_out != null)
            try
            {
              _out.close();
            } catch (java.io.IOException _ex)
            {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_transaction_id", _opsClass);
        if (_so == null)
          continue;
        MisaLor.SessionExtendedOperations _localServant = (MisaLor.SessionExtendedOperations) _so.servant;
        try
        {
          // Called only after `_servant_preinvoke` has returned a non-null servant object.
          int _result = _localServant.get_transaction_id();
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).normalCompletion();
          return _result;
        } catch (Error ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (TransactionFailure ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } catch (RuntimeException ex)
        {
          if (_so instanceof ServantObjectExt)
            ((ServantObjectExt) _so).exceptionalCompletion(ex);
          throw ex;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  } // get_transaction_id

  // Type-specific CORBA::Object operations
  public String[] _ids()
  {
    // Returns the field itself and not a copy, so a caller that modified the array would change
    // what later calls report.
    return _ids;
  }
} // class _SessionExtendedStub
