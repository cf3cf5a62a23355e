/*
 * Callback receiving each pushed XML string with its sequence number.
 */
package se.elnolia.cello.pms.generic;

public interface PmReporterPushXmlHandler {
	public static final int PMR_MAX_SIZE_OF_XML = 60000;

	public void pushXml (int seqNumber, String xml);

}
