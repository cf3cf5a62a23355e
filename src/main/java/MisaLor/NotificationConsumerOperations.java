/*
 * Declares the single operation a NotificationConsumer serves: receiving an array of
 * ConfigNotification values through push.
 */
package MisaLor;

public interface NotificationConsumerOperations {
	void push(ConfigNotification notification[]);
}
