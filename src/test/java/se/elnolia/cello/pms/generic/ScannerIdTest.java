package se.elnolia.cello.pms.generic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Performance monitoring ids restored from the database are not given out again.
 */
public class ScannerIdTest {

	@Test
	public void newIdsFollowTheHighestRestoredId() {
		// Starts 100 above an id just given out, so the restored id is above every id issued so
		// far.
		int restored = new ScannerId().intValue() + 100;
		new ScannerId(restored);
		assertTrue(new ScannerId().intValue() > restored);
	}
}
