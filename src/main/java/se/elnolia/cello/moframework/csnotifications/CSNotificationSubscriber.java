package se.elnolia.cello.moframework.csnotifications;

/**
 * This class is a marker for the classes that subscribe for notifications from
 * MoF.
 */
public interface CSNotificationSubscriber {

}
