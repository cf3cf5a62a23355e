// Stand-in for se.elnolia.security.corba.NodeCredPasswordFetcher of the node's CORBA security layer: the
// source of the node credential password, which the program supplies and publishes as initial reference
// "NodeCredPasswordFetcher".
package se.elnolia.security.corba;

public interface NodeCredPasswordFetcher {

    String getNodeCredPassword() throws NodeCredPasswdNotAccessibleException;

    class NodeCredPasswdNotAccessibleException extends Exception {
    }
}
