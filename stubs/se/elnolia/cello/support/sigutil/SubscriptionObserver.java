// Stand-in for se.elnolia.cello.support.sigutil.SubscriptionObserver of the node platform: told when a
// process registers or unregisters a service name in the OSE name server.
package se.elnolia.cello.support.sigutil;

public interface SubscriptionObserver {

    void serviceAdded(String serviceName);

    void serviceRemoved(String serviceName);
}
