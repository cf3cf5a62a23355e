// Stand-in for se.elnolia.security.corba.AccessControlEnabler of the node's CORBA security layer: the
// authorization of requests, which the program supplies and publishes as initial reference
// "AccessControlEnabler".
package se.elnolia.security.corba;

public interface AccessControlEnabler {

    boolean isAuthorized(String userId, String service, String operation, String resource);
}
