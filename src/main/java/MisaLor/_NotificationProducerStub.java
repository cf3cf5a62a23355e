/*
 * Client-side CORBA proxy for the NotificationProducer interface, covering subscribing,
 * unsubscribing, suppressing notifications per transaction and reading MIB change history. Each
 * operation runs in a retry loop that checks `_is_local()`. For a remote object it marshals the
 * arguments into a request stream, invokes, and unmarshals the reply; `ApplicationException`s are
 * mapped by repository id to the declared user exception. For a colocated object it fetches the
 * servant with `_servant_preinvoke`, calls it directly through `NotificationProducerOperations`,
 * and reports the outcome. The static `_opsClass`, loaded once at class initialization, is the
 * type every `_servant_preinvoke` call checks the servant against.
 */
package MisaLor;

import BasicConfig.Session;

import MisaLor.NotificationProducerPackage.NotificationFilter;
import MisaLor.NotificationProducerPackage.NotificationFilterExt;

import java.io.IOException;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

/**
 * Gets its ORB plumbing (`_request`, `_invoke`, `_releaseReply`, servant pre/post-invoke) from
 * `ObjectImpl`'s delegate, so a delegate must be set before any operation is called.
 */
public class _NotificationProducerStub extends org.omg.CORBA.portable.ObjectImpl implements NotificationProducer
{
  /**
   * The single repository id this stub claims; `ObjectImpl` uses `_ids()` for type queries such as
   * `_is_a`.
   */
  private String[] ids = { "IDL:MisaLor/NotificationProducer:1.0" };

  /**
   * Returns the field's array instance itself, not a new array per call.
   */
  public String[] _ids()
  {
    return ids;
  }

  /**
   * Subscribes `consumer` with an extended filter; the subscription id comes back through the
   * `subscription` holder, so callers must pass a non-null `IntHolder` and read `.value` after the
   * call.
   */
  public void subscribe_ext_v2(NotificationConsumer consumer, NotificationFilterExt filter, int attached_info, IntHolder subscription)
    throws MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException
  {
    // The loop exists only for retries: a `RemarshalException` or a null servant falls through to
    // the next pass, which re-checks `_is_local()`; every other path leaves by `return` or
    // `throw`.
    while (true) {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          // `true` requests a two-way call, so the reply is awaited; the writes below must stay in
          // the exact order the server reads them (consumer, filter, attached_info).
          _out = _request("subscribe_ext_v2", true);
          MisaLor.NotificationConsumerHelper.write(_out, consumer);
          MisaLor.NotificationProducerPackage.NotificationFilterExtHelper.write(_out, filter);
          _out.write_long(attached_info);
          // Blocks until the reply arrives; a user exception raised by the server surfaces here as
          // an `ApplicationException` rather than a reply stream.
          _in = _invoke(_out);
          subscription.value = _in.read_long();
          return;
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            // Only the declared exception's repository id is decoded from the exception stream and
            // rethrown as a typed exception; any other id becomes a `RuntimeException` carrying
            // that id.
            if (_id.equals("IDL:MisaLor/NotificationProducer/InvalidFilterConstraintsException:1.0")) {
              throw MisaLor.NotificationProducerPackage.InvalidFilterConstraintsExceptionHelper.read(_ax.getInputStream());
            }
            throw new RuntimeException("Unexpected exception " + _id);
          }
          finally
          {
            // Runs whether or not the decoded exception was thrown above; if closing fails, the
            // `RuntimeException` thrown here replaces the pending exception under Java's finally
            // rules.
            try {
              _ax.getInputStream().close(); } catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          }
        } finally {
          // `_out` stays null if `_request` itself threw; `_in` is still null unless `_invoke`
          // returned, and `_releaseReply` is called with it either way.
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        // Colocated path; a null result means no local servant can be used right now, and
        // `continue` re-evaluates `_is_local()`, possibly switching to the remote path.
        ServantObject _so = _servant_preinvoke("subscribe_ext_v2", _opsClass);
        if (_so == null) {
          continue;
        }
        // The cast relies on `_opsClass` having been passed to `_servant_preinvoke`, which ties
        // the servant to `NotificationProducerOperations`.
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          _self.subscribe_ext_v2(consumer, filter, attached_info, subscription);

          // Reached only if the servant returned without throwing; plain `ServantObject`s get no
          // completion callback.
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
        }
        catch (MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException ex)
        {
          // The user exception is reported and rethrown unchanged, so a colocated caller sees the
          // same typed exception as a remote one.
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
          throw ex;
        }
        catch (RuntimeException rtex) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          // Errors are reported the same way before being rethrown; checked exceptions other than
          // the declared one cannot arise here.
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          // Pairs with `_servant_preinvoke` on every local outcome, normal or exceptional.
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  /**
   * Same flow as `subscribe_ext_v2`, but sends the basic `NotificationFilter` under the operation
   * name "subscribe"; the id is still returned through the holder.
   */
  public void subscribe(NotificationConsumer consumer, NotificationFilter filter, int attached_info, IntHolder subscription)
    throws MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException
  {
    while (true) {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          // The operation name is what the server dispatches on, so it must match the IDL name
          // exactly.
          _out = _request("subscribe", true);
          MisaLor.NotificationConsumerHelper.write(_out, consumer);
          MisaLor.NotificationProducerPackage.NotificationFilterHelper.write(_out, filter);
          _out.write_long(attached_info);
          _in = _invoke(_out);
          // The reply holds only the subscription id as a CORBA long.
          subscription.value = _in.read_long();
          return;
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            if (_id.equals("IDL:MisaLor/NotificationProducer/InvalidFilterConstraintsException:1.0")) {
              throw MisaLor.NotificationProducerPackage.InvalidFilterConstraintsExceptionHelper.read(_ax.getInputStream());
            }
            throw new RuntimeException("Unexpected exception " + _id);
          }
          finally
          {
            try {
              _ax.getInputStream().close(); } catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          }
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        // The operation name given to preinvoke must match the one used on the remote path.
        ServantObject _so = _servant_preinvoke("subscribe", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          _self.subscribe(consumer, filter, attached_info, subscription);

          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
        }
        catch (MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException ex)
        {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
          throw ex;
        }
        catch (RuntimeException rtex) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  /**
   * Marshals exactly like `subscribe_ext_v2` (consumer, extended filter, long), differing only in
   * the operation name, so the server tells the two apart by name alone.
   */
  public void subscribe_ext(NotificationConsumer consumer, NotificationFilterExt filter, int attached_info, IntHolder subscription)
    throws MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException
  {
    while (true) {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          // Two-way request under the name "subscribe_ext".
          _out = _request("subscribe_ext", true);
          MisaLor.NotificationConsumerHelper.write(_out, consumer);
          MisaLor.NotificationProducerPackage.NotificationFilterExtHelper.write(_out, filter);
          _out.write_long(attached_info);
          _in = _invoke(_out);
          subscription.value = _in.read_long();
          return;
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            if (_id.equals("IDL:MisaLor/NotificationProducer/InvalidFilterConstraintsException:1.0")) {
              throw MisaLor.NotificationProducerPackage.InvalidFilterConstraintsExceptionHelper.read(_ax.getInputStream());
            }
            throw new RuntimeException("Unexpected exception " + _id);
          }
          finally
          {
            try {
              _ax.getInputStream().close(); } catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          }
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        // A null servant retries the whole loop, as in the other operations.
        ServantObject _so = _servant_preinvoke("subscribe_ext", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          _self.subscribe_ext(consumer, filter, attached_info, subscription);

          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
        }
        catch (MisaLor.NotificationProducerPackage.InvalidFilterConstraintsException ex)
        {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
          throw ex;
        }
        catch (RuntimeException rtex) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  /**
   * Suppresses notifications for one transaction; the `Session` is marshalled after the
   * transaction id. Although nothing is returned, the call is two-way so that a
   * `NoTransactionException` can reach the caller.
   */
  public void disable_notifications_for_transaction(int in_transaction_id, Session session)
    throws MisaLor.NotificationProducerPackage.NoTransactionException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          // Argument order here is transaction id, then session.
          _out = _request("disable_notifications_for_transaction", true);
          _out.write_long(in_transaction_id);
          BasicConfig.SessionHelper.write(_out, session);
          // `_in` is assigned only so the finally block can release the reply; the reply body
          // carries no return value.
          _in = _invoke(_out);
          return;
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            // `NoTransactionException` is the only user exception this operation decodes.
            if (_id.equals("IDL:MisaLor/NotificationProducer/NoTransactionException:1.0")) {
              throw MisaLor.NotificationProducerPackage.NoTransactionExceptionHelper.read(_ax.getInputStream());
            }
            throw new RuntimeException("Unexpected exception " + _id);
          }
          finally
          {
            try {
              _ax.getInputStream().close(); } catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          }
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        // Local dispatch skips marshalling, so the caller's `Session` object goes straight to the
        // servant.
        ServantObject _so = _servant_preinvoke("disable_notifications_for_transaction", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          _self.disable_notifications_for_transaction(in_transaction_id, session);

          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
        }
        catch (MisaLor.NotificationProducerPackage.NoTransactionException ex)
        {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
          throw ex;
        }
        catch (RuntimeException rtex) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  /**
   * Takes no arguments; the reply is an unsigned long read into a signed Java int, so server
   * values above 2147483647 come back negative (4294967295 reads as -1).
   */
  public int get_generation_count()
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          // Nothing is written after the request header because the operation has no
          // in-parameters.
          _out = _request("get_generation_count", true);

          _in = _invoke(_out);
          return _in.read_ulong();
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          // No user exceptions are declared, so after closing the exception stream every
          // `ApplicationException` becomes a `RuntimeException` naming the repository id.
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          } catch (IOException _ex) {
            throw new RuntimeException("Unexpected exception " + _ex.toString()); } throw new RuntimeException("Unexpected exception " + _id);
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("get_generation_count", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          // The value is kept in a local so that `normalCompletion` runs before returning;
          // `_servant_postinvoke` still runs afterward via finally.
          int i = _self.get_generation_count();
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
          return i;
        }
        catch (RuntimeException rtex)
        {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Sends the subscription id and returns the boolean from the reply; the remote path declares no
   * user exceptions, so any `ApplicationException` turns into a `RuntimeException`.
   */
  public boolean get_subscription_status(int subscription)
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          _out = _request("get_subscription_status", true);
          _out.write_long(subscription);
          _in = _invoke(_out);
          // Reads a single CORBA boolean; the reply holds nothing else.
          return _in.read_boolean();
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          } catch (IOException _ex) {
            throw new RuntimeException("Unexpected exception " + _ex.toString()); } throw new RuntimeException("Unexpected exception " + _id);
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        // Local dispatch passes the id straight to the servant and returns its boolean.
        ServantObject _so = _servant_preinvoke("get_subscription_status", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          boolean bool = _self.get_subscription_status(subscription);
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
          return bool;
        }
        catch (RuntimeException rtex)
        {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Fetches change records since `old_generation`, which is written as an unsigned long to match
   * the unsigned count from `get_generation_count`; an int returned there as negative round-trips
   * to the same unsigned value. The server can instead raise `ToOldGenerationCount`.
   */
  public MIBChangeInfo[] get_MIB_changes(int old_generation)
    throws MisaLor.NotificationProducerPackage.ToOldGenerationCount
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          _out = _request("get_MIB_changes", true);
          // Must be `write_ulong`, not `write_long`, to match the IDL type the server expects.
          _out.write_ulong(old_generation);
          _in = _invoke(_out);
          // The whole reply is one sequence, decoded into a Java array by the sequence helper.
          return MisaLor.MIBChangeInfoSeqHelper.read(_in);
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            // Only the `ToOldGenerationCount` repository id is decoded; any other id becomes a
            // `RuntimeException`.
            if (_id.equals("IDL:MisaLor/NotificationProducer/ToOldGenerationCount:1.0")) {
              throw MisaLor.NotificationProducerPackage.ToOldGenerationCountHelper.read(_ax.getInputStream());
            }
            throw new RuntimeException("Unexpected exception " + _id);
          }
          finally
          {
            try {
              _ax.getInputStream().close(); } catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          }
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("get_MIB_changes", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          // The servant's array is returned as is, with no copy made by this stub.
          MIBChangeInfo[] info = _self.get_MIB_changes(old_generation);

          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
          return info;
        }
        catch (MisaLor.NotificationProducerPackage.ToOldGenerationCount ex)
        {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
          throw ex;
        }
        catch (RuntimeException rtex) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Ends the subscription with the given id; the call is two-way, so it returns only after the
   * server replies, and any `ApplicationException` becomes a `RuntimeException`.
   */
  public void unsubscribe(int subscription)
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        OutputStream _out = null;
        try
        {
          _out = _request("unsubscribe", true);
          // The id is sent as a signed long, the same form `subscribe` returns it in.
          _out.write_long(subscription);
          _in = _invoke(_out);
          return;
        }
        catch (RemarshalException _rx)
        {
        }
        catch (ApplicationException _ax)
        {
          String _id = _ax.getId();
          try {
            _ax.getInputStream().close();
          } catch (IOException _ex) {
            throw new RuntimeException("Unexpected exception " + _ex.toString()); } throw new RuntimeException("Unexpected exception " + _id);
        } finally
        {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException _ex) {
              throw new RuntimeException("Unexpected exception " + _ex.toString());
            }
          _releaseReply(_in);
        }
      } else {
        // As elsewhere, a null servant sends control back to the top of the loop.
        ServantObject _so = _servant_preinvoke("unsubscribe", _opsClass);
        if (_so == null) {
          continue;
        }
        NotificationProducerOperations _self = (NotificationProducerOperations)_so.servant;
        try
        {
          _self.unsubscribe(subscription);

          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
        }
        catch (RuntimeException rtex) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(rtex);
          throw rtex; } catch (Error err) {
          if (_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err); throw err;
        } finally
        {
          _servant_postinvoke(_so);
        }
        // Reached only after the try block completes normally; exceptions leave through the
        // rethrows above.
        return;
      }
    }
  }

  /**
   * Resolves a class by name and turns the checked `ClassNotFoundException` into a
   * `NoClassDefFoundError` with the original as its cause, so a failure during static
   * initialization surfaces as an Error.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString); } catch (ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }

  /**
   * Evaluated during class initialization while `operationsClassCache` still holds its default
   * null, because that field is declared later and has no initializer. `loadClass` therefore runs
   * once, and its result is stored in both fields.
   */
  public static final Class _opsClass = (_NotificationProducerStub.operationsClassCache == null) ? (_NotificationProducerStub.operationsClassCache = loadClass("MisaLor.NotificationProducerOperations")) : _NotificationProducerStub.operationsClassCache;

  /**
   * Holds the loaded operations class; it has no initializer, so the value assigned above is not
   * reset when this declaration is reached.
   */
  static Class operationsClassCache;
}
