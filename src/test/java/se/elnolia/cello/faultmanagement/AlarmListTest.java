/*
 * Starts CelloOrb with a database directory and a temporary security directory and registers a
 * proxy MIB. It then raises alarms through Alarm.create and reads them back through the
 * AlarmIRP_1Impl singleton and a NotificationIRPImpl subscription. One test checks the alarm list,
 * the MO instance carried in the event and the count by severity. The other checks that a
 * subscription filter on a specific problem and MO drops both a matching alarm and its
 * acknowledgement, so the first event pushed belongs to an alarm on another cell.
 */
package se.elnolia.cello.faultmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder;
import org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyComm.SequencePushConsumerPOA;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import RendaVo.SpecificProblemMOPair;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.notification.NotificationIRPImpl;
import se.elnolia.cello.support.corba.CelloOrb;

/**
 * An alarm raised by node code shows up in the Alarm IRP's alarm list and count, and in the
 * notifications of the subscriptions whose filter lets it through.
 */
public class AlarmListTest {

    /**
     * Created before and deleted after all tests of the class; it serves as the security
     * directory.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startOrbAndMib() {
        // A value of oms.database.dir given on the command line is kept; target/test-db is used
        // only when none is set.
        System.setProperty("oms.database.dir", System.getProperty("oms.database.dir", "target/test-db"));
        System.setProperty("oms.javasim.security.dir", folder.getRoot().getPath());
        CelloOrb.instance().start();
        // Every method of the proxy root MO returns the string ManagedElement=1.
        final ManagedObject root = (ManagedObject) Proxy.newProxyInstance(ManagedObject.class.getClassLoader(),
                new Class[] {ManagedObject.class}, (proxy, method, args) -> "ManagedElement=1");
        // getRootMo returns that root; every other Mib method returns
        // SubNetwork=1,MeContext=node1, which is the prefix of the MO instances used below.
        MibMgr.instance().registerMib((Mib) Proxy.newProxyInstance(Mib.class.getClassLoader(),
                new Class[] {Mib.class}, (proxy, method, args) ->
                        method.getName().equals("getRootMo") ? root : "SubNetwork=1,MeContext=node1"));
        Alarm.setFilterPeriod(false);
    }

    @Test
    public void raisedAlarmIsListedAndCounted() throws Exception {
        // The alarm is cleared in finally so that later tests start without it; the list
        // assertions expect no other alarm to be active.
        Alarm alarm = Alarm.create("Cell", "SubNetwork=1,MeContext=node1,ManagedElement=1,Cell=7", "x2", null,
                "334", "3", "Cell unavailable", "no carrier", null);
        try {
            BooleanHolder more = new BooleanHolder();
            StructuredEvent[] list = AlarmIRP_1Impl.instance().get_alarm_list("", more,
                    new AlarmInformationIteratorHolder());
            // Exactly one alarm, and nothing more to fetch through the iterator.
            assertEquals(1, list.length);
            assertFalse(more.value);
            String moInstance = null;
            // The MO instance is taken from the filterable property named f; if there is none,
            // moInstance stays null and the assertion fails.
            for (Property p : list[0].filterable_data) {
                if (p.name.equals("f")) {
                    moInstance = p.value.extract_string();
                }
            }
            assertEquals("SubNetwork=1,MeContext=node1,ManagedElement=1,Cell=7", moInstance);

            IntHolder critical = new IntHolder();
            IntHolder major = new IntHolder();
            AlarmIRP_1Impl.instance().get_alarm_count("", critical, major, new IntHolder(), new IntHolder(),
                    new IntHolder(), new IntHolder());
            assertEquals(0, critical.value);
            assertEquals(1, major.value);
        } finally {
            alarm.clear();
        }
    }

    @Test
    public void acknowledgementOfAFilteredAlarmIsFilteredToo() throws Exception {
        // Event names pushed to the consumer; the servant keeps only the first event of each batch
        // it receives.
        final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();
        POA rootPoa = POAHelper.narrow(CelloOrb.instance().getOrb().resolve_initial_references("RootPOA"));
        org.omg.CORBA.Object consumer = rootPoa.servant_to_reference(new SequencePushConsumerPOA() {
            public void push_structured_events(StructuredEvent[] events) {
                received.add(events[0].header.fixed_header.event_name);
            }

            public void disconnect_sequence_push_consumer() {
            }

            public void offer_change(org.omg.CosNotification.EventType[] added,
                    org.omg.CosNotification.EventType[] removed) {
            }
        });
        NotificationIRPImpl irp = NotificationIRPImpl.instance();
        // The subscription names one specific problem and MO pair, Cell unavailable on Cell=8,
        // while the alarm on Cell=9 below is expected to pass.
        irp.attach_push_ext(consumer, 0, new String[] {"1f1"}, new RendaVo.Filter((short) 0, new String[0],
                new SpecificProblemMOPair[] {new SpecificProblemMOPair("Cell unavailable",
                        "SubNetwork=1,MeContext=node1,ManagedElement=1,Cell=8")}));
        Alarm filtered = Alarm.create("Cell", "SubNetwork=1,MeContext=node1,ManagedElement=1,Cell=8", "x2",
                null, "334", "3", "Cell unavailable", "", null);
        Alarm passed = null;
        try {
            // The acknowledgement happens before the Cell=9 alarm is raised, so if it were pushed
            // it would be the first event received.
            AlarmIRP_1Impl.instance().acknowledge_alarms(new String[] {filtered.getAlarmId()}, "operator", "",
                    new AlarmInformationIdSeqHolder());
            passed = Alarm.create("Cell", "SubNetwork=1,MeContext=node1,ManagedElement=1,Cell=9", "x2", null,
                    "334", "3", "Cell unavailable", "", null);
            // the notifications of one subscription come in order: the new alarm of Cell=9 is the first
            assertEquals("x1", received.poll(5, TimeUnit.SECONDS));
        } finally {
            // passed stays null if the acknowledgement or its own creation threw, so it is cleared
            // only when it was made.
            irp.detach(consumer, "");
            filtered.clear();
            if (passed != null) {
                passed.clear();
            }
        }
    }
}
