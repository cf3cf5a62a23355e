/*
 * Declares the two operations an InventoryResponse object accepts; each takes an int request
 * number first.
 */
package se.elnolia.cello.ProductInventory;

public interface InventoryResponseOperations
{
  void ready(int RequestNo, String sw_version, String parameterset_version);

  void operation_failed(int m_requestno, String failure_description, Message message);
}
