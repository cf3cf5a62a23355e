/*
 * CORBA user exception carrying an optional Message; the no-reason constructors use the repository
 * id from InventoryFailedHelper as the reason.
 */
package se.elnolia.cello.ProductInventory;

import org.omg.CORBA.UserException;

final public class InventoryFailed extends UserException
{
  public Message msg = null;
  
  public InventoryFailed()
  {
    super(InventoryFailedHelper.id());
  }

  /**
   * Used by InventoryFailedHelper.read, which passes the id it just checked as the reason.
   */
  public InventoryFailed(String _reason, Message _msg)
  {
    super(_reason);
    msg = _msg;
  }

  public InventoryFailed(Message _msg)
  {
    super(InventoryFailedHelper.id());
    msg = _msg;
  }

}
