/*
 * Checks that a detach removes an alarm subscription for good, so that restoreSubscriptions does
 * not bring it back. startOrb points user.dir and the security directory at a temporary folder and
 * starts the CelloOrb in simulator mode. It then activates a consumer whose callbacks do nothing.
 * The test attaches, detaches, restores and attaches the same consumer again.
 */
package se.elnolia.cello.notification;

import static org.junit.Assert.assertNotNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyComm.SequencePushConsumerPOA;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import se.elnolia.cello.support.corba.CelloOrb;

/**
 * Alarm subscriptions of the Notification IRP and the file that keeps them over a restart.
 */
public class NotificationIRPImplTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static String userDir;
    private static org.omg.CORBA.Object consumer;

    @BeforeClass
    public static void startOrb() throws Exception {
        // The original user.dir is kept so that restoreProperties can put it back for later test
        // classes in the same JVM.
        userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", folder.getRoot().getPath());
        System.setProperty("SIM", "true");
        System.setProperty("oms.javasim.security.dir", folder.getRoot().getPath());
        CelloOrb.instance().start();
        POA rootPoa = POAHelper.narrow(CelloOrb.instance().getOrb().resolve_initial_references("RootPOA"));
        // The consumer only has to supply an object reference for attach_push; its callbacks are
        // empty because no events are checked.
        consumer = rootPoa.servant_to_reference(new SequencePushConsumerPOA() {
            public void push_structured_events(StructuredEvent[] events) {
            }

            public void disconnect_sequence_push_consumer() {
            }

            public void offer_change(org.omg.CosNotification.EventType[] added,
                    org.omg.CosNotification.EventType[] removed) {
            }
        });
    }

    @AfterClass
    public static void restoreProperties() {
        System.setProperty("user.dir", userDir);
        System.clearProperty("SIM");
    }

    @Test
    public void detachOfAllSubscriptionsIsNotRestoredAfterRestart() throws Exception {
        NotificationIRPImpl irp = NotificationIRPImpl.instance();
        irp.restoreSubscriptions();
        irp.attach_push(consumer, 0, new String[] {"1f1"}, "");
        irp.detach(consumer, "");

        irp.restoreSubscriptions();
        // AlreadySubscribed if the detached subscription came back from the file
        assertNotNull(irp.attach_push(consumer, 0, new String[] {"1f1"}, ""));
        // Detaching again leaves no subscription behind on the shared singleton instance.
        irp.detach(consumer, "");
    }
}
