/*
 * Starts the OMS main class in a child JVM with simulator properties and a fresh root directory,
 * then waits for "OMS initialized." in the child's merged output. A client ORB then reads the
 * naming root's reference from the root directory, resolves each service by name and makes one
 * call on it. The OMS is stopped and started again on the same root. The second start must print
 * "stored mopplet initialized", which the first start must not. output is shared between the
 * reader thread and the test thread, and both guard it with its own monitor.
 */
package se.elnolia.cello.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

import CommonIRPConstDefs.Signal;
import FenbeFen.AlarmIRPExtensionHelper;
import FentaRo.PerformanceMonitoringExtendedHelper;
import MilaRo._PerformanceIRPOperationsHelper;
import MisaLor.ConfigurationExtendedHelper;
import PerformanceIRPConstDefs.PerformanceMonitoringListHolder;
import RendaVo.NotificationIRPExtensionHelper;
import se.elnolia.cello.ProductInventory.InventoryServiceHelper;
import se.elnolia.cello.ProductInventory.StringSeqHolder;

/**
 * The OMS started as the simulator starts it: each service is found through the naming root in
 * nameroot.ior and answers a call from another ORB; a second start recovers the mopplet that the
 * first one stored in table mopplet.
 */
public class OmsStartTest {

	private final File root = new File("target/oms-start-test").getAbsoluteFile();
	private Process oms;
	/**
	 * Holds every line the child has printed so far; the reader thread appends to it and notifies,
	 * start waits on it, and the test empties it with setLength(0) before the second start.
	 */
	private final StringBuffer output = new StringBuffer();

	private void start() throws Exception {
		// The child reuses the test's own java binary and class path, so it runs the same classes
		// as the test.
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
			"-cp", System.getProperty("java.class.path"), "-DSIM=true", "-DJAVASIM=true", "-Djavasim=true",
			"-Doms.javasim.root.dir=" + root, "-Doms.javasim.security.dir=" + root + "/security",
			Oms.class.getName());
		// Standard error is merged into standard output, so one reader sees every line and the
		// child cannot stall on an unread error pipe.
		builder.redirectErrorStream(true);
		oms = builder.start();
		final BufferedReader lines = new BufferedReader(new InputStreamReader(oms.getInputStream()));
		// A separate thread drains the stream; without it the child could block on a full pipe,
		// and the wait loop below would have no lines to poll.
		new Thread() {
			public void run() {
				try {
					for (String line = lines.readLine(); line != null; line = lines.readLine()) {
						synchronized (output) {
							output.append(line).append('\n');
							output.notifyAll();
						}
					}
				} catch (Exception e) {
					// the process ended
				}
			}
		}.start();
		long end = System.currentTimeMillis() + 60000;
		synchronized (output) {
			// Waits until the marker appears, the child exits or 60 s have passed; wait(500) wakes
			// at least every half second, so the exit and the deadline are checked even when no
			// line arrives.
			while (output.indexOf("OMS initialized.") < 0 && oms.isAlive() && System.currentTimeMillis() < end) {
				output.wait(500);
			}
		}
		// On failure the message carries the whole output, which shows why the OMS did not come
		// up.
		assertTrue(output.toString(), output.indexOf("OMS initialized.") >= 0);
	}

	@After
	public void stop() throws Exception {
		if (oms != null) {
			// destroy returns at once; waitFor makes sure the child has ended before the same root
			// is used by the second start or the next test.
			oms.destroy();
			oms.waitFor();
		}
	}

	/**
	 * Deletes depth-first because File.delete fails on a directory that is not empty; listFiles
	 * returns null for a plain file or a missing path, which ends the recursion.
	 */
	private static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	@Test
	public void servicesAnswerThroughTheNamingRootAndStoredMoppletIsRecovered() throws Exception {
		// A fresh root means the first start finds no stored mopplet, which the next assertion
		// relies on.
		delete(root);
		start();
		assertTrue(output.indexOf("stored mopplet initialized") < 0);

		Properties props = new Properties();
		props.setProperty("OAIAddr", "127.0.0.1");
		ORB orb = ORB.init(new String[0], props);
		try {
			BufferedReader ior = new BufferedReader(new FileReader(new File(root, "public_html/cello/ior_files/nameroot.ior")));
			// The first line of the file, trimmed, is a stringified object reference; it is
			// narrowed to the naming context in which every service below is resolved.
			NamingContext naming = NamingContextHelper.narrow(orb.string_to_object(ior.readLine().trim()));
			ior.close();

			assertTrue(ConfigurationExtendedHelper.narrow(resolve(naming, "CelloConfigurationService"))
				.get_CS_interface_version().length > 0);
			assertTrue(NotificationIRPExtensionHelper.narrow(resolve(naming, "NOTIFICATION_IRP_VERSION_1_1"))
				.get_notification_IRP_version().length > 0);
			assertTrue(AlarmIRPExtensionHelper.narrow(resolve(naming, "ALARM_IRP_VERSION_1_1"))
				.get_alarm_IRP_version().length > 0);
			assertEquals(Signal.OK, PerformanceMonitoringExtendedHelper.narrow(resolve(naming, "CelloPerformanceMonitoring"))
				.list_performance_monitorings(new String[0], new PerformanceMonitoringListHolder()));
			assertTrue(_PerformanceIRPOperationsHelper.narrow(resolve(naming, "CelloPmNotifications"))
				.get_performance_IRP_version().length > 0);
			assertTrue(InventoryServiceHelper.narrow(resolve(naming, "CelloInventoryService"))
				.set_interface_version("1.4", new StringSeqHolder()));
		} finally {
			// Shuts the client ORB down even when a call fails, waiting for its pending work to
			// finish.
			orb.shutdown(true);
		}

		// The second start reuses the root without deleting it, so whatever the first run stored
		// is there to be recovered.
		stop();
		output.setLength(0);
		start();
		assertTrue(output.toString(), output.indexOf("stored mopplet initialized") >= 0);
	}

	/**
	 * Builds a one-component name with an empty kind, so each service must be bound directly under
	 * the naming root.
	 */
	private static org.omg.CORBA.Object resolve(NamingContext naming, String name) throws Exception {
		return naming.resolve(new NameComponent[] {new NameComponent(name, "")});
	}
}
