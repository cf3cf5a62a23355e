package se.elnolia.cello.pms.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.omg.CORBA.IntHolder;
import org.omg.TimeBase.UtcT;

import CommonIRPConstDefs.Signal;
import FentaRo.PerformanceMonitoringExtendedOperations;
import PerformanceIRPConstDefs.Destination;
import PerformanceIRPConstDefs.FailureInformationHolder;
import PerformanceIRPConstDefs.ObservationClass;
import PerformanceIRPConstDefs.ObservationObject;
import PerformanceIRPConstDefs.Schedule;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.pms.ne.PmAttributeSetting;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Coordinator;

/**
 * A performance monitoring created over the CelloPerformanceMonitoring service on the counters
 * of a mopplet's MO: its scanner reads the counters and the ROP file holds their values.
 */
public class PerformanceMonitoringTest {

	/** The MO type of the test mopplet, with counters pmSent and pmLost. */
	public static class Cell extends ManagedObjectBase {
		Cell() throws Exception {
			// Class Cell and id 1 give the moid Cell=1 that the ROP file lists.
			super(null, "Cell", "1", null);
		}

		/**
		 * Fixed values, so the ROP file must show 17 and 3 in counter order.
		 */
		public int getPmSent(Coordinator tx) { return 17; }
		public int getPmLost(Coordinator tx) { return 3; }
	}

	/**
	 * The timeout is the only bound on the polling loops below.
	 */
	@Test(timeout = 45000)
	public void scannerWritesCounterValuesToTheRopFile() throws Exception {
		File folder = new File("target/pm-job-test").getAbsoluteFile();
		File database = new File("target/pm-job-test-db").getAbsoluteFile();
		// Empties both folders one level deep. A leftover tmp or A*.xml.gz file would end the
		// waits below early, and a leftover database would restore old monitorings.
		File[][] old = { folder.listFiles(), database.listFiles() };
		for (int i = 0; i < old.length; i++) {
			for (int j = 0; old[i] != null && j < old[i].length; j++) {
				old[i][j].delete();
			}
		}
		folder.mkdirs();
		System.setProperty("oms.database.dir", database.getPath());
		System.setProperty("TEST", "true");
		PerformanceMonitoringExtendedOperations service = BasicPerformanceMonitoringOperationsImpl.instance();
		IntHolder id = new IntHolder(-1);
		try {
			PerformanceMgmntService.init();
			// what the mopplet does: its MO type, an instance and the PM settings of its MO
			MoFactoryMgr.instance().register((MoFactory) Proxy.newProxyInstance(MoFactory.class.getClassLoader(),
					new Class[] { MoFactory.class }, (proxy, method, args) -> null), "Cell");
			new Cell();
			PmAttributeSetting settings = (PmAttributeSetting) ((ServiceProvider) ServiceLocatorFacade.getRepository())
					.getService(PmAttributeSetting.class);
			settings.setPerformanceDataPath(folder.getPath() + File.separator);
			settings.setMaxNoOfPmFiles(10);
			settings.setMaxNoOfMonitors(10);
			settings.setMaxNoOfCounters(100);
			settings.setWarningAlarmThreshold(90);
			settings.setWarningAlarmCeasingLevel(80);
			settings.setTransactionTimeout(60);
			// Runs after the settings, so recovery starts with the data path and limits given
			// above.
			PerformanceMgmntService.recover();

			assertEquals(Signal.OK, service.create_performance_monitoring(
					new ObservationClass[] { new ObservationClass("Cell", new String[] { "pmSent", "pmLost" }) },
					new ObservationObject[0], 15, new Schedule(new UtcT(), new UtcT(), new int[0]), 15,
					Destination.FILE, "cellCounters", PerformanceIRPConstDefs.PerformanceMonitoringState.ACTIVE,
					id, new FailureInformationHolder()));
			// the first tick starts the period, the second one scans and opens the ROP file
			while (folder.list((dir, name) -> name.startsWith("tmp")).length == 0) {
				Thread.sleep(100);
			}
			// the delete ends the ROP file at once; the consumer's watchdog would take 240 s
			assertEquals(Signal.OK, service.delete_performance_monitoring(id.value));
			// Marks the monitoring as gone so the finally block does not delete it a second time.
			id.value = -1;
			File[] rop;
			// The file appears once the delete has ended it; it is found by its A prefix and
			// .xml.gz suffix.
			while ((rop = folder.listFiles((dir, name) -> name.startsWith("A") && name.endsWith(".xml.gz"))).length == 0) {
				Thread.sleep(100);
			}

			String xml;
			try (InputStream in = new GZIPInputStream(new FileInputStream(rop[0]))) {
				xml = new String(in.readAllBytes(), "UTF-8");
			}
			// <gp> is the 15 given at creation; the <r> rows follow the order of the <mt>
			// counters.
			assertTrue(xml, xml.contains("<gp>15</gp>\n<mt>pmSent</mt>\n<mt>pmLost</mt>\n"
					+ "<mv>\n<moid>Cell=1</moid>\n<r>17</r>\n<r>3</r>\n</mv>\n"));
		} finally {
			// Deletes the monitoring only if the test failed before its own delete.
			if (id.value != -1) {
				service.delete_performance_monitoring(id.value);
			}
		}
	}
}
