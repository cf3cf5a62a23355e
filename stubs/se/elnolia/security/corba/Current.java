// Stand-in for se.elnolia.security.corba.Current of the node's CORBA security layer: the security current,
// which gives the identity of the caller of a request. Registered as "OMSecSecurityCurrent" only when CORBA
// security is on, which it never is on this machine.
package se.elnolia.security.corba;

import java.security.Principal;

public interface Current extends org.omg.CORBA.Object {

    Principal getActingPrincipal();

    Principal getLocalPrincipal();

    String getUniqueID(Principal principal);

    /**
     * Returns the identity that delegated the request, null when it is not delegated.
     */
    String getAIC();
}
