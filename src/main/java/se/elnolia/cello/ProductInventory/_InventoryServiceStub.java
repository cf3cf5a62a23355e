/*
 * Client-side proxy for InventoryService that forwards each of its six operations either to a
 * remote object through the ORB or, when colocated, to the servant's InventoryServiceOperations
 * methods. Every method runs the same loop. On the remote path it marshals the arguments in order,
 * invokes, unmarshals any result, and retries on RemarshalException. On the local path it asks
 * _servant_preinvoke for the servant and retries until one is granted. The four inventory queries
 * return an int from the reply and turn a server InventoryFailed back into that exception, while
 * set_interface_version also fills a StringSeqHolder from the reply.
 */
package se.elnolia.cello.ProductInventory;

import java.io.IOException;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

public class _InventoryServiceStub extends ObjectImpl
  implements InventoryService
{
  /**
   * The single repository ID reported by _ids.
   */
  private String[] ids = { "IDL:se/elnolia/cello/ProductInventory/InventoryService:1.0" };
  /**
   * Lets _servant_preinvoke verify that a colocated servant implements the operations interface.
   */
  public static final Class _opsClass = InventoryServiceOperations.class;

  public String[] _ids()
  {
    return this.ids;
  }

  /**
   * The wire order is the string sequence, then respTo, then reqTimer. The int result is read from
   * the reply, and an InventoryFailed raised remotely or locally reaches the caller unchanged.
   */
  public int get_node_inventory_by_number(String[] number, InventoryResponse respTo, int reqTimer)
    throws InventoryFailed
  {
    ServantObject _so;
    while (true) {
      // The check repeats on every pass, so a retry may take the other path.
      if (!_is_local()) {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          // true marks a two-way request, so _invoke waits for the reply that carries the int
          // result.
          _out = _request("get_node_inventory_by_number", true);
          // Writes the count and then each string; a null array throws NullPointerException before
          // the request is invoked.
          StringSeqHelper.write(_out, number);
          InventoryResponseHelper.write(_out, respTo);
          _out.write_long(reqTimer);
          _in = _invoke(_out);
          // The reply is read only after _invoke returns normally. Returning from inside the try
          // still runs the finally below, which closes _out and releases _in.
          int _result = _in.read_long();
          return _result;
        }
        catch (RemarshalException _exception) {
        }
        catch (ApplicationException _ex) {
          String _id = _ex.getId();
          try {
            // InventoryFailed is the only declared user exception: a matching ID reads the
            // exception body from the reply stream and rethrows it, and any other ID becomes a
            // RuntimeException naming that ID.
            if (_id.equals("IDL:se/elnolia/cello/ProductInventory/InventoryFailed:1.0")) {
              InventoryFailed _error = InventoryFailedHelper.read(_ex.getInputStream());
              throw _error;
            }throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
          }
          finally {
            // Closes the exception's reply stream on both branches above; an IOException here
            // replaces whatever was being thrown with a RuntimeException.
            try {
              _ex.getInputStream().close(); } catch (IOException ioEx) {
              throw new RuntimeException("Unexpected exception " + ioEx.toString());
            }
          }
        }
        finally
        {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException ioEx) { throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(ioEx.toString()).toString()); }
          // Releases the reply on success, on retry and on exception alike; _in stays null when
          // _invoke threw.
          _releaseReply(_in);
        }
        // Reached only after a RemarshalException, since every other remote path returns or
        // throws; the loop then rebuilds and resends the request.
        continue;
      }
      // A null result means colocated dispatch is not available now, and the loop tests _is_local
      // again.
      _so = _servant_preinvoke("get_node_inventory_by_number", _opsClass);
      if (_so != null)
        break;
    }
    InventoryServiceOperations _self = (InventoryServiceOperations)_so.servant;
    try {
      // The arguments are passed to the servant as they are, without marshalling.
      int reply = _self.get_node_inventory_by_number(number, respTo, reqTimer);
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).normalCompletion();
      // InventoryFailed is reported as an exceptional completion and rethrown unchanged, matching
      // what the remote path yields.
      return reply; } catch (InventoryFailed failed) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(failed);
      throw failed;
    } catch (RuntimeException e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    } catch (Error e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e; } finally {
      // Always runs after a granted preinvoke, whether the servant returned or threw.
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same flow as get_node_inventory_by_number, with the name sequence written first through
   * StringSeqHelper.
   */
  public int get_node_inventory_by_name(String[] name, InventoryResponse respTo, int reqTimer)
    throws InventoryFailed
  {
    ServantObject _so;
    while (true) {
      if (!_is_local()) {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          _out = _request("get_node_inventory_by_name", true);
          StringSeqHelper.write(_out, name);
          InventoryResponseHelper.write(_out, respTo);
          _out.write_long(reqTimer);
          _in = _invoke(_out);
          // The int result is returned from inside the try, and the finally still releases the
          // reply.
          int _result = _in.read_long();
          return _result;
        }
        catch (RemarshalException _exception) {
        }
        catch (ApplicationException _ex) {
          String _id = _ex.getId();
          try {
            if (_id.equals("IDL:se/elnolia/cello/ProductInventory/InventoryFailed:1.0")) {
              InventoryFailed _error = InventoryFailedHelper.read(_ex.getInputStream());
              throw _error;
            }throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
          }
          finally {
            try {
              _ex.getInputStream().close(); } catch (IOException ioEx) {
              throw new RuntimeException("Unexpected exception " + ioEx.toString());
            }
          }
        }
        finally
        {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException ioEx) { throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(ioEx.toString()).toString()); }
          _releaseReply(_in);
        }
        // Only a caught RemarshalException falls through to here and triggers a resend.
        continue;
      }
      _so = _servant_preinvoke("get_node_inventory_by_name", _opsClass);
      if (_so != null)
        break;
    }
    InventoryServiceOperations _self = (InventoryServiceOperations)_so.servant;
    try {
      int reply = _self.get_node_inventory_by_name(name, respTo, reqTimer);
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).normalCompletion();
      return reply; } catch (InventoryFailed failed) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(failed);
      throw failed;
    } catch (RuntimeException e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    } catch (Error e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e; } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same flow as the other queries, except that the ProductType array is written through
   * ProdTypeListHelper before respTo and reqTimer.
   */
  public int get_node_inventory_by_type(ProductType[] type, InventoryResponse respTo, int reqTimer)
    throws InventoryFailed
  {
    ServantObject _so;
    while (true) {
      if (!_is_local()) {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          _out = _request("get_node_inventory_by_type", true);
          ProdTypeListHelper.write(_out, type);
          InventoryResponseHelper.write(_out, respTo);
          _out.write_long(reqTimer);
          _in = _invoke(_out);
          int _result = _in.read_long();
          return _result;
        }
        catch (RemarshalException _exception) {
        }
        catch (ApplicationException _ex) {
          String _id = _ex.getId();
          try {
            // A server-side InventoryFailed is rebuilt from the reply and thrown; any other ID
            // becomes a RuntimeException.
            if (_id.equals("IDL:se/elnolia/cello/ProductInventory/InventoryFailed:1.0")) {
              InventoryFailed _error = InventoryFailedHelper.read(_ex.getInputStream());
              throw _error;
            }throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
          }
          finally {
            try {
              _ex.getInputStream().close(); } catch (IOException ioEx) {
              throw new RuntimeException("Unexpected exception " + ioEx.toString());
            }
          }
        }
        finally
        {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException ioEx) { throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(ioEx.toString()).toString()); }
          _releaseReply(_in);
        }
        continue;
      }
      _so = _servant_preinvoke("get_node_inventory_by_type", _opsClass);
      if (_so != null)
        break;
    }
    InventoryServiceOperations _self = (InventoryServiceOperations)_so.servant;
    try {
      int reply = _self.get_node_inventory_by_type(type, respTo, reqTimer);
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).normalCompletion();
      return reply; } catch (InventoryFailed failed) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(failed);
      throw failed;
    } catch (RuntimeException e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    } catch (Error e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e; } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * version is the only argument sent. The reply carries a boolean followed by a StringSeq, and
   * the sequence is stored in supported_interface_versions.value, so a null holder throws
   * NullPointerException after the boolean is read.
   */
  public boolean set_interface_version(String version, StringSeqHolder supported_interface_versions)
  {
    ServantObject _so;
    while (true) {
      if (!_is_local()) {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          _out = _request("set_interface_version", true);
          _out.write_string(version);
          _in = _invoke(_out);
          // The boolean precedes the sequence in the reply, so the two reads must stay in this
          // order or the stream is misparsed.
          boolean _result = _in.read_boolean();
          supported_interface_versions.value = StringSeqHelper.read(_in);
          return _result;
        }
        catch (RemarshalException _exception) {
        }
        catch (ApplicationException _ex) {
          // No user exceptions are declared here, so every application exception closes its stream
          // and becomes a RuntimeException naming its ID.
          String _id = _ex.getId();
          try {
            _ex.getInputStream().close();
          } catch (IOException ioEx) {
            throw new RuntimeException("Unexpected exception " + ioEx.toString());
          }
          throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException ioEx) {
              throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(ioEx.toString()).toString());
            }
          _releaseReply(_in);
        }
        // Only a caught RemarshalException reaches this continue; success returns and every other
        // exception propagates.
        continue;
      }
      _so = _servant_preinvoke("set_interface_version", _opsClass);
      if (_so != null)
        break;
    }
    InventoryServiceOperations _self = (InventoryServiceOperations)_so.servant;
    try {
      // Locally the servant receives the caller's holder object itself and may set its value
      // directly.
      boolean reply = _self.set_interface_version(version, supported_interface_versions);
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).normalCompletion();
      return reply; } catch (RuntimeException e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    } catch (Error e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e; } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends only reqTimer and reads nothing back, although the two-way request still waits for the
   * reply.
   */
  public void cancel_request(int reqTimer)
  {
    ServantObject _so;
    while (true) {
      if (!_is_local()) {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          _out = _request("cancel_request", true);
          _out.write_long(reqTimer);
          _in = _invoke(_out);
        }
        catch (RemarshalException _exception) {
          // Unlike the query methods, this one retries with a continue inside the catch and
          // returns right after the finally on success.
          continue;
        }
        catch (ApplicationException _ex) {
          String _id = _ex.getId();
          try {
            _ex.getInputStream().close();
          } catch (IOException ioEx) {
            throw new RuntimeException("Unexpected exception " + ioEx.toString());
          }
          throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
        } finally {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException ioEx) {
              throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(ioEx.toString()).toString());
            }
          // Releases the reply even on the retry path, before the loop starts over.
          _releaseReply(_in);
        }
        return;
      }
      // A null result keeps the loop going until a servant is granted or the reference becomes
      // remote.
      _so = _servant_preinvoke("cancel_request", _opsClass);
      if (_so != null)
        break;
    }
    InventoryServiceOperations _self = (InventoryServiceOperations)_so.servant;
    try
    {
      _self.cancel_request(reqTimer);
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).normalCompletion();
    }
    catch (RuntimeException e)
    {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    }
    catch (Error e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same flow as the other queries, with the ProdId array written through ProdIdListHelper, then
   * respTo and reqTimer.
   */
  public int get_node_inventory_by_id(ProdId[] id, InventoryResponse respTo, int reqTimer)
    throws InventoryFailed
  {
    ServantObject _so;
    while (true) {
      if (!_is_local()) {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          _out = _request("get_node_inventory_by_id", true);
          ProdIdListHelper.write(_out, id);
          InventoryResponseHelper.write(_out, respTo);
          _out.write_long(reqTimer);
          _in = _invoke(_out);
          int _result = _in.read_long();
          return _result;
        }
        catch (RemarshalException _exception) {
        }
        catch (ApplicationException _ex) {
          String _id = _ex.getId();
          try {
            // The matched InventoryFailed is read from the exception's stream before the finally
            // closes it.
            if (_id.equals("IDL:se/elnolia/cello/ProductInventory/InventoryFailed:1.0")) {
              InventoryFailed _error = InventoryFailedHelper.read(_ex.getInputStream());
              throw _error;
            }throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(_id).toString());
          }
          finally {
            try {
              _ex.getInputStream().close(); } catch (IOException ioEx) {
              throw new RuntimeException("Unexpected exception " + ioEx.toString());
            }
          }
        }
        finally
        {
          if (_out != null)
            try {
              _out.close();
            }
            catch (IOException ioEx) { throw new RuntimeException(new StringBuffer().append("Unexpected exception ").append(ioEx.toString()).toString()); }
          _releaseReply(_in);
        }
        // Reached only after a RemarshalException; the request is rebuilt on the next pass.
        continue;
      }
      _so = _servant_preinvoke("get_node_inventory_by_id", _opsClass);
      if (_so != null)
        break;
    }
    InventoryServiceOperations _self = (InventoryServiceOperations)_so.servant;
    try {
      int reply = _self.get_node_inventory_by_id(id, respTo, reqTimer);
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).normalCompletion();
      // Both the local and remote paths surface InventoryFailed unchanged, so callers handle it
      // the same way.
      return reply; } catch (InventoryFailed failed) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(failed);
      throw failed;
    } catch (RuntimeException e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e;
    } catch (Error e) {
      if ((_so instanceof ServantObjectExt))
        ((ServantObjectExt)_so).exceptionalCompletion(e);
      throw e; } finally {
      _servant_postinvoke(_so);
    }
  }
}
