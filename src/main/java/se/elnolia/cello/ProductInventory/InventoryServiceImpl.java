/*
 * Receives inventory requests and hands them off for later work. get_node_inventory_by_type gives
 * each request a new id, wraps it in a Collector and puts it on a shared queue. It returns the id
 * at once; results reach the caller later through the InventoryResponse callback.
 * set_interface_version reports whether a requested interface version is supported and returns the
 * supported list.
 */
package se.elnolia.cello.productinventory;

import se.elnolia.cello.ProductInventory.InventoryFailed;
import se.elnolia.cello.ProductInventory.InventoryResponse;
import se.elnolia.cello.ProductInventory.InventoryServiceOperations;
import se.elnolia.cello.ProductInventory.ProdId;
import se.elnolia.cello.ProductInventory.ProductType;
import se.elnolia.cello.ProductInventory.StringSeqHolder;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.thread.BlockingQueue;

/**
 * InventoryServiceImpl. Implements the InventoryServiceOperations interface.
 * This is the class that receives the Product Inventory requests from the
 * AIP client. Every request creates a new Collector-object to handle the
 * retrieval.
 */
public class InventoryServiceImpl implements InventoryServiceOperations {
    
    /**
     * The queue is static, so every instance enqueues on the queue passed to the most recently
     * constructed instance.
     */
    private static BlockingQueue myQueue;
    /**
     * This is the next request id to hand out. It starts at 1 and is shared by all instances.
     */
    private static int id = 1;
    private static String[] interfaceVersionList = { "1.4" };
    
    /**
     * Each construction replaces the shared queue for all existing instances too.
     */
    public InventoryServiceImpl(BlockingQueue bq) {
        
        setMyQueue(bq);
    }
    
    private static void setMyQueue(BlockingQueue bq) {
        
        myQueue = bq;
    }
    
    public int get_node_inventory_by_name(String[] nodes, InventoryResponse ir, int timeout) throws InventoryFailed {
        
        return -1;
    }
    
    public int get_node_inventory_by_number(String[] nodes, InventoryResponse ir, int timeout) throws InventoryFailed {
        
        return -1;
    }
    
    public int get_node_inventory_by_id(ProdId[] nodes, InventoryResponse ir, int timeout) throws InventoryFailed {
        
        return -1;
    }
    
    public int get_node_inventory_by_type(ProductType[] pty,
                                          InventoryResponse ir,
                                          int timeout) throws InventoryFailed {
        
        int reqId;
        // The increment is locked on the class so that concurrent callers never get the same id.
        // After Integer.MAX_VALUE the counter wraps to negative values.
        synchronized (InventoryServiceImpl.class) {
            reqId = id++;
        }
        
        // The id is taken before this block, so a request that fails here still uses up its id.
        try {    
            // Create a unique request id, enqueue the Collector Object and 
            // return the request id to the client. 
            Collector collector = CollectorFactory.instance().createTypeCollector(pty, reqId, 
                ir, timeout);
            // Nothing is collected yet at this point. The queued Collector does the work when its
            // run method is called, and the client learns the outcome only through the callback.
            myQueue.enqueue(collector);
        } catch (RuntimeException e) {
            // Both runtime exceptions and errors are logged and turned into InventoryFailed, with
            // e.toString() as the first message field and an empty second field.
            MessageLog.traceError(this.getClass(), "get_node_inventory_by_type: ", e);
            throw new InventoryFailed(new se.elnolia.cello.ProductInventory.Message(e.toString(), ""));
        } catch (Error e) {
            MessageLog.traceError(this.getClass(), "get_node_inventory_by_type: ", e);
            throw new InventoryFailed(new se.elnolia.cello.ProductInventory.Message(e.toString(), ""));
        }
        
        // Reaching this line means the Collector was queued. The client uses this id to match the
        // later callback.
        return reqId;
    }
    
    public void cancel_request(int requestId) {
        
        
    }
    
    public boolean set_interface_version(String ver, StringSeqHolder supportedVersions) {
        
        boolean found = false;
        
        try {
            // The holder gets the full supported list whether or not ver matches. For example,
            // "1.3" returns false with the holder set to {"1.4"}.
            supportedVersions.value = interfaceVersionList;
            
            for (int i = 0; i < interfaceVersionList.length; i++) {
                // A null ver throws NullPointerException here, which is logged and rethrown.
                if (ver.equals(interfaceVersionList[i])) {
                    found = true;
                    supportedVersions.value[i] = interfaceVersionList[i];
                }
            }
        } catch (RuntimeException e) {
            MessageLog.traceError(this.getClass(), "set_interface_version: ", e);
            throw e;
        } catch (Error e) {
            MessageLog.traceError(this.getClass(), "set_interface_version: ", e);
            throw e;
        }
        
        // This is true only when ver exactly equals a listed version, for example "1.4".
        return found;
    }
}
