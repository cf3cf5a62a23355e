// Stand-in for se.elnolia.cello.vls.VLS of the node platform: the node's user authorization, credential
// and security event service. On this machine CORBA security is off and there are no credentials: every
// user is authorized, the host credential password cannot be had, security events are only traced.
package se.elnolia.cello.vls;

import se.elnolia.cello.support.debug.MessageLog;

public class VLS implements VLSAccess {
    private static final VLS instance = new VLS();

    private VLS() {
    }

    public static VLS instance() {
        return instance;
    }

    public boolean isAuthorized(String userId, String service, String operation, String resource)
            throws VLSException {
        return true;
    }

    public boolean isAuthorizedInMib(String userId, String userDN, String userName, int action,
            String attributeName) throws VLSException {
        return true;
    }

    public String getHostCredPasswd() throws VLSException {
        throw new VLSException("No host credentials on this node");
    }

    public void logSecEvent(String event, String localAddress, int localPort, int remotePort, String cipherSuite) {
        MessageLog.trace(5, getClass(), event + " " + localAddress + ":" + localPort + ", remote port "
                + remotePort + (cipherSuite == null ? "" : ", " + cipherSuite));
    }
}
