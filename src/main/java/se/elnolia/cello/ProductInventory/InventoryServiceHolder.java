/*
 * Streamable holder that lets an InventoryService reference travel as an out or inout value;
 * _read, _write and _type delegate to InventoryServiceHelper.
 */
package se.elnolia.cello.ProductInventory;

final public class InventoryServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public InventoryService value = null;

  public InventoryServiceHolder()
  {
  }

  public InventoryServiceHolder(InventoryService initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = InventoryServiceHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    InventoryServiceHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return InventoryServiceHelper.type();
  }

}
