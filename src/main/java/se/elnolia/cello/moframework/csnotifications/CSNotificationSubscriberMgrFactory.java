package se.elnolia.cello.moframework.csnotifications;

/**
 * The class CSNotificationSubscriberMgrFactory is responsible for creating the
 * CSNotificationSubscriberMgr.
 * 
 */
public class CSNotificationSubscriberMgrFactory {

	private static CSNotificationSubscriberMgr instance = null;

	/**
	 * Constructor The class shall not be instantiated.
	 */
	private CSNotificationSubscriberMgrFactory() {
		// Do nothing
	}

	/**
	 * This method is used to create the singleton CSNotificationSubscriberMgr.
	 * 
	 * @return A instance of the CSNotificationSubscriberMgr
	 */
	public static CSNotificationSubscriberMgr createCSNotificationSubscriberMgr() {
		// Locking on the class creates the instance only once under concurrent calls. setInstance
		// takes the same lock.
		synchronized (CSNotificationSubscriberMgrFactory.class) {
			if (instance == null) {
				instance = new CSNotificationSubscriberMgrImpl();
			}
		}
		return instance;
	}

	protected static void destroy() {
		instance = null;
	}

	/**
	 * This replaces the singleton, and later create calls return it. Passing null makes the next
	 * create call build a new instance.
	 */
	public static void setInstance(CSNotificationSubscriberMgr in) {
		synchronized (CSNotificationSubscriberMgrFactory.class) {
			instance = in;
		}
	}
}
