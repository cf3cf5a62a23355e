package se.elnolia.cello.moframework.csnotifications;

import java.util.List;

/**
 * The TopologyAndAVCSubscriber has methods to receive callback from CS MO
 * Service Interface
 */
public interface TopologyAndAVCSubscriber extends CSNotificationSubscriber {

	/**
	 * This method is called when a mo has been created
	 * 
	 * @param ldn
	 *            The LDN for the MO that has been created
	 */
	public abstract void moCreated(String ldn);

	/**
	 * This method is called when a mo has been deleted
	 * 
	 * @param ldn
	 *            The LDN for the MO that has been deleted
	 */
	public abstract void moDeleted(String ldn);

	/**
	 * This method is called when an attribute value of an MO has been changed.
	 * 
	 * @param ldn
	 *            The LDN for the MO that has changed
	 * @param attributeValues
	 *            this is a list of NameValue object that contains the changes.
	 */
	public abstract void moChanged(String ldn, List attributeValues);

	/**
	 * This method is called when the subscription queue for CS MO Service
	 * Interface is full and all pending notifications are lost.
	 */
	public abstract void queueOverflow();
}
