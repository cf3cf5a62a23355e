package se.elnolia.cello.moframework.csnotifications;

/**
 * The OrbRestartSubscriber has methods to receive callback from CS MO
 * Service Interface
 */
public interface OrbRestartSubscriber extends CSNotificationSubscriber {
	/**
	 * This method is called when an ORB restart is started. When this method is
	 * called by the CS, the EE will shut down.
	 */
	public abstract void orbRestartInitiated();
}
