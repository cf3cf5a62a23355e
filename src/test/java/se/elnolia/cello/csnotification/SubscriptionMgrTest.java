/*
 * Builds a directory holding a corrupt cssubscr.dat and an empty cssubscr_r2.dat, points user.dir
 * at it with SIM set, and runs restoreSubscriptions. It expects the unreadable older file to be
 * deleted and the newer one left in place.
 */
package se.elnolia.cello.csnotification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Restoring the CM subscriptions at start from the subscription files of the simulator.
 */
public class SubscriptionMgrTest {

	@Test
	public void corruptOldSubscriptionFileIsDeletedAndTheNewOneKept() throws Exception {
		File dir = new File("target/subscription-test").getAbsoluteFile();
		dir.mkdirs();
		File old = new File(dir, "cssubscr.dat");
		File current = new File(dir, "cssubscr_r2.dat");
		FileOutputStream out = new FileOutputStream(old);
		out.write("not a subscription".getBytes());
		out.close();
		new FileOutputStream(current).close();
		String userDir = System.getProperty("user.dir");
		System.setProperty("SIM", "true");
		System.setProperty("user.dir", dir.getPath());
		try {
			SubscriptionMgr.restoreSubscriptions();
		} finally {
			// user.dir is a JVM-wide property, so it is put back even when restoring throws.
			System.setProperty("user.dir", userDir);
		}
		assertFalse(old.exists());
		assertTrue(current.exists());
	}
}
