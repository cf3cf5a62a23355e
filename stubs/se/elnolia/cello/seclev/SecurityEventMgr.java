// Stand-in for the security event manager of se.elnolia.cello.seclev (node platform), which keeps the
// subscribers to security events.
package se.elnolia.cello.seclev;

public interface SecurityEventMgr {

    void registerSubscriber(SecurityEventListener listener);
}
