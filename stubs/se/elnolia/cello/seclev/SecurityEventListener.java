// Stand-in for se.elnolia.cello.seclev.SecurityEventListener of the node platform: told when the node's
// security level or node credentials change.
package se.elnolia.cello.seclev;

public interface SecurityEventListener {

    void notifySecurityEvent(SecurityEvent securityEvent);
}
