/*
 * Streamable holder that lets an InventoryFailed travel as an out or inout value; _read replaces
 * value, and _read, _write and _type all delegate to InventoryFailedHelper.
 */
package se.elnolia.cello.ProductInventory;

final public class InventoryFailedHolder implements org.omg.CORBA.portable.Streamable
{
  public InventoryFailed value = null;

  public InventoryFailedHolder()
  {
  }

  public InventoryFailedHolder(InventoryFailed initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = InventoryFailedHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    InventoryFailedHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return InventoryFailedHelper.type();
  }

}
