/*
 * Registers a node with fixed product data in the ProductRepository, then asks
 * InventoryServiceImpl for the node inventory, with a callback served by a local ORB. The request
 * travels through a BlockingQueue to a RequestScheduler thread. The callback's ready method hands
 * the path of the written file back to the test. The test then checks that the file lies in
 * pi_data under the redirected user.dir and holds the node's data. answered and filePath are the
 * only state the callback shares with the test.
 */
package se.elnolia.cello.productinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import se.elnolia.cello.ProductInventory.InventoryResponse;
import se.elnolia.cello.ProductInventory.InventoryResponseHelper;
import se.elnolia.cello.ProductInventory.InventoryResponsePOA;
import se.elnolia.cello.ProductInventory.Message;
import se.elnolia.cello.ProductInventory.ProductType;
import se.elnolia.cello.support.thread.BlockingQueue;
import se.elnolia.cello.transaction.Coordinator;

/**
 * A client asks for the node inventory by type and is called back with the XML file
 * that holds the registered product data.
 */
public class InventoryByTypeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counted down by either callback, so a failure also ends the wait; only ready sets filePath.
     */
    private final CountDownLatch answered = new CountDownLatch(1);
    private String filePath;

    @Test
    public void nodeInventoryFileInPiDataOfTheWorkingDirectory() throws Exception {
        // Every getter returns a fixed value so that the XML can be checked word for word; the
        // Coordinator argument is ignored.
        NodeProductData node = new NodeProductData() {
            public String getSite(Coordinator c) { return "Lab"; }
            public String getLogicalName(Coordinator c) { return "node1"; }
            public String getProductName(Coordinator c) { return "RBS 3206"; }
            public String getProductNumber(Coordinator c) { return "CXP 901"; }
            public String getRState(Coordinator c) { return "R1A"; }
        };
        ProductRepository.instance().registerNode(node);
        ORB orb = ORB.init(new String[0], null);
        // user.dir is pointed at the temporary folder and JAVASIM is set before the request; both
        // are restored in finally.
        String userDir = System.getProperty("user.dir");
        System.setProperty("JAVASIM", "true");
        System.setProperty("user.dir", folder.getRoot().getPath());
        RequestScheduler scheduler = null;
        try {
            POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            // Without an active POA manager, calls to the callback would not be dispatched.
            poa.the_POAManager().activate();
            InventoryResponse callback = InventoryResponseHelper.narrow(poa.servant_to_reference(
                    new InventoryResponsePOA() {
                        public void ready(int requestNo, String serverAddress, String path) {
                            filePath = path;
                            answered.countDown();
                        }

                        public void operation_failed(int requestNo, String serverAddress, Message m) {
                            answered.countDown();
                        }
                    }));
            BlockingQueue queue = new BlockingQueue();
            // The scheduler takes requests from the same queue that InventoryServiceImpl is given,
            // so the request runs on the scheduler's thread.
            scheduler = new RequestScheduler(queue);
            scheduler.start();
            new InventoryServiceImpl(queue).get_node_inventory_by_type(
                    new ProductType[] {ProductType.NODE}, callback, 60);
            // The callback arrives through the ORB, not on the test thread, so the test waits on
            // the latch for at most 5 s.
            assertTrue("no answer", answered.await(5, TimeUnit.SECONDS));
        } finally {
            if (scheduler != null) {
                // Stopped in finally so that a failed wait does not leave the scheduler thread
                // running.
                scheduler.stop();
            }
            System.setProperty("user.dir", userDir);
            System.clearProperty("JAVASIM");
            orb.shutdown(true);
        }
        // If operation_failed was called instead of ready, filePath is still null and this line
        // throws NullPointerException.
        File file = new File(filePath);
        assertEquals(new File(folder.getRoot(), "pi_data"), file.getParentFile());
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The expected text includes the spaces inside the tags and the four-space indentation
        // exactly as written.
        assertTrue(xml, xml.contains("<ProdName> RBS 3206 </ProdName>\n"
                + "    <ProdId ProdNo=\"CXP 901\" ProdRev=\"R1A\"/>\n    <Site> Lab </Site>"));
    }
}
