package se.elnolia.cello.productinventory;

import java.io.IOException;
import java.net.UnknownHostException;

import se.elnolia.cello.ProductInventory.InventoryResponse;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Collector. Abstact class that implements the Runnable interface.
 * When an instance of a subclass is run the product inventory
 * collection begins.
 * In this abstact class code that is common to all product inventory 
 * collectors is implemented. This includes tranactions, 
 * xml file storage and callbacks to the application interface.
 * Each subclass implements a collect-method that is called from this 
 * class.
 */
abstract class Collector implements Runnable{
    
    private int requestId;
    private InventoryResponse objRef;
    private Control ctrl;
    private int timeout;
    /**
     * Stays null until run() looks up the local address, so a failed lookup reports null to the
     * callback.
     */
    private String ipAddress;
    // variable to tell if the create request should be encapsulated in a transaction
    private boolean trani = true; 
    
    /** 
     * The transactional context.
     */
    protected Coordinator context;
    
    /**
     * The XmlFormatter to storge data in a xml file.
     */
    protected XmlFormatter xmlStorage;
    
    /**
     * Constructor of the abstract Collector class.
     * @param reqId The unique request id from the client.
     * @param ir A reference to the callback object.
     * @param to The transaction timeout time.
     */
    Collector(int reqId, InventoryResponse ir, int to) {
        
        // The address is resolved in run(), not here, so a queued collector does no network work
        // until it runs.
        requestId = reqId;
        objRef = ir;
        timeout = to;
        ipAddress = null;
    }
    
    /**
     * Thread-method.
     */
    public void run() {
        
        // Only the failure branches fill this message, and only operation_failed receives it.
        se.elnolia.cello.ProductInventory.Message tmp = 
            new se.elnolia.cello.ProductInventory.Message();
        
        try {
            // The address lookup comes before initiate(), so when it fails no XML file or
            // transaction exists yet.
            ipAddress = java.net.InetAddress.getLocalHost().getHostAddress();
            initiate();
            collect();
            // The key returned for the closed file is the value handed to the client in ready().
            String key = xmlStorage.closeXmlFile();
            
            // On this path the transaction is ended before ready() is called.
            if (trani) {
                ctrl.getTerminator().rollback();
            }
            
            objRef.ready(requestId, ipAddress, key);
        } catch (org.omg.CORBA.NO_PERMISSION e) {
            // roll back xml file by removing the file
            try {
                // The comment on the trace below ties NO_PERMISSION to the callback. The file is
                // still removed and the failure is reported through the same callback object.
                xmlStorage.removeXmlFile();
                
                if (trani) {
                    ctrl.getTerminator().rollback();
                }
                tmp.tag = "PI Error";
                tmp.variable = e.getMessage() + " " + e.toString();
            } catch (InactiveTransactionException ex) {
            } catch (IOException ex) {
            }
            MessageLog.traceError(Collector.class, 
                "Callback couldn't be done due to security problems", e);
            // This call sits outside the inner try, so the client is notified even when removing
            // the file or the rollback fails.
            objRef.operation_failed(requestId, ipAddress, tmp);
        } catch (UnknownHostException e) {
            try {
                // the xml file is not created yet when the address lookup fails
                if (xmlStorage != null) {
                    xmlStorage.removeXmlFile();
                }
                tmp.tag = "Unable to retrieve server IP address";
                tmp.variable = e.getMessage();
            } catch (IOException ex) {
            }
            MessageLog.traceError(Collector.class, "Error during product inventory: ", e);
            objRef.operation_failed(requestId, ipAddress, tmp);
        } catch (MoAccessException e) {        
            try {
                xmlStorage.removeXmlFile();
                // Tag and variables come straight from the MoAccessException.
                tmp.tag = e.getReasonTag();
                tmp.variable = e.getVariablesAsString();
            } catch (IOException ex) {
            }
            MessageLog.traceError(Collector.class, "Error during product inventory: ", e);
            objRef.operation_failed(requestId, ipAddress, tmp);
        } catch (InactiveTransactionException e) {
            // roll back xml file by removing the file
            try {
                // This branch removes the file but does not call rollback.
                xmlStorage.removeXmlFile();
                tmp.tag = "Transaction";
                tmp.variable = e.getMessage();
            } catch (IOException ex) {
            }
            MessageLog.traceError(Collector.class, "Error during product inventory: ", e);
            objRef.operation_failed(requestId, ipAddress, tmp);
        } catch (Exception e) {
            try {
                // initiate() may fail before xmlStorage or ctrl is assigned, so both are checked
                // for null here.
                if (xmlStorage != null) {
                    xmlStorage.removeXmlFile();
                }
                
                if (trani && ctrl != null) {
                    ctrl.getTerminator().rollback();
                }
                tmp.tag = "PI Error";
                tmp.variable = e.getMessage() + " " + e.toString();
            } catch (InactiveTransactionException ex) {
            } catch (IOException ex) {
            }
            MessageLog.traceError(Collector.class, "Error during product inventory: ", e);
            objRef.operation_failed(requestId, ipAddress, tmp);
        } catch (Error e) {
            // An Error is only logged. The client gets neither ready nor operation_failed.
            MessageLog.traceError(this.getClass(), "run: ", e);
        } finally {
            // The callback reference is released on every path, including after an Error.
            objRef._release();
        }
    }
    
    /**
     * Initiate the common setup needed when a Product Inventory retrieval is
     * done, such as transaction create, XmlFormatter object creation etc.
     * @throws IOException if unable to create file 
     * @throws TransactionRolledBackException if failed to create transaction
     */
    private void initiate() throws IOException, TransactionRolledBackException {
        
        // The file is created before the transaction. If create() then fails, xmlStorage is set
        // and ctrl is still null, which the generic handler in run() allows for.
        xmlStorage = new XmlFormatter(requestId);
        
        if (trani) {
            // The client's timeout is passed to the factory unchanged.
            ctrl = TransactionServiceImpl.instance().getTransactionFactory().create(timeout);
            context = ctrl.getCoordinator();
            MessageLog.trace(5, this.getClass(), "Cello_OMS txId = " + 
                context.getTransactionID() + ", timeout = " + timeout);
        } else {
            // With no transaction, collect() sees a null context.
            context = null;
        }
    }
    
    /**
     * The actual collection of the product data. Is implemented in a
     * subclass.
     * @throws MoAccessException if access to the CelloMoFramework failed.
     * @throws IOException if writing to the xml file failed.
     */
    abstract void collect() throws MoAccessException, IOException;
    
}
