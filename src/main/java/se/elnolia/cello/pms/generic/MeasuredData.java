package se.elnolia.cello.pms.generic;

import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.util.Vector;

/**
 * The data one measured entity collected in a granularity period: the
 * counters, and for each measured MO a <code>ValueContainer</code> with one
 * value per counter. It is stored as an <code>md</code> block of a 32.401
 * measurement file, or pushed as such a block when high capacity PM is enabled.
 */
public class MeasuredData {

	private static final String END = "</mi>\n</md>\n";

	/** The measured counters (attribute names). */
	protected String[] counters;

	/** One <code>ValueContainer</code> per measured MO. */
	protected Vector values = new Vector();

	protected MeasuredData(String[] counters) {
		this.counters = counters;
	}

	/**
	 * @return the id of the first measured MO, or "" if none is measured
	 */
	public String getFirstMoId() {
		return values.isEmpty() ? "" : ((ValueContainer) values.get(0)).getMoId();
	}

	/**
	 * Appends the ids of the measured MOs, separated by ", ".
	 */
	public void getMoIds(StringBuffer ids) {
		for (int i = 0; i < values.size(); i++) {
			ids.append(i == 0 ? "" : ", ").append(((ValueContainer) values.get(i)).getMoId());
		}
	}

	/**
	 * Writes the data as an <code>md</code> block; nothing if no MO is measured.
	 * 
	 * @param periodEndTime end of the period, yyyyMMddHHmmss
	 * @param rop the granularity period
	 */
	public void printXml(PrintWriter writer, String periodEndTime, GranularityPeriod rop) {
		if (values.isEmpty()) {
			return;
		}
		writer.write(begin(periodEndTime, rop));
		for (int i = 0; i < values.size(); i++) {
			writer.write(mv((ValueContainer) values.get(i)));
		}
		writer.write(END);
	}

	/**
	 * Pushes the data as <code>md</code> blocks to the
	 * <code>PmReporterPushXmlMgr</code>, each block at most
	 * <code>PMR_MAX_SIZE_OF_XML</code> long unless one MO alone is longer.
	 */
	public void pushXml(String periodEndTime, GranularityPeriod rop) {
		String begin = begin(periodEndTime, rop);
		StringBuffer xml = new StringBuffer(begin);
		for (int i = 0; i < values.size(); i++) {
			String mv = mv((ValueContainer) values.get(i));
			if (i > 0 && xml.length() + mv.length() + END.length() > PmReporterPushXmlHandler.PMR_MAX_SIZE_OF_XML) {
				push(xml);
				xml = new StringBuffer(begin);
			}
			xml.append(mv);
		}
		if (!values.isEmpty()) {
			push(xml);
		}
	}

	private void push(StringBuffer xml) {
		PmReporterPushXmlMgr.getInstance().pushXml(PmDataConsumer.calculateCurrentSeqNo(), xml.append(END).toString());
	}

	private String begin(String periodEndTime, GranularityPeriod rop) {
		StringBuffer xml = new StringBuffer("<md>\n<neid>\n<neun></neun>\n<nedn></nedn>\n</neid>\n<mi>\n");
		xml.append("<mts>").append(periodEndTime).append("Z</mts>\n");
		xml.append("<gp>").append(rop.inSeconds()).append("</gp>\n");
		for (int i = 0; i < counters.length; i++) {
			xml.append("<mt>").append(counters[i]).append("</mt>\n");
		}
		return xml.toString();
	}

	/**
	 * One <code>r</code> per counter, empty where there is no value; array
	 * values are written comma separated.
	 */
	private String mv(ValueContainer container) {
		Object row = container.getObjectValues() != null ? container.getObjectValues()
				: container.getIntValues() != null ? (Object) container.getIntValues() : container.getLongValues();
		StringBuffer xml = new StringBuffer("<mv>\n<moid>").append(container.getMoId()).append("</moid>\n");
		for (int i = 0; i < counters.length; i++) {
			xml.append("<r>");
			if (row != null && i < Array.getLength(row)) {
				appendValue(xml, Array.get(row, i));
			}
			xml.append("</r>\n");
		}
		if (container.getSuspectFlag()) {
			xml.append("<sf>TRUE</sf>\n");
		}
		return xml.append("</mv>\n").toString();
	}

	private static void appendValue(StringBuffer xml, Object value) {
		if (value != null && value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				xml.append(i == 0 ? "" : ",");
				appendValue(xml, Array.get(value, i));
			}
		} else if (value != null) {
			xml.append(value);
		}
	}
}
