/*
 * Declares four inventory queries, one each by type, name, id and number. Each takes an array, an
 * InventoryResponse reference and an int request number, returns an int, and may throw
 * InventoryFailed. It also declares cancel_request and set_interface_version.
 */
package se.elnolia.cello.ProductInventory;

public interface InventoryServiceOperations
{
  int get_node_inventory_by_type(ProductType ProductTypes[], InventoryResponse callback_reference, int requestno) throws InventoryFailed;

  int get_node_inventory_by_name(String ProductName[], InventoryResponse callback_reference, int requestno) throws InventoryFailed;

  int get_node_inventory_by_id(ProdId ProductId[], InventoryResponse callback_reference, int requestno) throws InventoryFailed;

  int get_node_inventory_by_number(String ProductNumber[], InventoryResponse callback_reference, int requestno) throws InventoryFailed;

  void cancel_request(int requestno);

  /**
   * The holder parameter lets this call hand a string sequence back alongside its boolean result.
   */
  boolean set_interface_version(String version, StringSeqHolder parameter_versions);
}
