/*
 * Remote reference type joining InventoryServiceOperations with CORBA Object and IDLEntity.
 */
package se.elnolia.cello.ProductInventory;

public interface InventoryService extends InventoryServiceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
