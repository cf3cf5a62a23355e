package se.elnolia.cello.moframework.csnotifications;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.SequenceDiffInfo;

/**
 * This class contains variables needed for notification of MO changes at
 * mofCreated, mofDeleted, mofAVCChange.
 * 
 */
public class NotificationElement {
	/**
	 * These are type codes for notificationType, and 4 is not used. The default of 0 matches none
	 * of them, so the distributor makes no callback for it.
	 */
	public static final int MODELETED = 1;
	public static final int MOCREATED = 2;
	public static final int ATTRIBUTEVALUE_CHANGED = 3;
	public static final int SEQUENCE_DELTA_NOTIFICATION = 5;

	private String ldn;
	private String moType;
	private int notificationType = 0;
	/**
	 * The list starts empty rather than null, so getAttributeValues never returns null. Only
	 * setAttributeNameValues adds to it.
	 */
	private List attributeValueArray = new ArrayList();
	private String[] attributes;
	/**
	 * This stays null unless setSequenceDiffInfo is called. It is read only for
	 * SEQUENCE_DELTA_NOTIFICATION.
	 */
	private SequenceDiffInfo[] diff = null;

	/**
	 * Constructor
	 * 
	 * @param ldn
	 *            LDN of a MO that has been changed
	 * @param moType
	 *            MO type
	 * @param notificationType
	 *            The type of callback:
	 *            <ul>
	 *            <li>{@link NotificationElement#MOCREATED}
	 *            <li>{@link NotificationElement#MODELETED}
	 *            <li>{@link NotificationElement#ATTRIBUTEVALUE_CHANGED}
	 *            <li>{@link NotificationElement#SEQUENCE_DELTA_NOTIFICATION}
	 *            </ul>
	 */
	public NotificationElement(String ldn, String moType, int notificationType) {
		this.ldn = ldn;
		this.moType = moType;
		this.notificationType = notificationType;
	}

	public SequenceDiffInfo[] getDiff() {
		return diff;
	}

	/**
	 * Returns the MO type.
	 * 
	 * The MO type is in Fully-Qualified format, e.g. "ManagedElement@3GPP32.1012".
	 * @return String the MO type.
	 */
	public String getMoType() {
		return moType;
	}

	/**
	 * Returns the LDN name.
	 * 
	 * @return String the LDN name
	 */
	public String getLdn() {
		return ldn;
	}

	/**
	 * Returns the notification type.
	 * 
	 * @return int <ul>
	 *         <li>{@link NotificationElement#MOCREATED}
	 *         <li>{@link NotificationElement#MODELETED}
	 *         <li>{@link NotificationElement#ATTRIBUTEVALUE_CHANGED}
	 *         <li>{@link NotificationElement#SEQUENCE_DELTA_NOTIFICATION}
	 *         </ul>
	 */
	public int getNotificationType() {
		return notificationType;
	}

	/**
	 * This method is used to get the attributeValue list
	 * 
	 * @return List changed attribute value list
	 */
	public List getAttributeValues() {
		// The internal list itself is returned, not a copy, so changes made by the caller show up
		// in this element.
		return attributeValueArray;
	}

	/**
	 * @return String[] the names of the changed attributes.
	 */
	public String[] getAttributes() {
		return attributes;
	}

	/**
	 * This method fills the notification element list with data where name and
	 * value are treated as pairs from corresponding arrays.
	 * 
	 * @param names
	 *            Contains names of the changed attributes
	 * @param values
	 *            Contains the values of the changed attributes
	 */
	private void createNameValues(String[] names, Object[] values) {
		// If either array is null, nothing is added. The loop runs over values, so names must be
		// at least as long as values. For example, names {a, b, c} with values {1, 2} gives the
		// pairs a=1 and b=2.
		if (names != null && values != null) {
			for (int i = 0; i < values.length; i++) {
				NameValue n_v = new NameValue(names[i], values[i]);
				attributeValueArray.add(n_v);
			}
		}
	}

	/**
	 * This method is used to set the names of the changed attributes.
	 * 
	 * @param attributeNames
	 *            the names of the changed attributes
	 */
	public void setAttributeNames(String[] attributeNames) {
		attributes = attributeNames;
	}

	/**
	 * This method is used to set the diff information for sequence notifications
	 * 
	 * @param info
	 *            the diff information
	 */
	public void setSequenceDiffInfo(SequenceDiffInfo[] info) {
		diff = info;
	}

	/**
	 * This method is used to set the name and value pairs of the attributes where
	 * the name and value pair are taken from respective arrays corresponding to
	 * the index location.
	 * 
	 * @param names
	 *            The array which contains changed attribute names
	 * @param values
	 *            The array of attribute change values
	 */
	public void setAttributeNameValues(String[] names, Object[] values) {
		// Each call appends pairs to the existing list; it never replaces earlier ones.
		createNameValues(names, values);
	}
}
