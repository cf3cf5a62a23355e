/*
 * Client-side proxy for a Session object with six operations: begin, end, rollback, commit,
 * restart and get_session_id. Each method loops until one attempt finishes. When the reference is
 * not local, it marshals a request naming the operation and its arguments, sends it with _invoke,
 * and unmarshals the reply or a declared user exception. When it is local, it gets the servant
 * through _servant_preinvoke and calls it directly as SessionOperations. A RemarshalException or a
 * null servant sends the loop round again. The servant lookup uses the statically loaded
 * _opsClass, and _ids reports the one repository ID this proxy presents.
 */
package BasicConfig;

import org.omg.CORBA.portable.ServantObjectExt;

/**
 * The ObjectImpl methods used here (_request, _invoke, _is_local, _servant_preinvoke) all work
 * through the delegate attached to this object, so a delegate must be set before any operation is
 * called.
 */
public class _SessionStub extends org.omg.CORBA.portable.ObjectImpl implements BasicConfig.Session
{

  /**
   * Sends timout as a CORBA long and returns nothing. A ProcessingFailure from the server is
   * rethrown as that typed exception, and any other user exception ID becomes a RuntimeException.
   */
  public void begin (int timout) throws BasicConfig.ProcessingFailure
  {
    // Each pass is one attempt. The loop ends only by break, return or a thrown exception, so a
    // remarshal or an unavailable local servant simply causes a retry.
    while (true) {
            // _is_local is tested again on every pass, so a retry may switch between the remote
            // and collocated paths.
            if (!_is_local ())
  {
    org.omg.CORBA.portable.InputStream _in = null;
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      // The argument true asks for a reply, so _invoke waits for the server's answer instead of
      // sending one-way.
      _out = _request ("begin", true);
      // Arguments must be written in IDL order after _request and before _invoke; begin has only
      // this one.
      _out.write_long (timout);
      // On success _invoke returns the reply stream. A user exception arrives as
      // ApplicationException, and a retry or forward arrives as RemarshalException.
      _in = _invoke (_out);
    }
    catch (org.omg.CORBA.portable.ApplicationException _ex) {
      // The repository ID names the exception type, whose body is still unread on the exception's
      // input stream.
      String _id = _ex.getId ();
      try {
        // Only the ID declared for begin is mapped. For example, a TransactionFailure ID arriving
        // here would fall into the RuntimeException branch.
        if (_id.equals ("IDL:BasicConfig/ProcessingFailure:1.0"))
        {
          // The helper decodes the exception body from the stream, which has to happen before the
          // finally below closes it.
          throw BasicConfig.ProcessingFailureHelper.read (_ex.getInputStream ());
        }
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally {
        try {
          // The stream is closed whether the typed exception or the RuntimeException was thrown;
          // an IOException from close is wrapped as a RuntimeException.
          _ex.getInputStream ().close ();
        }
        catch (java.io.IOException _ex2) {
          throw new RuntimeException ("Unexpected exception " + _ex2.toString ());
        }
      }
    }
    catch (org.omg.CORBA.portable.RemarshalException _rm) {
      // Before the loop repeats, the outer finally still closes this attempt's output stream and
      // releases its reply, and the next pass builds a fresh request.
      continue;
    }
    finally {
      // _out is null when _request itself failed, leaving nothing to close.
      if (_out != null)
      {
        try {
          _out.close ();
        }
        catch (java.io.IOException _ex) {
          throw new RuntimeException ("Unexpected exception " + _ex.toString ());
        }
      }
      // Runs on every exit from the remote attempt. _in is still null when _invoke threw, and it
      // is passed as it is.
      _releaseReply (_in);
    }
  }
  else
        {
          // Asks the delegate for the collocated servant, checked against _opsClass so that the
          // cast below matches.
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("begin", _opsClass);
          // A null result means the servant cannot be used locally for this call, so the loop
          // retries and tests _is_local again.
          if (_so == null)
            continue;
          // Calls go straight to the implementation with no marshalling, so timout reaches it as
          // the same int.
          BasicConfig.SessionOperations _self = (BasicConfig.SessionOperations) _so.servant;
          try {
            _self.begin (timout);
            // Completion is reported only to the extended servant-object type; a plain
            // ServantObject gets no completion callback.
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).normalCompletion ();
            }
          }
          catch (BasicConfig.ProcessingFailure _fail) {
            // Each catch reports the failure to an extended servant object and then rethrows the
            // same object, so the caller sees exactly what the servant threw.
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_fail);
            }
            throw _fail;
          }
          catch (RuntimeException _ex) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_ex);
            }
            throw _ex;
          }
          catch (Error _err) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_err);
            }
            throw _err;
          }
          finally {
            // Runs on every exit, including the rethrows above, and pairs with the non-null
            // preinvoke that started this attempt.
            _servant_postinvoke (_so);
          }
        }
      // Reached only after a remote or local call has completed; without it the loop would run the
      // operation again.
      break;
    }
  }


  /**
   * Uses the same remote/local protocol as begin, with no arguments. Only TransactionFailure is
   * mapped from the server; other user exception IDs become RuntimeException.
   */
  public void end () throws BasicConfig.TransactionFailure
  {
    while (true) {
            if (!_is_local ())
  {
    org.omg.CORBA.portable.InputStream _in = null;
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      _out = _request ("end", true);
      // With no arguments the request body is empty, and the operation name alone selects end on
      // the server.
      _in = _invoke (_out);
    }
    catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _id = _ex.getId ();
      try {
        // end expects TransactionFailure here, not the ProcessingFailure that begin maps.
        if (_id.equals ("IDL:BasicConfig/TransactionFailure:1.0"))
        {
          throw BasicConfig.TransactionFailureHelper.read (_ex.getInputStream ());
        }
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally {
        try {
          _ex.getInputStream ().close ();
        }
        catch (java.io.IOException _ex2) {
          throw new RuntimeException ("Unexpected exception " + _ex2.toString ());
        }
      }
    }
    catch (org.omg.CORBA.portable.RemarshalException _rm) {
      continue;
    }
    finally {
      if (_out != null)
      {
        try {
          _out.close ();
        }
        catch (java.io.IOException _ex) {
          throw new RuntimeException ("Unexpected exception " + _ex.toString ());
        }
      }
      _releaseReply (_in);
    }
  }
  else
        {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("end", _opsClass);
          if (_so == null)
            continue;
          BasicConfig.SessionOperations _self = (BasicConfig.SessionOperations) _so.servant;
          try {
            _self.end ();
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).normalCompletion ();
            }
          }
          catch (BasicConfig.TransactionFailure _fail) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_fail);
            }
            throw _fail;
          }
          catch (RuntimeException _ex) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_ex);
            }
            throw _ex;
          }
          catch (Error _err) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_err);
            }
            throw _err;
          }
          finally {
            _servant_postinvoke (_so);
          }
        }
      break;
    }
  }


  /**
   * Follows the same pattern as end and differs only in sending or dispatching the operation name
   * rollback.
   */
  public void rollback () throws BasicConfig.TransactionFailure
  {
    while (true) {
            if (!_is_local ())
  {
    org.omg.CORBA.portable.InputStream _in = null;
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      _out = _request ("rollback", true);
      _in = _invoke (_out);
    }
    catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _id = _ex.getId ();
      try {
        if (_id.equals ("IDL:BasicConfig/TransactionFailure:1.0"))
        {
          throw BasicConfig.TransactionFailureHelper.read (_ex.getInputStream ());
        }
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally {
        try {
          _ex.getInputStream ().close ();
        }
        catch (java.io.IOException _ex2) {
          throw new RuntimeException ("Unexpected exception " + _ex2.toString ());
        }
      }
    }
    catch (org.omg.CORBA.portable.RemarshalException _rm) {
      continue;
    }
    finally {
      if (_out != null)
      {
        try {
          _out.close ();
        }
        catch (java.io.IOException _ex) {
          throw new RuntimeException ("Unexpected exception " + _ex.toString ());
        }
      }
      _releaseReply (_in);
    }
  }
  else
        {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("rollback", _opsClass);
          if (_so == null)
            continue;
          BasicConfig.SessionOperations _self = (BasicConfig.SessionOperations) _so.servant;
          try {
            _self.rollback ();
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).normalCompletion ();
            }
          }
          catch (BasicConfig.TransactionFailure _fail) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_fail);
            }
            throw _fail;
          }
          catch (RuntimeException _ex) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_ex);
            }
            throw _ex;
          }
          catch (Error _err) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_err);
            }
            throw _err;
          }
          finally {
            _servant_postinvoke (_so);
          }
        }
      break;
    }
  }


  /**
   * Same as rollback but for commit; a TransactionFailure from the server is decoded and rethrown
   * as its own type.
   */
  public void commit () throws BasicConfig.TransactionFailure
  {
    while (true) {
            if (!_is_local ())
  {
    org.omg.CORBA.portable.InputStream _in = null;
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      _out = _request ("commit", true);
      _in = _invoke (_out);
    }
    catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _id = _ex.getId ();
      try {
        if (_id.equals ("IDL:BasicConfig/TransactionFailure:1.0"))
        {
          throw BasicConfig.TransactionFailureHelper.read (_ex.getInputStream ());
        }
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally {
        try {
          _ex.getInputStream ().close ();
        }
        catch (java.io.IOException _ex2) {
          throw new RuntimeException ("Unexpected exception " + _ex2.toString ());
        }
      }
    }
    catch (org.omg.CORBA.portable.RemarshalException _rm) {
      continue;
    }
    finally {
      if (_out != null)
      {
        try {
          _out.close ();
        }
        catch (java.io.IOException _ex) {
          throw new RuntimeException ("Unexpected exception " + _ex.toString ());
        }
      }
      _releaseReply (_in);
    }
  }
  else
        {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("commit", _opsClass);
          if (_so == null)
            continue;
          BasicConfig.SessionOperations _self = (BasicConfig.SessionOperations) _so.servant;
          try {
            _self.commit ();
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).normalCompletion ();
            }
          }
          catch (BasicConfig.TransactionFailure _fail) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_fail);
            }
            throw _fail;
          }
          catch (RuntimeException _ex) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_ex);
            }
            throw _ex;
          }
          catch (Error _err) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_err);
            }
            throw _err;
          }
          finally {
            _servant_postinvoke (_so);
          }
        }
      break;
    }
  }


  /**
   * Declares no user exception, so any ApplicationException becomes a RuntimeException. It leaves
   * the loop by returning its string result rather than by break.
   */
  public String get_session_id ()
  {
    while (true) {
            if (!_is_local ())
  {
    org.omg.CORBA.portable.InputStream _in = null;
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      _out = _request ("get_session_id", true);
      _in = _invoke (_out);
      // The reply carries only the result string, read right after _invoke. The finally still
      // closes _out and releases the reply after this return value is fixed.
      String _result = _in.read_string ();
      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _id = _ex.getId ();
      try {
        // No user exception is declared for this operation, so every ID that reaches here is
        // reported as unexpected.
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally {
        try {
          _ex.getInputStream ().close ();
        }
        catch (java.io.IOException _ex2) {
          throw new RuntimeException ("Unexpected exception " + _ex2.toString ());
        }
      }
    }
    catch (org.omg.CORBA.portable.RemarshalException _rm) {
      continue;
    }
    finally {
      if (_out != null)
      {
        try {
          _out.close ();
        }
        catch (java.io.IOException _ex) {
          throw new RuntimeException ("Unexpected exception " + _ex.toString ());
        }
      }
      _releaseReply (_in);
    }
  }
  else
        {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_session_id", _opsClass);
          if (_so == null)
            continue;
          BasicConfig.SessionOperations _self = (BasicConfig.SessionOperations) _so.servant;
          try {
            // The local result is held while completion is reported and then returned; postinvoke
            // in the finally runs after the return value is set.
            String _r = _self.get_session_id ();
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).normalCompletion ();
            }
            return _r;
          }
          catch (RuntimeException _ex) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_ex);
            }
            throw _ex;
          }
          catch (Error _err) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_err);
            }
            throw _err;
          }
          finally {
            _servant_postinvoke (_so);
          }
        }
    }
  }


  /**
   * The no-argument counterpart of begin. ProcessingFailure is the only server exception decoded
   * to its own type.
   */
  public void restart () throws BasicConfig.ProcessingFailure
  {
    while (true) {
            if (!_is_local ())
  {
    org.omg.CORBA.portable.InputStream _in = null;
    org.omg.CORBA.portable.OutputStream _out = null;
    try {
      _out = _request ("restart", true);
      _in = _invoke (_out);
    }
    catch (org.omg.CORBA.portable.ApplicationException _ex) {
      String _id = _ex.getId ();
      try {
        if (_id.equals ("IDL:BasicConfig/ProcessingFailure:1.0"))
        {
          throw BasicConfig.ProcessingFailureHelper.read (_ex.getInputStream ());
        }
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally {
        try {
          _ex.getInputStream ().close ();
        }
        catch (java.io.IOException _ex2) {
          throw new RuntimeException ("Unexpected exception " + _ex2.toString ());
        }
      }
    }
    catch (org.omg.CORBA.portable.RemarshalException _rm) {
      continue;
    }
    finally {
      if (_out != null)
      {
        try {
          _out.close ();
        }
        catch (java.io.IOException _ex) {
          throw new RuntimeException ("Unexpected exception " + _ex.toString ());
        }
      }
      _releaseReply (_in);
    }
  }
  else
        {
          org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("restart", _opsClass);
          if (_so == null)
            continue;
          BasicConfig.SessionOperations _self = (BasicConfig.SessionOperations) _so.servant;
          try {
            _self.restart ();
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).normalCompletion ();
            }
          }
          catch (BasicConfig.ProcessingFailure _fail) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_fail);
            }
            throw _fail;
          }
          catch (RuntimeException _ex) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_ex);
            }
            throw _ex;
          }
          catch (Error _err) {
            if (_so instanceof ServantObjectExt)
            {
              ((ServantObjectExt) _so).exceptionalCompletion (_err);
            }
            throw _err;
          }
          finally {
            _servant_postinvoke (_so);
          }
        }
      break;
    }
  }

  /**
   * The single repository ID that _ids returns, naming the interface type this proxy presents.
   */
  private String[] ids = {"IDL:BasicConfig/Session:1.0"};
  /**
   * Set once when the class initializes. sessionOperationsClass is still null at that point, so
   * loadClass runs and its result is also stored in that field.
   */
  public static final java.lang.Class _opsClass = ((_SessionStub.sessionOperationsClass == null) ? (_SessionStub.sessionOperationsClass = _SessionStub.loadClass ("BasicConfig.SessionOperations")) : _SessionStub.sessionOperationsClass);
  /**
   * Holds the loaded SessionOperations class, filled by the _opsClass initializer.
   */
  static java.lang.Class sessionOperationsClass;

  /**
   * Reports the repository IDs held in ids, here one entry.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Loads the class by name through Class.forName, which also initializes it.
   */
  static java.lang.Class loadClass (java.lang.String className) {
    try {
      return java.lang.Class.forName (className);
    }
    catch (java.lang.ClassNotFoundException e) {
      // A missing class becomes a NoClassDefFoundError with the original ClassNotFoundException as
      // its cause. Because it is an Error, it propagates unwrapped out of the _opsClass
      // initializer.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause (e);
    }
  }
}
