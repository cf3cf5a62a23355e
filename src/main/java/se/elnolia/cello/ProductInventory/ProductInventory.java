/*
 * Starts the product inventory CORBA service and reports its state. init creates one
 * BlockingQueue, starts three RequestScheduler threads on it, and wraps an InventoryServiceImpl
 * fed by the same queue in a tie servant. It then connects that servant, rebinds it in the naming
 * service and registers a service provider. The provider's getState returns serviceProviderState,
 * which starts at 2 and is set to 1 only after binding. reinit repeats the connect and rebind for
 * the implementation kept from init, so it depends on init having run. A CORBA UserException is
 * only logged and skips the remaining steps.
 */
package se.elnolia.cello.productinventory;

import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;

import se.elnolia.cello.ProductInventory.InventoryServicePOATie;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.services.ServiceProvider;
import se.elnolia.cello.support.services.ServiceStateManager;
import se.elnolia.cello.support.thread.BlockingQueue;

public class ProductInventory {

    private static InventoryServiceImpl invent = null;

    /**
     * Read through ServiceProviderImpl.getState; only init and reinit change it.
     */
    private static int serviceProviderState = 2;

    private static ServiceProvider serviceProvider;

    public static void init()
    {
        try {

            BlockingQueue queue = new BlockingQueue();

            // The three schedulers and the service implementation get the same queue, which is the
            // only link between them in this class.
            RequestScheduler rs[] = new RequestScheduler[3];

            for (int i=0; i<rs.length;i++){

            rs[i] =  new RequestScheduler(queue);

            rs[i].start();

            }
            invent = new InventoryServiceImpl(queue);

            InventoryServicePOATie ics = new InventoryServicePOATie(invent);

            CelloOrb.instance().connect("CelloInventoryService", ics);

            NameComponent testServiceCN = new NameComponent("CelloInventoryService", "");
            NameComponent testPathName[] =
              {testServiceCN};
            CelloOrb.instance().rebind(testPathName,
                                       CelloOrb.instance().servant_to_reference(ics));

            serviceProvider = new ServiceProviderImpl();
            ServiceStateManager.getInstance().registerService(serviceProvider);
            // Set before the update call so that getState already returns 1 when the manager is
            // notified.
            serviceProviderState = 1;
            ServiceStateManager.getInstance().updateServiceProviderState(serviceProvider);

        } catch (UserException e) {
            MessageLog.traceError( ProductInventory.class, "CORBA user exception: ", e);
        }
    }

    public static void reinit()
    {
        try {
            // Builds a new tie around the InventoryServiceImpl from init; no queue or scheduler
            // threads are created here.
            InventoryServicePOATie ics = new InventoryServicePOATie(invent);

            CelloOrb.instance().connect("CelloInventoryService", ics);

            NameComponent testServiceCN = new NameComponent("CelloInventoryService", "");
            NameComponent testPathName[] =
              {testServiceCN};
            CelloOrb.instance().rebind(testPathName,
                                       CelloOrb.instance().servant_to_reference(ics));

            ProductInventory.serviceProviderState = 1;
            ServiceStateManager.getInstance().updateServiceProviderState(serviceProvider);
        } catch (UserException e) {
            MessageLog.traceError( ProductInventory.class, "CORBA user exception: ", e);
        }
    }

    private static class ServiceProviderImpl implements ServiceProvider {

        public ServiceProviderImpl() {
            // Default constructor
        }

        public String getServiceName() {
            return "CPP.OAM.PRODUCTINVENTORYSERVICE";
        }

        public int getState() {
            return ProductInventory.serviceProviderState;
        }

    }     // End class ServiceProviderImpl

}
