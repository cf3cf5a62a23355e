// Stand-in for se.elnolia.cello.seclev.SecurityEventMgrFactory of the node platform: hands out the security
// event manager. On this machine the security level and the node credentials never change, so
// subscribers are never notified.
package se.elnolia.cello.seclev;

public final class SecurityEventMgrFactory {
    private static final SecurityEventMgr securityEventMgr = new SecurityEventMgr() {
        public void registerSubscriber(SecurityEventListener listener) {
        }
    };

    private SecurityEventMgrFactory() {
    }

    public static SecurityEventMgr getSecurityEventMgr() {
        return securityEventMgr;
    }
}
