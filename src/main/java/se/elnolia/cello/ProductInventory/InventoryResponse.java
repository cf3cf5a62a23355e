/*
 * Remote reference type joining InventoryResponseOperations with CORBA Object and IDLEntity.
 */
package se.elnolia.cello.ProductInventory;

public interface InventoryResponse extends InventoryResponseOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
