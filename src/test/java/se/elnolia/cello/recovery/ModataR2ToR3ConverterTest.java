package se.elnolia.cello.recovery;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The R2 to R3 upgrade of MO rows: attribute names become keys and struct member counts are kept.
 */
public class ModataR2ToR3ConverterTest {

	@Test
	public void structWithTenOrMoreMembersKeepsItsCount() {
		StringBuffer struct = new StringBuffer("tF10\u00a4");
		// Ten members give the two-digit count 10, which the conversion must carry over whole.
		for (int i = 0; i < 10; i++) {
			struct.append("m").append(i).append("\u00a4sFv").append(i).append('\u00a4');
		}
		String row = "5^1^ManagedElement=1^7^info^" + struct + "^";
		ModataR2ToR3Converter converter = new ModataR2ToR3Converter(new String[] {row});
		converter.prepare();

		String converted = converter.convert(row, 0);

		// The member names m0 and m1 come out as the keys 1 and 2, and the count stays 10.
		assertTrue(converted, converted.startsWith("5^1^ManagedElement=1^0^0^tF10\u00a41\u00a4sFv0\u00a42\u00a4"));
	}
}
