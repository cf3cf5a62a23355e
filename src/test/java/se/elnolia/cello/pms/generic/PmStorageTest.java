/*
 * Drives PmStorage and MeasuredDataUpdatable with a proxy PmsContext and checks the XML they
 * produce. The first test writes one period of two MOs to an uncompressed ROP file in a temporary
 * folder and compares its measurement block. The second pushes 2000 MOs through a registered
 * PmReporterPushXmlHandler. It checks that the XML is split into blocks no longer than
 * PMR_MAX_SIZE_OF_XML that together hold every MO.
 */
package se.elnolia.cello.pms.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What a ROP file, or a high capacity PM push, contains for a set of measured values.
 */
public class PmStorageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ropFileHoldsOneRowPerCounterAndTheSuspectFlag() throws Exception {
		final String path = folder.getRoot().getPath() + File.separator;
		// The proxy answers getMaxNoOfPmFiles with 10 and every other method with the folder path,
		// so any path getter points at the temporary folder.
		PmsContext context = (PmsContext) Proxy.newProxyInstance(PmsContext.class.getClassLoader(),
				new Class[] { PmsContext.class },
				(proxy, method, args) -> method.getName().equals("getMaxNoOfPmFiles") ? (Object) 10 : path);
		new DiskCleaner(context);
		MeasuredDataUpdatable data = new MeasuredDataUpdatable(new String[] { "pmA", "pmB" });
		// The second value is an int array, which becomes one row with its elements joined by
		// commas, 1,2 in the expected text.
		data.addMeasuredValues("ManagedElement=1,Cell=1", new Object[] { 5, new int[] { 1, 2 } }, false);
		// A null value gives an empty row, and the true flag adds the suspect flag to this MO
		// only.
		data.addMeasuredValues("ManagedElement=1,Cell=2", new Object[] { null, 7 }, true);

		// Set before storageHandler and cleared in finally so that it does not leak into other
		// tests in the JVM; the file filter below looks for .xml without .gz.
		System.setProperty("se.elnolia.cello.PMdataNotCompressed", "true");
		try {
			PmStorage storage = PmStorage.storageHandler(GranularityPeriod.MINUTES_5, context);
			storage.storeMeasuredData(new MeasuredData[] { data }, 3);
			storage.endFile(3);
			File[] files = null;
			// Looks for the file up to 100 times, 50 ms apart, about 5 s in all, before the count
			// is asserted.
			for (int i = 0; i < 100 && (files == null || files.length == 0); i++) {
				Thread.sleep(50);
				files = folder.getRoot().listFiles((dir, name) -> name.startsWith("A") && name.endsWith(".xml"));
			}
			assertEquals(1, files.length);
			String rop = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
			// The measurement timestamp depends on the clock, so the 12 digits followed by 00Z are
			// replaced by T before the comparison.
			assertTrue(rop, rop.replaceAll("<mts>\\d{12}00Z", "<mts>T").contains("</mfh>\n<md>\n"
					+ "<neid>\n<neun></neun>\n<nedn></nedn>\n</neid>\n<mi>\n<mts>T</mts>\n<gp>300</gp>\n"
					+ "<mt>pmA</mt>\n<mt>pmB</mt>\n"
					+ "<mv>\n<moid>ManagedElement=1,Cell=1</moid>\n<r>5</r>\n<r>1,2</r>\n</mv>\n"
					+ "<mv>\n<moid>ManagedElement=1,Cell=2</moid>\n<r></r>\n<r>7</r>\n<sf>TRUE</sf>\n</mv>\n"
					+ "</mi>\n</md>\n<mff><ts>"));
		} finally {
			System.clearProperty("se.elnolia.cello.PMdataNotCompressed");
		}
	}

	@Test
	public void pushedBlocksStayWithinTheHandlerLimit() {
		MeasuredDataUpdatable data = new MeasuredDataUpdatable(new String[] { "pmA" });
		for (int i = 0; i < 2000; i++) {
			data.addMeasuredValues("ManagedElement=1,Cell=" + i, new Object[] { i }, false);
		}
		final List<String> pushed = new ArrayList<String>();
		// The handler only collects each pushed XML string and ignores seqNo.
		PmReporterPushXmlHandler handler = (seqNo, xml) -> pushed.add(xml);
		PmReporterPushXmlMgr.getInstance().registerHandler(handler);
		try {
			data.pushXml("20240101001500", GranularityPeriod.MINUTES_15);
		} finally {
			// Deregistered in finally so the shared manager does not keep the handler for other
			// tests.
			PmReporterPushXmlMgr.getInstance().deregisterHandler(handler);
		}
		assertTrue(pushed.size() > 1);
		int mos = 0;
		for (String xml : pushed) {
			assertTrue(xml.length() <= PmReporterPushXmlHandler.PMR_MAX_SIZE_OF_XML);
			assertTrue(xml.startsWith("<md>\n") && xml.endsWith("</mi>\n</md>\n"));
			// Splitting on "<moid>" gives one more piece than there are moids, so the sum counts
			// the MOs across all blocks; a total of 2000 shows none were lost or repeated.
			mos += xml.split("<moid>").length - 1;
		}
		assertEquals(2000, mos);
	}
}
