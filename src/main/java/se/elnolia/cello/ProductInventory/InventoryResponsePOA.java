/*
 * Server-side skeleton for InventoryResponse. The ORB calls _invoke with an operation name, which
 * a static table maps to a case. That case unmarshals the arguments in IDL order, creates the
 * reply and then calls the subclass's ready or operation_failed. _this turns the activated servant
 * into a typed reference through InventoryResponseHelper.narrow.
 */
package se.elnolia.cello.ProductInventory;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

public abstract class InventoryResponsePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, InventoryResponseOperations
{
  public InventoryResponse _this()
  {
    org.omg.CORBA.Object _ob = _this_object();
    InventoryResponse _ref = InventoryResponseHelper.narrow(_ob);
    // If narrow built a new stub, the raw object's delegate is cleared so only the returned
    // reference holds it.
    if (_ob != null && _ob != _ref)
      ((ObjectImpl)_ob)._set_delegate(null);
    return _ref;
  }

  public InventoryResponse _this(org.omg.CORBA.ORB orb)
  {
    org.omg.CORBA.Object _ob = _this_object(orb);
    InventoryResponse _ref = InventoryResponseHelper.narrow(_ob);
    if (_ob != null && _ob != _ref)
      ((ObjectImpl)_ob)._set_delegate(null);
    return _ref;
  }

  /**
   * Maps each operation name to its switch case; both entries must match the case labels below.
   */
  private static final java.util.HashMap m_opsHash = new java.util.HashMap();
  static {
      m_opsHash.put("operation_failed", new java.lang.Integer(0));
                m_opsHash.put("ready", new java.lang.Integer(1));
  }
  /**
   * Repository ids reported by _all_interfaces; the same array is returned for every POA and
   * object id.
   */
  private String[] ids = {"IDL:se/elnolia/cello/ProductInventory/InventoryResponse:1.0"};

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Names absent from the table raise BAD_OPERATION before any argument is read.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get(method);
    if ( null == __method ) 
      throw new org.omg.CORBA.BAD_OPERATION(method+" not found");
    int _m_requestno;
    String _failure_description;
    Message _message;
    int _requestno;
    String _sw_version;
    String _parameterset_version;
 
 
 
    switch (__method.intValue())
    {
      case 0:       // ProductInventory/InventoryResponse/operation_failed
        _m_requestno = _input.read_long();
        _failure_description = _input.read_string();
        // Arguments are read in the order the caller wrote them: long, string, then Message.
        _message = MessageHelper.read(_input);
        // The reply is created before the upcall; both operations return void, so nothing is
        // written into it here.
        out = handler.createReply();
         operation_failed(     _m_requestno,     _failure_description,     _message );
        break;
       
      case 1:       // ProductInventory/InventoryResponse/ready
        _requestno = _input.read_long();
        _sw_version = _input.read_string();
        // Here the order is long, string, string, matching ready's parameter list.
        _parameterset_version = _input.read_string();
        out = handler.createReply();
         ready(     _requestno,     _sw_version,     _parameterset_version );
        break;
             
      default:
        break;
    } 
    return out;
  }
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }


}
