package se.elnolia.cello.moframework.csnotifications;

import se.elnolia.cello.moframework.SequenceDiffInfo;

/**
 * The TopologyAndAVCSubscriber_v2 has methods to receive callback from CS MO
 * Service Interface
 */
public interface TopologyAndAVCSubscriber_v2 extends TopologyAndAVCSubscriber {

	/**
	 * This method is called when an attribute value list of an MO has been
	 * changed.
	 * 
	 * @param ldn
	 *            The LDN for the MO that has changed
	 * @param names
	 *            the list of names of the changed attributes
	 */
	public abstract void moChanged(String ldn, String[] names);

	/**
	 * This method is called when an attribute value list of an MO has been
	 * changed.
	 * 
	 * @param ldn
	 *            The LDN for the MO that has changed
	 * @param names
	 *            the list of names of the changed attributes
	 * @param diff
	 *            an array containing addition and/or deletion of elements
	 */
	public abstract void moChanged(String ldn, String[] names, SequenceDiffInfo[] diff);
}
