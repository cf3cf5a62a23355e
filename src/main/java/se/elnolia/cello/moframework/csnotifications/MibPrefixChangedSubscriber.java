package se.elnolia.cello.moframework.csnotifications;

/**
 * The MibPrefixChangedSubscriber has methods to receive callback from CS MO
 * Service Interface
 */
public interface MibPrefixChangedSubscriber extends CSNotificationSubscriber {
	/**
	 * This method is called when a value of any MIB Root Prefix has changed.
	 * 
	 * @param newPrefixValue
	 *            The new MibRootPrefix string
	 */
	public abstract void mibPrefixValueChanged(String newPrefixValue);
}
