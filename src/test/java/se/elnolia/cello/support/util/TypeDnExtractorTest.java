package se.elnolia.cello.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The type DN that the configuration service derives from an MO's LDN
 * when it creates, finds or checks MOs.
 */
public class TypeDnExtractorTest {

	@Test
	public void typeDnKeepsTheTypeOfEachLevel() {
		// Each level's value (1, 1, MS) is dropped, and the types stay in order, joined by commas.
		assertEquals("ManagedElement,Equipment,Subrack",
			TypeDnExtractor.extractTypeDnFromLDN("ManagedElement=1,Equipment=1,Subrack=MS"));
	}

	@Test
	public void levelWithoutValueIsRefused() {
		try {
			// The last level has no "=value".
			TypeDnExtractor.extractTypeDnFromLDN("ManagedElement=1,Equipment");
			fail("an LDN level without '=' was accepted");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}
}
