/*
 * Client-side proxy for InventoryResponse. Each method either marshals its arguments into a remote
 * request or, when the target lives in the same process, calls the servant directly. Both methods
 * share one loop: the remote path is retried on RemarshalException, and the local path is retried
 * until _servant_preinvoke grants a servant. After a local call the stub reports normal or
 * exceptional completion to a ServantObjectExt, and it always calls _servant_postinvoke. Neither
 * operation reads a result from the reply.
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

public class _InventoryResponseStub extends ObjectImpl
  implements InventoryResponse
{
  /**
   * Repository ID returned by _ids, which the ORB uses to tell which interface this reference
   * supports.
   */
  private String[] ids = { "IDL:se/elnolia/cello/ProductInventory/InventoryResponse:1.0" };
  /**
   * Passed to _servant_preinvoke so that a colocated servant is checked against the operations
   * interface.
   */
  public static final Class _opsClass = InventoryResponseOperations.class;

  public String[] _ids()
  {
    return this.ids;
  }

  /**
   * Sends requestId, errorInfo and failedMessage in that order; the receiving side must unmarshal
   * them in the same order.
   */
  public void operation_failed(int requestId, String errorInfo, Message failedMessage)
  {
    ServantObject _so;
    while (true)
    {
      // _is_local is tested on every pass, so a retry can switch between the remote and local
      // paths.
      if (!_is_local())
      {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          // true asks for a response, so _invoke waits for the reply even though nothing is read
          // from it.
          _out = _request("operation_failed", true);
          _out.write_long(requestId);
          _out.write_string(errorInfo);
          MessageHelper.write(_out, failedMessage);
          _in = _invoke(_out);
        } catch (RemarshalException _exception) {
          // The ORB asked for the request to be sent again, for instance after a location forward;
          // continue restarts the loop and rebuilds the request from scratch.
          continue;
        } catch (ApplicationException _ex) {
          // No user exceptions are declared for this operation, so any application exception
          // closes its reply stream and becomes a RuntimeException naming the repository ID.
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
          // Runs on every remote exit, including the continue, so each reply is released before a
          // retry; _in is still null if _invoke did not return.
          _releaseReply(_in);
        }
        return;
      }
      // A null result means the servant cannot be used locally right now, and the loop checks
      // _is_local again.
      _so = _servant_preinvoke("operation_failed", _opsClass);
      if (_so != null)
        break;
    }
    InventoryResponseOperations _self = (InventoryResponseOperations)_so.servant;
    try
    {
      _self.operation_failed(requestId, errorInfo, failedMessage);
      // Only the extended ServantObject receives completion callbacks; a plain one just gets the
      // postinvoke below.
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
      // Pairs with the successful _servant_preinvoke whether the servant returned or threw.
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same flow as operation_failed, with requestId, iorStr and errorInfo written in that order.
   */
  public void ready(int requestId, String iorStr, String errorInfo)
  {
    ServantObject _so;
    while (true)
    {
      if (!_is_local())
      {
        InputStream _in = null;
        OutputStream _out = null;
        try {
          _out = _request("ready", true);
          _out.write_long(requestId);
          _out.write_string(iorStr);
          _out.write_string(errorInfo);
          _in = _invoke(_out);
        } catch (RemarshalException _exception) {
          continue;
        } catch (ApplicationException _ex) {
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
        return;
      }
      _so = _servant_preinvoke("ready", _opsClass);
      if (_so != null)
        break;
    }
    InventoryResponseOperations _self = (InventoryResponseOperations)_so.servant;
    try
    {
      _self.ready(requestId, iorStr, errorInfo);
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
}
