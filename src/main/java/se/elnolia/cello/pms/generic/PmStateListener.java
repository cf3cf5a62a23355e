/*
 * Listener whose init and start PmRecoveryHandler's callInit and callStart invoke.
 */
package se.elnolia.cello.pms.generic;

public interface PmStateListener {
	void init();
	void start();
}
