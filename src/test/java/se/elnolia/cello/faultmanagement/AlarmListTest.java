package se.elnolia.cello.faultmanagement;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.support.corba.CelloOrb;

/**
 * An alarm raised by node code shows up in the Alarm IRP's alarm list and count.
 */
public class AlarmListTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startOrbAndMib() {
        System.setProperty("oms.database.dir", System.getProperty("oms.database.dir", "target/test-db"));
        System.setProperty("oms.javasim.security.dir", folder.getRoot().getPath());
        if (CelloOrb.instance().getOrb() == null) {
            CelloOrb.instance().start();
        }
        final ManagedObject root = (ManagedObject) Proxy.newProxyInstance(ManagedObject.class.getClassLoader(),
                new Class[] {ManagedObject.class}, (proxy, method, args) -> "ManagedElement=1");
        if (MibMgr.instance().getMib() == null) {
            MibMgr.instance().registerMib((Mib) Proxy.newProxyInstance(Mib.class.getClassLoader(),
                    new Class[] {Mib.class}, (proxy, method, args) ->
                            method.getName().equals("getRootMo") ? root : "SubNetwork=1,MeContext=node1"));
        }
        Alarm.setFilterPeriod(false);
    }

    @Test
    public void raisedAlarmIsListedAndCounted() throws Exception {
        Alarm alarm = Alarm.create("Cell", "SubNetwork=1,MeContext=node1,ManagedElement=1,Cell=7", "x2", null,
                "334", "3", "Cell unavailable", "no carrier", null);
        try {
            StructuredEvent[] list = AlarmIRP_1Impl.instance().get_alarm_list("", new BooleanHolder(),
                    new AlarmInformationIteratorHolder());
            assertEquals(1, list.length);
            String moInstance = null;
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
}
