package se.elnolia.cello.moframework;

import se.elnolia.cello.csnotification.MosiNotificationReporter;
import se.elnolia.cello.moframework.csnotifications.NotificationElement;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * This is a utility class intended to be used by the CS layer responsible for performing CRUD operation on the configuration data.
 *
 */
public class MosiNotificationSender {
	/**
	 * Method invoked when MIB prefix value is updated
	 * @param aMibPrefix new MIB prefix
	 */
	public static void
	mibPrefixValueChanged(String aMibPrefix) {
		// Delegates to the reporter's single instance; this class holds no state of its own.
		MosiNotificationReporter.instance().mibPrefixValueChanged(aMibPrefix);
	}

	public static void
	orbRestartInitiated() {
		// Forwards the restart notice as is; no notification element is built for it.
		MosiNotificationReporter.instance().orbRestartInitiated();
	}

	/**
	 * Marks a managed object as created and sends out a notification.
	 *
	 * @param localDistinguishedName
	 *            LDN
	 * @param moType
	 *            the MO type
	 */
    public static void
	moCreated(String localDistinguishedName, String moType) {
    	
		// Looks up this class once and caches it in moSenderClass, so later calls reuse the cached
		// value.
		MessageLog.trace(5, ((moSenderClass == null) ? (moSenderClass = classForName( "se.elnolia.cello.moframework.MosiNotificationSender" )) : moSenderClass), "moCreated(), LDN=" + localDistinguishedName);

		// The type code passed here differs from the one moDeleted uses; that code alone tells the
		// two events apart.
		NotificationElement notificationElement = new NotificationElement(localDistinguishedName, moType, 2);
		MosiNotificationReporter.instance().avcTopologyChange(notificationElement);
		
	}

	/**
	 * Marks a managed object as deleted and sends out a notification.
	 *
	 * @param localDistinguishedName
	 *            LDN
	 * @param moType
	 *            the MO type
	 */
    public static void
	moDeleted(String localDistinguishedName, String moType) {
    	
		MessageLog.trace(5, ((moSenderClass == null) ? (moSenderClass = classForName( "se.elnolia.cello.moframework.MosiNotificationSender" )) : moSenderClass), "moDeleted(), LDN=" + localDistinguishedName);

		NotificationElement notificationElement = new NotificationElement(localDistinguishedName, moType, 1);
		MosiNotificationReporter.instance().avcTopologyChange(notificationElement);

	}

	/**
	 * Marks a list of managed object's attributes as updated and sends out a notification.
	 * A value array of type SequenceDiffInfo[] yields a sequence delta notification,
	 * any other array an attribute value change notification.
	 *
	 * @param localDistinguishedName
	 *            LDN associated with the managed object.
	 * @param moType
	 *            the MO type.
	 * @param attributeNames
	 *            the names of the changed attributes.
	 * @param attributeValues
	 *            the values of the changed attributes.
	 */
    public static void
	moChanged(String localDistinguishedName, String moType, String[] attributeNames, Object[] attributeValues) {
    	
    	// Tests the runtime array type, not the element types. An Object[] that holds
    	// SequenceDiffInfo elements, or a null array, takes the AVC branch.
    	if(attributeValues instanceof SequenceDiffInfo[] ){
    		MessageLog.trace(5, ((moSenderClass == null) ? (moSenderClass = classForName( "se.elnolia.cello.moframework.MosiNotificationSender" )) : moSenderClass), "SequenceDelta Notification: moChanged(), LDN=" + localDistinguishedName);

    		NotificationElement notificationElement = new NotificationElement(localDistinguishedName, moType, 5);
    		notificationElement.setAttributeNames(attributeNames);
    		// The cast cannot fail, because the instanceof check above has already matched.
    		notificationElement.setSequenceDiffInfo((SequenceDiffInfo[]) attributeValues);
    		MosiNotificationReporter.instance().avcTopologyChange(notificationElement);
    	}else{
    		MessageLog.trace(5, ((moSenderClass == null) ? (moSenderClass = classForName( "se.elnolia.cello.moframework.MosiNotificationSender" )) : moSenderClass), "AVC notification: moChanged(), LDN=" + localDistinguishedName);

    		NotificationElement notificationElement = new NotificationElement(localDistinguishedName, moType, 3);
    		// Names and values are passed as a pair, so index i of each refers to the same
    		// attribute.
    		notificationElement.setAttributeNameValues(attributeNames, attributeValues);
    		MosiNotificationReporter.instance().avcTopologyChange(notificationElement);
    	}
    	
	}

	/**
	 * Filled in lazily by the trace calls above and shared by all of them.
	 */
	static Class moSenderClass;

	/**
	 * @see java.lang.Class#forName(java.lang.String)
	 */
	static Class classForName(String cls) {
		try {
			// ClassNotFoundException is rethrown as NoClassDefFoundError with the original as its
			// cause, so callers need no checked exception.
			return Class.forName(cls);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}
}
