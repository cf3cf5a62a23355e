// Stand-in for se.elnolia.cello.vls.VLSAccess of the node platform: user authorization by the node's VLS.
package se.elnolia.cello.vls;

public interface VLSAccess {

    boolean isAuthorized(String userId, String service, String operation, String resource)
            throws VLSException;

    boolean isAuthorizedInMib(String userId, String userDN, String userName, int action, String attributeName)
            throws VLSException;
}
