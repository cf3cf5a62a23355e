/*
 * Streamable holder that lets an InventoryResponse reference travel as an out or inout value;
 * _read replaces value, and all three methods delegate to InventoryResponseHelper.
 */
package se.elnolia.cello.ProductInventory;

final public class InventoryResponseHolder implements org.omg.CORBA.portable.Streamable
{
  public InventoryResponse value = null;

  public InventoryResponseHolder()
  {
  }

  public InventoryResponseHolder(InventoryResponse initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = InventoryResponseHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    InventoryResponseHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return InventoryResponseHelper.type();
  }

}
