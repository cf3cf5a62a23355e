/*
 * Tie servant that forwards ready and operation_failed to a separate InventoryResponseOperations
 * object, so the implementation need not extend the POA class. An optional POA given at
 * construction replaces the default one.
 */
package se.elnolia.cello.ProductInventory;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class InventoryResponsePOATie extends InventoryResponsePOA
{
  private InventoryResponseOperations _delegate;

  /**
   * Null when the one-argument constructor is used, which makes _default_POA fall back to the
   * inherited POA.
   */
  private POA _poa;
  public InventoryResponsePOATie(InventoryResponseOperations delegate) {
      this._delegate  =  delegate;
  }
  public InventoryResponsePOATie(InventoryResponseOperations delegate, POA poa) {
      this._delegate  =  delegate;
      this._poa  =  poa;
  }
  public InventoryResponse _this()
  {
    org.omg.CORBA.Object _ob = _this_object();
    InventoryResponse _ref = InventoryResponseHelper.narrow(_ob);
    // Clears the raw object's delegate when narrow returned a different stub.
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
  public InventoryResponseOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replaces the target; later calls go to the new delegate.
   */
  public void _delegate(InventoryResponseOperations delegate)
  {
    this._delegate  =  delegate;
  }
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
  public void operation_failed(int m_requestno, String failure_description, Message message)
  {
    _delegate.operation_failed(m_requestno, failure_description, message);
  }

  public void ready(int RequestNo, String sw_version, String parameterset_version)
  {
    _delegate.ready(RequestNo, sw_version, parameterset_version);
  }


}
