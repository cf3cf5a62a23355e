package se.elnolia.cello.productinventory;

import se.elnolia.cello.ProductInventory.InventoryResponse;
import se.elnolia.cello.ProductInventory.ProductType;

/**
 * CollectorFacotry.
 * Creates a Collector for a Product Inventory retrieval request
 * and returns the reference to the created object.
 * This Object is to be enqueued in a thread queue and will be 
 * started by the thread when the create request will be performed.
 * Currently only retrieval by type is implemented.
 */
class CollectorFactory {
	
	/**
	 * Created eagerly when the class loads, so instance() never returns null.
	 */
	private static CollectorFactory factory = new CollectorFactory();
	
	private CollectorFactory() {
	}
	
	static CollectorFactory instance() {
		 return factory;
	}
	
	/**
	 * Every call returns a new TypeCollector, so no state is shared between requests.
	 */
	Collector createTypeCollector(ProductType[] pty, int reqId, 
								  InventoryResponse ir, int to) {
		Collector fc = null;
		
		return new TypeCollector(pty, reqId, ir, to);
	}
}
