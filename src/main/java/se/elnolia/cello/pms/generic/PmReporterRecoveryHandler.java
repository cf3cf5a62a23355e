/*
 * Declares one callback, performPmrRecovery, taking nothing and returning nothing.
 */
package se.elnolia.cello.pms.generic;

public interface PmReporterRecoveryHandler {

	public void performPmrRecovery();
}
